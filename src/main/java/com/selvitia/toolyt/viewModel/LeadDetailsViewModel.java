/*
 * Supplies lead details and lead photos, both typed as LiveData of LeadDetailsModel, from one
 * LeadDetailsRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.repositories.LeadDetailsRepository;

public class LeadDetailsViewModel extends AndroidViewModel {
    LeadDetailsRepository mRepo;
    public LeadDetailsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new LeadDetailsRepository(application);
    }
    public LiveData<LeadDetailsModel> getLeadDetails(){
        return mRepo.getLeadDetails();
    }
    /**
     * The photos share the LeadDetailsModel type with the details getter above.
     */
    public LiveData<LeadDetailsModel> getPhotos(){
        return mRepo.getPhotos();
    }
}
