/*
 * Requests the digest for the customer currently identified by LeadDetailsActivity and publishes
 * it through a single LiveData. The parameters combine the stored company and user ids with that
 * static customer id. The page number is fixed at 0, so only the first page is requested. Success
 * posts the body, failure posts null, and every call returns the same holder.
 */
package com.selvitia.toolyt.repositories;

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

public class LeadDetailsDigestRepository {

    LeadDetailsModel dataSet = new LeadDetailsModel();

    public MutableLiveData<LeadDetailsModel> data = new MutableLiveData<>();


    Application application;
    public LeadDetailsDigestRepository(Application application){
        this.application = application;
    }


    public MutableLiveData<LeadDetailsModel> getLeadDigest() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        // The customer id is read from the activity's static field at call time, so it must
        // already hold the target customer.
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(0));
        params.put("token", "");

        RestClient.getApiService().customerDigest(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // An exception while reading the response is printed and swallowed, and the
                // previous value stays posted.
                try {
                    if (response.isSuccessful()) {
                        dataSet = response.body();
                        data.postValue(dataSet);
                    }
                } catch (Exception e) {e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // Null signals a failed request, so observers must null-check before reading any
                // fields.
                dataSet = null;
                data.postValue(dataSet);
            }
        });
        return data;
    }


}
