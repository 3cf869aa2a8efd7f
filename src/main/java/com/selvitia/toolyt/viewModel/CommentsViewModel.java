/*
 * Supplies broadcast comments to the UI through one CommentRepository built from the Application,
 * returning its LiveData of CommentResponseModel.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.repositories.CommentRepository;

public class CommentsViewModel extends AndroidViewModel {
    CommentRepository mRepo;
    public CommentsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new CommentRepository(application);
    }

    /**
     * Page number, page size and broadcast id pass through unchanged and in that order.
     */
    public LiveData<CommentResponseModel> getBroadcastComments(int pageNo,int pageSize, String broadcastId){
        return mRepo.getComments(pageNo,pageSize,broadcastId);
    }

    /**
     * Returns the result of the repository's no-argument getComments.
     */
    public LiveData<CommentResponseModel> getComments(){
        return mRepo.getComments();
    }
}
