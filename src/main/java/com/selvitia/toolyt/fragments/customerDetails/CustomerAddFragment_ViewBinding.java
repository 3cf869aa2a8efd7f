/*
 * Attaches three views of an inflated layout to fields of a CustomerAddFragment and releases them
 * later. The constructor looks each view up by id, and unbind nulls the same fields again.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

public class CustomerAddFragment_ViewBinding implements Unbinder {
  private CustomerAddFragment target;

  @UiThread
  public CustomerAddFragment_ViewBinding(CustomerAddFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in that error.
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'moduleList'", ExpandableHeightGridview.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddFragment target = this.target;
    // A second call finds target already null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.moduleList = null;
    target.tvHeader = null;
  }
}
