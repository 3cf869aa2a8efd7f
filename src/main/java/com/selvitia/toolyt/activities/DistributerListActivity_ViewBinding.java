/*
 * Binds the list screen's views into DistributerListActivity's fields by id and clears them again.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. The two-argument form searches any root it is given. unbind() nulls each
 * field it filled and may run only once per binding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class DistributerListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private DistributerListActivity target;

  @UiThread
  public DistributerListActivity_ViewBinding(DistributerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributerListActivity_ViewBinding(DistributerListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view has another type, so a layout change fails here rather than later through
    // a null field.
    target.leadRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadRecyclerView, "field 'leadRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fabAddLead = Utils.findRequiredViewAsType(source, R.id.fab_add_lead, "field 'fabAddLead'", FloatingActionButton.class);
    target.ivAddLead = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddLead'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
    target.tvLeadCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvLeadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields keeps the activity from holding the views after unbinding.
    target.leadRecyclerView = null;
    target.toolbar = null;
    target.fabAddLead = null;
    target.ivAddLead = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutNoRecords = null;
    target.addRecord = null;
    target.swipeRefreshLeads = null;
    target.tvLeadCount = null;
  }
}
