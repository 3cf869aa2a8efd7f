/*
 * Loads a customer's dashboard and photos with two independent requests and merges them into one
 * model, published through a single LiveData. Both requests take the customer id from
 * LeadDetailsActivity's static field and the company and user ids from RealmController. The two
 * responses may arrive in either order, so each handler preserves what the other contributed.
 * Observers can therefore see up to two updates for each pair of calls.
 */
package com.selvitia.toolyt.repositories;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsRepository {

    /**
     * This is the current merged model, shared by both handlers. It starts out as an empty model,
     * so getPhotos can write photos into it before any dashboard has arrived.
     */
    LeadDetailsModel dataSet = new LeadDetailsModel();

    public MutableLiveData<LeadDetailsModel> data = new MutableLiveData<>();


    Application application;
    public LeadDetailsRepository(Application application){
        this.application = application;
    }


    /**
     * Replaces the whole model with the dashboard body, keeping photos set earlier by getPhotos.
     */
    public MutableLiveData<LeadDetailsModel> getLeadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id",RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));

        RestClient.getApiService().customerDashboard(params).enqueue(new Callback<LeadDetailsModel>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if(response.isSuccessful()){
                    LeadDetailsModel body = response.body();
                    // Photos are carried over only when the new body has none of its own. Example:
                    // getPhotos finishes first with three photos, then a dashboard body arrives
                    // with null photos and takes those three. A body that brings its own photos
                    // keeps them.
                    if (body != null && body.getPhotos() == null && dataSet != null) {
                        body.setPhotos(dataSet.getPhotos());
                    }
                    dataSet = body;
                    data.postValue(dataSet);
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                System.out.println("error "+ t.getMessage());
            }
        });
        return data;
    }
    /**
     * Sends the same company, customer and user ids as getLeadDetails, but without the token
     * entry.
     */
    public MutableLiveData<LeadDetailsModel> getPhotos() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id",RealmController.getUserId());

        RestClient.getApiService().customerPhotos(params).enqueue(new Callback<LeadDetailsModel>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if(response.isSuccessful()){
                    // Only the photos are copied into the current model, so dashboard fields stay.
                    // If getLeadDetails completes later, its body replaces this model but keeps these photos.
                    dataSet.setPhotos(response.body().getPhotos());
                    // The same model object is posted again, which still notifies observers even
                    // though only its photos changed.
                    data.postValue(dataSet);
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A failure is printed only, and the merged model keeps whatever photos it already
                // had.
                System.out.println("error "+ t.getMessage());
            }
        });
        return data;
    }
}
