/*
 * Runs a full-screen camera screen that photographs a horizontal band and returns the saved JPEG's
 * path to the caller. onCreate wires the views and starts initCamera, which opens the camera on a
 * new thread and then, on the main thread, attaches a PanCameraPreview and sets up focus. A
 * shutter tap takes a picture, and mPicture rotates it, crops it, writes it through
 * saveImageToFile and hands the path to passValues. mCamera is shared by the flash, focus and
 * capture paths and is released in onPause, which also finishes the screen.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selvitia.toolyt.R;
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

public class PanScannerCamerActivity extends AppCompatActivity {
    Context context = this;
    /**
     * Assigned on the main thread once the camera opens and reset to null in onPause, so it is
     * null both before opening and after pausing.
     */
    Camera mCamera;
    PanCameraPreview mPreview;
    FrameLayout mFlCameraPreview;
    ImageView mIvCameraButton;
    TextView mTvCameraHint;
    View mViewDark0;
    View mViewDark2;
    File mFile;
    /**
     * Read from the "maxPicturePixels" extra in onCreate, defaulting to 3840 × 2160 = 8,294,400
     * pixels.
     */
    long mMaxPicturePixels;
    /**
     * Set before each deliberate finish (back press, preview failure, open failure) so that
     * onPause can tell whether it still has to finish the screen itself.
     */
    volatile boolean mFinishCalled;

    FrameLayout frameLayout;
    Button flashButton;
    Button settingButton;
    String buttonText;
    PackageManager packageManager;
    Uri imageuri;
    LinearLayout mViewDark1;
    /**
     * Holds the repeating auto-focus subscription, which onPause disposes.
     */
    private Disposable mFocusTimer;
    Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Disabling the shutter blocks a second takePicture while this shot is being saved;
            // only the failed-write path below re-enables it.
            mIvCameraButton.setClickable(false);
            // A fresh output file is created for each shot rather than reusing the mFile made in
            // onCreate.
            final File pictureFile = Config.getOutputMediaFile(PanScannerCamerActivity.this, 1);

            if (pictureFile == null) {
                Toast.makeText(PanScannerCamerActivity.this, getString(R.string.unable_to_open_to_save_image), Toast.LENGTH_LONG).show();
                return;
            }

            try {
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Rotating by 90 degrees turns, for example, a 1920 × 1080 frame into 1080 × 1920.
                Bitmap rotatedBitmap = rotateImage(90, bmp);
                int h1 = rotatedBitmap.getHeight();
                int h = h1 / 2;
                int w = rotatedBitmap.getWidth();
                int width = rotatedBitmap.getWidth();
                int height = (int) (width * 0.80);
                int w1 = rotatedBitmap.getWidth() / 2;
                // crop a band centred vertically, 80% of the width in height
                Bitmap resizedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, h - w1, w, height);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Re-encoding at JPEG quality 90 means the saved file holds only the cropped band.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                byte[] mydata = bytes.toByteArray();
                saveImageToFile(pictureFile, mydata);
                // A failed write leaves no file: the preview restarts for another try.
                if (!pictureFile.exists()) {
                    mIvCameraButton.setClickable(true);
                    try {
                        camera.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Success hands the absolute path back to the caller and ends the screen.
                passValues(pictureFile.getAbsolutePath().toString());

            } catch (OutOfMemoryError e) {
                Toast.makeText(PanScannerCamerActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_scanner_camera);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFlCameraPreview = findViewById(R.id.fl_camera_preview);
        mIvCameraButton = findViewById(R.id.iv_camera_button);
        mTvCameraHint = findViewById(R.id.tv_camera_hint);
        mViewDark0 = findViewById(R.id.view_camera_dark0);
        mViewDark1 = findViewById(R.id.view_camera_dark1);
        mViewDark2 = findViewById(R.id.view_camera_dark2);
        frameLayout = findViewById(R.id.frame);
        flashButton = findViewById(R.id.flash);
        settingButton = findViewById(R.id.settings);
        // The caller's "hint" extra is shown over the preview; a true "hideBounds" extra hides
        // that hint and mViewDark1 below.
        mTvCameraHint.setText(getIntent().getStringExtra("hint"));
        mMaxPicturePixels = getIntent().getIntExtra("maxPicturePixels", 3840 * 2160);
        // initCamera returns at once and the camera arrives later on the main thread, so mCamera
        // is still null for the rest of onCreate.
        initCamera();
        if (getIntent().getBooleanExtra("hideBounds", false)) {
            mTvCameraHint.setVisibility(View.INVISIBLE);
            mViewDark1.setVisibility(View.INVISIBLE);
        }

        mFile = Config.getOutputMediaFile(this, 1);

        mIvCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A picture is taken only while write-storage permission is granted; otherwise
                    // the tap does nothing. Errors from takePicture, such as a tap before the
                    // camera has opened, are caught and printed.
                    if (ContextCompat.checkSelfPermission(PanScannerCamerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        mCamera.takePicture(null, null, mPicture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        packageManager = context.getPackageManager();

        // Without a flash unit the toggle stays hidden, so checkState runs only on devices that
        // report FEATURE_CAMERA_FLASH.
        boolean hasCameraFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (hasCameraFlash) {
            flashButton.setVisibility(View.VISIBLE);
            flashButton.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // The button's current label serves as the flash
                                                   // state; checkState reads it and swaps it.
                                                   buttonText = flashButton.getText().toString();
                                                   checkState(buttonText);
                                               }
                                           }
            );
        } else {
            flashButton.setVisibility(View.GONE);
        }
        settingButton.setVisibility(View.GONE);
    }

    public void checkState(String buttonText) {
        // Matching relies on R.string.ON and R.string.OFF being exactly "ON" and "OFF". Any other
        // text matches no case, and the tap does nothing. So does a tap before the camera has opened.
        if (mCamera == null) return;
        switch (buttonText) {
            case "OFF":
                flashButton.setBackgroundResource(R.drawable.ic_flash_on_white_24px);
                flashButton.setText(getString(R.string.ON));
                flashOff();
                break;
            case "ON":
                flashButton.setBackgroundResource(R.drawable.ic_flash_off_white_24px);
                flashButton.setText(getString(R.string.OFF));
                flashOn();
                break;
        }
    }

    //OFF Flash
    public void flashOff() {
        // The whole parameter set is read, changed and written back; mCamera must be non-null,
        // which checkState ensures before calling here or flashOn.
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    //ON Flash
    public void flashOn() {
        Camera.Parameters parameter = mCamera.getParameters();
        // Torch mode keeps the light on continuously during preview rather than firing only at
        // capture.
        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(parameter);
    }

    public Bitmap rotateImage(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing true for filtering smooths the resampled pixels; a 90-degree turn swaps the
        // width and height, and the input bitmap itself is not altered.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;

    }

    public static float dipToPixels(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 16 dp on a screen with density 2.0 gives 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    private void saveImageToFile(File file, byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
            // Nulling fos after a successful close keeps the catch block from closing it a second
            // time.
            fos = null;
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // Deleting the file is how a failure reaches the caller, because mPicture checks
            // exists() right after this call.
            file.delete();
        }
    }

    void initCamera() {

        // The camera is opened on a new thread, and the result is delivered on the main thread,
        // where views may be touched.
        Observable.create(PanCameraUtils.getCameraOnSubscribe())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCamera -> {
                    // Opened after the screen was left: onPause has already released the camera.
                    if (isFinishing()) {
                        mCamera.release();
                        return;
                    }
                    this.mCamera = mCamera;
                    // Create our Preview view and set it as the content of our activity.
                    mPreview = new PanCameraPreview(this, this.mCamera, (camera, shouldFinish) -> {
                        if (shouldFinish) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_camera_preview), Toast.LENGTH_LONG).show();
                            mFinishCalled = true;
                            finish();
                        }
                    });

                    mFlCameraPreview.addView(mPreview);

                    // Focus setup reads mCamera, so it runs only after the field has been
                    // assigned.
                    initFocusParams();

                }, throwable -> {
                    // An open failure ends the screen without setting a result, so the caller
                    // receives RESULT_CANCELED.
                    throwable.printStackTrace();

                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_camera_preview), Toast.LENGTH_LONG).show();
                    mFinishCalled = true;
                    finish();
                });
    }

    void initFocusParams() {
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred because it needs no further calls. Auto focus is
        // the fallback and relies on the tap listener and timer below. If neither mode is
        // supported, the camera's defaults stay in place.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // set the focus mode
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            // set Camera parameters
            mCamera.setParameters(parameters);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            // set the focus mode
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // set Camera parameters
            mCamera.setParameters(parameters);

            // Tapping the preview runs a focus pass on demand.
            mFlCameraPreview.setOnClickListener(view -> PanCameraUtils.autoFocus(mCamera));

            // Focus runs at 4 s and then every 8 s after that (4, 12, 20 s and so on) until
            // onPause disposes the timer.
            mFocusTimer = Observable.timer(4, TimeUnit.SECONDS)
                    .flatMap(aLong -> {
                        PanCameraUtils.autoFocus(mCamera);
                        return Observable.interval(8, TimeUnit.SECONDS);
                    })
                    .subscribe(aLong -> PanCameraUtils.autoFocus(mCamera), Throwable::printStackTrace);
        }
    }

    @Override
    public void onBackPressed() {
        // Marked first so that the onPause which follows does not call finish a second time.
        mFinishCalled = true;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is disposed before the release, so no later tick asks the released camera to
        // focus.
        if (mFocusTimer != null) mFocusTimer.dispose();
        try {
            // If the camera never opened, mCamera is null here; the resulting exception is caught
            // and printed.
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Leaving the screen any other way, such as switching apps, still finishes it, so a paused
        // screen is never resumed with a released camera.
        if (!mFinishCalled) {
            finish();
        }
    }

    public void passValues(String imagePath) {
        Intent intent = new Intent();
        // The caller reads the saved file's path from the "PAN_IMAGE" extra.
        intent.putExtra("PAN_IMAGE", imagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
