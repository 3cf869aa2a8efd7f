/*
 * Exposes product lists to the UI as LiveData of ViewProductModel, delegating both getProducts
 * overloads to one ProductsRepository that the constructor creates from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.ViewProductModel;
import com.selvitia.toolyt.repositories.ProductsRepository;

import retrofit2.Call;

public class ProductListViewModel extends AndroidViewModel {
    ProductsRepository mRepo;
    public ProductListViewModel(@NonNull Application application) {
        super(application);
        mRepo = new ProductsRepository(application);
    }

    public LiveData<ViewProductModel> getProducts(){
        return mRepo.getProducts();
    }

    /**
     * Accepts a prepared Retrofit Call and forwards it to the repository unchanged.
     */
    public LiveData<ViewProductModel> getProducts(Call<ViewProductModel> params){
        return mRepo.getProducts(params);
    }

}
