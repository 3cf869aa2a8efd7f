package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.fragments.customerDetails.CustomerAddFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.LeadDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-lead form built from the server's custom fields. After a save the new lead is announced with
 * the local broadcast "lead_update" and CustomerAddFragment offers the next action; closing that
 * chooser ends this screen. customerId is inherited from BaseActivity.
 */
public class AddLeadActivity extends BaseActivity {
    /** Name and status type of the saved lead, read by CustomerAddFragment. */
    public String customerName = "";
    public int statusType;

    Switch btnSwitch;
    private LinearLayout switchLayout;
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add) + " " + RealmController.getLabel(labelId()));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
        btnSwitch = (Switch) findViewById(R.id.btn_switch);
        switchLayout.setVisibility(View.GONE);
        customerId = 0L;
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSmartFields(isChecked);
            }
        });
        getLeadForm();
    }

    /** Module label of the record added here (1 lead; AddCustomerActivity: 2 customer). */
    protected int labelId() {
        return 1;
    }

    protected Call<LeadDetails> formCall(Map<String, String> params) {
        return RestClient.getInstance(this).getCustomerLeadDetailsUrl(params);
    }

    protected Call<StatusModel> addCall(Map<String, String> params) {
        return RestClient.getInstance(this).getAddLeadNewUrl(params);
    }

    private void getLeadForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        formCall(params).enqueue(new Callback<LeadDetails>() {
            @Override
            public void onResponse(Call<LeadDetails> call, Response<LeadDetails> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    customFields = response.body().getCustomFields();
                    setCustomFields();
                    switchLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<LeadDetails> call, Throwable t) {
                // Without the form there is nothing to fill, so the screen closes.
                hideProgressDialog();
                finish();
            }
        });
    }

    /** The values to send: the user and each field's value. */
    private Map<String, String> formValues() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());
        if (customFields != null) {
            // Child i of customFieldsLayout is the view built for field i.
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel field = customFields.get(i);
                View child = customFieldsLayout.getChildAt(i);
                // With the smart switch on, hidden fields are left out.
                if (child != null && (!btnSwitch.isChecked() || child.getVisibility() == View.VISIBLE)) {
                    params.putAll(getFieldValues(child, field));
                }
            }
        }
        return params;
    }

    /**
     * Without a network the record is kept on the device as a pending row of CustomersListRealm
     * (status type 1 customer, else lead) for AddLeadCustomerService to send once online.
     */
    private void saveOffline() {
        if (!validCustomFields()) {
            return;
        }
        Map<String, String> values = formValues();
        int type = labelId() == 2 ? 1 : 0;
        RealmController.addPendingCustomer(new CustomersListRealm(values.get("location"), -System.currentTimeMillis(),
                values.get("customer_name"), Integer.parseInt(RealmController.getCompanyId()), values.get("company_name"),
                values.get("address"), RealmController.getUserId(), null, type, 0, null, type));
        Toast.makeText(this, R.string.saved_offline, Toast.LENGTH_LONG).show();
        finish();
    }

    private void addLead() {
        if (!validCustomFields()) {
            canAdd = true;
            return;
        }
        showProgressDialog();
        addCall(formValues()).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                canAdd = true;
                if (response.isSuccessful() && response.body() != null) {
                    StatusModel body = response.body();
                    Toast.makeText(AddLeadActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                    if (body.getStatus() == 1) {
                        customerId = body.getCustomerId();
                        customerName = body.getCustomerName() != null ? body.getCustomerName() : "";
                        statusType = body.getStatusType();
                        Intent intent = new Intent("lead_update");
                        intent.putExtra("isUpdated", true);
                        LocalBroadcastManager.getInstance(AddLeadActivity.this).sendBroadcast(intent);
                        new CustomerAddFragment().show(getSupportFragmentManager(), "customer_add");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
                Toast.makeText(AddLeadActivity.this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            }
        });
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
                saveOffline();
            } else if (canAdd) {
                canAdd = false;
                addLead();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
