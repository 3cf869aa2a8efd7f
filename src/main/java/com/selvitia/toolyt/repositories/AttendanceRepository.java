/*
 * Wraps a caller-built Retrofit call for attendance data and exposes the result through one
 * MutableLiveData that callers keep observing. getAttendance(call) enqueues the call, and its
 * callback writes the parsed body into data on success, or null on a network failure. The
 * no-argument getAttendance returns the same LiveData without starting a request.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.models.ViewAttendanceModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRepository {

    ViewAttendanceModel dataSet = new ViewAttendanceModel();
    public MutableLiveData<ViewAttendanceModel> data = new MutableLiveData<>();
    Application application;


    public AttendanceRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<ViewAttendanceModel> getAttendance() {
        return data;
    }

    /**
     * A null call starts nothing and returns the current LiveData as it is. A non-2xx response
     * leaves the previous value in place, so observers only see a change on success or on a
     * network failure.
     */
    public MutableLiveData<ViewAttendanceModel> getAttendance(@Nullable final Call<ViewAttendanceModel> call) {

        if (call!=null) {

            call.enqueue(new Callback<ViewAttendanceModel>() {
                @Override
                public void onResponse(Call<ViewAttendanceModel> call, Response<ViewAttendanceModel> response) {

                    if(response.isSuccessful()) {
                        dataSet = response.body();
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<ViewAttendanceModel> call, Throwable t) {
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }

}
