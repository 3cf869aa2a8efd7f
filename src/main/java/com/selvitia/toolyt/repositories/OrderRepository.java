/*
 * Runs a caller-built request for BoardResponse data and publishes the body through a shared
 * LiveData. getBoards() with no argument returns the holder without a request, and the overload
 * that takes a Call enqueues it and returns the same holder.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.models.Broadcast.BoardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRepository {

    BoardResponse dataSet = new BoardResponse();
    public MutableLiveData<BoardResponse> data = new MutableLiveData<>();
    Application application;
    public OrderRepository(Application application){
        this.application = application;
    }

    public MutableLiveData<BoardResponse> getBoards() {
        return data;
    }

    public MutableLiveData<BoardResponse> getBoards(Call<BoardResponse> params) {
        // A null call starts nothing. Retrofit allows each Call to be enqueued only once, so
        // callers must pass a new Call for every refresh.
        if(params!=null){
            params.enqueue(new Callback<BoardResponse>() {
                @Override
                public void onResponse(Call<BoardResponse> call, Response<BoardResponse> response) {
                    if(response.isSuccessful()){
                            dataSet = response.body();
                            // setValue requires the main thread, which is where Retrofit delivers
                            // callbacks on Android by default.
                            data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<BoardResponse> call, Throwable t) {
                    // A failure publishes null, which observers must handle as the error case.
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }
}
