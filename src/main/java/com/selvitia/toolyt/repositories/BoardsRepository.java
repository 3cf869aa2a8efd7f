/*
 * Runs a caller-built Retrofit call for board data and publishes the BoardResponse through one
 * shared MutableLiveData. getBoards(call) enqueues the call and returns the LiveData at once. The
 * no-argument getBoards hands back the same instance for observers without starting a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.models.Broadcast.BoardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardsRepository {

    BoardResponse dataSet = new BoardResponse();
    public MutableLiveData<BoardResponse> data = new MutableLiveData<>();
    Application application;


    public BoardsRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<BoardResponse> getBoards() {
        return data;
    }

    /**
     * If call is null, no request is made. A successful body replaces the value, a network failure
     * sets it to null, and an unsuccessful HTTP status leaves it unchanged.
     */
    public MutableLiveData<BoardResponse> getBoards(@Nullable final Call<BoardResponse> call) {

        if (call!=null) {

            call.enqueue(new Callback<BoardResponse>() {
                @Override
                public void onResponse(Call<BoardResponse> call, Response<BoardResponse> response) {

                    if(response.isSuccessful()) {
                        dataSet = response.body();
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<BoardResponse> call, Throwable t) {
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }

}
