/*
 * Looks up each of the twelve views that ContactListActivity marks with @BindView inside a root
 * view and stores it in the matching field. unbind later sets those fields back to null and
 * refuses to run twice.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ContactListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind clears it and uses the null value to detect a
   * second call.
   */
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout;
    // this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type, so a layout missing any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contactsRecyclerView, "field 'contactsRecyclerView'", IndexFastScrollRecyclerView.class);
    target.fabAddContact = Utils.findRequiredViewAsType(source, R.id.fab_add_contact, "field 'fabAddContact'", FloatingActionButton.class);
    target.tvContactsCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvContactsCount'", TextView.class);
    target.ivAddContact = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddContact'", ImageView.class);
    target.swipeRefreshContacts = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_contacts, "field 'swipeRefreshContacts'", SwipeRefreshLayout.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.toolbarProgress = Utils.findRequiredViewAsType(source, R.id.toolbarprogress, "field 'toolbarProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the activity fields.
    target.toolbar = null;
    target.contactsRecyclerView = null;
    target.fabAddContact = null;
    target.tvContactsCount = null;
    target.ivAddContact = null;
    target.swipeRefreshContacts = null;
    target.layoutNoRecords = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.addRecord = null;
    target.tvUserName = null;
    target.toolbarProgress = null;
  }
}
