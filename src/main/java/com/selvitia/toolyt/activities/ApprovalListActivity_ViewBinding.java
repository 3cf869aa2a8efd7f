/*
 * Binds ApprovalListActivity's toolbar, bottom navigation bar, request list and empty-state views
 * into its fields, either from the window's decor view or from a given root. Each view is
 * required, so a missing id or a wrong type fails at construction with the field named. unbind
 * clears every field and throws IllegalStateException if it is called again.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.selvitia.toolyt.R;

public class ApprovalListActivity_ViewBinding implements Unbinder {
  private ApprovalListActivity target;

  @UiThread
  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalListActivity_ViewBinding(ApprovalListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The navigation bar comes from the bnve_no_text id, and the request list below from
    // approvalList.
    target.bnve = Utils.findRequiredViewAsType(source, R.id.bnve_no_text, "field 'bnve'", BottomNavigationViewEx.class);
    target.recyclerViewRequestList = Utils.findRequiredViewAsType(source, R.id.approvalList, "field 'recyclerViewRequestList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a repeated unbind fails fast at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.toolbar = null;
    target.bnve = null;
    target.recyclerViewRequestList = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.layoutNoRecords = null;
  }
}
