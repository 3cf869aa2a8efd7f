// Stand-in for CameraView 1.x (com.otaliastudios.cameraview, not served here): the error a CameraListener is told about.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {

    CameraException(String message) {
        super(message);
    }
}
