/*
 * Supplies feeds to the UI as LiveData of FeedsResponse by forwarding to one FeedsRepository built
 * from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.repositories.FeedsRepository;

import retrofit2.Call;

public class FeedsViewModel extends AndroidViewModel {
    FeedsRepository mRepo;
    public FeedsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new FeedsRepository(application);
    }
    /**
     * The no-argument getFeeds calls the repository's getBoards; the Call overload calls its
     * getFeeds.
     */
    public LiveData<FeedsResponse> getFeeds(){
        return mRepo.getBoards();
    }
    public LiveData<FeedsResponse> getFeeds(Call<FeedsResponse> call){
        return mRepo.getFeeds(call);
    }
}
