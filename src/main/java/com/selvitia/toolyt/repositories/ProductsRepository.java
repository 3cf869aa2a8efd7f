/*
 * Runs a caller-built request for ViewProductModel data and publishes the body through a shared
 * LiveData. getProducts() with no argument only returns the holder. The overload that takes a Call
 * enqueues it and returns that same holder.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.models.ViewProductModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsRepository {

    ViewProductModel dataSet = new ViewProductModel();
    public MutableLiveData<ViewProductModel> data = new MutableLiveData<>();
    Application application;

    public ProductsRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<ViewProductModel> getProducts() {
        return data;
    }

    public MutableLiveData<ViewProductModel> getProducts(Call<ViewProductModel> params) {
        // A null call is skipped and the holder is returned as is. Each Call passed in must be
        // unused, because Retrofit enqueues a Call only once.
        if (params != null) {
            params.enqueue(new Callback<ViewProductModel>() {
                @Override
                public void onResponse(Call<ViewProductModel> call, Response<ViewProductModel> response) {
                    if (response.isSuccessful()) {
                        dataSet = response.body();
                        // setValue needs the main thread, where Retrofit's Android callbacks run
                        // by default.
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<ViewProductModel> call, Throwable t) {
                    // A failure publishes null, so observers must null-check each value.
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }
}
