package com.selvitia.toolyt.utilities;

import android.hardware.Camera;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Camera helpers of the PAN / Aadhaar scanner screens: opening the back camera for an
 * Observable, triggering auto focus, and choosing the largest preview or picture size within a
 * pixel limit.
 */
public class PanCameraUtils {

    /** Opens the back camera on the subscribing thread; a failure or no camera ends in onError. */
    public static ObservableOnSubscribe<Camera> getCameraOnSubscribe() {
        return new ObservableOnSubscribe<Camera>() {
            @Override
            public void subscribe(ObservableEmitter<Camera> emitter) {
                try {
                    Camera camera = Camera.open();
                    if (camera == null) {
                        throw new IllegalStateException("No back-facing camera");
                    }
                    emitter.onNext(camera);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        };
    }

    /** Restarts auto focus; ignored when there is no camera or it was released. */
    public static void autoFocus(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            camera.cancelAutoFocus();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the callback the largest size (by pixels) of at most maxPixels, or the smallest size
     * when none fits; maxPixels of 0 or less means no limit. isPicture only says which list this
     * is: preview and picture sizes are chosen the same way. An empty or null list calls nothing.
     */
    public void findBestSize(boolean isPicture, List<Camera.Size> sizes, OnBestSizeFoundCallback callback, long maxPixels) {
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        Camera.Size best = null;
        Camera.Size smallest = null;
        for (Camera.Size size : sizes) {
            long pixels = (long) size.width * size.height;
            if (smallest == null || pixels < (long) smallest.width * smallest.height) {
                smallest = size;
            }
            if ((maxPixels <= 0 || pixels <= maxPixels)
                    && (best == null || pixels > (long) best.width * best.height)) {
                best = size;
            }
        }
        callback.onBestSizeFound(best != null ? best : smallest);
    }

    /** Receives the chosen size; created as utils.new OnBestSizeFoundCallback() { ... }. */
    public abstract class OnBestSizeFoundCallback {
        public abstract void onBestSizeFound(Camera.Size size);
    }
}
