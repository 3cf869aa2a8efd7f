/*
 * Fetches a list of leads or customers using parameters the caller supplies, and publishes it
 * through one LiveData. A flag selects the endpoint, but both endpoints return the same response
 * type, so the same observers receive either list. The holder is shared across calls, so if
 * requests overlap, the last response to arrive wins.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadListRepository {

    private LeadListResponse dataSet = new LeadListResponse();
    public MutableLiveData<LeadListResponse> data = new MutableLiveData<>();
    Application application;
    public LeadListRepository(Application application){
        this.application = application;
    }


    public MutableLiveData<LeadListResponse> getAllLead(Map<String,String> params, boolean isLeadType) {
        Call<LeadListResponse> call;
        // True selects the leads-stage endpoint and false the customers-stage endpoint. The params
        // map is passed unchanged to either one.
        if (isLeadType) {
            call = RestClient.getApiService().getAllLeadsStage(params);
        } else {
            call = RestClient.getApiService().getAllCustomersStage(params);
        }
        call.enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // An exception while storing or posting the body is printed and dropped.
                    try {
                        dataSet = response.body();
                        data.postValue(dataSet);
                    } catch (Exception e) {e.printStackTrace();}
                }
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                // A failure is printed only, and observers keep the previous list.
                t.printStackTrace();

            }
        });
        return data;
    }
}
