/*
 * Requests the unread notification count for the stored user within the stored company, and
 * publishes the response through a shared LiveData. Each call starts a new request and returns the
 * same holder.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.NotiifcationResponse;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationViewRepository {

    NotiifcationResponse dataSet = new NotiifcationResponse();

    public MutableLiveData<NotiifcationResponse> data = new MutableLiveData<>();

    Application application;
    public NotificationViewRepository(Application application){
        this.application = application;
    }


    public MutableLiveData<NotiifcationResponse> getNotificationsCount() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        // The stored user id is sent under the team_lead_id key. No separate user_id entry is
        // sent.
        params.put("team_lead_id", RealmController.getUserId());
        RestClient.getApiService().getUnreadNotificationCount(params).enqueue(new Callback<NotiifcationResponse>() {
            @Override
            public void onResponse(Call<NotiifcationResponse> call, Response<NotiifcationResponse> response) {
                // Only successful responses update the holder. A failure posts nothing, so
                // observers keep the last count.
                if(response.isSuccessful()){
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            @Override
            public void onFailure(Call<NotiifcationResponse> call, Throwable t) {

            }
        });
        return data;
    }
}
