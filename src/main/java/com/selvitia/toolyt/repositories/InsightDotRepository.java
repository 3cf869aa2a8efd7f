/*
 * Requests dot messages with caller-supplied parameters and posts the DotMessageList body into a
 * MutableLiveData. loadInsightDotDataParams starts the request and returns the LiveData at once.
 * loadInsightDotData returns the same instance without making a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.DotMessageList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsightDotRepository {

    private Application mApplication;
    private DotMessageList dataSet = new DotMessageList();
    MutableLiveData<DotMessageList> data = new MutableLiveData<>();

    public InsightDotRepository(Application mApplication) {
        this.mApplication = mApplication;
    }

    public MutableLiveData<DotMessageList> loadInsightDotData() {
        return data;
    }

    /**
     * The params map goes to the API unchanged, so the caller supplies every query key.
     */
    public MutableLiveData<DotMessageList> loadInsightDotDataParams(Map<String, String> params) {

        Call<DotMessageList> callDotMessageMain = RestClient.getApiService().getDotMessages(params);
        callDotMessageMain.enqueue(new Callback<DotMessageList>() {
            @Override
            public void onResponse(Call<DotMessageList> call, Response<DotMessageList> response) {

                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            // Failures post nothing, so observers keep the last successful list.
            @Override
            public void onFailure(Call<DotMessageList> call, Throwable t) {

            }
        });

        return data;
    }

}
