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
import com.selvitia.toolyt.utilities.GPSService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-customer form built from the server's custom fields. After a save the new customer is announced with
 * the local broadcast "lead_update" and CustomerAddFragment offers the next action; closing that
 * chooser ends this screen. customerId is inherited from BaseActivity.
 */
public class AddCustomerActivity extends BaseActivity {
    /** Name and status type of the saved customer, read by CustomerAddFragment. */
    public String customerName = "";
    public int statusType;

    Switch btnSwitch;
    private LinearLayout switchLayout;
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add) + " " + RealmController.getLabel(2));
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
        getCustomerForm();
    }

    private void getCustomerForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getCustomerAddDetailsUrl(params).enqueue(new Callback<LeadDetails>() {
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

    private void addCustomer() {
        if (!validCustomFields()) {
            canAdd = true;
            return;
        }
        showProgressDialog();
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
        RestClient.getInstance(this).getAddNewCustomerDetailsUrl(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                canAdd = true;
                if (response.isSuccessful() && response.body() != null) {
                    StatusModel body = response.body();
                    Toast.makeText(AddCustomerActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                    if (body.getStatus() == 1) {
                        customerId = body.getCustomerId();
                        customerName = body.getCustomerName() != null ? body.getCustomerName() : "";
                        statusType = body.getStatusType();
                        Intent intent = new Intent("lead_update");
                        intent.putExtra("isUpdated", true);
                        LocalBroadcastManager.getInstance(AddCustomerActivity.this).sendBroadcast(intent);
                        new CustomerAddFragment().show(getSupportFragmentManager(), "customer_add");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
                Toast.makeText(AddCustomerActivity.this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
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
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            } else if (canAdd) {
                canAdd = false;
                addCustomer();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
