/*
 * Binds the activity's toolbar field to the view with id toolbar, searched under the decor view or
 * a passed root, and clears it on unbind. Only the first unbind succeeds.
 */
package com.selvitia.toolyt.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class LeadDetailsVisits_ViewBinding implements Unbinder {
  private LeadDetailsVisits target;

  @UiThread
  public LeadDetailsVisits_ViewBinding(LeadDetailsVisits target) {
    // The decor view contains the toolbar only once setContentView has run, so bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadDetailsVisits_ViewBinding(LeadDetailsVisits target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsVisits target = this.target;
    // A binding already unbound has a null target, and unbinding again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
