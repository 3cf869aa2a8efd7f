/*
 * Keeps two separate streams of GeneralAddedForms: a forms list in data and form details in
 * dataDetails, each with its own cached field. The call-taking overloads enqueue a caller-built
 * call and write the success body, or null on a network failure, into the matching LiveData. The
 * no-argument overloads only return that LiveData. Because the pairs are separate, a details
 * request never overwrites the list that getForms observers see.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormsRepository {


    GeneralAddedForms dataSet = new GeneralAddedForms();
    GeneralAddedForms dataSetDetails = new GeneralAddedForms();
    public MutableLiveData<GeneralAddedForms> data = new MutableLiveData<>();
    public MutableLiveData<GeneralAddedForms> dataDetails = new MutableLiveData<>();
    Application application;


    public FormsRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<GeneralAddedForms> getForms() {
        return data;
    }

    /**
     * A null call skips the request. An unsuccessful HTTP status leaves the current list value as
     * it is.
     */
    public MutableLiveData<GeneralAddedForms> getForms(@Nullable final Call<GeneralAddedForms> call) {

        if (call!=null) {

            call.enqueue(new Callback<GeneralAddedForms>() {
                @Override
                public void onResponse(Call<GeneralAddedForms> call, Response<GeneralAddedForms> response) {

                    if(response.isSuccessful()){
                        dataSet = response.body();
                        data.setValue(dataSet);
                    }
                }

                @Override
                public void onFailure(Call<GeneralAddedForms> call, Throwable t) {
                    dataSet = null;
                    data.postValue(dataSet);
                }
            });
        }
        return data;
    }


    public MutableLiveData<GeneralAddedForms> getFormsDetails() {
        return dataDetails;
    }


    /**
     * Mirrors getForms but writes only dataSetDetails and dataDetails. A null call starts nothing,
     * and a non-2xx status leaves the last details value untouched.
     */
    public MutableLiveData<GeneralAddedForms> getFormsDetails(@Nullable final Call<GeneralAddedForms> call) {

        if (call!=null) {

            call.enqueue(new Callback<GeneralAddedForms>() {
                @Override
                public void onResponse(Call<GeneralAddedForms> call, Response<GeneralAddedForms> response) {

                    if(response.isSuccessful()){
                        dataSetDetails = response.body();
                        dataDetails.setValue(dataSetDetails);
                    }
                }

                @Override
                public void onFailure(Call<GeneralAddedForms> call, Throwable t) {
                    dataSetDetails = null;
                    dataDetails.postValue(dataSetDetails);
                }
            });
        }
        return dataDetails;
    }


}
