/*
 * Fetches the task list using parameters the caller supplies, and publishes the body through a
 * LiveData shared across calls. The latest body is also kept in the public dataSet field, so
 * callers can read it without observing.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskViewRepository {
    /**
     * Public, and replaced by every successful response, so it always holds the most recent list
     * or the initial empty one.
     */
    public TaskListResponse dataSet = new TaskListResponse();
    public MutableLiveData<TaskListResponse> data = new MutableLiveData<>();
    Application application;

    public TaskViewRepository(Application application){
        this.application = application;
    }
    public MutableLiveData<TaskListResponse> getTaskData(HashMap<String,String> params) {
        RestClient.getApiService().getTaskList(params).enqueue(new Callback<TaskListResponse>() {
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                if(response.isSuccessful()){
                    dataSet = response.body();
                    // setValue runs inside the Retrofit callback, which is on the main thread on
                    // Android by default.
                    data.setValue(dataSet);
                }
            }
            // A failure does nothing, so the holder keeps its last list.
            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {

            }
        });
        return data;
    }


}
