/*
 * Fetches one page of products for the opportunity whose id DealDetailsDashboardActivity holds in
 * a static field, and publishes each page through a shared LiveData. The class holds no
 * Application. A failed request publishes a fresh empty model rather than null. Each page replaces
 * the previous value, so any accumulation across pages has to happen in the observer.
 */
package com.selvitia.toolyt.repositories;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityProductRepository {
    /**
     * This field is public, so callers can read the latest page directly as well as through the
     * LiveData.
     */
    public OpportunityDetailsModel dataSetProduct = new OpportunityDetailsModel();
    public MutableLiveData<OpportunityDetailsModel> dataProduct = new MutableLiveData<>();

    public OpportunityProductRepository() {
    }
    public MutableLiveData<OpportunityDetailsModel> getDataProduct(int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        // The page number is passed through as given, and the caller decides where numbering
        // starts.
        params.put("page_number", String.valueOf(pageNumber));
        RestClient.getApiService().dealProducts(params).enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                if (response.isSuccessful()) {
                    dataSetProduct = response.body();
                    // setValue is safe to call here because Retrofit delivers Android callbacks on
                    // the main thread by default.
                    dataProduct.setValue(dataSetProduct);
                }
            }

            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {
                // Posting an empty model instead of null lets observers read it without a null
                // check for the failure case.
                dataSetProduct = new OpportunityDetailsModel();
                dataProduct.setValue(dataSetProduct);
            }
        });
        return dataProduct;
    }
}
