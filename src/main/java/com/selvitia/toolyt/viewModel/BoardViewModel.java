/*
 * Forwards board requests to one BoardsRepository created from the Application and returns its
 * LiveData of BoardResponse unchanged.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.Broadcast.BoardResponse;
import com.selvitia.toolyt.repositories.BoardsRepository;

import retrofit2.Call;

public class BoardViewModel extends AndroidViewModel {
    /**
     * Built once per ViewModel instance, so every call shares it for as long as the ViewModel
     * survives configuration changes.
     */
    BoardsRepository mRepo;
    public BoardViewModel(@NonNull Application application) {
        super(application);
        mRepo = new BoardsRepository(application);
    }
    public LiveData<BoardResponse> getBoards(){
        return mRepo.getBoards();
    }
    public LiveData<BoardResponse> getBoards(Call<BoardResponse> call){
        return mRepo.getBoards(call);
    }
}
