/*
 * Builds and submits a new-visit form in two network round trips. onCreate reads an optional
 * customer id and calls getVisitForm, whose response fills the customer and visit-mode spinners
 * and the server's field views. The add menu item then runs addVisit, which checks and posts
 * everything. customerId is shared by the intent, the customer spinner and both requests, and
 * canAdd stops a second submit from starting while one is running.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.CustomerSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.VisitNewVisitModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs an unscheduled visit: customer (fixed when "customer_id" is passed), visit mode and the
 * server's visit fields (reason, sub-reason, notes ...). A saved visit makes the visit list reload.
 */
public class VisitsAdd extends BaseActivity {
    CustomSpinner customerSpinner;
    Spinner visitModeSpinner;
    /**
     * Both lists start empty so the spinner handlers and addVisit can index them before the form
     * arrives; only non-null server lists replace them.
     */
    private List<CustomersListRealm> visitCustomers = new ArrayList<>();
    private List<VisitModesRealm> visitModes = new ArrayList<>();
    /**
     * Cleared when a submit starts and set again on every early return and every callback of
     * addVisit, so the add action works only while no request is running.
     */
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.new_visit));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Any Number extra is accepted: an Integer 42 gives 42L, while a missing extra or a String
        // "42" gives 0, which the rest of the class treats as no fixed customer.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("customer_id") : null;
        customerId = id instanceof Number ? ((Number) id).longValue() : 0L;
        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        customerSpinner = (CustomSpinner) findViewById(R.id.customer_spinner);
        visitModeSpinner = (Spinner) findViewById(R.id.visit_mode_spinner);
        customerSpinner.setHint(RealmController.getLabel(2), true);
        customerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long itemId) {
                // The bounds check skips position -1 (nothing selected) and any position past the
                // current list, which the form response can replace.
                if (position >= 0 && position < visitCustomers.size()) {
                    customerId = visitCustomers.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getVisitForm();
    }

    private void getVisitForm() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());
        // customer_id is sent only for a fixed customer; 0 leaves it out of the request.
        if (customerId != 0) {
            params.put("customer_id", String.valueOf(customerId));
        }
        RestClient.getInstance(this).getNewVisitDetails(params).enqueue(new Callback<VisitNewVisitModel>() {
            @Override
            public void onResponse(Call<VisitNewVisitModel> call, Response<VisitNewVisitModel> response) {
                hideProgressDialog();
                // A non-successful response or empty body hides the progress dialog but leaves the
                // screen open with empty spinners and no fields.
                if (response.isSuccessful() && response.body() != null) {
                    VisitNewVisitModel body = response.body();
                    if (body.getViewCustomers() != null) {
                        visitCustomers = body.getViewCustomers();
                    }
                    if (body.getVisitModes() != null) {
                        visitModes = body.getVisitModes();
                    }
                    customerSpinner.setAdapter(new CustomerSpinnerAdapter(VisitsAdd.this, visitCustomers));
                    if (customerId != 0) {
                        // Opened for a known customer: it is shown and cannot be changed.
                        String name = getIntent().getStringExtra(Config.CUSTOMER_NAME);
                        // The intent's CUSTOMER_NAME is only a fallback: a server customer with
                        // the same id replaces it, and with duplicate ids the last match wins. If
                        // neither exists, the spinner shows an empty string.
                        for (CustomersListRealm customer : visitCustomers) {
                            if (customer.getId() == customerId) {
                                name = customer.getCustomerName();
                            }
                        }
                        customerSpinner.setSelectedText(name != null ? name : "");
                        customerSpinner.setEnabled(false);
                    }
                    // Spinner position i maps to visitModes index i, which addVisit uses to find
                    // the mode id.
                    List<String> modeNames = new ArrayList<>();
                    for (VisitModesRealm mode : visitModes) {
                        modeNames.add(mode.getVisitMode());
                    }
                    visitModeSpinner.setAdapter(new ArrayAdapter<>(VisitsAdd.this,
                            android.R.layout.simple_spinner_dropdown_item, modeNames));
                    // Reason fields of the form pick their sub-reasons from this list.
                    subReasons = body.getVisitSubReason();
                    // customFields and subReasons must be set before setCustomFields, which builds
                    // the field views from them.
                    customFields = body.getCustomFields();
                    setCustomFields();
                }
            }

            @Override
            public void onFailure(Call<VisitNewVisitModel> call, Throwable t) {
                // Without the form nothing can be entered, so a network failure closes the screen.
                hideProgressDialog();
                finish();
            }
        });
    }

    private void addVisit() {
        // customerId stays 0 until the intent or a spinner selection sets it.
        if (customerId <= 0) {
            Toast.makeText(this, getString(R.string.please_select_customer), Toast.LENGTH_LONG).show();
            canAdd = true;
            return;
        }
        if (!validCustomFields()) {
            canAdd = true;
            return;
        }
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(customerId));
        // visit_mode_id is left out when nothing is selected (position -1) or the mode list is
        // empty.
        int modePosition = visitModeSpinner.getSelectedItemPosition();
        if (modePosition >= 0 && modePosition < visitModes.size()) {
            params.put("visit_mode_id", String.valueOf(visitModes.get(modePosition).getId()));
        }
        if (customFields != null) {
            // Field i is read from child view i of customFieldsLayout, so the layout's children
            // must stay in customFields order. HashMap.putAll lets a later key overwrite an
            // earlier one, including the fixed keys above.
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel field = customFields.get(i);
                params.putAll(getFieldValues(customFieldsLayout.getChildAt(i), field));
            }
        }
        RestClient.getInstance(this).addNewVisit(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // canAdd is reset before parsing so that a rejected or unreadable reply still
                // allows a retry.
                canAdd = true;
                try {
                    if (response.isSuccessful()) {
                        // Reading or parsing the body can throw, for example on non-JSON text. The
                        // catch below logs it and keeps the screen open.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(VisitsAdd.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        // Only status 1 counts as saved. The static flags tell the visit list and
                        // the lead details screen to reload, then this screen closes. Any other
                        // status just shows the server's message.
                        if (jsonObject.optInt("status") == 1) {
                            VisitsFragment.isUpdated = true;
                            LeadDetailsActivity.isUpdated = true;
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // The internet check comes first, so an offline tap does not clear canAdd.
            if (!GPSService.isInternetAvailable(this)) {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            } else if (canAdd) {
                // canAdd is cleared before addVisit, so a quick second tap is ignored.
                canAdd = false;
                addVisit();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
