/*
 * Exposes insight data as LiveData of InsightModel by forwarding to one private InsightRepository
 * built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.InsightModel;
import com.selvitia.toolyt.repositories.InsightRepository;

import java.util.Map;

public class InsightViewModel extends AndroidViewModel {
    private InsightRepository mRepo;
    public InsightViewModel(@NonNull Application application) {
        super(application);
        mRepo = new InsightRepository(application);
    }

    public LiveData<InsightModel> loadInsight(){
        return mRepo.loadInsightData();
    }
    /**
     * The request parameter map passes unchanged to loadInsightDataParams, while the no-argument
     * form calls loadInsightData.
     */
    public LiveData<InsightModel> loadInsightParams(Map<String, String> map) {
        return mRepo.loadInsightDataParams(map);
    }
}
