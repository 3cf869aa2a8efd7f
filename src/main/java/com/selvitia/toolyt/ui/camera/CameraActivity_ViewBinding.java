/*
 * Connects CameraActivity's annotated fields to views in a layout and later clears them. The
 * constructor looks up each required view by id under the source view, which is the window's decor
 * view when only the activity is given, and casts it to the field's type. It also attaches
 * ButterKnife's debouncing click listener to the capture button, which calls captureImage. unbind
 * undoes all of this and may run only once.
 */
package com.selvitia.toolyt.ui.camera;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Keeps the capture button so that unbind can remove its click listener.
   */
  private View view7f08011b;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraview_container, "field 'cameraView'", CameraView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    // The capture view is looked up once and serves both the btnCapture field and the captureImage
    // click binding.
    view = Utils.findRequiredView(source, R.id.capture, "field 'btnCapture' and method 'captureImage'");
    target.btnCapture = Utils.castView(view, R.id.capture, "field 'btnCapture'", Button.class);
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.captureImage();
      }
    });
    target.outLayout = Utils.findRequiredViewAsType(source, R.id.outLayout, "field 'outLayout'", FrameLayout.class);
    target.guideImageView = Utils.findRequiredViewAsType(source, R.id.guideImageView, "field 'guideImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cameraView = null;
    target.timeTextView = null;
    target.dateTextView = null;
    target.btnCapture = null;
    target.outLayout = null;
    target.guideImageView = null;

    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
  }
}
