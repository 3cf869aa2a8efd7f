// Stand-in for CameraView 1.x (com.otaliastudios.cameraview, not served here): callbacks of a CameraView.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onCameraError(@NonNull CameraException exception) {
    }
}
