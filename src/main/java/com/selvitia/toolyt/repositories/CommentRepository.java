/*
 * Loads one page of comments, either for a task or for a broadcast, and posts the response body
 * into a MutableLiveData. getComments(id, pageNumber, type) builds the query map, enqueues the
 * request and returns the LiveData at once. The no-argument getComments returns the same instance
 * for observers set up elsewhere.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentRepository {

    CommentResponseModel dataSet = new CommentResponseModel();
    MutableLiveData<CommentResponseModel> data = new MutableLiveData<>();
    Application application;
    public CommentRepository(Application application) {
        this.application = application;
    }


    /**
     * type must not be null, since equals is called on it. Only the exact string "task" selects
     * the task endpoint; any other value goes to the broadcast endpoint. Page size is fixed at 10
     * in both branches, but the two endpoints use different key names (take_count and page_number
     * versus takeCount and pageNumber). Only the task request carries user and company ids.
     */
    public MutableLiveData<CommentResponseModel> getComments(int id, int pageNumber, @NonNull String type) {
        Call<CommentResponseModel> callComments ;
        Map<String, String> map = new HashMap<>();
        if(type.equals("task")){
            map.put("user_id", RealmController.getUserId());
            map.put("company_id", RealmController.getCompanyId());
            map.put("task_id", String.valueOf(id));
            map.put("take_count", String.valueOf(10));
            map.put("page_number", String.valueOf(pageNumber));
            callComments = RestClient.getApiService().getTaskComment(map);
        }else{
            map.put("broadcast_id", String.valueOf(id));
            map.put("takeCount", String.valueOf(10));
            map.put("pageNumber", String.valueOf(pageNumber));
            callComments = RestClient.getApiService().getBroadCastComment(map);
        }


        callComments.enqueue(new Callback<CommentResponseModel>() {
            @Override
            public void onResponse(Call<CommentResponseModel> call, Response<CommentResponseModel> response) {
                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            // A network failure does nothing here, so observers keep the last posted page and
            // receive no new value.
            @Override
            public void onFailure(Call<CommentResponseModel> call, Throwable t) {

            }
        });
        return data;
    }

    public MutableLiveData<CommentResponseModel> getComments(){
        return data;
    }

}
