/*
 * Connects VisitCalendarActivity's view fields to views in a layout by id, and later clears them.
 * Each field is looked up under a root view, either the activity window's decor view or one the
 * caller supplies, and must exist with the expected type. unbind nulls every bound field and may
 * run only once per binding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.calendar.CalenderEvent;

public class VisitCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private VisitCalendarActivity target;

  @UiThread
  public VisitCalendarActivity_ViewBinding(VisitCalendarActivity target) {
    // Uses the whole window as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitCalendarActivity_ViewBinding(VisitCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type, so a layout change shows up at bind time instead of as a later
    // null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.txtScheduleNoteEdit = Utils.findRequiredViewAsType(source, R.id.txtScheduleNoteEdit, "field 'txtScheduleNoteEdit'", TextView.class);
    // Bound to id calender_event as the app's CalenderEvent view.
    target.calendarEvent = Utils.findRequiredViewAsType(source, R.id.calender_event, "field 'calendarEvent'", CalenderEvent.class);
    target.etScheduleNote = Utils.findRequiredViewAsType(source, R.id.etScheduleNote, "field 'etScheduleNote'", TextView.class);
    target.txtAm = Utils.findRequiredViewAsType(source, R.id.txtAm, "field 'txtAm'", TextView.class);
    target.txtPM = Utils.findRequiredViewAsType(source, R.id.txtPM, "field 'txtPM'", TextView.class);
    target.custLabel = Utils.findRequiredViewAsType(source, R.id.cust_lbl, "field 'custLabel'", TextView.class);
    target.txtMeetingLocation = Utils.findRequiredViewAsType(source, R.id.txt_meeting_location, "field 'txtMeetingLocation'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtEditNote = Utils.findRequiredViewAsType(source, R.id.txtEditNote, "field 'txtEditNote'", TextView.class);
    // Field and id names differ here and on the RecyclerView below: etNote is bound to txtNote,
    // and recyclerViewDate to recyclerTime.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'etNote'", TextView.class);
    target.switchLocation = Utils.findRequiredViewAsType(source, R.id.switchLocation, "field 'switchLocation'", Switch.class);
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerTime, "field 'recyclerViewDate'", RecyclerView.class);
    target.txtAssignUser = Utils.findRequiredViewAsType(source, R.id.txt_assign_user, "field 'txtAssignUser'", TextView.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    target.rlAssignLayout = Utils.findRequiredViewAsType(source, R.id.rl_assign_layout, "field 'rlAssignLayout'", RelativeLayout.class);
    target.rlCustomerLayout = Utils.findRequiredViewAsType(source, R.id.rl_customer_layout, "field 'rlCustomerLayout'", RelativeLayout.class);
    target.btnVisitCancel = Utils.findRequiredViewAsType(source, R.id.btn_visit_cancel, "field 'btnVisitCancel'", Button.class);
    target.btnVisitSchedule = Utils.findRequiredViewAsType(source, R.id.btn_visit_schedule, "field 'btnVisitSchedule'", Button.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCalendarActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.toolbar = null;
    target.mapView = null;
    target.txtScheduleNoteEdit = null;
    target.calendarEvent = null;
    target.etScheduleNote = null;
    target.txtAm = null;
    target.txtPM = null;
    target.custLabel = null;
    target.txtMeetingLocation = null;
    target.txtLocation = null;
    target.txtEditNote = null;
    target.etNote = null;
    target.switchLocation = null;
    target.recyclerViewDate = null;
    target.txtAssignUser = null;
    target.txtCustomer = null;
    target.rlAssignLayout = null;
    target.rlCustomerLayout = null;
    target.btnVisitCancel = null;
    target.btnVisitSchedule = null;
    target.scrollview = null;
  }
}
