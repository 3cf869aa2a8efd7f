/*
 * Serves leader data as LiveData of LeadersResponseModel by forwarding to one private
 * LeadersRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.Leaders.LeadersResponseModel;
import com.selvitia.toolyt.repositories.LeadersRepository;

import java.util.Map;

public class LeadersViewModel extends AndroidViewModel {
    private LeadersRepository mRepo;
    public LeadersViewModel(@NonNull Application application) {
        super(application);
        mRepo = new LeadersRepository(application);
    }

    /**
     * Calls loadLeadersData despite its own name.
     */
    public LiveData<LeadersResponseModel> loadInsight(){
        return mRepo.loadLeadersData();
    }
    /**
     * Passes the parameter map to loadLeadersDataParams unchanged.
     */
    public LiveData<LeadersResponseModel>loadLeadersDataParams(Map<String,String>map){
        return mRepo.loadLeadersDataParams(map);
    }
}
