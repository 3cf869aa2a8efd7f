/*
 * Collects the date, time and note for one visit and sends them to scheduleVisit as a form map,
 * together with the company, team lead, assignee and customer ids. The date starts filled, so the
 * only thing required before Schedule is a time. Both pickers write into scheduleDate and
 * scheduleTime, and the request reads them as they stand. The customer and assignee come from
 * static fields set on earlier screens, so those fields must be set before this activity opens. A
 * progress dialog covers the request and is hidden in both callbacks.
 */
package com.selvitia.toolyt.popups;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Utils;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of scheduling a visit from the customer list: date (the "SELECTED_DATE" extra when
 * given, else today), time and a note for the customer and assignee picked before (static fields
 * of VisitCustomersActivity and AssignToPopup). Schedule posts it with scheduleVisit; on status 1
 * the visit lists are flagged for reload and the popup closes.
 */
public class VisitScheduleNotePopup extends BaseActivity {

    private TextView tvScheduleDate;
    private TextView tvScheduleTime;
    private EditText etScheduleNote;
    /**
     * Sent as schedule_date; it starts with the extra or with today's date, and the date picker
     * can replace it.
     */
    private String scheduleDate = "";
    /**
     * Stays empty until a time is picked, and the Schedule button checks exactly that.
     */
    private String scheduleTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_visit_schedule_note);
        TextView tvCustomerName = findViewById(R.id.tv_customer_name);
        TextView tvAssignUser = findViewById(R.id.tv_assign_user);
        tvScheduleDate = findViewById(R.id.tv_schedule_date);
        tvScheduleTime = findViewById(R.id.tv_schedule_time);
        etScheduleNote = findViewById(R.id.et_schedule_note);
        Button btnSchedule = findViewById(R.id.btn_schedule);
        ImageView closeButton = findViewById(R.id.close_button);

        tvCustomerName.setText(VisitCustomersActivity.visitCustName);
        // When no assignee name was picked, the shown name falls back to the signed-in user, like
        // the user_id fallback in scheduleVisit. That fallback tests userID, not this name, so the
        // two checks can disagree.
        tvAssignUser.setText(AssignToPopup.userName == null || AssignToPopup.userName.isEmpty()
                ? RealmController.getUserName() : AssignToPopup.userName);

        Calendar calendar = Calendar.getInstance();
        if (getIntent().hasExtra("SELECTED_DATE")) {
            // The extra is used exactly as given, neither parsed nor reformatted, so it reaches
            // the request in whatever form the caller put it.
            scheduleDate = getIntent().getStringExtra("SELECTED_DATE");
        } else {
            // Calendar.MONTH is zero-based, the same as the picker's month, and formatDate adds
            // one to it.
            scheduleDate = formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        tvScheduleDate.setText(scheduleDate);

        tvScheduleDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker always opens on today, not on the date already chosen.
                DatePickerDialog dialog = new DatePickerDialog(VisitScheduleNotePopup.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        scheduleDate = formatDate(year, month, dayOfMonth);
                        tvScheduleDate.setText(scheduleDate);
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // Days before today cannot be picked, because the lower bound sits one second
                // before the current instant. The limit applies only to this picker; a date passed
                // in the extra is not checked against it.
                dialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
                dialog.show();
            }
        });

        tvScheduleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The last argument, false, shows a 12-hour picker, but hourOfDay still arrives as
                // 0–23, so 2:05 PM is stored as "14:05".
                new TimePickerDialog(VisitScheduleNotePopup.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Locale.ENGLISH keeps the digits ASCII whatever the device language, and
                        // %02d pads 9:5 to "09:05".
                        scheduleTime = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute);
                        tvScheduleTime.setText(scheduleTime);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
            }
        });

        btnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time is checked, because the date always starts with a value.
                if (scheduleTime.isEmpty()) {
                    Toast.makeText(VisitScheduleNotePopup.this, getString(R.string.select_time), Toast.LENGTH_SHORT).show();
                } else {
                    scheduleVisit();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Month is zero-based as the pickers give it; the result is zero-padded yyyy-MM-dd. */
    private String formatDate(int year, int month, int dayOfMonth) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    private void scheduleVisit() {
        // Hidden again in onResponse or in onFailure, whichever runs.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        // The signed-in user is always sent as team lead, even when the same user is also the
        // assignee.
        params.put("team_lead_id", RealmController.getUserId());
        // Without an assignee picked the visit goes to the signed-in user.
        params.put("user_id", AssignToPopup.userID > 0 ? String.valueOf(AssignToPopup.userID) : RealmController.getUserId());
        // Read from the static field that was set when the customer was chosen in the list.
        params.put("customer_id", String.valueOf(VisitCustomersActivity.visitCustId));
        params.put("schedule_date", scheduleDate);
        params.put("schedule_time", scheduleTime);
        // The note is optional; a blank or whitespace-only note is sent as an empty string.
        params.put("visit_note", etScheduleNote.getText().toString().trim());
        params.put("user_timezone_app_offset", Utils.getTimeZone());
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so views and finish() can be used inside them.
        RestClient.getInstance(this).scheduleVisit(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // An HTTP error or an empty body only dismisses the progress dialog; no message is
                // shown and the popup stays open.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() reads the body once. An IOException from it, or a JSONException
                        // from malformed text, lands in the catch below.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // The server's message is shown whatever the status, so a rejection is
                        // explained to the user too.
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        // Any status other than 1 leaves the popup open with its inputs, so the
                        // user can change them and try again.
                        if (jsonObject.optInt("status") == 1) {
                            // These static flags tell the visits screen and the today insight
                            // screen to reload their data the next time they check.
                            VisitsFragment.isUpdated = true;
                            InsightTodayFragment.isUpdated = true;
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure leaves every input as entered.
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
