/*
 * ButterKnife view binding for OrderDelivery. The constructor looks up each bound view by id under
 * the source view and assigns it to the activity's matching field; findRequiredViewAsType throws
 * if a view is missing or has another type. unbind clears those fields again and may run only once
 * per binding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderDelivery_ViewBinding implements Unbinder {
  private OrderDelivery target;

  @UiThread
  public OrderDelivery_ViewBinding(OrderDelivery target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does before ButterKnife.bind in OrderDelivery.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDelivery_ViewBinding(OrderDelivery target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception raised when the id is missing or
    // the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.delivery_status, "field 'deliveryStatus'", RadioGroup.class);
    target.productStatus = Utils.findRequiredViewAsType(source, R.id.delivery_product_status, "field 'productStatus'", RadioGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.deliveredLayout = Utils.findRequiredViewAsType(source, R.id.delivered_layout, "field 'deliveredLayout'", LinearLayout.class);
    target.deliveryDetailsLayout = Utils.findRequiredViewAsType(source, R.id.delivery_details_layout, "field 'deliveryDetailsLayout'", LinearLayout.class);
    target.orderProductLayout = Utils.findRequiredViewAsType(source, R.id.delivery_product_layout, "field 'orderProductLayout'", LinearLayout.class);
    target.linearLayoutDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_date, "field 'linearLayoutDate'", LinearLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDelivery target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree after unbinding.
    target.toolbar = null;
    target.deliveryStatus = null;
    target.productStatus = null;
    target.date = null;
    target.customerName = null;
    target.totalAmount = null;
    target.note = null;
    target.mainContent = null;
    target.deliveredLayout = null;
    target.deliveryDetailsLayout = null;
    target.orderProductLayout = null;
    target.linearLayoutDate = null;
    target.productList = null;
  }
}
