/*
 * Supplies board data as LiveData of BoardResponse by delegating each overload to one
 * BoardsRepository built from the Application in the constructor.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.Broadcast.BoardResponse;
import com.selvitia.toolyt.repositories.BoardsRepository;

import retrofit2.Call;

public class OrderViewModel extends AndroidViewModel {
    BoardsRepository mRepo;
    public OrderViewModel(@NonNull Application application) {
        super(application);
        mRepo = new BoardsRepository(application);
    }

    public LiveData<BoardResponse> getBoards(){
        return mRepo.getBoards();
    }

    /**
     * Takes a prepared Retrofit Call instead of plain parameters and passes it straight to the
     * repository.
     */
    public LiveData<BoardResponse> getBoards(Call<BoardResponse> params){
        return mRepo.getBoards(params);
    }

}
