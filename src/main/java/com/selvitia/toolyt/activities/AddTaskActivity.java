package com.selvitia.toolyt.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.UserModel;
import com.selvitia.toolyt.popups.TaskUsersPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.spinner.MultiSpinner;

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
 * Add a task, optionally for the customer in the "customer_id" extra: text, due today / tomorrow /
 * later (date picked), and in the advanced part a reminder, a repeat (daily, weekly days, monthly
 * date, yearly month and date) and assignees picked in TaskUsersPopup. Saved with addNewTask; the
 * screen closes on status 1. TaskActivity reuses this form through the hooks below.
 */
public class AddTaskActivity extends BaseActivity {

    private static final int REQUEST_USERS = 1;

    /** Assignees picked in TaskUsersPopup (filled there when "From" is not "Task"). */
    public static List<UserModel> selectedUsers = new ArrayList<>();

    @BindView(R.id.reminder_due_date)
    TextView reminderDueDate;
    @BindView(R.id.assignTo_list)
    AutoLabelUI assignToList;
    @BindView(R.id.radio_days)
    RadioGroup radiodays;
    @BindView(R.id.yearly_date_picker)
    NumberPicker yearlyDatePicker;
    @BindView(R.id.yearly_month_picker)
    NumberPicker yearlyMonthPicker;
    @BindView(R.id.radio_weeks)
    LinearLayout radioWeeks;
    @BindView(R.id.radio_daily)
    RadioButton radioDaily;
    @BindView(R.id.radio_weekly)
    RadioButton radioWeekly;
    @BindView(R.id.radio_monthly)
    RadioButton radioMonthly;
    @BindView(R.id.radio_yearly)
    RadioButton radioYearly;
    @BindView(R.id.monthly_dates_layout)
    LinearLayout monthlyDatesLayout;
    @BindView(R.id.tv_advanced_arrow)
    TextView advancedArrow;
    @BindView(R.id.editText)
    EditText edit;
    @BindView(R.id.something)
    FloatingActionButton button;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup;
    @BindView(R.id.todayRadioButton)
    RadioButton todayRadioButton;
    @BindView(R.id.tomorroRadio)
    RadioButton tomorrowRadioButton;
    @BindView(R.id.laterRadioButton)
    RadioButton laterRadioButton;
    @BindView(R.id.advanced_layout)
    LinearLayout advancedLayout;
    @BindView(R.id.iv_add_users)
    ImageView ivAddUsers;
    @BindView(R.id.spinner_dates)
    MultiSpinner datesSpinner;
    @BindView(R.id.radio_sun)
    CheckBox radioSun;
    @BindView(R.id.radio_mon)
    CheckBox radioMon;
    @BindView(R.id.radio_tue)
    CheckBox raduoTue;
    @BindView(R.id.radio_wed)
    CheckBox radioWed;
    @BindView(R.id.radio_thu)
    CheckBox radioThu;
    @BindView(R.id.radio_fri)
    CheckBox radioFri;
    @BindView(R.id.radio_sat)
    CheckBox radioSat;
    @BindView(R.id.yearly_dates_layout)
    LinearLayout yearlyLayout;
    @BindView(R.id.layoutDismiss)
    LinearLayout layoutDismiss;

