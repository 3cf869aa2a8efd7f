/*
 * Exposes dot messages as LiveData of DotMessageList, forwarding to one private
 * InsightDotRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.DotMessageList;
import com.selvitia.toolyt.repositories.InsightDotRepository;

import java.util.Map;

public class InsightDotViewModel extends AndroidViewModel {
    private InsightDotRepository mRepo;
    public InsightDotViewModel(@NonNull Application application) {
        super(application);
        mRepo = new InsightDotRepository(application);
    }

    /**
     * Calls loadInsightDotData with no arguments.
     */
    public LiveData<DotMessageList> loadInsight(){
        return mRepo.loadInsightDotData();
    }
    /**
     * Passes the map unchanged to loadInsightDotDataParams.
     */
    public LiveData<DotMessageList> loadInsightParams(Map<String, String> map) {
        return mRepo.loadInsightDotDataParams(map);
    }
}
