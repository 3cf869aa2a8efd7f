/*
 * Supplies leave details as LiveData of LeaveDetails by forwarding to one LeaveRepository built
 * from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.LeaveDetails;
import com.selvitia.toolyt.repositories.LeaveRepository;

import retrofit2.Call;

public class LeaveViewModel extends AndroidViewModel {
    LeaveRepository mRepo;
    public LeaveViewModel(@NonNull Application application) {
        super(application);
        mRepo = new LeaveRepository(application);
    }
    public LiveData<LeaveDetails> getLeaves(){
        return mRepo.getLeaves();
    }
    /**
     * Passes a caller-built Retrofit Call to the repository's getLeaves overload.
     */
    public LiveData<LeaveDetails> getLeaves(Call<LeaveDetails> call){
        return mRepo.getLeaves(call);
    }
}
