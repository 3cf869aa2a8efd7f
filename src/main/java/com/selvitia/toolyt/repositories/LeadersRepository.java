/*
 * Fetches leaders data using parameters the caller supplies, and keeps it in one long-lived
 * LiveData. loadLeadersData returns that holder without a request. loadLeadersDataParams starts a
 * request and returns the same instance, so observers attached through either method receive every
 * successful result.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.Leaders.LeadersResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadersRepository {

    private LeadersResponseModel dataSet = new LeadersResponseModel();
    MutableLiveData<LeadersResponseModel> data = new MutableLiveData<>();
    private Application mApplication;

    public LeadersRepository(Application application) {
        mApplication = application;
    }

    public MutableLiveData<LeadersResponseModel> loadLeadersData() {
        return data;
    }

    public MutableLiveData<LeadersResponseModel> loadLeadersDataParams(Map<String, String> params) {

        RestClient.getApiService().getLeaders(params).enqueue(new Callback<LeadersResponseModel>() {
            @Override
            public void onResponse(Call<LeadersResponseModel> call, Response<LeadersResponseModel> response) {
                // Only successful responses are posted. Error statuses and network failures send
                // nothing, so observers keep the last value.
                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            @Override
            public void onFailure(Call<LeadersResponseModel> call, Throwable t) {

            }
        });
        return data;

    }
}
