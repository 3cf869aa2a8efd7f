/*
 * Builds a daily report form from fields the server sends for the company and team lead, then
 * posts the filled values with today's date. onCreate sets the inflater and container inherited
 * from BaseActivity before getDprFields runs, because that call's reply stores customFields and
 * hands them to setCustomFields. Saving starts only from the add menu item. isApiCalling blocks a
 * second submission until validation fails or the post returns. The screen closes once the server
 * answers with status 1.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.AddDprModel;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily performance report entry (quick-add id 10): the server's DPR fields are built into a form
 * and the filled values are posted for today.
 */
public class DprAdd extends BaseActivity {

    /**
     * True from the add tap until the save ends. Each exit path of addDpr and its callbacks resets
     * it so the user can try again.
     */
    private boolean isApiCalling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpr_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.add_dpr));
        }
        // Set before getDprFields is called, so both exist by the time its callback runs.
        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        getDprFields();
    }

    private void getDprFields() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        RestClient.getInstance(this).getAddDprDetails(params).enqueue(new Callback<AddDprModel>() {
            @Override
            public void onResponse(Call<AddDprModel> call, Response<AddDprModel> response) {
                hideProgressDialog();
                // An unsuccessful or empty reply only hides the progress dialog. The screen stays
                // open with no fields, unlike onFailure, which closes it.
                if (response.isSuccessful() && response.body() != null && response.body().getCustomFields() != null) {
                    customFields = response.body().getCustomFields();
                    setCustomFields();
                }
            }

            @Override
            public void onFailure(Call<AddDprModel> call, Throwable t) {
                // Without the fields there is no report to fill.
                hideProgressDialog();
                finish();
            }
        });
    }

    private void addDpr() {
        if (!validCustomFields()) {
            // Validation failed, so no request goes out. Clearing the flag lets the next tap try
            // again.
            isApiCalling = false;
            return;
        }
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        // The report is always for the device's current date; the form offers no date choice.
        params.put("date", Utils.getCurrentDate());
        if (customFields != null) {
            // Child i of customFieldsLayout is the view of field i.
            for (int i = 0; i < customFields.size(); i++) {
                CustomFieldsModel field = customFields.get(i);
                // With putAll, a key returned for a later field replaces an earlier one. That
                // includes the three fixed keys above if a field uses the same name.
                params.putAll(getFieldValues(customFieldsLayout.getChildAt(i), field));
            }
        }
        RestClient.getInstance(this).addDPR(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // Cleared before parsing, so a malformed body caught below still leaves the screen
                // able to resubmit.
                isApiCalling = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        // Any other status keeps the form open with the server's message shown, so
                        // the user can correct it and save again.
                        if (jsonObject.optInt("status") == 1) {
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
                isApiCalling = false;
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
            // Taps while a save is in flight are consumed without effect.
            if (!isApiCalling) {
                isApiCalling = true;
                addDpr();
            }
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
