/*
 * Connects PdfImageActivity's views to its fields and click methods. The camera icon calls
 * selectFromCamera, the gallery icon calls selectFromFile, and the convert button calls
 * convertImagesToPdf, while the no-image text is bound as a field only. The constructor does every
 * lookup at once and unbind reverses them.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class PdfImageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are gone, so a second unbind throws.
   */
  private PdfImageActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View ivCameraView;
  private View ivGalleryView;
  private View btnConvertView;

  @UiThread
  public PdfImageActivity_ViewBinding(PdfImageActivity target) {
    // Without an explicit root, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfImageActivity_ViewBinding(final PdfImageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'selectFromCamera'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'selectFromFile'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
    ivGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'convertImagesToPdf'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", Button.class);
    btnConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.convertImagesToPdf();
      }
    });
    // This view gets no listener, so no reference to it is kept for unbind.
    target.textNoImage = Utils.findRequiredViewAsType(source, R.id.no_image_text, "field 'textNoImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
    target.ivGallery = null;
    target.btnConvert = null;
    target.textNoImage = null;

    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    btnConvertView.setOnClickListener(null);
    btnConvertView = null;
  }
}
