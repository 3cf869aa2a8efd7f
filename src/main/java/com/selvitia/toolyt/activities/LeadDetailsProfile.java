/*
 * Shows a read-only profile of the current lead or customer. On each resume it posts company,
 * customer and user ids to the profile endpoint. On a status-1 reply it keeps the returned custom
 * fields, or an empty list, and calls initUI. initUI fills the text views from the static
 * LeadDetailsActivity.leadDetails instead of this reply, hides the lead-status block for
 * non-leads, and hands the custom fields to setConditionalCustomFields for profileLayout. A
 * progress dialog stays up while the request runs.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.LeadDetailsNew;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsProfile extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TextView mobile, landLine, website, address, email, comments, country, state, assignedTo, industry, expectedValue, leadSource, leadStatus, leadProgress;
    LinearLayout leadStatusLayout, profileLayout;
    Dialog mProgressDialog;
    /**
     * Starts empty and is replaced on each status-1 reply, so it is never null when initUI runs.
     */
    List<CustomFieldsModel> customFields = new ArrayList<>();
    /**
     * Read from LeadDetailsActivity's static field each time initUI runs, so it reflects that
     * screen's latest copy.
     */
    LeadDetailsNew leadDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lead_profile);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.profile));
        }

        mobile = (TextView) findViewById(R.id.mobile);
        landLine = (TextView) findViewById(R.id.landline);
        website = (TextView) findViewById(R.id.website);
        address = (TextView) findViewById(R.id.address);
        email = (TextView) findViewById(R.id.email);
        comments = (TextView) findViewById(R.id.comments);
        country = (TextView) findViewById(R.id.country);
        state = (TextView) findViewById(R.id.state);
        assignedTo = (TextView) findViewById(R.id.assigned_to);
        industry = (TextView) findViewById(R.id.industry);
        expectedValue = (TextView) findViewById(R.id.expected_value);
        leadSource = (TextView) findViewById(R.id.lead_source);
        leadStatus = (TextView) findViewById(R.id.lead_status);
        leadProgress = (TextView) findViewById(R.id.lead_progress);
        leadStatusLayout = (LinearLayout) findViewById(R.id.lead_status_layout);
        profileLayout = (LinearLayout) findViewById(R.id.profile_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so coming back from another screen reloads the custom fields
        // and fills the views again.
        getProfileDetails();
    }

    //Method to get Profile Details of Customer

    private void getProfileDetails() {
        // Shown before the call; both response paths close it, whatever the reply.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).customerProfile(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // initUI runs on every successful status, so the standard fields are
                        // filled even when no custom fields arrive.
                        if (response.body().getProfileCustomFields() != null) {
                            customFields = response.body().getProfileCustomFields();
                        } else {
                            customFields = new ArrayList<>();
                        }
                        initUI();
                    }
                }
                // Closed after initUI, so the dialog stays up while the fields are built.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    //Method to Set Values to views

    private void initUI() {
        // If the static details are null, the text views keep their previous text, but the
        // status-layout check and the custom fields below still run.
        leadDetails = LeadDetailsActivity.leadDetails;
        if (leadDetails != null) {
            mobile.setText(leadDetails.getPhone());
            landLine.setText(leadDetails.getLandLine());
            website.setText(leadDetails.getWebsite());
            address.setText(leadDetails.getAddress());
            email.setText(leadDetails.getEmail());
            comments.setText(leadDetails.getComments());
            country.setText(leadDetails.getCountryName());
            state.setText(leadDetails.getStateName());
            assignedTo.setText(leadDetails.getAssignedName());
            industry.setText(leadDetails.getIndustryName());
            // The + "" turns the value into a String, so setText gets text whatever type
            // getExpectedValue returns.
            expectedValue.setText(leadDetails.getExpectedValue() + "");
            leadSource.setText(leadDetails.getLeadSource());
            leadStatus.setText(leadDetails.getLeadStatusType());
            leadProgress.setText(leadDetails.getLeadStatus());
        }

        // Nothing in this class sets the block back to VISIBLE, so once hidden it stays hidden
        // while the activity lives.
        if (!LeadDetailsActivity.isLead)
            leadStatusLayout.setVisibility(View.GONE);

        // Any exception while adding custom fields or changing the layout is swallowed, and the
        // standard fields already set stay in place.
        try {
            setConditionalCustomFields(profileLayout, customFields, true);
            // Runs after setConditionalCustomFields so it acts on the layout with the custom field
            // views already added.
            Config.enableDisableView(this, profileLayout, false);
        } catch (Exception e) {
        }

    }

    //Function to show progress dialog
    @Override
    public void showProgressDialog() {
        // Overrides BaseActivity's version with a lazily created dialog; exceptions are silently
        // ignored here.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    //Function to hide progress dialog
    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE so the window takes touches again once the dialog is
                // gone.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The next showProgressDialog then creates a new dialog instead of reusing this
                // one.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow in the toolbar is handled like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
