/*
 * Fetches map content for the given query map and posts the MapViewModel body into one public
 * MutableLiveData. The LiveData is returned at once while the request is still running.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.MapViewModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMapRepository {
    Application application;
    private MapViewModel dataSet = new MapViewModel();
    public MutableLiveData<MapViewModel> data = new MutableLiveData<>();

    public HomeMapRepository(Application application) {
        this.application = application;
    }


    public MutableLiveData<MapViewModel> getMapContents(Map<String, String> map) {

        Call<MapViewModel> call = RestClient.getApiService().getMapContent(map);

        call.enqueue(new Callback<MapViewModel>() {
            @Override
            public void onResponse(Call<MapViewModel> call, Response<MapViewModel> response) {
                // Only successful replies are posted; other statuses leave the last value in
                // place.
                if (response.isSuccessful()) {
                    dataSet = response.body();
                    data.postValue(dataSet);
                }
            }

            // Network failures are dropped, so observers keep the last successful value and never
            // receive null.
            @Override
            public void onFailure(Call<MapViewModel> call, Throwable t) {

            }
        });

        return data;
    }


}
