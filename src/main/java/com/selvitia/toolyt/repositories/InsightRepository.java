/*
 * Fetches insight data from the API using parameters the caller supplies, and exposes the result
 * through one LiveData that lasts as long as the repository. loadInsightData returns that holder
 * without making a request. loadInsightDataParams starts a request and returns the same holder, so
 * observers can attach before or after a fetch.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.InsightModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsightRepository {

    private Application mApplication;

    private InsightModel dataSet = new InsightModel();
    /**
     * Both methods return this same instance, so an observer attached once sees every later
     * successful result.
     */
    MutableLiveData<InsightModel> data = new MutableLiveData<>();

    public InsightRepository(Application application){
        mApplication  = application;
    }

    public MutableLiveData<InsightModel> loadInsightData(){
        return data;
    }

    public MutableLiveData<InsightModel> loadInsightDataParams(Map<String, String> params) {

        RestClient.getApiService().getInsightDetails(params).enqueue(new Callback<InsightModel>() {

            @Override
            public void onResponse(Call<InsightModel> call, Response<InsightModel> response) {

                // Only successful HTTP responses are posted. An error status or a network failure
                // leaves the last value in place.
                if(response.isSuccessful()){

                    dataSet = response.body();

                    data.postValue(dataSet);
                }
            }

            @Override
            public void onFailure(Call<InsightModel> call, Throwable t) {

            }
        });
        return data;

    }

}
