/*
 * Binds VisitCalenderListUserActivity's toolbar, list, empty-state and swipe-refresh views by id
 * under a root view, and clears them again in unbind, which may be called only once.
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

public class VisitCalenderListUserActivity_ViewBinding implements Unbinder {
  private VisitCalenderListUserActivity target;

  @UiThread
  public VisitCalenderListUserActivity_ViewBinding(VisitCalenderListUserActivity target) {
    // The root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitCalenderListUserActivity_ViewBinding(VisitCalenderListUserActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException naming the quoted
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linear_layout_data = Utils.findRequiredViewAsType(source, R.id.linear_layout_data, "field 'linear_layout_data'", LinearLayout.class);
    target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recycler_user_list, "field 'recyclerViewUserList'", RecyclerView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCalenderListUserActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.toolbar = null;
    target.linear_layout_data = null;
    target.recyclerViewUserList = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.swipeRefreshLeads = null;
  }
}
