/*
 * Holds no state and exposes nothing beyond what AndroidViewModel gives, namely the Application it
 * was built with.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ExpenseListViewModel extends AndroidViewModel {

    public ExpenseListViewModel(@NonNull Application application) {
        super(application);
    }


}
