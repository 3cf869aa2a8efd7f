/*
 * Provides visit lists as LiveData of VisitsResponse by passing an int argument to getVisits on a
 * VisitListRepository created from the Application in the constructor.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.repositories.VisitListRepository;

public class VisitListViewModel extends AndroidViewModel {

    VisitListRepository mRepo;
    public VisitListViewModel(@NonNull Application application) {
        super(application);
        mRepo = new VisitListRepository(application);
    }

    /**
     * The int goes to the repository unchanged, and this class applies no bounds to it.
     */
    public LiveData<VisitsResponse> getVisitList(int i){
        return mRepo.getVisits(i);
    }


}
