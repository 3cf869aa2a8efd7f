/*
 * Serves expense data to the UI as LiveData of ExpensesModel, forwarding to one private
 * ExpenseRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.ExpensesModel;
import com.selvitia.toolyt.repositories.ExpenseRepository;

import java.util.Map;

public class ExpenseViewModel extends AndroidViewModel {
    private ExpenseRepository mRepo;
    public ExpenseViewModel(@NonNull Application application) {
        super(application);
        mRepo = new ExpenseRepository(application);
    }

    /**
     * Calls the repository's loadLeadersData despite its own name.
     */
    public LiveData<ExpensesModel> loadInsight(){
        return mRepo.loadLeadersData();
    }

    /**
     * The key-value parameters pass to the repository unchanged.
     */
    public LiveData<ExpensesModel> loadLeadersDataParams(Map<String,String> map){
        return mRepo.loadLeadersDataParams(map);
    }
}
