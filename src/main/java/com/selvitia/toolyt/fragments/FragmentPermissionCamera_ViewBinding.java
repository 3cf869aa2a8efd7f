/*
 * Binds the title, image, message and allow button of the camera permission page into
 * FragmentPermissionCamera, and unbind nulls them again. Each lookup fails at once if its id is
 * missing or has another class, and unbind can succeed only once per binding.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class FragmentPermissionCamera_ViewBinding implements Unbinder {
  private FragmentPermissionCamera target;

  @UiThread
  public FragmentPermissionCamera_ViewBinding(FragmentPermissionCamera target, View source) {
    this.target = target;

    target.permissionName = Utils.findRequiredViewAsType(source, R.id.permission_name, "field 'permissionName'", TextView.class);
    target.permissionImage = Utils.findRequiredViewAsType(source, R.id.permission_image, "field 'permissionImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.textAllow = Utils.findRequiredViewAsType(source, R.id.text_allow, "field 'textAllow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPermissionCamera target = this.target;
    // A null target means unbind already ran, so a repeat call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionName = null;
    target.permissionImage = null;
    target.messageText = null;
    target.textAllow = null;
  }
}
