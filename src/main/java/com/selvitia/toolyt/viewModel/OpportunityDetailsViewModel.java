/*
 * Supplies opportunity details as LiveData of OpportunityDetailsModel by forwarding to one
 * OpportunityDetailsRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.repositories.OpportunityDetailsRepository;

public class OpportunityDetailsViewModel extends AndroidViewModel {
    OpportunityDetailsRepository mRepo;
    public OpportunityDetailsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new OpportunityDetailsRepository(application);
    }

    /**
     * Takes no arguments and maps to the repository's getOppDetails.
     */
    public LiveData<OpportunityDetailsModel> getOppDetails(){
        return mRepo.getOppDetails();
    }
}
