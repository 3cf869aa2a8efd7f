/*
 * Builds one visit request from values held partly in this screen and partly in public static
 * fields shared with other screens. Customer and assignee live in VisitCustomersActivity and
 * AssignToPopup. Those pickers are started for a result, and the result only tells this screen to
 * re-read their static fields. Each date or half-day change calls setHalfDay, which builds a fresh
 * SlotsAdapter and so drops any slot selection. scheduleVisit checks that a customer and at least
 * one slot are chosen, posts the form fields, and on status 1 clears the static reschedule state
 * before closing.
 */
package com.selvitia.toolyt.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.SlotsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.models.TimeSlots;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.calendar.CalenderEvent;
import com.selvitia.toolyt.ui.placePicker.PlaceMapActivity;
import com.selvitia.toolyt.utilities.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Schedules (or, with isReschedule and visitId, reschedules) a visit: a date (the calendar, today
 * by default), a run of consecutive half-hour slots in the morning or afternoon (SlotsAdapter),
 * the customer and assignee (static picks of VisitCustomersActivity and AssignToPopup, changeable
 * here), a note and an optional meeting location (PlaceMapActivity). Schedule posts scheduleVisit;
 * a reschedule also sends the old visit id and reScheduleReason. The Google map is not shown.
 */
public class VisitCalendarActivity extends BaseActivity {

    /**
     * Distinct request codes so onActivityResult can tell the three pickers apart.
     */
    private static final int REQUEST_CUSTOMER = 1;
    private static final int REQUEST_ASSIGNEE = 2;
    private static final int REQUEST_LOCATION = 27;
    /**
     * Length of one slot. It sets both the step between generated slots and the duration sent:
     * three selected slots give 90 minutes.
     */
    private static final int SLOT_MINUTES = 30;

