/*
 * Exposes lead lists as LiveData of LeadListResponse through one LeadListRepository built from the
 * Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.repositories.LeadListRepository;

import java.util.Map;

public class LeadListViewModel extends AndroidViewModel {
    LeadListRepository mRepo;
    public LeadListViewModel(@NonNull Application application) {
        super(application);
        mRepo = new LeadListRepository(application);
    }

    /**
     * params and the flag b pass unchanged to the repository's getAllLead.
     */
    public LiveData<LeadListResponse> getAllLeads(Map<String, String> params,boolean b){
        return mRepo.getAllLead(params,b);
    }

    /**
     * Reads the repository's data field directly instead of calling a repository method.
     */
    public LiveData<LeadListResponse> getAllLeads(){
        return mRepo.data;
    }
}
