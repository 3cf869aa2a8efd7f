/*
 * Connects a FragmentPermissionLocation to its inflated layout. The constructor looks up the four
 * views by id and stores them in the fragment's fields, and unbind clears them again, so each
 * binding can be unbound once.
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

public class FragmentPermissionLocation_ViewBinding implements Unbinder {
  private FragmentPermissionLocation target;

  @UiThread
  public FragmentPermissionLocation_ViewBinding(FragmentPermissionLocation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.permissionName = Utils.findRequiredViewAsType(source, R.id.permission_name, "field 'permissionName'", TextView.class);
    target.permissionImage = Utils.findRequiredViewAsType(source, R.id.permission_image, "field 'permissionImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.textAllow = Utils.findRequiredViewAsType(source, R.id.text_allow, "field 'textAllow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPermissionLocation target = this.target;
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionName = null;
    target.permissionImage = null;
    target.messageText = null;
    target.textAllow = null;
  }
}
