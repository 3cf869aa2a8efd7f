/*
 * Binds nine views of an OpportunityList layout to that activity's fields and clears them again on
 * unbind. The single-argument constructor looks them up in the activity's window, while the
 * two-argument one searches a given root view.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OpportunityList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private OpportunityList target;

  @UiThread
  public OpportunityList_ViewBinding(OpportunityList target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpportunityList_ViewBinding(OpportunityList target, View source) {
    this.target = target;

    // Each lookup requires that the id exists and has the given type. The quoted string names the
    // field in the exception thrown when either check fails.
    target.opportunityList = Utils.findRequiredViewAsType(source, R.id.opportunity_list, "field 'opportunityList'", ListView.class);
    target.opportunityTitle = Utils.findRequiredViewAsType(source, R.id.opportunity_title, "field 'opportunityTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.addOpportunityAction = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addOpportunityAction'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunityList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are no longer
    // used.
    target.opportunityList = null;
    target.opportunityTitle = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tvListCount = null;
    target.tvNoData = null;
    target.addOpportunityAction = null;
    target.ivNoData = null;
    target.layoutNoRecords = null;
  }
}
