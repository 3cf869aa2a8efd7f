/*
 * Connects DealAddModuleFragment's two ButterKnife fields to views in the inflated layout found by
 * id and checked for type, and sets them back to null on unbind.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

public class DealAddModuleFragment_ViewBinding implements Unbinder {
  private DealAddModuleFragment target;

  @UiThread
  public DealAddModuleFragment_ViewBinding(DealAddModuleFragment target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type; the quoted field name is used in that
    // error message.
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'moduleList'", ExpandableHeightGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAddModuleFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.moduleList = null;
  }
}
