/*
 * Takes two photos in a row with the legacy Camera API in a full-screen preview and returns both
 * saved file paths to the caller as AADHAR_IMAGE and AADHAR_IMAGE_BACK. initCamera opens the
 * camera off the main thread, then attaches a PanCameraPreview and sets the focus mode. The
 * shutter calls takePicture, and mPicture rotates, crops, compresses and saves each shot. After
 * the first save the hint changes and the camera is released and reopened. After the second save
 * both paths are sent back. mFinishCalled marks a deliberate finish, so onPause does not call
 * finish again.
 */
package com.selvitia.toolyt.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.AadharScanner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.PanCameraPreview;
import com.selvitia.toolyt.utilities.PanCameraUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation")
public class AadharCamerActivity extends BaseActivity {
    /**
     * Null until initCamera's subscriber runs, and null again once onPause releases it; checkState
     * returns early on null.
     */
    Camera mCamera;
    /**
     * Set just before every deliberate finish. onPause reads it to decide whether it must end the
     * activity itself.
     */
    volatile boolean mFinishCalled;
    FrameLayout mFlCameraPreview;
    ImageView mIvCameraButton;
    TextView mTvCameraHint;
    long mMaxPicturePixels;
    PanCameraPreview mPreview;
    Uri imageuri;

