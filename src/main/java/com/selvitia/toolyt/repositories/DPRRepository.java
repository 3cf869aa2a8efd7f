/*
 * Runs a caller-built Retrofit call for the DPR summary and publishes the DprSummaryResponse
 * through one MutableLiveData. getDPRSummary(call) enqueues the call and returns the LiveData
 * immediately. The no-argument overload returns the same instance without a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.apiResponseModels.DprSummaryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPRRepository {

    private Application mApplication;
    private DprSummaryResponse dataSet = new DprSummaryResponse();
    MutableLiveData<DprSummaryResponse> data = new MutableLiveData<>();

    public DPRRepository(Application mApplication) {
        this.mApplication = mApplication;
    }

    public MutableLiveData<DprSummaryResponse> getDPRSummary(){
        return data;
    }

    /**
     * A null call is skipped. A successful body replaces the value, a network failure sets it to
     * null, and an unsuccessful HTTP status leaves the last value in place.
     */
    public MutableLiveData<DprSummaryResponse> getDPRSummary(@Nullable final Call<DprSummaryResponse> call){

        if (call!=null) {

            call.enqueue(new Callback<DprSummaryResponse>() {
                @Override
                public void onResponse(Call<DprSummaryResponse> call, Response<DprSummaryResponse> response) {

                   if(response.isSuccessful()){
                       dataSet = response.body();
                       data.setValue(dataSet);
                   }
                }

                @Override
                public void onFailure(Call<DprSummaryResponse> call, Throwable t) {

                    dataSet = null;
                    data.postValue(dataSet);

                }
            });
        }

        return data;
    }



}
