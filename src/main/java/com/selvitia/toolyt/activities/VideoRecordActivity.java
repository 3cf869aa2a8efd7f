/*
 * Records video with the legacy Camera API in a full-screen activity. onCreate inflates the layout
 * and calls initCamera, which opens the camera on a new thread. Back on the main thread it wraps
 * the camera in a VideoCapture view inside the preview frame and calls initParams. initParams
 * picks preview and picture sizes, and initFocusParams then sets focus and applies everything
 * through setParameters. The stop button toggles between starting capture with a running
 * chronometer and stopping it, which returns the recorded file name to the caller and finishes.
 * The camera callback and onDestroy share mDestroyed and mCamera, so a camera that arrives after
 * destruction is released.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.VideoCameraUtils;
import com.selvitia.toolyt.utilities.VideoCapture;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VideoRecordActivity extends Activity {

    /**
     * Container that receives the VideoCapture preview view once the camera has opened.
     */
    FrameLayout mFlCameraPreview;
    /**
     * Set on the main thread when the camera arrives and null until then, which is why onDestroy
     * and onBackPressed check it before releasing.
     */
    Camera mCamera;



    long mMaxPicturePixels;
    /**
     * Set to true by the camera error paths just before they call finish; the stop button's finish
     * leaves it unchanged.
     */
    volatile boolean mFinishCalled;
    /**
     * Completion flags for the two size searches in initParams; whichever callback runs second
     * sees the other flag set and goes on to focus setup.
     */
    volatile boolean mPictureBestFound, mPreviewBestFound;
    PackageManager packageManager;

    // camera orientation
    public static int orientation = 0;
    /**
     * Toggled only by the stop button and decides whether a click starts or stops capture.
     */
    private boolean isRecording = false;
    /**
     * Null until initCamera's subscriber builds it, so a click on the button before then does
     * nothing.
     */
    private VideoCapture videoCapture;
    /**
     * Set in onDestroy and read when the camera arrives, because the camera opens on another
     * thread and may be delivered after the activity is gone.
     */
    private boolean mDestroyed;
    /**
     * Periodic autofocus subscription, created only in the auto-focus branch of initFocusParams
     * and disposed in onDestroy.
     */
    private Disposable mFocusDisposable;
    private Button stop;
    Chronometer chronometer;

    /**
     * The layout must be set before initCamera because the camera callback adds its view to
     * mFlCameraPreview.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_custom_video);
        mFlCameraPreview = (FrameLayout) findViewById(R.id.fl_camera_preview);

        packageManager = getPackageManager();

        initCamera();


        stop = (Button) findViewById(R.id.btn_stop);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The result code 151 and the FileName extra are set before finish, so the caller
                // receives the path held in VideoCapture.newfile.
                if (isRecording) {
                    chronometer.stop();
                    videoCapture.stopCapturingVideo();
                    Intent intent = new Intent();
                    intent.putExtra("FileName", VideoCapture.newfile);
                    setResult(151, intent);
                    finish();
                    // inform the user that recording has stopped

                    isRecording = false;
                    stop.setText(getString(R.string.REC));
                } else {
                    // The camera is still opening, so there is nothing to record with yet.
                    if (videoCapture == null) {
                        return;
                    }
                    // The chronometer is looked up on the first start; the stop branch depends on
                    // this, since isRecording only becomes true after it.
                    chronometer = (Chronometer)findViewById(R.id.chronometer);
                    videoCapture.startCapturingVideo();
                    isRecording = true;
                    stop.setText(getString(R.string.STOP));
                    // The base is set to now so the display counts up from zero.
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }
            }
        });
    }

    /**
     * The blocking camera open runs on a fresh thread, and the result is delivered on the main
     * thread so views and fields can be touched directly; the subscription itself is not kept.
     */
    @SuppressLint("CheckResult")
    void initCamera() {
        VideoRecordActivity activity = this;


        Observable.create(VideoCameraUtils.getCameraOnSubscribe())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(camera -> {
                    // The activity was destroyed while the camera opened, so the camera is
                    // released instead of being used.
                    if (mDestroyed) {
                        camera.release();
                        return;
                    }
                    mCamera = camera;
                    // The callback given to VideoCapture closes the activity and shows a toast
                    // only when showError is true.
                    videoCapture = new VideoCapture(activity, mCamera, (camera1, showError) -> {
                        if (showError) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_camera_preview), Toast.LENGTH_LONG).show();
                        }
                        mFinishCalled = true;
                        finish();
                    });


                    mFlCameraPreview.addView(videoCapture);
                    // Parameters are configured only after the preview view is attached.
                    initParams();
                }, e -> {
                    // Opening failed: log it, tell the user and close the activity.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_camera_preview), Toast.LENGTH_LONG).show();
                    mFinishCalled = true;
                    finish();
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set so that a camera delivered later is released rather than used.
        mDestroyed = true;
        if (mFocusDisposable != null) {
            mFocusDisposable.dispose();
        }
        if (mCamera != null) {
            mCamera.release();
        }
    }

    /**
     * Both searches write into the same params object; the parameters reach the camera only
     * through initFocusParams, after both have reported.
     */
    void initParams() {
        Camera.Parameters params = mCamera.getParameters();
        packageManager = getPackageManager();
        // Flash is set to auto only when the device has a flash and the camera lists that mode.
        if(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            List<String> flashModes = params.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }
        }

        // Both flags are cleared before either search starts, so a stale true cannot trigger focus
        // setup early.
        mPreviewBestFound = false;
        mPictureBestFound = false;
        final VideoCameraUtils videoCameraUtils1 = new VideoCameraUtils();
        videoCameraUtils1.findBestSize(false, params.getSupportedPreviewSizes(),
                Objects.requireNonNull(videoCameraUtils1).new OnBestSizeFoundCallback() {
            @Override
            public void onBestSizeFound(Camera.Size size) {
                // The flag is set before the check, so if the picture search has already finished,
                // this call carries on to focus setup.
                mPreviewBestFound = true;
                params.setPreviewSize(size.width, size.height);
                if (mPictureBestFound) {
                    initFocusParams(params);
                }
            }
        }, 2073600L);

        final VideoCameraUtils videoCameraUtils2 = new VideoCameraUtils();
        videoCameraUtils2.findBestSize(true, params.getSupportedPictureSizes(),
                Objects.requireNonNull(videoCameraUtils2).new OnBestSizeFoundCallback() {
            @Override
            public void onBestSizeFound(Camera.Size size) {
                mPictureBestFound = true;
                params.setPictureSize(size.width, size.height);
                if (mPreviewBestFound) {
                    initFocusParams(params);
                }
            }
        }, mMaxPicturePixels);
    }

    /**
     * Prefers continuous-picture focus and otherwise falls back to auto focus driven by taps and a
     * timer.
     */
    void initFocusParams(final Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            setParameters(parameters);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            setParameters(parameters);

            // Tapping the preview triggers a single focus.
            mFlCameraPreview.setOnClickListener(view -> VideoCameraUtils.autoFocus(VideoRecordActivity.this.mCamera));

            // focus once after 4 seconds, then every 8 seconds
            mFocusDisposable = Observable.timer(4, TimeUnit.SECONDS)
                    .flatMap(aLong -> {
                        // The first focus runs at 4 s, and the interval then emits every 8 s after
                        // that, so focus runs at about 4, 12 and 20 seconds, and so on.
                        VideoCameraUtils.autoFocus(VideoRecordActivity.this.mCamera);
                        return Observable.interval(8, TimeUnit.SECONDS);
                    })
                    .subscribe(aLong -> VideoCameraUtils.autoFocus(VideoRecordActivity.this.mCamera),
                            Throwable::printStackTrace);
        }
    }

    /**
     * The second retry keeps the 1920x1080 preview size set by the first, so the last attempt
     * changes both sizes; if that also fails, the error is dropped and the camera keeps its
     * earlier settings.
     */
    void setParameters(Camera.Parameters parameters) {
        try {
            mCamera.setParameters(parameters);
        } catch (Exception e1) {
            e1.printStackTrace();
            // fall back to 1920x1080 preview, then picture size
            try {
                parameters.setPreviewSize(1920, 1080);
                mCamera.setParameters(parameters);
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    parameters.setPictureSize(1920, 1080);
                    mCamera.setParameters(parameters);
                } catch (Exception e3) {
                    //ignore
                }
            }
        }
    }

    /**
     * Works out the display rotation for the given camera id from the current screen rotation,
     * stores it in the static orientation field and applies it. Example: a back camera with sensor
     * orientation 90 and the screen at ROTATION_0 gives (90 - 0 + 360) % 360 = 90.
     */
    public static void setCameraDisplayOrientation(Activity activity, int camId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(camId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Stays 0 if the rotation matches no case.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera is mirrored
            orientation = (info.orientation + degrees) % 360;
            // Example: front sensor 270 with the screen at 90 degrees gives (270 + 90) % 360 = 0,
            // then (360 - 0) % 360 = 0; the outer % keeps a zero sum at 0 rather than 360.
            orientation = (360 - orientation) % 360;
        } else {
            // Adding 360 keeps the value non-negative when degrees exceeds the sensor orientation,
            // for example 90 - 270 + 360 = 180.
            orientation = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(orientation);
    }


    /**
     * Releases the camera after the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mCamera != null) {
            mCamera.release();
        }
    }
}
