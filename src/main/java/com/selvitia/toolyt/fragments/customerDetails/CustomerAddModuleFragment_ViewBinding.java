/*
 * Attaches the cancel layout and the module grid of an inflated layout to a
 * CustomerAddModuleFragment, and nulls both again in unbind. A missing or mistyped view makes the
 * constructor throw.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

public class CustomerAddModuleFragment_ViewBinding implements Unbinder {
  private CustomerAddModuleFragment target;

  @UiThread
  public CustomerAddModuleFragment_ViewBinding(CustomerAddModuleFragment target, View source) {
    this.target = target;

    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'moduleList'", ExpandableHeightGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddModuleFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.moduleList = null;
  }
}
