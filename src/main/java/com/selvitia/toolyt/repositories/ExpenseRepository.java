/*
 * Requests the expense list with caller-supplied parameters and publishes the ExpensesModel
 * through one shared MutableLiveData. loadLeadersDataParams starts the request and returns the
 * LiveData at once. loadLeadersData returns the same instance without making a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ExpensesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseRepository {
    private Application mApplication;
    private ExpensesModel dataSet = new ExpensesModel();
    MutableLiveData<ExpensesModel> data = new MutableLiveData<>();

    public ExpenseRepository(Application mApplication) {
        this.mApplication = mApplication;
    }

    public MutableLiveData<ExpensesModel> loadLeadersData() {
        return data;
    }

    public MutableLiveData<ExpensesModel> loadLeadersDataParams(Map<String, String> params) {

        Call<ExpensesModel> callLeaders = RestClient.getApiService().getExpenses(params);
        callLeaders.enqueue(new Callback<ExpensesModel>() {
            @Override
            public void onResponse(Call<ExpensesModel> call, Response<ExpensesModel> response) {
                // A non-2xx reply leaves the last value unchanged.
                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            // Unlike postValue in onResponse, setValue delivers immediately. It relies on Retrofit
            // running callbacks on the main thread, which it does by default on Android.
            @Override
            public void onFailure(Call<ExpensesModel> call, Throwable t) {
                dataSet = null;
                data.setValue(dataSet);
            }
        });
        return data;
    }
}
