/*
 * AndroidViewModel that holds only the Application reference and declares no data, repository or
 * methods of its own.
 */
package com.selvitia.toolyt.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PhotosViewModel extends AndroidViewModel {
    public PhotosViewModel(@NonNull Application application) {
        super(application);
    }
}
