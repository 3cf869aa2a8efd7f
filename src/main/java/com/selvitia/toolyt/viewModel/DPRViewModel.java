/*
 * Provides the DPR summary to the UI by forwarding to one DPRRepository built from the
 * Application; both getters return its LiveData unchanged.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.DprSummaryResponse;
import com.selvitia.toolyt.repositories.DPRRepository;

import retrofit2.Call;

public class DPRViewModel extends AndroidViewModel {
    DPRRepository mRepo;

    public DPRViewModel(@NonNull Application application) {
        super(application);
        mRepo = new DPRRepository(application);
    }

    public LiveData<DprSummaryResponse> getDPRSummary() {
        return mRepo.getDPRSummary();
    }

    /**
     * Lets the caller supply the Retrofit Call that the repository's overload receives.
     */
    public LiveData<DprSummaryResponse> getDPRSummary(Call<DprSummaryResponse> call){
        return mRepo.getDPRSummary(call);
    }
}
