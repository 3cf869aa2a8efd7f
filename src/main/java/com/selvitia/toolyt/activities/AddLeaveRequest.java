package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeaveRequestDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LeavePolicyRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Leave application: leave type (policy), from/to dates with full or half day, approver and
 * reason. The remaining balance is checked with the server before the request is created; a
 * created request makes LeaveManagement reload. Opened from LeaveLogin (extra id 2) it returns to
 * the login screen when it closes.
 */
public class AddLeaveRequest extends BaseActivity {
    Spinner spinnerPolicy;
    Spinner spinnerApprover;
    Spinner spinnerFromDay;
    Spinner spinnerToDay;
    TextView fromDate;
    TextView toDate;
    EditText leaveReason;
    private List<LeavePolicyRealm> leavePolicies = new ArrayList<>();
    private List<MyUsersRealm> approvers = new ArrayList<>();
    private boolean isFromLeaveLogin;
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leave_request);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.apply_leave));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        isFromLeaveLogin = getIntent().getIntExtra("id", 0) == 2;
        spinnerPolicy = (Spinner) findViewById(R.id.spinner_policy);
        spinnerApprover = (Spinner) findViewById(R.id.spinner_approver);
        spinnerFromDay = (Spinner) findViewById(R.id.spinner_from_day);
        spinnerToDay = (Spinner) findViewById(R.id.spinner_to_day);
        fromDate = (TextView) findViewById(R.id.from_date);
        toDate = (TextView) findViewById(R.id.to_date);
        leaveReason = (EditText) findViewById(R.id.leave_reason);

        // Position 0 is a full day, 1 the first half and 2 the second half.
        String[] dayTypes = new String[]{getString(R.string.full_day), getString(R.string.first_half), getString(R.string.second_half)};
        spinnerFromDay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dayTypes));
        spinnerToDay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dayTypes));

        // Leave can be taken from today on.
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.showDatePicker(AddLeaveRequest.this, fromDate, Calendar.getInstance().getTimeInMillis(), 0L);
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.showDatePicker(AddLeaveRequest.this, toDate, Calendar.getInstance().getTimeInMillis(), 0L);
            }
        });
        getLeaveForm();
    }

    private void getLeaveForm() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(this).getLeavePolicyAndForm(map).enqueue(new Callback<LeaveRequestDetails>() {
            @Override
            public void onResponse(Call<LeaveRequestDetails> call, Response<LeaveRequestDetails> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getLeavePolicies() != null) {
                        leavePolicies = response.body().getLeavePolicies();
                    }
                    if (response.body().getApproverUser() != null) {
                        approvers = response.body().getApproverUser();
                    }
                    List<String> policyNames = new ArrayList<>();
                    for (LeavePolicyRealm policy : leavePolicies) {
                        policyNames.add(policy.getMasterLeavePolicy());
                    }
                    List<String> approverNames = new ArrayList<>();
                    for (MyUsersRealm user : approvers) {
                        approverNames.add(user.getUserName());
                    }
                    spinnerPolicy.setAdapter(new ArrayAdapter<>(AddLeaveRequest.this,
                            android.R.layout.simple_spinner_dropdown_item, policyNames));
                    spinnerApprover.setAdapter(new ArrayAdapter<>(AddLeaveRequest.this,
                            android.R.layout.simple_spinner_dropdown_item, approverNames));
                }
            }

            @Override
            public void onFailure(Call<LeaveRequestDetails> call, Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    private Map<String, String> getLeaveParams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("policy_type", String.valueOf(leavePolicies.get(spinnerPolicy.getSelectedItemPosition()).getId()));
        map.put("from_date", fromDate.getText().toString().trim());
        map.put("to_date", toDate.getText().toString().trim());
        // full_half_day is 1 for a full day and 2 for a half day; first_second_half 1 or 2 names the half.
        int fromDay = spinnerFromDay.getSelectedItemPosition();
        int toDay = spinnerToDay.getSelectedItemPosition();
        map.put("from_full_half_day", fromDay == 0 ? "1" : "2");
        map.put("from_first_second_half", String.valueOf(fromDay));
        map.put("to_full_half_day", toDay == 0 ? "1" : "2");
        map.put("to_first_second_half", String.valueOf(toDay));
        map.put("leave_reason", leaveReason.getText().toString().trim());
        if (spinnerApprover.getSelectedItemPosition() >= 0 && spinnerApprover.getSelectedItemPosition() < approvers.size()) {
            map.put("first_approver", String.valueOf(approvers.get(spinnerApprover.getSelectedItemPosition()).getId()));
        }
        return map;
    }

    private boolean isValid() {
        if (leavePolicies.isEmpty() || spinnerPolicy.getSelectedItemPosition() < 0) {
            Toast.makeText(this, R.string.please_select_leave_type, Toast.LENGTH_LONG).show();
        } else if (fromDate.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.plase_select_date, Toast.LENGTH_LONG).show();
        } else if (toDate.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.plase_select_date, Toast.LENGTH_LONG).show();
        } else if (leaveReason.getText().toString().trim().isEmpty()) {
            leaveReason.requestFocus();
            Toast.makeText(this, R.string.please_enter_reason, Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;
    }

    /** Asks the server whether enough leave is left; status 1 goes on to create the request. */
    private void checkLeavesLeft() {
        showProgressDialog();
        final Map<String, String> map = getLeaveParams();
        RestClient.getInstance(this).checkLeavesLeft(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.optInt("status") == 1) {
                            addLeaveRequest(map);
                            return;
                        }
                        Toast.makeText(AddLeaveRequest.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                canAdd = true;
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                canAdd = true;
                hideProgressDialog();
            }
        });
    }

    private void addLeaveRequest(Map<String, String> map) {
        RestClient.getInstance(this).addLeaveRequest(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                canAdd = true;
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(AddLeaveRequest.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        if (jsonObject.optInt("status") == 1) {
                            LeaveManagement.isUpdated = true;
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
            }
        });
    }

    @Override
    public void finish() {
        if (isFromLeaveLogin) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            if (!GPSService.isInternetAvailable(this)) {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            } else if (canAdd && isValid()) {
                canAdd = false;
                checkLeavesLeft();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
