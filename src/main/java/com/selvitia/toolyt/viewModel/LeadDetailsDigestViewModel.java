/*
 * Exposes a lead digest as LiveData of LeadDetailsModel by forwarding to one
 * LeadDetailsDigestRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.repositories.LeadDetailsDigestRepository;

public class LeadDetailsDigestViewModel extends AndroidViewModel {
    LeadDetailsDigestRepository mRepo;
    public LeadDetailsDigestViewModel(@NonNull Application application) {
        super(application);
        mRepo = new LeadDetailsDigestRepository(application);
    }
    /**
     * Maps to the repository's getLeadDigest, which takes no arguments.
     */
    public LiveData<LeadDetailsModel> getDigestData(){
        return mRepo.getLeadDigest();
    }
}