    /** Reason given when rescheduling; sent as cancel_reason. */
    public static String reScheduleReason = "";
    /**
     * Static, so it outlives this screen. It is read for the title and for adding the cancel
     * fields, and is cleared here only after a successful schedule.
     */
    public static boolean isReschedule;
    /** The visit being rescheduled. */
    public static long visitId;
    /** The chosen day, yyyy-MM-dd; SlotsAdapter compares it with today. */
    public static String selectedDate = "";
    /** Calendar.AM or Calendar.PM: the half of the day the slots belong to. */
    public static int ampm = Calendar.AM;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Bound but hidden in onCreate; nothing else here uses it.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Despite its name, this view shows the chosen date and opens the date picker.
     */
    @BindView(R.id.txtScheduleNoteEdit)
    TextView txtScheduleNoteEdit;
    @BindView(R.id.calender_event)
    CalenderEvent calendarEvent;
    /**
     * The note actually sent as visit_note.
     */
    @BindView(R.id.etScheduleNote)
    TextView etScheduleNote;
    @BindView(R.id.txtAm)
    TextView txtAm;
    @BindView(R.id.txtPM)
    TextView txtPM;
    @BindView(R.id.cust_lbl)
    TextView custLabel;
    @BindView(R.id.txt_meeting_location)
    TextView txtMeetingLocation;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.txtEditNote)
    TextView txtEditNote;
    /**
     * Shows the old visit's note read-only; the edit link copies it into etScheduleNote.
     */
    @BindView(R.id.txtNote)
    TextView etNote;
    @BindView(R.id.switchLocation)
    Switch switchLocation;
    /**
     * Grid of half-hour slots for the selected half of the day.
     */
    @BindView(R.id.recyclerTime)
    RecyclerView recyclerViewDate;
    @BindView(R.id.txt_assign_user)
    TextView txtAssignUser;
    @BindView(R.id.txt_customer)
    TextView txtCustomer;
    @BindView(R.id.rl_assign_layout)
    RelativeLayout rlAssignLayout;
    @BindView(R.id.rl_customer_layout)
    RelativeLayout rlCustomerLayout;
    @BindView(R.id.btn_visit_cancel)
    Button btnVisitCancel;
    @BindView(R.id.btn_visit_schedule)
    Button btnVisitSchedule;
    @BindView(R.id.nest_scrollview)
    NestedScrollView scrollview;

    /**
     * Replaced on every setHalfDay call; scheduleVisit reads the selection from it.
     */
    private SlotsAdapter slotsAdapter;
    /**
     * An empty latitude means no meeting point has been picked, and scheduleVisit then sends no
     * location.
     */
    private String meetingLatitude = "";
    private String meetingLongitude = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_calendar);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // any use of a bound view before this line would fail.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle((isReschedule ? getString(R.string.reschedule) : getString(R.string.schedule))
                    + " " + RealmController.getLabel(13));
        }
        mapView.setVisibility(View.GONE);
        custLabel.setText(RealmController.getLabel(2));
        txtCustomer.setText(VisitCustomersActivity.visitCustName);
        // The assignee pick is static and can survive earlier visits to this screen, so it only
        // defaults to the signed-in user when nothing is set.
        if (AssignToPopup.userName == null || AssignToPopup.userName.isEmpty()) {
            AssignToPopup.userName = RealmController.getUserName();
            AssignToPopup.userID = Long.parseLong(RealmController.getUserId());
        }
        txtAssignUser.setText(AssignToPopup.userName);

        // A reschedule shows the old visit's note.
        String oldNote = getIntent().getStringExtra("New_value");
        if (oldNote != null && !oldNote.isEmpty()) {
            etNote.setText(oldNote);
            etNote.setVisibility(View.VISIBLE);
        } else {
            etNote.setVisibility(View.GONE);
        }
        txtEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the old note into the editable field so it can be changed and sent.
                etScheduleNote.setText(etNote.getText());
                etScheduleNote.requestFocus();
            }
        });

        Calendar today = Calendar.getInstance();
        // Every opening starts on today, overwriting any date left in the static field.
        selectedDate = formatDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        txtScheduleNoteEdit.setText(selectedDate);
        calendarEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        txtScheduleNoteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // Four slots per row: the morning's 8 slots make 2 rows, the afternoon's 14 make 4 rows.
        recyclerViewDate.setLayoutManager(new GridLayoutManager(this, 4));
        txtAm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHalfDay(Calendar.AM);
            }
        });
        txtPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHalfDay(Calendar.PM);
            }
        });
        // Opens on the current half of the day; at 15:00, AM_PM is PM, so afternoon slots are
        // shown.
        setHalfDay(today.get(Calendar.AM_PM));

        txtMeetingLocation.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);
        switchLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                txtMeetingLocation.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                txtLocation.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Clearing the coordinates makes scheduleVisit skip the location fields even if
                // the switch is turned on again without a new pick.
                if (!isChecked) {
                    meetingLatitude = "";
                    meetingLongitude = "";
                    txtLocation.setText("");
                }
            }
        });
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(VisitCalendarActivity.this, PlaceMapActivity.class), REQUEST_LOCATION);
            }
        });

        rlCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's choice is not read from the returned intent but from
                // VisitCustomersActivity's static fields.
                startActivityForResult(new Intent(VisitCalendarActivity.this, VisitCustomersActivity.class)
                        .putExtra("IS_CALENDAR", true), REQUEST_CUSTOMER);
            }
        });
        rlAssignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(VisitCalendarActivity.this, AssignToPopup.class)
                        .putExtra("IS_CALENDAR", true), REQUEST_ASSIGNEE);
            }
        });

        btnVisitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending; the static reschedule fields keep their values.
                finish();
            }
        });
        btnVisitSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleVisit();
            }
        });
    }

    private String formatDate(int year, int month, int dayOfMonth) {
        // Calendar months are zero-based, so month 0 is written as 01, and day 5 is padded to 05.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    private void showDatePicker() {
        // The picker opens on today, not on the date already chosen.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedDate = formatDate(year, month, dayOfMonth);
                txtScheduleNoteEdit.setText(selectedDate);
                // Rebuilds the slots for the same half so SlotsAdapter re-checks them against the
                // new date; the earlier selection is discarded.
                setHalfDay(ampm);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A minimum one second in the past blocks earlier days but keeps today selectable.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * Half-hour slots of one half of the day: 8:00 to 11:30 in the morning, 1:00 to 7:30 in the
     * afternoon. Intervals are 12-hour "H:MM" as SlotsAdapter reads them; the schedule time is
     * 24-hour HH:mm:ss.
     */
    private void setHalfDay(int half) {
        ampm = half;
        txtAm.setSelected(half == Calendar.AM);
        txtPM.setSelected(half == Calendar.PM);
        List<TimeSlots> slots = new ArrayList<>();
        // Morning covers hours 8 to 11, afternoon hours 1 to 7, each with :00 and :30 starts.
        int firstHour = half == Calendar.AM ? 8 : 1;
        int lastHour = half == Calendar.AM ? 11 : 7;
        for (int hour = firstHour; hour <= lastHour; hour++) {
            for (int minute = 0; minute < 60; minute += SLOT_MINUTES) {
                // Only the afternoon is shifted: hour 1 becomes 13.
                int hour24 = half == Calendar.AM ? hour : hour + 12;
                // A slot starting at :30 ends on the next hour at :00. For example, 7:30 gives
                // endMinute 0 and endHour 8, shown as "7:30 - 8:00".
                int endMinute = (minute + SLOT_MINUTES) % 60;
                int endHour = minute + SLOT_MINUTES >= 60 ? hour + 1 : hour;
                TimeSlots slot = new TimeSlots();
                slot.setInterval(String.format(Locale.ENGLISH, "%d:%02d", hour, minute));
                slot.setIntervalTimes(String.format(Locale.ENGLISH, "%d:%02d - %d:%02d", hour, minute, endHour, endMinute));
                // The 24-hour start time sent to the server; afternoon 1:30 becomes "13:30:00".
                slot.setScheduleTime(String.format(Locale.ENGLISH, "%02d:%02d:00", hour24, minute));
                // Every slot starts with status 1; nothing here sets another status.
                slot.setAvailableStatus(1);
                slots.add(slot);
            }
        }
        // A new adapter, so any earlier selection is gone.
        slotsAdapter = new SlotsAdapter(this, slots);
        recyclerViewDate.setAdapter(slotsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current customer, assignee and location unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CUSTOMER) {
            txtCustomer.setText(VisitCustomersActivity.visitCustName);
        } else if (requestCode == REQUEST_ASSIGNEE) {
            txtAssignUser.setText(AssignToPopup.userName);
        } else if (requestCode == REQUEST_LOCATION && data != null) {
            // Missing extras default to 0. The values become decimal strings such as "12.5".
            meetingLatitude = String.valueOf(data.getDoubleExtra("latitude", 0));
            meetingLongitude = String.valueOf(data.getDoubleExtra("longitude", 0));
            String address = data.getStringExtra("address");
            // Without an address, the label falls back to "latitude,longitude".
            txtLocation.setText(address == null || address.isEmpty() ? meetingLatitude + "," + meetingLongitude : address);
        }
    }

    private void scheduleVisit() {
        // An id of zero or less means no customer has been picked.
        if (VisitCustomersActivity.visitCustId <= 0) {
            Toast.makeText(this, getString(R.string.please_select) + " " + RealmController.getLabel(2), Toast.LENGTH_SHORT).show();
            return;
        }
        if (slotsAdapter == null || slotsAdapter.getSelectedSlots().isEmpty()) {
            Toast.makeText(this, getString(R.string.select_time), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        // team_lead_id is the signed-in user, while user_id is the chosen assignee; both can be
        // the same person.
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", String.valueOf(AssignToPopup.userID));
        params.put("customer_id", String.valueOf(VisitCustomersActivity.visitCustId));
        params.put("schedule_date", selectedDate);
        params.put("schedule_time", slotsAdapter.getScheduleTime());
        // Duration in minutes, from the number of selected slots: two slots send "60".
        params.put("duration", String.valueOf(slotsAdapter.getSelectedSlots().size() * SLOT_MINUTES));
        params.put("visit_note", etScheduleNote.getText().toString().trim());
        params.put("user_timezone_app_offset", Utils.getTimeZone());
        // Location goes only when the switch is on and a point was actually picked.
        if (switchLocation.isChecked() && !meetingLatitude.isEmpty()) {
            params.put("meeting_latitude", meetingLatitude);
            params.put("meeting_longitude", meetingLongitude);
            params.put("meeting_location", txtLocation.getText().toString());
        }
        // A reschedule also names the visit it replaces and the reason.
        if (isReschedule && visitId > 0) {
            params.put("cancel_visit_id", String.valueOf(visitId));
            params.put("cancel_reason", String.valueOf(reScheduleReason));
        }
        // The progress dialog stays up until one of the two callbacks hides it.
        showProgressDialog();
        RestClient.getInstance(this).scheduleVisit(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // The message is shown whatever the status; only status 1 counts as success and
                // closes the screen.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        if (jsonObject.optInt("status") == 1) {
                            // Raises the isUpdated flags of three other screens after a successful
                            // schedule.
                            VisitsFragment.isUpdated = true;
                            InsightTodayFragment.isUpdated = true;
                            LeadDetailsActivity.isUpdated = true;
                            // Resets the static reschedule state so the next opening starts as a
                            // new schedule.
                            isReschedule = false;
                            visitId = 0;
                            reScheduleReason = "";
                            finish();
                        }
                    } catch (Exception e) {
                        // Reached when the body cannot be read or is not a JSON object; the screen
                        // stays open.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
