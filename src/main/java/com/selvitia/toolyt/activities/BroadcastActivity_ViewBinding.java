/*
 * Connects BroadcastActivity's view fields to the views in its layout and releases them again. The
 * constructors look up each required view by id under a root view and assign it to the matching
 * field; unbind clears the same fields and may run once.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class BroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private BroadcastActivity target;

  @UiThread
  public BroadcastActivity_ViewBinding(BroadcastActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastActivity_ViewBinding(BroadcastActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name identifies the binding when the id is
    // absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.relativeLayoutSend = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'relativeLayoutSend'", RelativeLayout.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.txtTotalCount, "field 'txtTotalCount'", TextView.class);
    target.feedsRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedsRecyclerView, "field 'feedsRecyclerView'", RecyclerView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.ivTeams = Utils.findRequiredViewAsType(source, R.id.iv_teams, "field 'ivTeams'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.refreshLayout = null;
    target.relativeLayoutSend = null;
    target.txtTotalCount = null;
    target.feedsRecyclerView = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.ivTeams = null;
    target.tvNoData = null;
  }
}
