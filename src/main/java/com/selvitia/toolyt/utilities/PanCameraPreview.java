/*
 * A camera preview view that configures the camera it is given each time its surface changes and
 * then starts a portrait preview on that surface. During setup it turns the flash off where
 * supported and asks PanCameraUtils for the best preview and picture sizes. Each size result
 * arrives through a callback, and focus modes are set only after both sizes have been reported.
 * Any error while binding or starting the preview goes to the ThrowableListener marked as fatal.
 * Bytes from a taken picture are kept in a static field.
 */
package com.selvitia.toolyt.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.Objects;

/**
 * A basic Camera preview class
 */
@SuppressLint("ViewConstructor")
public class PanCameraPreview extends SurfaceView implements
		SurfaceHolder.Callback, Camera.PictureCallback {
	SurfaceHolder mHolder;
	Camera mCamera;
	PackageManager packageManager;
	Context mCtx;
	ThrowableListener mThrowableListener;
	/**
	 * Written by the two size callbacks in initCamera. Focus is set up only when both are true, so
	 * whichever size arrives second triggers it; volatile makes a write on one thread visible to
	 * the other.
	 */
	volatile boolean mPictureBestFound, mPreviewBestFound;

	long mMaxPicturePixels;
	/**
	 * Static, so the bytes of the last picture are shared by every instance and outlive the view.
	 */
	public static byte[] mCameraData;


	@SuppressWarnings({"deprecation"})
	public PanCameraPreview(Context context, Camera camera,
							ThrowableListener throwableListener) {
		super(context);
		mCtx = context;
		mCamera = camera;
		mHolder = getHolder();
		mHolder.addCallback(this);
		mThrowableListener = throwableListener;
	}

	/**
	 * Called on every surface change. It applies flash, size and focus settings, then binds and
	 * starts the preview only if the holder already has a surface.
	 */
	private void initCamera() {
		final Camera.Parameters params = mCamera.getParameters();
		packageManager = mCtx.getPackageManager();
		if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			Log.e("camera", "This device has flash supported!");
			List<String> flashModes = params.getSupportedFlashModes();
			if (flashModes!=null){
				// Flash is set to off only when the device lists auto flash among its supported
				// modes; otherwise the flash mode is left unchanged.
				if(flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)){
					params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				}
			}

		} else {
			Log.e("camera", "This device has no flash support!");
		}
		// Reset before the size searches so that results from an earlier surface change cannot
		// trigger focus setup too early.
		this.mPreviewBestFound = false;
		this.mPictureBestFound = false;
		final PanCameraUtils utils = new PanCameraUtils();
		Objects.requireNonNull(utils).findBestSize(false, params.getSupportedPreviewSizes(),
				utils.new OnBestSizeFoundCallback() {
					@Override
					public void onBestSizeFound(Camera.Size result) {
						mPreviewBestFound = true;
						params.setPreviewSize(result.width, result.height);
						if (mPictureBestFound)
							initFocusParams(params);
					}
				}, 2073600L);
		final PanCameraUtils utils1 = new PanCameraUtils();
		Objects.requireNonNull(utils1).findBestSize(true, params.getSupportedPictureSizes(),
				utils1.new OnBestSizeFoundCallback() {
					@Override
					public void onBestSizeFound(Camera.Size result) {
						mPictureBestFound = true;
						params.setPictureSize(result.width, result.height);
						if (mPreviewBestFound)
							initFocusParams(params);
					}
				}, mMaxPicturePixels);
		// Pushes the parameters gathered so far to the camera before the preview display is bound.
		setParameters(params);
		if (mCamera != null) {
			if (mHolder.getSurface() == null) {
				return;
			}

			try {
				mHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
				// Rotate the camera by 90 degrees.
				mCamera.setDisplayOrientation(90);
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
				// Preview start failures are reported as fatal, but only when a listener was
				// supplied.
				if (mThrowableListener != null)
					mThrowableListener.onThrowable(e, true);
			}
		}
	}

	/**
	 * Prefers continuous-picture focus, then auto focus. If neither is supported, nothing is set
	 * and the parameters are not sent again.
	 */
	void initFocusParams(Camera.Parameters params) {
		final List<String> mFocusModes = params.getSupportedFocusModes();
		if (mFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			setParameters(params);
		} else if (mFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			setParameters(params);
		}
	}

	/**
	 * Each fallback keeps the change made before it, so the third attempt sends both fallback
	 * sizes together; if that attempt also throws, the error is dropped.
	 */
	void setParameters(Camera.Parameters params) {
		try {
			mCamera.setParameters(params);
		} catch (Exception e) {
			try {
				params.setPreviewSize(1024, 780);
				mCamera.setParameters(params);
			} catch (Exception e2) {
				try {
					params.setPictureSize(1024, 680);
					mCamera.setParameters(params);
				} catch (Exception e3) {
				}
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * Stops holder callbacks from reaching this view; any exception here is ignored.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			mHolder.removeCallback(this);
			mCamera.setDisplayOrientation(90);
		} catch (Exception e) {
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		initCamera();
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		this.mCameraData = data;
		final Intent intent = new Intent();
		intent.putExtra("imageByte", mCameraData);
	}



	public interface ThrowableListener {
		void onThrowable(Throwable t, boolean fatal);
	}

}
