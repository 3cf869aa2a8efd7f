/*
 * Supplies overview data as LiveData of OverviewModel from one private InsightOverViewRepository
 * built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.repositories.InsightOverViewRepository;

public class InsightTodayViewModel extends AndroidViewModel {
    private InsightOverViewRepository mRepo;
    public InsightTodayViewModel(@NonNull Application application) {
        super(application);
        mRepo = new InsightOverViewRepository(application);
    }
    /**
     * Returns the result of the repository's getOverViewData; nothing here filters for pending
     * items.
     */
    public LiveData<OverviewModel> getPendingList(){
        return mRepo.getOverViewData();
    }
}
