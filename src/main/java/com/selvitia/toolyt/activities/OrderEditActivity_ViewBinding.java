/*
 * ButterKnife view binding for OrderEditActivity that assigns its toolbar, category list,
 * empty-state text, delivery and payment layouts and product list from the layout. Each lookup
 * requires the view to exist with the expected type, and unbind nulls the same six fields once.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderEditActivity_ViewBinding implements Unbinder {
  private OrderEditActivity target;

  @UiThread
  public OrderEditActivity_ViewBinding(OrderEditActivity target) {
    // The one-argument form binds against the decor view, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEditActivity_ViewBinding(OrderEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ExpandableListView.class);
    target.noProducts = Utils.findRequiredViewAsType(source, R.id.no_products, "field 'noProducts'", TextView.class);
    // The deliveryDetails field here holds the delivery_layout LinearLayout of OrderEditActivity,
    // not a delivery model.
    target.deliveryDetails = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryDetails'", LinearLayout.class);
    target.paymentDetails = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentDetails'", LinearLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEditActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.categoryList = null;
    target.noProducts = null;
    target.deliveryDetails = null;
    target.paymentDetails = null;
    target.productList = null;
  }
}
