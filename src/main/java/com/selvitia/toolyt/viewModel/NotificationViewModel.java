/*
 * Exposes the notification count as LiveData of NotiifcationResponse from one
 * NotificationViewRepository built from the Application.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvitia.toolyt.models.NotiifcationResponse;
import com.selvitia.toolyt.repositories.NotificationViewRepository;

public class NotificationViewModel extends AndroidViewModel {
    NotificationViewRepository mRepo;
    public NotificationViewModel(@NonNull Application application) {
        super(application);
        mRepo = new NotificationViewRepository(application);
    }

    /**
     * Calls getNotificationsCount and returns its LiveData unchanged.
     */
    public LiveData<NotiifcationResponse> getNotificationCount(){
         return mRepo.getNotificationsCount();
    }

}
