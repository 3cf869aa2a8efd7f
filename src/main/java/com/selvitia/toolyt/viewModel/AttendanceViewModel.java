/*
 * Hands attendance data to the UI by forwarding each call to one AttendanceRepository built from
 * the Application, returning the repository's LiveData unchanged.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.ViewAttendanceModel;
import com.selvitia.toolyt.repositories.AttendanceRepository;

import retrofit2.Call;

public class AttendanceViewModel extends AndroidViewModel {
    /**
     * Built once per ViewModel, so it lasts as long as the ViewModel survives configuration
     * changes.
     */
    AttendanceRepository mRepo;
    public AttendanceViewModel(@NonNull Application application) {
        super(application);
        mRepo = new AttendanceRepository(application);
    }
    public LiveData<ViewAttendanceModel> getAttendance(){
        return mRepo.getAttendance();
    }
    /**
     * Passes a caller-built Retrofit Call straight to the repository's matching overload.
     */
    public LiveData<ViewAttendanceModel> getAttendance(Call<ViewAttendanceModel> call){
        return mRepo.getAttendance(call);
    }
}
