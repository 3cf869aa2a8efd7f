/*
 * Binds the views of LeadListReDesign to its fields and clears them again. Each id is looked up in
 * the source view, which defaults to the activity window's decor view, and cast to the field's
 * type; unbind then nulls every field and may run only once per binding.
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

public class LeadListReDesign_ViewBinding implements Unbinder {
  private LeadListReDesign target;

  @UiThread
  public LeadListReDesign_ViewBinding(LeadListReDesign target) {
    // Searches the whole decor view, so the layout must already be set; a required view that is
    // absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadListReDesign_ViewBinding(LeadListReDesign target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.leadRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadRecyclerView, "field 'leadRecyclerView'", RecyclerView.class);
    target.fabAddLead = Utils.findRequiredViewAsType(source, R.id.fab_add_lead, "field 'fabAddLead'", FloatingActionButton.class);
    target.tvLeadCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvLeadCount'", TextView.class);
    target.ivAddLead = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddLead'", ImageView.class);
    target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivConnect = Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'ivConnect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListReDesign target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.recyclerViewFilter = null;
    target.leadRecyclerView = null;
    target.fabAddLead = null;
    target.tvLeadCount = null;
    target.ivAddLead = null;
    target.swipeRefreshLeads = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.addRecord = null;
    target.ivNews = null;
    target.ivConnect = null;
  }
}
