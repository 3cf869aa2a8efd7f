/*
 * Loads job reports and single-job details into two separate LiveData holders. getData(Call) runs
 * a request that the caller built. getJobDetails builds its own parameters from the stored company
 * and user ids and from the job id held statically by JobNewDetailsActivity. Each method returns
 * the same holder on every call, so observers attach once and receive each newer result.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobListRepository {

    /**
     * Holds the last report body received, and is reset to null when a report request fails.
     */
    JobReportsModel dataSet = new JobReportsModel();
    JobsDetailsModel dataSetDetails = new JobsDetailsModel();
    public MutableLiveData<JobReportsModel> data = new MutableLiveData<>();
    public MutableLiveData<JobsDetailsModel> dataDetails = new MutableLiveData<>();
    Application application;
    public JobListRepository(Application application){
        this.application = application;
    }

    /**
     * Returns the reports holder without starting a request, so observers can attach before any
     * call is made.
     */
    public MutableLiveData<JobReportsModel> getData() {
        return data;
    }

    public MutableLiveData<JobReportsModel> getData(Call<JobReportsModel> params) {
        // A null call is ignored and the holder is returned unchanged. A Retrofit Call can be
        // enqueued only once, so callers must pass a fresh Call each time.
        if(params!=null){
            params.enqueue(new Callback<JobReportsModel>() {
                @Override
                public void onResponse(Call<JobReportsModel> call, Response<JobReportsModel> response) {
                    if(response.isSuccessful()){
                            dataSet = response.body();
                            // setValue must run on the main thread, which is where Retrofit
                            // delivers callbacks on Android by default. onFailure uses postValue,
                            // which works from any thread.
                            data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<JobReportsModel> call, Throwable t) {
                    // A failed request publishes null, so observers must treat null as the failure
                    // signal.
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }
  public MutableLiveData<JobsDetailsModel> getJobDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id",RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        // The job id is read from the activity's static field when this method runs, so that field
        // must be set first.
        params.put("job_id", String.valueOf(JobNewDetailsActivity.jobsId));
        RestClient.getInstance(application).getJobDetailsNew(params).enqueue(new Callback<JobsDetailsModel>() {
            @Override
            public void onResponse(Call<JobsDetailsModel> call, Response<JobsDetailsModel> response) {
                if(response.isSuccessful()){
                    if (response.isSuccessful()) {
                        dataSetDetails = response.body();
                        dataDetails.setValue(dataSetDetails);
                    }
                }
            }

            @Override
            public void onFailure(Call<JobsDetailsModel> call, Throwable t) {

            }
        });
        return dataDetails;
    }
}
