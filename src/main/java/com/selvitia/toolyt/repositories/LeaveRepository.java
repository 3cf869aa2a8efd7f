/*
 * Runs a leave-details request built by the caller and publishes the body through a shared
 * LiveData. getLeaves() with no argument only returns the holder. The overload that takes a Call
 * enqueues it and returns the same holder.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.apiResponseModels.LeaveDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveRepository {

    LeaveDetails dataSet = new LeaveDetails();
    public MutableLiveData<LeaveDetails> data = new MutableLiveData<>();
    Application application;

    public LeaveRepository(Application application){
        this.application = application;
    }

    public MutableLiveData<LeaveDetails> getLeaves() {
        return data;
    }

    public MutableLiveData<LeaveDetails> getLeaves(Call<LeaveDetails> params) {
        // A null call starts nothing and just returns the holder. A non-null Call must be unused,
        // because Retrofit allows each Call to be enqueued only once.
        if(params!=null){
            params.enqueue(new Callback<LeaveDetails>() {
                @Override
                public void onResponse(Call<LeaveDetails> call, Response<LeaveDetails> response) {
                    if(response.isSuccessful()){
                            dataSet = response.body();
                            // setValue needs the main thread, which is where Retrofit runs its
                            // Android callbacks by default.
                            data.setValue(dataSet);
                    }
                }
                @Override
                public void onFailure(Call<LeaveDetails> call, Throwable t) {
                    // A failure publishes null, and observers must treat that as the error case.
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }
}
