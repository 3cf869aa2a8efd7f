/*
 * Copies each view the activity needs from its layout onto the activity's fields by id, failing
 * with the field name if a view is missing or of the wrong type. unbind reverses this by nulling
 * every field and the stored target, so a second call throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.teamViewSpinner = Utils.findRequiredViewAsType(source, R.id.team_view_spinner, "field 'teamViewSpinner'", Spinner.class);
    target.noOrders = Utils.findRequiredViewAsType(source, R.id.no_orders, "field 'noOrders'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'orderCount'", TextView.class);
    target.teamViewLayout = Utils.findRequiredViewAsType(source, R.id.team_view_layout, "field 'teamViewLayout'", LinearLayout.class);
    target.ordersList = Utils.findRequiredViewAsType(source, R.id.orders_list, "field 'ordersList'", RecyclerView.class);
    target.addNewOrder = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addNewOrder'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A null target means unbind already ran; throwing reports the repeated call instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamViewSpinner = null;
    target.noOrders = null;
    target.orderTitle = null;
    target.orderCount = null;
    target.teamViewLayout = null;
    target.ordersList = null;
    target.addNewOrder = null;
    target.swipeRefresh = null;
    target.toolbar = null;
  }
}
