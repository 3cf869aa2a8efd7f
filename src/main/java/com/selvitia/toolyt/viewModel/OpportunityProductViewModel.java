/*
 * Serves opportunity products through a plain ViewModel that holds no Application, building its
 * OpportunityProductRepository with no arguments.
 */
package com.selvitia.toolyt.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.repositories.OpportunityProductRepository;

public class OpportunityProductViewModel extends ViewModel {
    OpportunityProductRepository mRepo;
    public OpportunityProductViewModel() {
         mRepo = new OpportunityProductRepository();
    }
    /**
     * aid passes unchanged to getDataProduct. The return type is MutableLiveData, so callers can
     * also set values on it.
     */
    public MutableLiveData<OpportunityDetailsModel> getProducts(int aid){
        return mRepo.getDataProduct(aid);
    }
}
