/*
 * Runs a caller-built Retrofit call for feeds and publishes the FeedsResponse through one shared
 * MutableLiveData. getFeeds(call) enqueues the call and returns the LiveData. getBoards returns
 * that same instance without a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.apiResponseModels.FeedsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedsRepository {

    FeedsResponse dataSet = new FeedsResponse();
    public MutableLiveData<FeedsResponse> data = new MutableLiveData<>();
    Application application;


    public FeedsRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<FeedsResponse> getBoards() {
        return data;
    }

    /**
     * A null call starts nothing. A successful body replaces the value, a network failure sets it
     * to null, and a non-2xx status changes nothing.
     */
    public MutableLiveData<FeedsResponse> getFeeds(@Nullable final Call<FeedsResponse> call) {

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
