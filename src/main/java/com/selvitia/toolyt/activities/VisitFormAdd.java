/*
 * Shows a custom form for one lead or deal, filled in when editing, and submits the entered
 * values. onCreate reads the form, element and form-value ids from the intent, then fetches the
 * field definitions. A form-value id of 0 means a new entry; otherwise the saved values are
 * requested and sent back with the save. The response fills customFields and is rendered by
 * setCustomFields; the add action validates the fields and posts one set of values per field.
 * After a successful save, the detail screen for the element type is marked for refresh.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.GetFormsDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitFormAdd extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * formValueId of 0 means a new form entry. Any other value is the saved entry being edited.
     */
    int formId = 0, elementType = 0, formValueId = 0;
    long elementId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_form_add);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        formId = getIntent().getIntExtra(Config.FORM_ID, 0);
        elementType = getIntent().getIntExtra(Config.TYPE, 0);
        elementId = getIntent().getLongExtra("id", 0);
        formValueId = getIntent().getIntExtra(Config.FORM_VALUE_ID, 0);
        if (formValueId == 0) {
            getSupportActionBar().setTitle(getString(R.string.add_form));
        } else {
            getSupportActionBar().setTitle(getString(R.string.update_form));
        }
        // The request is sent before customFieldsLayout is assigned below. This works because
        // Retrofit delivers callbacks on Android's main thread, which cannot run them until
        // onCreate has returned.
        getFormDetails();


        mLayoutInflater = LayoutInflater.from(this);
        customFields = new ArrayList<>();
        customFieldsLayout = findViewById(R.id.custom_fields);


    }

    private void getFormDetails() {
        showProgressDialog();
        // The host is the setting toolyt.api.base (see RestClient); the named address by default.
        String host = System.getProperty("toolyt.api.base", "https://services.crm.example/");
        String apiUrl = host + "app/get_new_form_details";
        // Editing uses a separate endpoint and adds form_value_id, so the server returns the saved
        // answers along with the fields.
        if (formValueId != 0)
            apiUrl = host + "app/get_added_form_details";
        Map<String, String> postParams = new HashMap<>();
        postParams.put("user_id", RealmController.getUserId());
        postParams.put("company_id", RealmController.getCompanyId());
        postParams.put("form_id", String.valueOf(formId));
        if (formValueId != 0)
            postParams.put("form_value_id", String.valueOf(formValueId));
        Call<GetFormsDetails> call = RestClient.getInstance(this).getOpportunityFormDetails(apiUrl, postParams);
        call.enqueue(new Callback<GetFormsDetails>() {
            @Override
            public void onResponse(Call<GetFormsDetails> call, Response<GetFormsDetails> response) {
                if (response.isSuccessful()) {
                    // This replaces the empty list set in onCreate. If the response fails, the
                    // fields stay empty.
                    customFields = response.body().getFormDetails();
                    setCustomFields();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetFormsDetails> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // The request is sent only with a connection and only when every custom field passes
            // validation.
            if (GPSService.isInternetAvailable(this)) {
                if (validCustomFields())
                    addFormDetails();
            } else {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            }

        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void addFormDetails() {
        showProgressDialog();
        Map<String, String> postParams = new HashMap<>();
        postParams.put("form_id", String.valueOf(formId));
        postParams.put("user_id", RealmController.getUserId());
        postParams.put("element_type", String.valueOf(elementType));
        postParams.put("element_id", String.valueOf(elementId));
        if (formValueId != 0)
            postParams.put("form_value_id", String.valueOf(formValueId));

        if (customFields != null) {
            // i and j advance together, so field i is read from child view i of
            // customFieldsLayout. The layout's children must follow the order of customFields for
            // each value to reach the right field.
            for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
                CustomFieldsModel field = customFields.get(i);
                postParams.putAll(getFieldValues(customFieldsLayout.getChildAt(j), field));
            }
        }
        Call<ResponseBody> call = RestClient.getInstance(this).addOpportunityForm(postParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObject = new JSONObject(response.body().string());
                        int status = jObject.optInt("status");
                        String message = jObject.optString("message");
                        // A status of 1 means the save succeeded. The screen closes only then,
                        // while any other status just shows the server's message.
                        if (status == 1) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            // Element type 2 marks the deal detail screen for refresh. Every other
                            // type marks the lead detail screen.
                            if (elementType == 2) {
                                DealDetailsDashboardActivity.isUpdated = true;
                            } else {
                                LeadDetailsActivity.isUpdated = true;
                            }
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable or non-JSON body gets here, and the screen stays open.
                        Toast.makeText(getApplicationContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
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
