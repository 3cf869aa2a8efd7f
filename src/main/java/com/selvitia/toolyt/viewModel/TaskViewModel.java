/*
 * Serves task lists as LiveData from a TaskViewRepository built in the constructor. One overload
 * passes a map to a repository method, and the other reads the repository's data field.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.repositories.TaskViewRepository;

import java.util.HashMap;

public class TaskViewModel extends AndroidViewModel {
    TaskViewRepository mRepo;
    public TaskViewModel(@NonNull Application application) {
        super(application);
        mRepo = new TaskViewRepository(application);
    }

    /**
     * The map is handed to getTaskData unchanged.
     */
    public LiveData<TaskListResponse> getTaskDetails(HashMap<String, String> jsonArray){
        return mRepo.getTaskData(jsonArray);
    }
    /**
     * Reads the repository's data field instead of calling a repository method, so no parameters
     * reach the repository.
     */
    public LiveData<TaskListResponse> getTaskDetails(){
        return mRepo.data;
    }
}
