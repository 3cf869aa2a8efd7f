/*
 * Wires the broadcast screen's views into a NewBroadcastActivity's fields and sends taps on four
 * image views to its handler methods, then undoes all of it in unbind. The two-argument
 * constructor does the lookups against a source view. The one-argument form uses the activity
 * window's decor view as that source. The view references kept here exist only so unbind can
 * detach the click listeners set during binding. unbind may run once; a second call throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class NewBroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which then serves as the marker that the bindings are already cleared.
   */
  private NewBroadcastActivity target;

  /**
   * Held only so unbind can remove the camera click listener; the three fields below serve the
   * same purpose for their views.
   */
  private View ivCameraView;

  private View ivSendView;

  private View ivGalleryView;

  private View ivLinkView;

  @UiThread
  public NewBroadcastActivity_ViewBinding(NewBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBroadcastActivity_ViewBinding(final NewBroadcastActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up untyped first so that the same reference can
    // be cast into the target field and also receive a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup throws IllegalStateException naming this field and method if the layout has no
    // view with this id. castView on the next line fails the same way if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'selectFromCamera'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    // ButterKnife's debouncing listener drops a tap that arrives right after another handled tap,
    // so a quick double tap calls selectFromCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'selectNotice'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNotice();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_notice_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_notice_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'selectFromGallery'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
    ivGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromGallery();
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_link, "field 'ivLink' and method 'linkTapped'");
    target.ivLink = Utils.castView(view, R.id.iv_link, "field 'ivLink'", ImageView.class);
    ivLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkTapped();
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBroadcastActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCamera = null;
    target.ivSend = null;
    target.etTitle = null;
    target.etDesc = null;
    target.ivGallery = null;
    target.ivPreview = null;
    target.ivLink = null;
    target.rlContainer = null;

    // Each listener is removed before its reference is dropped because the anonymous listeners
    // capture the activity.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    ivLinkView.setOnClickListener(null);
    ivLinkView = null;
  }
}
