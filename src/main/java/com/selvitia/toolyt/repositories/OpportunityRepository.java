/*
 * Fetches opportunities using filters the caller supplies, and publishes them through one LiveData
 * shared by both methods. getOpportunitiesBasic returns the holder without any request, so
 * observers can attach before the first fetch. getOpportunities enqueues a request and returns the
 * same holder.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.OpportunityResultModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityRepository {

    OpportunityResultModel dataSet = new OpportunityResultModel();
    public MutableLiveData<OpportunityResultModel> data = new MutableLiveData<>();
    Application application;

    public OpportunityRepository(Application application){
        this.application = application;
    }

    public MutableLiveData<OpportunityResultModel> getOpportunitiesBasic() {
        return data;
    }

    public MutableLiveData<OpportunityResultModel> getOpportunities(Map<String, String> params) {

        RestClient.getApiService().getAllOpportunities(params).enqueue(new Callback<OpportunityResultModel>() {
            @Override
            public void onResponse(Call<OpportunityResultModel> call, Response<OpportunityResultModel> response) {
                if (response.isSuccessful()) {
                    // An exception while storing or posting the body is printed and dropped.
                    try {
                        dataSet = response.body();
                        data.postValue(dataSet);
                    } catch (Exception e){e.printStackTrace();}
                }
            }

            @Override
            public void onFailure(Call<OpportunityResultModel> call, Throwable t) {
                // A failure is printed only. Nothing is posted, so the previous result stays
                // visible to observers.
                t.printStackTrace();
            }
        });
        return data;
    }
}
