/*
 * Binds the view fields of a VisitsFragment to views in a given hierarchy and clears them again,
 * using ButterKnife. The constructor finds each required view by id and casts it, failing with an
 * exception that names the field if the view is missing or of another type. unbind sets every
 * bound field back to null so the fragment no longer refers to views it does not own, and a second
 * call throws.
 */
package com.selvitia.toolyt.fragments;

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

public class VisitsFragment_ViewBinding implements Unbinder {
  private VisitsFragment target;

  @UiThread
  public VisitsFragment_ViewBinding(VisitsFragment target, View source) {
    this.target = target;

    // Each lookup runs against source, so the hierarchy passed in must already contain every one
    // of these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.visitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.visitsRecyclerView, "field 'visitsRecyclerView'", RecyclerView.class);
    target.layoutNoVisits = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoVisits'", LinearLayout.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsFragment target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.visitsRecyclerView = null;
    target.layoutNoVisits = null;
    target.addRecord = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.swipeRefreshLayout = null;
  }
}
