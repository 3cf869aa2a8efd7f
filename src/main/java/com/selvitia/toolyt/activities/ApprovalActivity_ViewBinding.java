/*
 * Binds ApprovalActivity's form grid, header grid, toolbar and empty-state text to layout views by
 * id, and nulls them in unbind(). It must run after the layout is set, since
 * ApprovalActivity.onCreate uses these fields right after binding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
    this.target = target;

    // approvalForms is cast to the custom ExpandableHeightGridview, so the view at expGridOptions
    // must be that class or the lookup throws.
    target.approvalForms = Utils.findRequiredViewAsType(source, R.id.expGridOptions, "field 'approvalForms'", ExpandableHeightGridview.class);
    target.gridHeader = Utils.findRequiredViewAsType(source, R.id.gridHeader, "field 'gridHeader'", GridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoForms = Utils.findRequiredViewAsType(source, R.id.tv_no_forms, "field 'tvNoForms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalActivity target = this.target;
    // Guards against a second unbind(); the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalForms = null;
    target.gridHeader = null;
    target.toolbar = null;
    target.tvNoForms = null;
  }
}
