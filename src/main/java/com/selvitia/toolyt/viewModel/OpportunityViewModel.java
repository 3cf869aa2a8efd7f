/*
 * Hands opportunity results to the UI as LiveData, forwarding each request to one
 * OpportunityRepository that the constructor creates from the Application and that is kept for the
 * ViewModel's lifetime.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.OpportunityResultModel;
import com.selvitia.toolyt.repositories.OpportunityRepository;

import java.util.Map;

public class OpportunityViewModel extends AndroidViewModel {
    OpportunityRepository mRepo;
    public OpportunityViewModel(@NonNull Application application) {
        super(application);
        mRepo = new OpportunityRepository(application);
    }


    public LiveData<OpportunityResultModel> getOpportunity(){
        return mRepo.getOpportunitiesBasic();
    }


    /**
     * The params map goes to the repository untouched, and this class adds no defaults or checks.
     */
    public LiveData<OpportunityResultModel> getOpportunities(Map<String, String> params){
        return mRepo.getOpportunities(params);
    }
}
