/*
 * Supplies visit filter data as LiveData of OverviewModel by forwarding a string argument to a
 * private VisitFilterRepository that is built once in the constructor.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.repositories.VisitFilterRepository;

public class VisitFilterViewModel extends AndroidViewModel {

    private VisitFilterRepository mRepo;
    public VisitFilterViewModel(@NonNull Application application) {
        super(application);
        mRepo = new VisitFilterRepository(application);
    }

    public LiveData<OverviewModel> getFilterData(String str){
        return mRepo.getAllFilterData(str);
    }
}
