/*
 * Looks up each widget of the lead digest screen in a given root view and stores it in the
 * matching field of a LeadDetailsDigest, then clears those same fields when unbind is called. The
 * constructor runs on the UI thread and needs a root that holds every listed id, because each
 * lookup is required. unbind may then run once and drops every view reference while the fragment
 * object itself lives on. Most sections (visits, deals, documents, contacts, notes, calls, tasks)
 * bind both a filled card layout and a separate "no content" layout.
 */
package com.selvitia.toolyt.fragments.leadDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/**
 * Holds the bound fragment only between construction and unbind; a null target marks the bindings
 * as cleared.
 */
public class LeadDetailsDigest_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private LeadDetailsDigest target;

  /**
   * Assigns every view field of target from source. Each required lookup throws
   * IllegalStateException when the id is absent or, for typed lookups, when the view is not of the
   * given class. The error message uses the description string, so a layout change that drops or
   * retypes one of these ids fails here at bind time, not later as a null field.
   */
  @UiThread
  public LeadDetailsDigest_ViewBinding(LeadDetailsDigest target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message, so it must name the field being
    // assigned for a failure to point at the right member.
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_leads_activities, "field 'rvActivities'", RecyclerView.class);
    target.tvVisitsCardLabel = Utils.findRequiredViewAsType(source, R.id.leads_visits_card_label, "field 'tvVisitsCardLabel'", TextView.class);
    target.tvVisitsMore = Utils.findRequiredViewAsType(source, R.id.leads_visits_card_more, "field 'tvVisitsMore'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.leads_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvVisitMonth = Utils.findRequiredViewAsType(source, R.id.leads_visit_month, "field 'tvVisitMonth'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.leads_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvVisitContent = Utils.findRequiredViewAsType(source, R.id.leads_visit_content, "field 'tvVisitContent'", TextView.class);
    target.tvVisitAddress = Utils.findRequiredViewAsType(source, R.id.leads_visit_address, "field 'tvVisitAddress'", TextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.leads_visit_name, "field 'tvVisitName'", TextView.class);
    // Each section is bound as a pair of LinearLayouts, one for the empty state (lead_no_visits)
    // and one for the filled card (lead_visits_card); both ids must exist in the layout.
    target.noVisitsCard = Utils.findRequiredViewAsType(source, R.id.lead_no_visits, "field 'noVisitsCard'", LinearLayout.class);
    target.visitsCard = Utils.findRequiredViewAsType(source, R.id.lead_visits_card, "field 'visitsCard'", LinearLayout.class);
    target.tvVisitsNotAvail = Utils.findRequiredViewAsType(source, R.id.leads_visits_not_available, "field 'tvVisitsNotAvail'", TextView.class);
    target.noDealsCard = Utils.findRequiredViewAsType(source, R.id.lead_no_deals, "field 'noDealsCard'", LinearLayout.class);
    target.dealsCard = Utils.findRequiredViewAsType(source, R.id.lead_deals_card, "field 'dealsCard'", LinearLayout.class);
    target.tvDealsNotAvail = Utils.findRequiredViewAsType(source, R.id.leads_deals_not_available, "field 'tvDealsNotAvail'", TextView.class);
    target.tvDealsLabel = Utils.findRequiredViewAsType(source, R.id.leads_deals_card_label, "field 'tvDealsLabel'", TextView.class);
    target.tvDealsMore = Utils.findRequiredViewAsType(source, R.id.leads_deals_more, "field 'tvDealsMore'", TextView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.leads_deals_name, "field 'tvDealName'", TextView.class);
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.leads_deals_status, "field 'tvDealStatus'", TextView.class);
    target.tvDealCreated = Utils.findRequiredViewAsType(source, R.id.leads_deals_created_time, "field 'tvDealCreated'", TextView.class);
    target.tvDealDueDate = Utils.findRequiredViewAsType(source, R.id.leads_deals_due_date, "field 'tvDealDueDate'", TextView.class);
    // Deal progress is bound twice under separate ids: as a ProgressBar and as the TextView that
    // carries its text.
    target.dealProgress = Utils.findRequiredViewAsType(source, R.id.leads_deals_progress, "field 'dealProgress'", ProgressBar.class);
    target.tvDealProgress = Utils.findRequiredViewAsType(source, R.id.leads_deals_progress_text, "field 'tvDealProgress'", TextView.class);
    target.rvDocs = Utils.findRequiredViewAsType(source, R.id.leads_docs_list, "field 'rvDocs'", RecyclerView.class);
    target.tvDocsMore = Utils.findRequiredViewAsType(source, R.id.leads_docs_more, "field 'tvDocsMore'", TextView.class);
    target.noDocsCard = Utils.findRequiredViewAsType(source, R.id.lead_no_docs, "field 'noDocsCard'", LinearLayout.class);
    target.docsCard = Utils.findRequiredViewAsType(source, R.id.lead_docs_card, "field 'docsCard'", LinearLayout.class);
    target.tvDocsNotAvail = Utils.findRequiredViewAsType(source, R.id.leads_docs_not_available, "field 'tvDocsNotAvail'", TextView.class);
    target.tvContactsLabel = Utils.findRequiredViewAsType(source, R.id.leads_contacts_card_label, "field 'tvContactsLabel'", TextView.class);
    target.tvLeadContactName = Utils.findRequiredViewAsType(source, R.id.leads_contact_name, "field 'tvLeadContactName'", TextView.class);
    target.tvLeadContactEmail = Utils.findRequiredViewAsType(source, R.id.leads_contact_email, "field 'tvLeadContactEmail'", TextView.class);
    target.tvLeadContactDesig = Utils.findRequiredViewAsType(source, R.id.leads_contact_designation, "field 'tvLeadContactDesig'", TextView.class);
    target.tvLeadContactPhone = Utils.findRequiredViewAsType(source, R.id.leads_contact_phone, "field 'tvLeadContactPhone'", TextView.class);
    target.tvLeadContactMore = Utils.findRequiredViewAsType(source, R.id.leads_contact_more, "field 'tvLeadContactMore'", TextView.class);
    target.noContactsCard = Utils.findRequiredViewAsType(source, R.id.lead_no_contacts, "field 'noContactsCard'", LinearLayout.class);
    target.contactsCard = Utils.findRequiredViewAsType(source, R.id.lead_contacts_card, "field 'contactsCard'", LinearLayout.class);
    target.tvLeadNoteAdd = Utils.findRequiredViewAsType(source, R.id.leads_notes_add, "field 'tvLeadNoteAdd'", TextView.class);
    target.tvLeadNotesCustName = Utils.findRequiredViewAsType(source, R.id.leads_notes_cust_name, "field 'tvLeadNotesCustName'", TextView.class);
    target.tvLeadNotesContent = Utils.findRequiredViewAsType(source, R.id.leads_notes_content, "field 'tvLeadNotesContent'", TextView.class);
    target.tvLeadNotesMore = Utils.findRequiredViewAsType(source, R.id.leads_notes_more, "field 'tvLeadNotesMore'", TextView.class);
    target.tvLeadNotesTime = Utils.findRequiredViewAsType(source, R.id.leads_notes_comment_time, "field 'tvLeadNotesTime'", TextView.class);
    target.noNotesCard = Utils.findRequiredViewAsType(source, R.id.lead_no_notes, "field 'noNotesCard'", LinearLayout.class);
    target.notesCard = Utils.findRequiredViewAsType(source, R.id.lead_notes_card, "field 'notesCard'", LinearLayout.class);
    // Call-log fields use lead_calllog_* ids while the call section containers use lead_*_calls
    // ids; tvLeaCallName is spelled as the fragment declares it, so renaming only one side breaks
    // compilation.
    target.tvLeaCallName = Utils.findRequiredViewAsType(source, R.id.lead_calllog_name, "field 'tvLeaCallName'", TextView.class);
    target.tvLeadCallType = Utils.findRequiredViewAsType(source, R.id.lead_calllog_calltype, "field 'tvLeadCallType'", TextView.class);
    target.tvLeadCallTime = Utils.findRequiredViewAsType(source, R.id.lead_calllog_datetime, "field 'tvLeadCallTime'", TextView.class);
    target.tvLeadCallDate = Utils.findRequiredViewAsType(source, R.id.lead_calllog_date, "field 'tvLeadCallDate'", TextView.class);
    target.tvLeadCallMore = Utils.findRequiredViewAsType(source, R.id.lead_calllog_more, "field 'tvLeadCallMore'", TextView.class);
    target.noCallsCard = Utils.findRequiredViewAsType(source, R.id.lead_no_calls, "field 'noCallsCard'", LinearLayout.class);
    target.callsCard = Utils.findRequiredViewAsType(source, R.id.lead_calls_card, "field 'callsCard'", LinearLayout.class);
    target.tvLeadCallAdd = Utils.findRequiredViewAsType(source, R.id.leads_calls_add, "field 'tvLeadCallAdd'", TextView.class);
    // These five container lookups are untyped: findRequiredView checks only that the id exists
    // and returns a plain View, with no cast to a widget class.
    target.callLogCard = Utils.findRequiredView(source, R.id.callog_card, "field 'callLogCard'");
    target.llDealsCard = Utils.findRequiredView(source, R.id.ll_deals_card, "field 'llDealsCard'");
    target.llDocsCard = Utils.findRequiredView(source, R.id.docs_card, "field 'llDocsCard'");
    target.llVisitsCard = Utils.findRequiredView(source, R.id.visits_card, "field 'llVisitsCard'");
    target.llTaskCard = Utils.findRequiredView(source, R.id.tasks_card, "field 'llTaskCard'");
    target.tvTaskMore = Utils.findRequiredViewAsType(source, R.id.tv_task_more, "field 'tvTaskMore'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    // The task reminder icon is the only ImageView and lead_tasks the only RelativeLayout bound
    // here; retyping either in the layout makes its line throw.
    target.ivTaskReminder = Utils.findRequiredViewAsType(source, R.id.iv_reminder, "field 'ivTaskReminder'", ImageView.class);
    target.leadTaskCard = Utils.findRequiredViewAsType(source, R.id.lead_tasks, "field 'leadTaskCard'", RelativeLayout.class);
    target.noLeadTaskCard = Utils.findRequiredViewAsType(source, R.id.lead_no_tasks, "field 'noLeadTaskCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsDigest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so a new binding needs a
    // line in both methods. Afterwards the fragment must not touch these fields until it is bound
    // again.
    target.rvActivities = null;
    target.tvVisitsCardLabel = null;
    target.tvVisitsMore = null;
    target.tvVisitDate = null;
    target.tvVisitMonth = null;
    target.tvVisitTime = null;
    target.tvVisitContent = null;
    target.tvVisitAddress = null;
    target.tvVisitName = null;
    target.noVisitsCard = null;
    target.visitsCard = null;
    target.tvVisitsNotAvail = null;
    target.noDealsCard = null;
    target.dealsCard = null;
    target.tvDealsNotAvail = null;
    target.tvDealsLabel = null;
    target.tvDealsMore = null;
    target.tvDealName = null;
    target.tvDealStatus = null;
    target.tvDealCreated = null;
    target.tvDealDueDate = null;
    target.dealProgress = null;
    target.tvDealProgress = null;
    target.rvDocs = null;
    target.tvDocsMore = null;
    target.noDocsCard = null;
    target.docsCard = null;
    target.tvDocsNotAvail = null;
    target.tvContactsLabel = null;
    target.tvLeadContactName = null;
    target.tvLeadContactEmail = null;
    target.tvLeadContactDesig = null;
    target.tvLeadContactPhone = null;
    target.tvLeadContactMore = null;
    target.noContactsCard = null;
    target.contactsCard = null;
    target.tvLeadNoteAdd = null;
    target.tvLeadNotesCustName = null;
    target.tvLeadNotesContent = null;
    target.tvLeadNotesMore = null;
    target.tvLeadNotesTime = null;
    target.noNotesCard = null;
    target.notesCard = null;
    target.tvLeaCallName = null;
    target.tvLeadCallType = null;
    target.tvLeadCallTime = null;
    target.tvLeadCallDate = null;
    target.tvLeadCallMore = null;
    target.noCallsCard = null;
    target.callsCard = null;
    target.tvLeadCallAdd = null;
    target.callLogCard = null;
    target.llDealsCard = null;
    target.llDocsCard = null;
    target.llVisitsCard = null;
    target.llTaskCard = null;
    target.tvTaskMore = null;
    target.tvTaskName = null;
    target.ivTaskReminder = null;
    target.leadTaskCard = null;
    target.noLeadTaskCard = null;
  }
}
