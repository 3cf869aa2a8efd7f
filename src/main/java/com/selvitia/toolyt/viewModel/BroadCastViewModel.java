/*
 * Gives the UI notice-board feeds and broadcast details as LiveData of FeedsResponse, each method
 * forwarding to one BroadCastRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.repositories.BroadCastRepository;

import retrofit2.Call;

public class BroadCastViewModel extends AndroidViewModel {
    BroadCastRepository mRepo;

    public BroadCastViewModel(@NonNull Application application) {
        super(application);
        mRepo = new BroadCastRepository(application);
    }

    /**
     * The no-argument getNoticeboards calls the repository's getBroadCastData, not a method named
     * getNoticeboards.
     */
    public LiveData<FeedsResponse> getNoticeboards() {
        return mRepo.getBroadCastData();
    }

    public LiveData<FeedsResponse> getNoticeboards(Call<FeedsResponse> call) {
        return mRepo.getNoticeboards(call);
    }

    public LiveData<FeedsResponse> getBroadcastDetails() {
        return mRepo.getBroadCastDetails();
    }

    /**
     * Both Call overloads forward a caller-built Retrofit Call unchanged.
     */
    public LiveData<FeedsResponse> getBroadcastDetails(Call<FeedsResponse> call) {
        return mRepo.getBroadcastDetails(call);
    }
}
