/*
 * Binds AddonsActivity's toolbar, calculator logo and calculator label fields to their layout
 * views by id, and clears them again on unbind(). The constructor needs the layout to be set
 * already, because each lookup is required.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class AddonsActivity_ViewBinding implements Unbinder {
  private AddonsActivity target;

  @UiThread
  public AddonsActivity_ViewBinding(AddonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddonsActivity_ViewBinding(AddonsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCalculator = Utils.findRequiredViewAsType(source, R.id.iv_calculator_logo, "field 'ivCalculator'", ImageView.class);
    target.tvCalculatorLabel = Utils.findRequiredViewAsType(source, R.id.tv_calculator_label, "field 'tvCalculatorLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddonsActivity target = this.target;
    // Throws on a second unbind(), since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields drops the activity's references to its views.
    target.toolbar = null;
    target.ivCalculator = null;
    target.tvCalculatorLabel = null;
  }
}
