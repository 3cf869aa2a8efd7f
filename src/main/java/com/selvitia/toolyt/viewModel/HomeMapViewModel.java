/*
 * Loads home map contents for the UI by passing a string parameter map to one HomeMapRepository
 * and returning its LiveData of MapViewModel.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.MapViewModel;
import com.selvitia.toolyt.repositories.HomeMapRepository;

import java.util.Map;

public class HomeMapViewModel extends AndroidViewModel {
    HomeMapRepository mRepo;
    public HomeMapViewModel(@NonNull Application application) {
        super(application);
        mRepo = new HomeMapRepository(application);
    }

    /**
     * The map goes to the repository as given, with no keys added or checked here.
     */
    public LiveData<MapViewModel> getMapContents(Map<String,String> param){
        return  mRepo.getMapContents(param);
    }
}
