/*
 * Binds PermissionsActivity's pagerIndicator field to the LinearLayout with the ID
 * view_pager_dots, searched for under the window's decor view unless a root is given. unbind
 * clears the field and throws if it is called twice.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class PermissionsActivity_ViewBinding implements Unbinder {
  private PermissionsActivity target;

  @UiThread
  public PermissionsActivity_ViewBinding(PermissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionsActivity_ViewBinding(PermissionsActivity target, View source) {
    this.target = target;

    // Fails with the quoted description if no view has this ID or if that view is not a
    // LinearLayout.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_dots, "field 'pagerIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
  }
}
