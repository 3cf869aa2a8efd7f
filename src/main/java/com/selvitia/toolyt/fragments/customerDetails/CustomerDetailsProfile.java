/*
 * Shows a customer's or lead's profile by filling text views from the lead details held statically
 * in LeadDetailsActivity, then appending extra custom fields fetched from the server.
 * getProfileDetails starts the request when the view is created, and both the success and failure
 * callbacks call initUI and hide the progress dialog. This means the standard fields appear even
 * when the request fails, and only the custom fields depend on it. The lead status section is
 * hidden when the activity is not showing a lead.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.BaseFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.LeadDetailsNew;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsProfile extends BaseFragment {
    TextView mobile;
    TextView landLine;
    TextView website;
    TextView address;
    TextView email;
    TextView comments;
    TextView country;
    TextView state;
    TextView assignedTo;
    TextView industry;
    TextView expectedValue;
    TextView leadSource;
    TextView leadStatus;
    TextView leadProgress;
    LeadDetailsNew leadDetails;
    LinearLayout leadStatusLayout;
    LinearLayout profileLayout;
    Dialog mProgressDialog;
    /**
     * Starts empty, so a failed or rejected request renders no custom fields instead of passing
     * null.
     */
    List<CustomFieldsModel> customFields = new ArrayList<>();

    public static CustomerDetailsProfile newInstance () {
        return new CustomerDetailsProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_profile, container, false);
        mobile = (TextView) view.findViewById(R.id.mobile);
        landLine = (TextView) view.findViewById(R.id.landline);
        website = (TextView) view.findViewById(R.id.website);
        address = (TextView) view.findViewById(R.id.address);
        email = (TextView) view.findViewById(R.id.email);
        comments = (TextView) view.findViewById(R.id.comments);
        country = (TextView) view.findViewById(R.id.country);
        state = (TextView) view.findViewById(R.id.state);
        assignedTo = (TextView) view.findViewById(R.id.assigned_to);
        industry = (TextView) view.findViewById(R.id.industry);
        expectedValue = (TextView) view.findViewById(R.id.expected_value);
        leadSource = (TextView) view.findViewById(R.id.lead_source);
        leadStatus = (TextView) view.findViewById(R.id.lead_status);
        leadProgress = (TextView) view.findViewById(R.id.lead_progress);
        leadStatusLayout = (LinearLayout) view.findViewById(R.id.lead_status_layout);
        profileLayout = (LinearLayout) view.findViewById(R.id.profile_layout);
        // Called after every view is bound, because the callback writes into these views through
        // initUI.
        getProfileDetails();
        return view;
    }

    private void getProfileDetails () {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(getContext()).customerProfile(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // A non-successful response leaves customFields unchanged; initUI still runs
                // below.
                if (response.isSuccessful()) {
                    // Custom fields are taken only from a successful response with status 1 and
                    // non-null custom fields. initUI runs in every case for the standard fields.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getProfileCustomFields() != null) {
                            customFields = response.body().getProfileCustomFields();
                        }
                    }
                }
                initUI();
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                initUI();
                hideProgressDialog();
            }
        });
    }

    private void initUI () {
        // Reads the activity's static details at render time, so they reflect whatever the
        // activity held when the response arrived.
        leadDetails = LeadDetailsActivity.leadDetails;

        // When the details are null, the text views keep their layout defaults and only the
        // visibility and custom field steps run.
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
            // Concatenating with an empty string converts the expected value to text whatever its
            // type.
            expectedValue.setText("" + leadDetails.getExpectedValue());
            leadSource.setText(leadDetails.getLeadSource());
            leadStatus.setText(leadDetails.getLeadStatusType());
            leadProgress.setText(leadDetails.getLeadStatus());
        }
        // The status and progress rows apply only to leads, so they are hidden for customers.
        if (!LeadDetailsActivity.isLead) {
            leadStatusLayout.setVisibility(View.GONE);
        }
        // Custom fields are added to profileLayout by the inherited showCustomFields; any
        // exception there is silently ignored, so the standard fields stay visible.
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            showCustomFields(customFields, profileLayout, layoutInflater);
        } catch (Exception e) {}
    }

    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE on the host window and drops the reference, so the
                // next show builds a new dialog.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
