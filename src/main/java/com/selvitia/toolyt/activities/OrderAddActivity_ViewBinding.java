/*
 * Binds six views of an OrderAddActivity layout, including the customer spinner and the product
 * and customer lists, to that activity's fields, and clears them on unbind. Lookups search either
 * the activity's window or a root view passed in.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;

public class OrderAddActivity_ViewBinding implements Unbinder {
  private OrderAddActivity target;

  @UiThread
  public OrderAddActivity_ViewBinding(OrderAddActivity target) {
    // The activity's content view must be set before this runs, since the search starts at its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddActivity_ViewBinding(OrderAddActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw an exception naming the
    // quoted field.
    target.customerSpinner = Utils.findRequiredViewAsType(source, R.id.customer_spinner, "field 'customerSpinner'", CustomSpinner.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noProducts = Utils.findRequiredViewAsType(source, R.id.no_products, "field 'noProducts'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.customerList = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity no longer holds its views.
    target.customerSpinner = null;
    target.categoryList = null;
    target.toolbar = null;
    target.noProducts = null;
    target.productList = null;
    target.customerList = null;
  }
}
