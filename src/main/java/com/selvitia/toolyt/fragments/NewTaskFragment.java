/*
 * Dialog for adding a task to a customer: the user types a name, chooses today, tomorrow or a
 * later date, and presses the floating button to send it. The radio group sets completionTime to
 * 0, 1 or 2. Choosing later opens showDatePicker, which stores the picked day in dateFilter as
 * year-MM-dd. addTask checks that the text is not empty, posts the team lead, company, customer,
 * completion time and due date, and closes the dialog when the server reports status "1".
 */
package com.selvitia.toolyt.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTaskFragment extends DialogFragment {

    @BindView(R.id.editText)
    EditText edit;
    @BindView(R.id.something)
    FloatingActionButton button;
    @BindView(R.id.todayRadioButton)
    RadioButton todayRadioButton;
    @BindView(R.id.tomorroRadio)
    RadioButton tomorrowRadioButton;
    @BindView(R.id.laterRadioButton)
    RadioButton laterRadioButton;

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup;


    int completionTime = 0;
    /**
     * Static, so the value holds across dialog instances. addTask reads it at send time, and it is
     * 0 until assigned.
     */
    public static long customerId;
    /**
     * Picked due date, or empty for today and tomorrow. It is sent as due_date.
     */
    String dateFilter = "";

    String dueStatus = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applies the FragmentDialog style before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FragmentDialog);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when no dialog was created, and the full-screen, transparent window
        // setup is then skipped.
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_task, container, false);

        ButterKnife.bind(this, view);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.todayRadioButton) {
                    // Choosing today or tomorrow drops any date picked earlier under later.
                    dateFilter = "";

                    todayRadioButton.setChecked(true);
                    completionTime = 0;
                    edit.requestFocus();
                    dueStatus = "0";

                } else if (checkedId == R.id.tomorroRadio) {
                    dateFilter = "";
                    tomorrowRadioButton.setChecked(true);

                    completionTime = 1;
                    edit.requestFocus();

                    dueStatus = "0";


                } else if (checkedId == R.id.laterRadioButton) {
                    laterRadioButton.setChecked(true);
                    completionTime = 2;
                    edit.requestFocus();

                    dueStatus = "2";

                    // Opens the picker at once. Cancelling leaves dateFilter as it was, and the
                    // send button asks for a date again while it is empty.
                    showDatePicker(getContext(), 0);

                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // completionTime is set again from the checked button. With nothing checked, no
                // case matches and no task is sent. "Later" with no picked date opens the picker
                // again instead of sending.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                switch (selectedId) {
                    case R.id.todayRadioButton:
                        completionTime = 0;
                        dateFilter = "";
                        addTask(edit.getText().toString());
                        break;
                    case R.id.tomorroRadio:
                        completionTime = 1;
                        dateFilter = "";
                        addTask(edit.getText().toString());
                        break;
                    case R.id.laterRadioButton:
                        completionTime = 2;
                        if (dateFilter.isEmpty()) {
                            showDatePicker(getContext(), 0);
                            break;
                        }
                        addTask(edit.getText().toString());
                        break;
                }
            }
        });

        return view;
    }


    /**
     * Sends the task only when validateTask passes. Otherwise it shows a validation message filled
     * with a label from RealmController. The request runs asynchronously, and the dialog stays
     * open until a success status arrives.
     */
    public void addTask(String text) {

        if (validateTask()) {

            Map<String, String> map = new HashMap<>();

            map.put("team_lead_id", RealmController.getUserId());
            map.put("company_id", RealmController.getCompanyId());
            map.put("task_name", text);
            map.put("customer_id", String.valueOf(customerId));
            map.put("completion_time", String.valueOf(completionTime));
            // Empty for today and tomorrow, while completion_time carries the choice as 0, 1 or 2.
            map.put("due_date", dateFilter);

            RestClient.getInstance(getContext()).createNewTask(map).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A body that is not valid JSON lands in the catch, so no message
                            // appears.
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            // Only status "1" clears the text and closes the dialog, while the
                            // server's message is shown in either case. Unsuccessful responses
                            // show nothing.
                            if (status.equals("1")) {


                                edit.setText("");
                                edit.requestFocus();
                                dateFilter = "";
                                dismiss();
                            }
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Skips the toast when the fragment no longer has a context.
                    if (getContext() != null)
                        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), String.format(getString(R.string.task_validation), RealmController.getLabel(39)), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Any non-empty text passes, including text made only of spaces.
     */
    public boolean validateTask() {

        return !edit.getText().toString().isEmpty();
    }

    /**
     * A maxDate of 0 sets no upper limit, and a nonzero value applies only when it lies in the
     * future. The picker starts on today's date, but minDate is two days ahead, so the earliest
     * day offered is the day after tomorrow.
     */
    public void showDatePicker(Context context, long maxDate) {
        long minDate = 0;

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 2);
        long tomorrow = calendar1.getTimeInMillis();

        minDate = tomorrow;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day_of_month) {

                // The month is zero-based, so month 0 and day 5 become "01" and "05", each padded
                // to two digits.
                dateFilter = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day_of_month < 10 ? "0" + (day_of_month) : (day_of_month));
                showKeyBoard();

            }
        }, year, month, day_of_month);


        datePickerDialog.getDatePicker().setMinDate(minDate);

        if (maxDate != 0) {

            Calendar calendar2 = Calendar.getInstance();
            long today = calendar2.getTimeInMillis();
            if (maxDate > today) {
                datePickerDialog.getDatePicker().setMaxDate(maxDate);
            }
        }

        datePickerDialog.setTitle(context.getString(R.string.select_date));
        datePickerDialog.show();
    }

    /**
     * Forces the keyboard up for the task text after a date is set, so typing can continue.
     */
    public void showKeyBoard() {

        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = edit;

        inputManager.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

    }
}
