/*
 * Fetches a job's info-tab details from the server and renders them as custom fields inside a
 * container layout. onCreateView inflates the view, keeps the detail_layout container and starts
 * the request at once; the asynchronous callback later fills that container through BaseFragment's
 * showCustomFields and hides the progress dialog. The job id comes from the static
 * JobNewDetailsActivity.jobsId, and the company and user ids come from RealmController.
 */
package com.selvitia.toolyt.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.JobsDetailsInfo;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobDetailsInfo extends BaseFragment {
    static JobDetailsInfo fragment;
    LinearLayout detailLayout;

    public static JobDetailsInfo newInstance() {
        fragment = new JobDetailsInfo();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_job_details_info, container, false);
        detailLayout = v.findViewById(R.id.detail_layout);
        // detailLayout must be assigned before the request starts, because the callback writes
        // into it.
        getDetails();
        return v;
    }

    private void getDetails() {
        // All three parameters are sent as strings, so a job id of 42 goes out as "42".
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("job_id", String.valueOf(JobNewDetailsActivity.jobsId));
        RestClient.getInstance(getActivity()).getJonInfoTabDetails(map).enqueue(new Callback<JobsDetailsInfo>() {
            @Override
            public void onResponse(Call<JobsDetailsInfo> call, Response<JobsDetailsInfo> response) {
                // When the fragment is no longer attached, getContext() is null and rendering is
                // skipped, since LayoutInflater.from needs a context.
                if (response.isSuccessful() && getContext() != null) {
                    JobsDetailsInfo jobsDetailsInfo = response.body();
                    showCustomFields(jobsDetailsInfo.getJobInfoDetail(), detailLayout, LayoutInflater.from(getContext()));
                }
                // Runs for any HTTP response, including error codes; onFailure below covers
                // network errors, so the dialog is hidden on every outcome.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<JobsDetailsInfo> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
