/*
 * Runs caller-built Retrofit calls that return FeedsResponse and publishes each result into one
 * shared MutableLiveData. getNoticeboards and getBroadcastDetails have identical bodies.
 * getBroadCastDetails and getBroadCastData both return that same LiveData, so whichever request
 * finishes last sets the value every observer sees. A successful body replaces the value, a
 * network failure sets it to null, and an unsuccessful HTTP status changes nothing.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.apiResponseModels.FeedsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadCastRepository {

    FeedsResponse dataSet = new FeedsResponse();
    public MutableLiveData<FeedsResponse> data = new MutableLiveData<>();
    Application application;


    public BroadCastRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<FeedsResponse> getBroadCastDetails() {
        return data;
    }
    public MutableLiveData<FeedsResponse> getBroadCastData() {
        return data;
    }



    /**
     * With a null call nothing is enqueued, and the existing LiveData comes back unchanged.
     */
    public MutableLiveData<FeedsResponse> getNoticeboards(@Nullable final Call<FeedsResponse> call) {

        if (call!=null) {

            call.enqueue(new Callback<FeedsResponse>() {
                @Override
                public void onResponse(Call<FeedsResponse> call, Response<FeedsResponse> response) {

                    if(response.isSuccessful()) {
                        dataSet = response.body();
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<FeedsResponse> call, Throwable t) {
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }

    /**
     * This behaves the same as getNoticeboards and writes to the same dataSet and data. A
     * broadcast-details reply and a noticeboard reply therefore overwrite each other.
     */
    public MutableLiveData<FeedsResponse> getBroadcastDetails(@Nullable final Call<FeedsResponse> call) {

        if (call!=null) {

            call.enqueue(new Callback<FeedsResponse>() {
                @Override
                public void onResponse(Call<FeedsResponse> call, Response<FeedsResponse> response) {

                    if(response.isSuccessful()) {
                        dataSet = response.body();
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<FeedsResponse> call, Throwable t) {
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }

}
