/*
 * Binds the views of the lead details screen into the fields of a LeadDetailsActivity and later
 * clears them. The constructor looks up each view by id under a root view and fails with the
 * quoted field description if a view is missing or has the wrong type. It also wires a debounced
 * click on the classification badge to showClassificationButton. unbind reverses all of this once:
 * it nulls every bound field, removes the badge's click listener and drops the target, so a second
 * call throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.selvitia.toolyt.R;

public class LeadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; null is the sole sign that the bindings have
   * been cleared.
   */
  private LeadDetailsActivity target;

  /**
   * Kept apart from target.leadBadge so unbind can still reach the view and remove its click
   * listener after the field has been nulled.
   */
  private View leadBadgeView;

  @UiThread
  public LeadDetailsActivity_ViewBinding(LeadDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadDetailsActivity_ViewBinding(final LeadDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The view is found untyped first because it serves two roles: the leadBadge field and the
    // source of the click callback. The description names both so a failure message points at
    // either.
    view = Utils.findRequiredView(source, R.id.lead_classification_badge, "field 'leadBadge' and method 'showClassificationButton'");
    target.leadBadge = Utils.castView(view, R.id.lead_classification_badge, "field 'leadBadge'", ImageView.class);
    leadBadgeView = view;
    // The debouncing listener collapses rapid repeated taps, so showClassificationButton runs once
    // for a burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClassificationButton();
      }
    });
    target.bnve = Utils.findRequiredViewAsType(source, R.id.bnve_no_text, "field 'bnve'", BottomNavigationViewEx.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.taggedUsers = Utils.findRequiredViewAsType(source, R.id.rv_tagged_customers, "field 'taggedUsers'", RecyclerView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", LinearLayout.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layoutCall'", LinearLayout.class);
    target.ivSelectUser = Utils.findRequiredViewAsType(source, R.id.iv_select_user, "field 'ivSelectUser'", ImageView.class);
    target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.tv_tag_label, "field 'tvTagLabel'", TextView.class);
    target.scoreCard = Utils.findRequiredViewAsType(source, R.id.score_card, "field 'scoreCard'", LinearLayout.class);
    target.linearLayoutTask = Utils.findRequiredViewAsType(source, R.id.layout_task, "field 'linearLayoutTask'", LinearLayout.class);
    target.tvVisitsLabel = Utils.findRequiredViewAsType(source, R.id.tv_visits_label, "field 'tvVisitsLabel'", TextView.class);
    target.tvVisitsCount = Utils.findRequiredViewAsType(source, R.id.tv_visits_count, "field 'tvVisitsCount'", TextView.class);
    target.tvCallsCount = Utils.findRequiredViewAsType(source, R.id.tv_calls_count, "field 'tvCallsCount'", TextView.class);
    target.tvTasksLabel = Utils.findRequiredViewAsType(source, R.id.tv_tasks_label, "field 'tvTasksLabel'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_tasks_count, "field 'tvTaskCount'", TextView.class);
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.btn_card_status, "field 'tvCardStatus'", Button.class);
    target.tvCreatedDays = Utils.findRequiredViewAsType(source, R.id.lead_created_time, "field 'tvCreatedDays'", TextView.class);
    target.textLeadId = Utils.findRequiredViewAsType(source, R.id.text_lead_id, "field 'textLeadId'", TextView.class);
    target.btnProfile = Utils.findRequiredViewAsType(source, R.id.btn_leads_profile_arrow, "field 'btnProfile'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsActivity target = this.target;
    // Makes unbind one-shot; calling it again after the target was dropped throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tabLayout = null;
    target.leadBadge = null;
    target.bnve = null;
    target.toolbar = null;
    target.taggedUsers = null;
    target.tagContainer = null;
    target.layoutCall = null;
    target.ivSelectUser = null;
    target.tvTagLabel = null;
    target.scoreCard = null;
    target.linearLayoutTask = null;
    target.tvVisitsLabel = null;
    target.tvVisitsCount = null;
    target.tvCallsCount = null;
    target.tvTasksLabel = null;
    target.tvTaskCount = null;
    target.tvScoreCount = null;
    target.tvCardStatus = null;
    target.tvCreatedDays = null;
    target.textLeadId = null;
    target.btnProfile = null;
    target.coordinator = null;

    // Removing the listener drops the anonymous callback, which holds the activity through the
    // final target parameter.
    leadBadgeView.setOnClickListener(null);
    leadBadgeView = null;
  }
}
