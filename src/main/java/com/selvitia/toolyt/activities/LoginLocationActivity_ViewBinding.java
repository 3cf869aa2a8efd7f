/*
 * Looks up a LoginLocationActivity's map, toolbar and text views by id from a root view and
 * assigns them to its fields; unbind sets them back to null. No listeners are attached, so
 * unbinding only clears fields, and a second unbind throws IllegalStateException.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.selvitia.toolyt.R;

public class LoginLocationActivity_ViewBinding implements Unbinder {
  private LoginLocationActivity target;

  @UiThread
  public LoginLocationActivity_ViewBinding(LoginLocationActivity target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLocationActivity_ViewBinding(LoginLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails here at bind time rather than later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewReset = Utils.findRequiredViewAsType(source, R.id.textview_reset, "field 'textViewReset'", TextView.class);
    target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textview_confirm, "field 'textViewConfirm'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.textViewNoProperLocation = Utils.findRequiredViewAsType(source, R.id.tv_no_proper_location, "field 'textViewNoProperLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLocationActivity target = this.target;
    // target is set to null just after this check, which makes the bindings single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.toolbar = null;
    target.textViewReset = null;
    target.textViewConfirm = null;
    target.tvAddress = null;
    target.textViewNoProperLocation = null;
  }
}
