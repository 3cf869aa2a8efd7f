/*
 * Gives the UI form lists and form details as LiveData of GeneralAddedForms, forwarding every call
 * to one FormsRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.repositories.FormsRepository;

import retrofit2.Call;

public class FormsViewModel extends AndroidViewModel {
    FormsRepository mRepo;
    public FormsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new FormsRepository(application);
    }

    public LiveData<GeneralAddedForms> getForms(){
        return mRepo.getForms();
    }

    /**
     * Each Call overload, for the list and the details alike, hands a caller-built Retrofit Call
     * to the repository method of the same name.
     */
    public LiveData<GeneralAddedForms> getForms(Call<GeneralAddedForms> call){
        return mRepo.getForms(call);
    }

    public LiveData<GeneralAddedForms> getFormsDetails(){
        return mRepo.getFormsDetails();
    }
    public LiveData<GeneralAddedForms> getFormsDetails(Call<GeneralAddedForms> call){
        return mRepo.getFormsDetails(call);
    }
}