    private long customerId;
    /** 0 today, 1 tomorrow, 2 later (dueDate then holds yyyy-MM-dd). */
    private int completionTime = 0;
    private String dueDate = "";
    String reminderDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        assignees().clear();
        initScreen();
        initTaskForm();
    }

    protected int layoutId() {
        return R.layout.activity_add_task;
    }

    /** Screen set-up before the form is wired: here the customer and the dismiss area. */
    protected void initScreen() {
        customerId = getIntent().getLongExtra("customer_id", 0);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The static list TaskUsersPopup fills for this screen (see usersFrom). */
    protected List<UserModel> assignees() {
        return selectedUsers;
    }

    /** The "From" extra for TaskUsersPopup; it picks the list the popup fills. */
    protected String usersFrom() {
        return "AddTask";
    }

    protected String taskLabel() {
        return RealmController.getLabel(39);
    }

    /** Called when the server accepted the new task (status 1). */
    protected void onTaskAdded() {
        selectedUsers.clear();
        finish();
    }

    private void initTaskForm() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.todayRadioButton) {
                    completionTime = 0;
                    dueDate = "";
                } else if (checkedId == R.id.tomorroRadio) {
                    completionTime = 1;
                    dueDate = "";
                } else if (checkedId == R.id.laterRadioButton) {
                    completionTime = 2;
                    showDueDatePicker();
                }
            }
        });
        todayRadioButton.setChecked(true);

        advancedArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advancedLayout.setVisibility(advancedLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        radiodays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioWeeks.setVisibility(checkedId == R.id.radio_weekly ? View.VISIBLE : View.GONE);
                monthlyDatesLayout.setVisibility(checkedId == R.id.radio_monthly ? View.VISIBLE : View.GONE);
                yearlyLayout.setVisibility(checkedId == R.id.radio_yearly ? View.VISIBLE : View.GONE);
            }
        });

        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            dates.add(String.valueOf(i));
        }
        datesSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dates));
        yearlyMonthPicker.setMinValue(1);
        yearlyMonthPicker.setMaxValue(12);
        yearlyDatePicker.setMinValue(1);
        yearlyDatePicker.setMaxValue(31);

        reminderDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReminderPicker();
            }
        });

        ivAddUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskActivity.selectedUserIds.clear();
                for (UserModel user : assignees()) {
                    TaskActivity.selectedUserIds.add(String.valueOf(user.getId()));
                }
                startActivityForResult(new Intent(AddTaskActivity.this, TaskUsersPopup.class)
                        .putExtra("From", usersFrom()), REQUEST_USERS);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTask();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USERS && resultCode == RESULT_OK) {
            assignToList.clear();
            for (UserModel user : assignees()) {
                assignToList.addLabel(user.getUserName());
            }
        }
    }

    /** Later tasks are due from the day after tomorrow on. */
    private void showDueDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dueDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DATE, 2);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private void showReminderPicker() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                new TimePickerDialog(AddTaskActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        reminderDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d",
                                year, month + 1, dayOfMonth, hourOfDay, minute);
                        reminderDueDate.setText(reminderDate);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        dialog.show();
    }

    private void addTask() {
        String taskName = edit.getText().toString().trim();
        if (taskName.isEmpty()) {
            Toast.makeText(this, String.format(getString(R.string.task_validation), taskLabel()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (completionTime == 2 && dueDate.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_date), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("task_name", taskName);
        params.put("customer_id", String.valueOf(customerId));
        params.put("completion_time", String.valueOf(completionTime));
        params.put("due_date", dueDate);
        params.put("reminder_date", reminderDate);
        putRepeat(params);
        List<String> userIds = new ArrayList<>();
        for (UserModel user : assignees()) {
            userIds.add(String.valueOf(user.getId()));
        }
        params.put("assigned_users", android.text.TextUtils.join(",", userIds));

        showProgressDialog();
        RestClient.getInstance(this).addNewTask(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (showMessage(response)) {
                    onTaskAdded();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Toasts the server message and tells whether the status was 1. */
    boolean showMessage(Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return jsonObject.optString("status").equals("1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * repeat_type: 0 none, 1 daily, 2 weekly (repeat_days: 1 = Sunday … 7 = Saturday),
     * 3 monthly (repeat_date), 4 yearly (repeat_month and repeat_date).
     */
    private void putRepeat(Map<String, String> params) {
        int checked = radiodays.getCheckedRadioButtonId();
        if (checked == R.id.radio_daily) {
            params.put("repeat_type", "1");
        } else if (checked == R.id.radio_weekly) {
            params.put("repeat_type", "2");
            CheckBox[] days = {radioSun, radioMon, raduoTue, radioWed, radioThu, radioFri, radioSat};
            List<String> weekDays = new ArrayList<>();
            for (int i = 0; i < days.length; i++) {
                if (days[i].isChecked()) {
                    weekDays.add(String.valueOf(i + 1));
                }
            }
            params.put("repeat_days", android.text.TextUtils.join(",", weekDays));
        } else if (checked == R.id.radio_monthly) {
            params.put("repeat_type", "3");
            params.put("repeat_date", String.valueOf(datesSpinner.getSelectedItemPosition() + 1));
        } else if (checked == R.id.radio_yearly) {
            params.put("repeat_type", "4");
            params.put("repeat_month", String.valueOf(yearlyMonthPicker.getValue()));
            params.put("repeat_date", String.valueOf(yearlyDatePicker.getValue()));
        } else {
            params.put("repeat_type", "0");
        }
    }
}
