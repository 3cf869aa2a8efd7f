/*
 * Binds a LeadListRedesignFilterAdapter.MyViewHolder's name and value text views to the ids
 * txt_filter_name and txt_filter_value, and nulls them in unbind. Each lookup throws when a view
 * is missing or not a TextView, and a second unbind throws because target is already null.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadListRedesignFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeadListRedesignFilterAdapter.MyViewHolder target;

  @UiThread
  public LeadListRedesignFilterAdapter$MyViewHolder_ViewBinding(
      LeadListRedesignFilterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.filterName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'filterName'", TextView.class);
    target.filterValue = Utils.findRequiredViewAsType(source, R.id.txt_filter_value, "field 'filterValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListRedesignFilterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterName = null;
    target.filterValue = null;
  }
}
