/*
 * Binds the seven text views of one order row to the holder's fields and releases them. The
 * constructor finds each view by id in the source view. unbind nulls every field and the holder
 * reference, and a second call throws.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrdersListAdapter$ProductView_ViewBinding implements Unbinder {
  private OrdersListAdapter.ProductView target;

  @UiThread
  public OrdersListAdapter$ProductView_ViewBinding(OrdersListAdapter.ProductView target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row layout or the view is not a TextView, and
    // the quoted name labels that failure.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'totalAmount'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.delivery_status, "field 'deliveryStatus'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'date'", TextView.class);
    target.scheduledDate = Utils.findRequiredViewAsType(source, R.id.scheduled_date, "field 'scheduledDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersListAdapter.ProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.companyName = null;
    target.totalAmount = null;
    target.orderId = null;
    target.deliveryStatus = null;
    target.paymentStatus = null;
    target.date = null;
    target.scheduledDate = null;
  }
}
