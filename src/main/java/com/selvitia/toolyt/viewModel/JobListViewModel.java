/*
 * Gives the UI job reports and job details from one JobListRepository built from the Application,
 * returning its LiveData unchanged.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsDetailsModel;
import com.selvitia.toolyt.repositories.JobListRepository;

import retrofit2.Call;

public class JobListViewModel extends AndroidViewModel {
    JobListRepository mRepo;
    public JobListViewModel(@NonNull Application application) {
        super(application);
        mRepo = new JobListRepository(application);
    }
    public LiveData<JobReportsModel> getData(){
        return mRepo.getData();
    }
    /**
     * Passes a caller-built Retrofit Call to the repository's getData overload.
     */
    public LiveData<JobReportsModel> getData(Call<JobReportsModel> call){
        return mRepo.getData(call);
    }

    /**
     * Takes no arguments and returns a different type, JobsDetailsModel, rather than
     * JobReportsModel.
     */
    public LiveData<JobsDetailsModel> getJobDetails(){
        return mRepo.getJobDetails();
    }
}
