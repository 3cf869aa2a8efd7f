/*
 * Builds the add-job form from server data and posts the filled-in job back to the server. On
 * creation it requests the form details (custom fields, job statuses, products), then lays out the
 * fields and links the job-type spinner to the status spinner. When a customer id came with the
 * intent, it also fetches the customer list to prefill the customer name. The add menu action
 * checks connectivity and field validity before sending, and requires at least one custom field
 * with no empty value. The canAdd flag blocks a second submission until the request ends. A reply
 * with status 1 marks JobActivity as updated, sends a local "job_update" broadcast and closes the
 * screen.
 */
package com.selvitia.toolyt.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.JobsStatusSpinnerAdapter;
import com.selvitia.toolyt.adapters.SelectedPhotosAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.AddJobDetails;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobsAdd extends BaseActivity {

    /**
     * Holds every status sent by the server for all job types; the job-type listener filters it
     * down to the chosen type.
     */
    List<JobsStatusModel> jobStatuses;
    Switch btnSwitch;
    private ProgressDialog mProgressDialog;
    /**
     * Set to false just before addJob runs and back to true when the request finishes, fails or
     * cannot be built, so repeated taps on the add action send one job.
     */
    private boolean canAdd = true;

    List<ProductsRealm> products;
    private List<CustomersListRealm> customerModels;
    /**
     * Made visible only after the form details arrive successfully.
     */
    private LinearLayout switchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_add);
        // This instance is what onDestroy's dismissProgressDialog acts on; the loading calls use
        // the no-argument showProgressDialog instead.
        mProgressDialog = new ProgressDialog(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add_job));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = findViewById(R.id.custom_fields);
        selectedPhotos = new ArrayList<>();
        selectedPhotosAdapter = new SelectedPhotosAdapter(this, selectedPhotos);
        switchLayout = findViewById(R.id.switch_layout);
        btnSwitch = findViewById(R.id.btn_switch);
        selectedDocuments = new ArrayList<>();
        selectedDocumentsListAdapter = new SelectedPhotosAdapter(this, selectedDocuments, true);
        isJob = true;
        // Defaults to 0 when the extra is missing, and 0 skips the customer-list request that
        // prefills the customer.
        customerId = getIntent().getLongExtra("customer_id", 0);
        getAddJobDetails();
        // The same switch is read again in addJob, where a checked state sends only visible
        // fields.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSmartFields(isChecked);
            }
        });
    }

    /**
     * Fetches the form definition; a network failure closes the screen, while an unsuccessful HTTP
     * reply just hides the dialog and leaves the form empty.
     */
    private void getAddJobDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", token);
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getNewJobDetails(params).enqueue(new Callback<AddJobDetails>() {
            @Override
            public void onResponse(@NonNull Call<AddJobDetails> call, @NonNull Response<AddJobDetails> response) {
                if (response.isSuccessful()) {
                    // The fields, statuses and products are stored before the setup calls below,
                    // because the job-type listener reads jobStatuses when a type is picked.
                    customFields = response.body().getCustomFields();
                    jobStatuses = response.body().getJobStatuses();
                    products = response.body().getProducts();
                    switchLayout.setVisibility(View.VISIBLE);
                    setConditionalCustomFields();
                    setJobsSpinner();
                    if (customerId != 0)
                        getCustomerList();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<AddJobDetails> call, @NonNull Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    /**
     * Runs only when both spinners exist. Picking a job type keeps the statuses whose getJobTypeId
     * equals the selected row id (for example, id 3 keeps only statuses of type 3). It then
     * rebuilds the status spinner and fades it in over 500 ms. When jobStatuses is empty, the
     * status spinner is left unchanged.
     */
    private void setJobsSpinner() {
        if (chooseJobType != null && chooseJobStatus != null) {
            chooseJobType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (jobStatuses != null && jobStatuses.size() > 0) {
                        List<JobsStatusModel> sub = new ArrayList<>();
                        for (JobsStatusModel item : jobStatuses) {
                            if (item.getJobTypeId() == id)
                                sub.add(item);
                        }
                        chooseJobStatus.clear();
                        // The list may be empty when no status matches the chosen type, and the
                        // adapter then gets an empty list.
                        chooseJobStatus.setAdapter(new JobsStatusSpinnerAdapter(JobsAdd.this, sub));
                        chooseJobStatus.animate().alpha(1.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                chooseJobStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // finish does not return here, so control still reaches the super call at the end.
        if (id == android.R.id.home)
            finish();
        if (id == R.id.action_add) {
            // Connectivity is checked first; without it, validation never runs and only a toast is
            // shown.
            if (GPSService.isInternetAvailable(this)) {

                if (validCustomFields()) {
                    boolean canSubmit = false;
                    if (customFields != null) {
                        // k advances with i, so field i is read from the child view at the same
                        // position.
                        int k = 0;
                        for (int i = 0; i < customFields.size(); i++) {
                            CustomFieldsModel model = customFields.get(i);
                            Map<String, String> fields = getFieldValues(customFieldsLayout.getChildAt(k), model);
                            // One field whose value map has no empty string is enough; for
                            // example, three fields with only the second fully filled still allow
                            // the submit.
                            if (!fields.containsValue(""))
                                canSubmit = true;
                            k++;
                        }
                    }

                    // An empty form shows a toast and leaves canAdd true so the user can try
                    // again.
                    if (!canSubmit) {
                        canAdd = true;
                        Toast.makeText(this, getString(R.string.you_cant_submit_empty_form), Toast.LENGTH_SHORT).show();
                    } else {
                        if (canAdd) {
                            canAdd = false;
                            addJob();
                        }
                    }
                }

            } else {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects company and user ids, an optional sub-product id and the custom field values into
     * one map and posts it with getNewJobForm.
     */
    private void addJob() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());

        // Only a ProductsRealm selection adds the key; a sub-product id of 7 sends "7", while 0 or
        // below sends an empty string.
        if (chooseProduct != null && chooseProduct.getSelectedItem() instanceof ProductsRealm)
            params.put("sub_product_id", String.valueOf(((ProductsRealm) chooseProduct.getSelectedItem()).getSubProductId() > 0 ? ((ProductsRealm) chooseProduct.getSelectedItem()).getSubProductId() : ""));


        try {
            if (customFields != null) {
                // Gathers the models whose id equals a child view's id, in child order; a child
                // with no matching model adds nothing, and two models sharing an id are both
                // added.
                List<CustomFieldsModel> customs = new ArrayList<>();
                for (int i = 0; i < customFieldsLayout.getChildCount(); i++) {
                    for (int j = 0; j < customFields.size(); j++) {
                        if (customFieldsLayout.getChildAt(i).getId() == customFields.get(j).getId()) {
                            customs.add(customFields.get(j));
                        }
                    }
                }
                // Values are read from child i with model i. putAll lets a later field overwrite
                // an earlier one that uses the same key.
                for (int i = 0; i < customs.size(); i++) {
                    CustomFieldsModel model = customs.get(i);
                    final View innerView = customFieldsLayout.getChildAt(i);
                    if (btnSwitch.isChecked()) {
                        if (customFieldsLayout.getChildAt(i).getVisibility() == View.VISIBLE)
                            params.putAll(getFieldValues(innerView, model));
                    } else
                        params.putAll(getFieldValues(innerView, model));
                }
            }
        } catch (Exception e) {
            // An error while reading fields is logged and the request is not sent, so no job goes
            // out with fields missing.
            e.printStackTrace();
            hideProgressDialog();
            canAdd = true;
            Toast.makeText(JobsAdd.this, "Could not read the custom fields. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        RestClient.getInstance(this).getNewJobForm(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    // canAdd and the dialog are reset before the body is read, so a reply of any
                    // status re-enables submitting.
                    canAdd = true;
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        // Status 1 is success: the local broadcast reaches in-process receivers
                        // registered for "job_update", and the screen closes. Any other status
                        // shows the server message and keeps the form open for another try.
                        if (response.body().getStatus() == 1) {
                            JobActivity.isUpdated = true;
                            try {
                                Intent intent = new Intent("job_update");
                                intent.putExtra("isUpdated", true);
                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            JobsAdd.this.finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    canAdd = true;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                canAdd = true;
                hideProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the dialog when dismissProgressDialog has cleared it. Touches outside the dialog do
     * not dismiss it.
     */
    private void showProgressDialog(String message) {
        // Make sure not to create a multiple instances of Progress Dialog
        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(this);

        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * The reference is cleared only when the dialog was showing; a hidden dialog is kept for
     * reuse.
     */
    private void dismissProgressDialog() {
        // Make sure the progress dialog exists and is showing
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Loads the customers for the company and builds light CustomersListRealm models in which only
     * the id, names, assignee and status fields come from the JSON. It then puts the passed
     * customer's name into chooseCustomer.
     */
    public void getCustomerList() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", token);
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).scheduleVisitCustomers(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A missing "viewCustomers" array throws, which is caught below and leaves
                        // the customer field unchanged.
                        JSONArray viewCustomers = jsonObject.getJSONArray("viewCustomers");
                        customerModels = new ArrayList<>();
                        for (int i = 0; i < viewCustomers.length(); i++) {
                            JSONObject ob = viewCustomers.getJSONObject(i);

                            CustomersListRealm model = new CustomersListRealm(
                                "",
                                ob.optInt("customer_id"),
                                ob.optString("customer_name"),
                                0,
                                ob.optString("company_name"),
                                "",
                                String.valueOf(ob.optInt("assigned_to_id")),
                                "",
                                ob.optInt("status_type"),
                                ob.optInt("lead_status_id"),
                                "",
                                1);
                            customerModels.add(model);
                            // This first pass writes the company name of the entry whose
                            // customer_id matches.
                            if (customerId > 0 && ob.optInt("customer_id") == customerId) {
                                chooseCustomer.setText(ob.optString("company_name"));
                            }
                        }
                        // This second pass runs afterwards and writes getCustomerName() for a
                        // model whose getId() equals customerId, so its text wins when both passes
                        // match.
                        for (int i = 0; i < customerModels.size(); i++) {
                            if (customerModels.get(i).getId() == customerId)
                                chooseCustomer.setText(customerModels.get(i).getCustomerName());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
