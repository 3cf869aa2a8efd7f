/*
 * Connects AddBeatActivity's six annotated view fields to the views with the matching resource
 * ids, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView. Each description string names the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class AddBeatActivity_ViewBinding implements Unbinder {
  private AddBeatActivity target;

  @UiThread
  public AddBeatActivity_ViewBinding(AddBeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBeatActivity_ViewBinding(AddBeatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leadRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadRecyclerView, "field 'leadRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBeatActivity target = this.target;
    // Because target is cleared below, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity drop its references to the views.
    target.toolbar = null;
    target.leadRecyclerView = null;
    target.swipeRefresh = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
  }
}
