/*
 * Exposes expense details as LiveData typed by the ExpensesListRealm table class, taken straight
 * from one ExpenseDetailsRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.repositories.ExpenseDetailsRepository;

public class ExpenseDetailsViewModel extends AndroidViewModel {
    ExpenseDetailsRepository mRepo;
    public ExpenseDetailsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new ExpenseDetailsRepository(application);
    }

    /**
     * Takes no selector, so which expense comes back is decided by the repository.
     */
    public LiveData<ExpensesListRealm> getExpenseDetails(){
        return mRepo.getExpenseDetails();
    }
}
