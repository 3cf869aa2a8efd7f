/*
 * Looks up each view that DprReportsFragment needs from an inflated layout and writes it into the
 * matching field of that fragment, then clears those same fields on request. The constructor does
 * every lookup at once, keyed by resource id. Each lookup checks both that the view is present and
 * that it has the expected class, so a layout that lacks one id, or holds another widget type
 * there, fails at bind time rather than at first use. unbind is the only release path: it nulls
 * the stored target and every bound field, and a second call throws instead of silently repeating.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/**
 * Holds the fragment from construction until unbind; a null target is how unbind knows it has
 * already run.
 */
public class DprReportsFragment_ViewBinding implements Unbinder {
  private DprReportsFragment target;

  /**
   * Must run on the main thread after source has been inflated with the report layout. The quoted
   * text passed with each id names the field in the exception raised when that view is missing or
   * has another class.
   */
  @UiThread
  public DprReportsFragment_ViewBinding(DprReportsFragment target, View source) {
    this.target = target;

    // Each lookup reads from source on its own, so their order does not matter. Every one must
    // succeed, though: a failure throws partway through and leaves the fields assigned before it
    // already set on the fragment.
    target.leadsCompletedLayout = Utils.findRequiredViewAsType(source, R.id.lead_completed_layout, "field 'leadsCompletedLayout'", LinearLayout.class);
    target.taskCompletedLayout = Utils.findRequiredViewAsType(source, R.id.task_completed_layout, "field 'taskCompletedLayout'", LinearLayout.class);
    target.visitDropLayout = Utils.findRequiredViewAsType(source, R.id.visited_drop_layout, "field 'visitDropLayout'", LinearLayout.class);
    target.opportunityCompletedLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_completed_layout, "field 'opportunityCompletedLayout'", LinearLayout.class);
    target.dateSelection = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'dateSelection'", TextView.class);
    target.activityTitleOpportunity = Utils.findRequiredViewAsType(source, R.id.tv_activity_opportunity, "field 'activityTitleOpportunity'", TextView.class);
    target.leadTitle = Utils.findRequiredViewAsType(source, R.id.leads, "field 'leadTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.dpr_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dpr_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dpr_content, "field 'content'", TextView.class);
    target.leadsAssigned = Utils.findRequiredViewAsType(source, R.id.dpr_assigned_lead, "field 'leadsAssigned'", TextView.class);
    target.leadsClosed = Utils.findRequiredViewAsType(source, R.id.dpr_lead_cmplt, "field 'leadsClosed'", TextView.class);
    target.leadsPending = Utils.findRequiredViewAsType(source, R.id.dpr_lead_pnding, "field 'leadsPending'", TextView.class);
    target.conversationValue = Utils.findRequiredViewAsType(source, R.id.dpr_conversation_value, "field 'conversationValue'", TextView.class);
    target.tasksAssigned = Utils.findRequiredViewAsType(source, R.id.dpr_assigned_task, "field 'tasksAssigned'", TextView.class);
    target.tasksPending = Utils.findRequiredViewAsType(source, R.id.dpr_task_pnding, "field 'tasksPending'", TextView.class);
    target.tasksCompleted = Utils.findRequiredViewAsType(source, R.id.dpr_task_cmplt, "field 'tasksCompleted'", TextView.class);
    target.leadsVisited = Utils.findRequiredViewAsType(source, R.id.visited_leads, "field 'leadsVisited'", TextView.class);
    target.customerVisited = Utils.findRequiredViewAsType(source, R.id.visited_customers, "field 'customerVisited'", TextView.class);
    target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
    target.dprTitle = Utils.findRequiredViewAsType(source, R.id.dpr_title, "field 'dprTitle'", TextView.class);
    target.noContents = Utils.findRequiredViewAsType(source, R.id.no_contents, "field 'noContents'", TextView.class);
    target.opportunityCreated = Utils.findRequiredViewAsType(source, R.id.opportunity_created, "field 'opportunityCreated'", TextView.class);
    target.opportunityWon = Utils.findRequiredViewAsType(source, R.id.opportunity_won, "field 'opportunityWon'", TextView.class);
    target.opportunityLost = Utils.findRequiredViewAsType(source, R.id.opportunity_lost, "field 'opportunityLost'", TextView.class);
    target.leadDownArrow = Utils.findRequiredViewAsType(source, R.id.lead_down_arrow, "field 'leadDownArrow'", ImageView.class);
    target.taskDownArrow = Utils.findRequiredViewAsType(source, R.id.task_down_arrow, "field 'taskDownArrow'", ImageView.class);
    target.visitDownArrow = Utils.findRequiredViewAsType(source, R.id.visited_down_arrow, "field 'visitDownArrow'", ImageView.class);
    target.opportunityDownArrow = Utils.findRequiredViewAsType(source, R.id.opportunity_down_arrow, "field 'opportunityDownArrow'", ImageView.class);
    target.dprImage = Utils.findRequiredViewAsType(source, R.id.dpr_image, "field 'dprImage'", ImageView.class);
    // userSpinner is the only Spinner bound here, so team_view_spinner must be a Spinner in the
    // layout or the type check throws.
    target.userSpinner = Utils.findRequiredViewAsType(source, R.id.team_view_spinner, "field 'userSpinner'", Spinner.class);
    target.teamViewLayout = Utils.findRequiredViewAsType(source, R.id.team_view_layout, "field 'teamViewLayout'", LinearLayout.class);
    target.dprCustomLayout = Utils.findRequiredViewAsType(source, R.id.custom_fields, "field 'dprCustomLayout'", LinearLayout.class);
    // dprLayout is the one container typed as ScrollView; the other layout fields are
    // LinearLayout.
    target.dprLayout = Utils.findRequiredViewAsType(source, R.id.dpr_layout, "field 'dprLayout'", ScrollView.class);
    target.visitLayout = Utils.findRequiredViewAsType(source, R.id.visit_layout, "field 'visitLayout'", LinearLayout.class);
    target.opportunityLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_layout, "field 'opportunityLayout'", LinearLayout.class);
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    target.expenseLayout = Utils.findRequiredViewAsType(source, R.id.expense_layout, "field 'expenseLayout'", LinearLayout.class);
    target.leadLayout = Utils.findRequiredViewAsType(source, R.id.lead_layout, "field 'leadLayout'", LinearLayout.class);
  }

  /**
   * Copies target into a local before the check, and sets the field to null before clearing
   * anything, so any later call hits the guard and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DprReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 39 fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps that view after unbind.
    target.leadsCompletedLayout = null;
    target.taskCompletedLayout = null;
    target.visitDropLayout = null;
    target.opportunityCompletedLayout = null;
    target.dateSelection = null;
    target.activityTitleOpportunity = null;
    target.leadTitle = null;
    target.date = null;
    target.time = null;
    target.content = null;
    target.leadsAssigned = null;
    target.leadsClosed = null;
    target.leadsPending = null;
    target.conversationValue = null;
    target.tasksAssigned = null;
    target.tasksPending = null;
    target.tasksCompleted = null;
    target.leadsVisited = null;
    target.customerVisited = null;
    target.expense = null;
    target.dprTitle = null;
    target.noContents = null;
    target.opportunityCreated = null;
    target.opportunityWon = null;
    target.opportunityLost = null;
    target.leadDownArrow = null;
    target.taskDownArrow = null;
    target.visitDownArrow = null;
    target.opportunityDownArrow = null;
    target.dprImage = null;
    target.userSpinner = null;
    target.teamViewLayout = null;
    target.dprCustomLayout = null;
    target.dprLayout = null;
    target.visitLayout = null;
    target.opportunityLayout = null;
    target.taskLayout = null;
    target.expenseLayout = null;
    target.leadLayout = null;
  }
}