    File mFile;
    View mViewDark0, mViewDark2;
    LinearLayout mViewDark1;
    AadharScanner scanClass;
    PackageManager packageManager;
    Button flashButton;
    FrameLayout frameLayout;
    Button settingButton;
    Context context = this;
    /**
     * Filled in capture order: the first saved picture goes to path1 and the second to path2. Once
     * both are non-null, the result is returned.
     */
    String path1=null;
    String path2=null;
    /**
     * Periodic autofocus subscription, created only in auto focus mode. It is disposed before the
     * camera is reopened and in onPause, so no tick reaches a released camera.
     */
    private Disposable mFocusTimer;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_camer);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mFlCameraPreview = (FrameLayout) findViewById(R.id.fl_camera_preview);
        mIvCameraButton = (ImageView) findViewById(R.id.iv_camera_button);
        mTvCameraHint = (TextView) findViewById(R.id.tv_camera_hint);
        mViewDark0 = findViewById(R.id.view_camera_dark0);
        mViewDark1 = (LinearLayout) findViewById(R.id.view_camera_dark1);
        mViewDark2 = findViewById(R.id.view_camera_dark2);
        frameLayout = findViewById(R.id.frame);
        flashButton = findViewById(R.id.flash);
        settingButton = findViewById(R.id.settings);
        mTvCameraHint.setText(getIntent().getStringExtra("hint"));
        mMaxPicturePixels = getIntent().getIntExtra("maxPicturePixels", 8294400);

        // Returns at once; the camera arrives later on the main thread, so mCamera is still null
        // right after this call.
        initCamera();
        // With hideBounds set, the hint and the middle overlay are hidden, leaving a plain
        // preview.
        if (getIntent().getBooleanExtra("hideBounds", false)) {
            mTvCameraHint.setVisibility(View.INVISIBLE);
            mViewDark1.setVisibility(View.INVISIBLE);
        }

        scanClass = new AadharScanner();
        mFile = Config.getOutputMediaFile(this, 1);
        mIvCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // take a picture only when storage permission is granted
                if (ContextCompat.checkSelfPermission(AadharCamerActivity.this,
                        WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // If the camera has not opened yet, mCamera is null. The exception is
                        // caught and printed, and the tap has no effect.
                        mCamera.takePicture(null, null, mPicture);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
        packageManager = context.getPackageManager();
        // The flash button ends up hidden in every branch; the click listener is attached only on
        // devices that report a flash.
        flashButton.setVisibility(View.GONE);
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            flashButton.setVisibility(View.GONE);
            flashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String text = flashButton.getText().toString();
                    checkState(text);
                }
            });
        } else {
            flashButton.setVisibility(View.GONE);
        }
        settingButton.setVisibility(View.GONE);


    }

    /**
     * Switches on the button's current label. "ON" turns the torch on and relabels the button to
     * OFF, and "OFF" does the reverse. Any other label matches no case and changes nothing.
     */
    public void checkState(String state) {
        // A tap before the camera has opened does nothing and leaves the label as it is.
        if (mCamera == null) return;
        switch (state) {
            case "ON":
                flashButton.setBackgroundResource(R.drawable.ic_flash_off_white_24px);
                flashButton.setText(getString(R.string.OFF));
                flashOn();
                break;
            case "OFF":
                flashButton.setBackgroundResource(R.drawable.ic_flash_on_white_24px);
                flashButton.setText(getString(R.string.ON));
                flashOff();
                break;
        }
    }

    /**
     * Torch mode keeps the light lit while previewing. A failure to apply the parameters is only
     * printed.
     */
    public void flashOn() {
        try {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flashOff() {
        try {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per shot. The shutter is disabled at once so another tap cannot start a second
     * capture while this one is processed. It is re-enabled only when the save fails or before the
     * second shot.
     */
    Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            mIvCameraButton.setClickable(false);

            // Each shot gets its own new file, so the front and back images do not overwrite each
            // other.
            File pictureFile = Config.getOutputMediaFile(AadharCamerActivity.this, 1);
            if (pictureFile != null) {
                try {
                    Bitmap realImage = BitmapFactory.decodeByteArray(data,0,data.length);
                    // Rotating 90 degrees swaps width and height, so the crop below is measured on
                    // the rotated image.
                    realImage = rotateImage(90,realImage);
                    // Example: a 3000x4000 rotated image gives y = 2000 - 1500 = 500 and heightNew
                    // = 2400, so rows 500 to 2899 are kept at full width.
                    int y = (realImage.getHeight()/2) - (realImage.getWidth()/2);
                    int heightNew = (int) (realImage.getWidth() *0.80);

                    // crop a band of 80% of the width, centred vertically
                    Bitmap myBitmap = Bitmap.createBitmap(realImage,0,y,realImage.getWidth(),heightNew);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    // Replacing data means the file holds the cropped JPEG at quality 90, not the
                    // raw capture.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bs);
                    data = bs.toByteArray();
                    // A failed write shows a toast and leaves no file, so no path is recorded and
                    // the preview restarts for another try.
                    saveImageToFile(pictureFile, data);
                    if (!pictureFile.exists()) {
                        mIvCameraButton.setClickable(true);
                        try {
                            camera.startPreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    if(path1==null){
                        path1 = pictureFile.getAbsolutePath();
                    }else {
                        path2 = pictureFile.getAbsolutePath();
                    }

                    // Only the second successful save reaches this branch, which returns both
                    // paths and finishes.
                    if(path1!=null&&path2!=null) {
                        passValuesBoth(path1, path2);
                    }else {
                        mTvCameraHint.setText(getResources().getString(R.string.take_aadhar_back));
                        if (mCamera != null) {
                            mIvCameraButton.setClickable(true);
                            // The preview view, focus timer and camera are torn down before
                            // initCamera opens a fresh camera for the second side. The new preview
                            // is added only when that open completes.
                            mFlCameraPreview.removeView(mPreview);
                            if (mFocusTimer != null) mFocusTimer.dispose();
                            mCamera.stopPreview();
                            mCamera.release();
                            initCamera();
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // An out-of-memory error during decoding or cropping is shown as a toast.
                    Toast.makeText(AadharCamerActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(AadharCamerActivity.this, getString(R.string.unableToOpenFileToSaveImage), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering on. The source bitmap is left
     * as it is.
     */
    public Bitmap rotateImage(int angle, Bitmap bitmapSrc) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.getWidth(), bitmapSrc.getHeight(), matrix, true);
    }

    /**
     * Converts dp to pixels using the display density; for example, 10 dp at density 2.0 gives 20
     * px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Errors end in a toast and are not rethrown; the file is deleted so the caller can tell the
     * write failed.
     */
    private void saveImageToFile(File file, byte[] data) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data);
            stream.close();
            // Clearing the reference after a successful close keeps the catch block from closing
            // the stream a second time.
            stream = null;
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
            file.delete();
        }
    }

    void initCamera() {

        // getCameraOnSubscribe runs on a new thread, and both the camera and any error are
        // delivered on the main thread, where views may be touched.
        Observable.create(PanCameraUtils.getCameraOnSubscribe())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(camera -> {
                    // Opened after the screen was left: onPause has already released the camera.
                    if (isFinishing()) {
                        camera.release();
                        return;
                    }
                    mCamera = camera;
                    mPreview = new PanCameraPreview(AadharCamerActivity.this, mCamera, (e, fatal) -> {
                        if (fatal) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_camera_preview),Toast.LENGTH_LONG).show();
                            // Only fatal preview errors end the activity.
                            mFinishCalled = true;
                            AadharCamerActivity.this.finish();
                        }
                    });
                    mFlCameraPreview.addView(mPreview);
                    // Focus is configured only after the preview is attached, using the parameters
                    // of the camera just opened.
                    initFocusParams(mCamera.getParameters());

                }, throwable -> {
                    throwable.printStackTrace();
                    // If the camera cannot be opened, the activity shows a toast and ends, marking
                    // the finish as deliberate first.
                    Toast.makeText(getApplicationContext(), getString(R.string.camera_failed_to_open), Toast.LENGTH_LONG).show();
                    mFinishCalled = true;
                    AadharCamerActivity.this.finish();
                });
    }

    /**
     * Prefers continuous picture focus. Otherwise it falls back to auto focus with tap-to-focus on
     * the preview plus a repeating timer. If neither mode is supported, the focus settings are
     * left unchanged.
     */
    void initFocusParams(Camera.Parameters parameters) {
        List<String> modesLollipop = parameters.getSupportedFocusModes();
        if (modesLollipop.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            setParameters(parameters);
        } else if (modesLollipop.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            setParameters(parameters);
            mFlCameraPreview.setOnClickListener(v -> PanCameraUtils.autoFocus(mCamera));
            if (mFocusTimer != null) mFocusTimer.dispose();
            // The timer fires once after 4 s and triggers one focus, then switches to an 8 s
            // interval that focuses on each tick, so focus runs at 4, 12, 20 s and so on.
            mFocusTimer = Observable.timer(4, TimeUnit.SECONDS)
                    .flatMap(a -> {
                        PanCameraUtils.autoFocus(mCamera);
                        return Observable.interval(8, TimeUnit.SECONDS);
                    }).subscribe(a -> PanCameraUtils.autoFocus(mCamera), Throwable::printStackTrace);
        }
    }

    /**
     * Tries the given parameters first, then retries with a fixed preview size, then also with a
     * fixed picture size. The last retry keeps the preview size from the second, because the same
     * Parameters object is changed. Every failure is swallowed, so the camera may keep its earlier
     * settings.
     */
    void setParameters(Camera.Parameters parameters) {
        try {
            mCamera.setParameters(parameters);
        } catch (Exception ignore) {
            try {
                parameters.setPreviewSize(1024, 780);
                mCamera.setParameters(parameters);
            } catch (Exception ignored) {
                try {
                    parameters.setPictureSize(1024, 680);
                    mCamera.setParameters(parameters);
                } catch (Exception ignore1) {
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // No result is set here, so unless one was set earlier the caller receives
        // RESULT_CANCELED.
        mFinishCalled = true;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The focus timer is disposed before the release so no tick reaches a released camera. If
        // mCamera is already null, the release throws and the error is only printed.
        if (mFocusTimer != null) mFocusTimer.dispose();
        try {
            mCamera.release();
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any pause not caused by a deliberate finish ends the activity, so leaving the screen
        // cancels the capture instead of resuming it later.
        if (!mFinishCalled) {
            finish();
        }
    }

    /**
     * Returns a single path under AADHAR_IMAGE with RESULT_OK and finishes.
     */
    public void passValues(String imagePath){
        Intent intent = new Intent();
        intent.putExtra("AADHAR_IMAGE",imagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns both paths, the front under AADHAR_IMAGE and the back under AADHAR_IMAGE_BACK, with
     * RESULT_OK and finishes.
     */
    public void passValuesBoth(String frontImagePath, String backImagePath){
        Intent intent = new Intent();
        intent.putExtra("AADHAR_IMAGE",frontImagePath);
        intent.putExtra("AADHAR_IMAGE_BACK",backImagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
