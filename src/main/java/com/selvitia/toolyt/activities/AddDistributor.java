package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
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
 * Add-distributor form built from the server's custom fields. A saved distributor is announced
 * with the local broadcast "lead_update", so DistributerListActivity reloads, and the screen closes.
 */
public class AddDistributor extends BaseActivity {
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_distributor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add) + " " + RealmController.getLabel(28));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        getDistributorForm();
    }

    private void getDistributorForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getDistributorAddDetails(params).enqueue(new Callback<LeadDetails>() {
            @Override
            public void onResponse(Call<LeadDetails> call, Response<LeadDetails> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    customFields = response.body().getCustomFields();
                    setCustomFields();
                }
            }

            @Override
            public void onFailure(Call<LeadDetails> call, Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    private void addDistributor() {
        if (!validCustomFields()) {
            canAdd = true;
            return;
        }
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel field = customFields.get(i);
                params.putAll(getFieldValues(customFieldsLayout.getChildAt(i), field));
            }
        }
        RestClient.getInstance(this).addNewDistributor(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                canAdd = true;
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(AddDistributor.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (response.body().getStatus() == 1) {
                        Intent intent = new Intent("lead_update");
                        intent.putExtra("isUpdated", true);
                        LocalBroadcastManager.getInstance(AddDistributor.this).sendBroadcast(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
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
                addDistributor();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
