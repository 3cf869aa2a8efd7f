/*
 * Assigns the activity's six view fields from views looked up by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root.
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

public class MissedVisitsListActivity_ViewBinding implements Unbinder {
  private MissedVisitsListActivity target;

  @UiThread
  public MissedVisitsListActivity_ViewBinding(MissedVisitsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissedVisitsListActivity_ViewBinding(MissedVisitsListActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error if the view is missing or
    // of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewMissedVisit = Utils.findRequiredViewAsType(source, R.id.recyclerview_missedvisit, "field 'recyclerViewMissedVisit'", RecyclerView.class);
    target.swipeRefreshMissedVisits = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshMissedVisits'", SwipeRefreshLayout.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissedVisitsListActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the activity is no longer held by this binding once
    // unbind returns.
    this.target = null;

    target.toolbar = null;
    target.recyclerViewMissedVisit = null;
    target.swipeRefreshMissedVisits = null;
    target.layoutNoRecords = null;
    target.iv_no_data = null;
    target.tvNoData = null;
  }
}
