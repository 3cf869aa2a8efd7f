/*
 * Loads the dashboard for the opportunity whose id DealDetailsDashboardActivity holds in a static
 * field, and publishes it through a shared LiveData. The company and user ids come from
 * RealmController at call time. Each call sends a new request and returns the same holder, so
 * repeated calls refresh observers in place.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsRepository {

    private OpportunityDetailsModel dataSet = new OpportunityDetailsModel();
    public MutableLiveData<OpportunityDetailsModel> data = new MutableLiveData<>();
    Application application;
    public OpportunityDetailsRepository(Application application){
        this.application = application;
    }

    public MutableLiveData<OpportunityDetailsModel> getOppDetails() {

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        // The id is read when this method runs, so the activity must set it first. A stale value
        // would load a different opportunity.
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        RestClient.getApiService().dealDashboard(params).enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                // Error responses and failures publish nothing, so observers keep whatever was
                // shown last.
                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }
            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {

            }
        });
        return data;
    }

}
