/*
 * Attaches the four TextView fields of an OrderCustomerListAdapter.StockView holder to views found
 * by id under a source view, and nulls them again on unbind. A second unbind call throws, because
 * the first one clears the stored target.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderCustomerListAdapter$StockView_ViewBinding implements Unbinder {
  private OrderCustomerListAdapter.StockView target;

  @UiThread
  public OrderCustomerListAdapter$StockView_ViewBinding(OrderCustomerListAdapter.StockView target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing from the layout or
    // the view there is not a TextView.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.statusType = Utils.findRequiredViewAsType(source, R.id.status_type, "field 'statusType'", TextView.class);
    target.nearBy = Utils.findRequiredViewAsType(source, R.id.nearBy, "field 'nearBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCustomerListAdapter.StockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.address = null;
    target.statusType = null;
    target.nearBy = null;
  }
}
