/*
 * Binds the CreateGroup screen's toolbar, two RecyclerViews, create button and swipe-refresh
 * layout into its fields by view id, and sets them back to null on unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any root view
 * it is given. unbind may run only once: a second call finds target already cleared and throws.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;

public class CreateGroup_ViewBinding implements Unbinder {
  private CreateGroup target;

  @UiThread
  public CreateGroup_ViewBinding(CreateGroup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroup_ViewBinding(CreateGroup target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type, so the layout must contain all five views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leadRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadRecyclerView, "field 'leadRecyclerView'", RecyclerView.class);
    target.selectedUsers = Utils.findRequiredViewAsType(source, R.id.selectedUsers, "field 'selectedUsers'", RecyclerView.class);
    target.fabCreate = Utils.findRequiredViewAsType(source, R.id.fabCreateGroup, "field 'fabCreate'", FloatingActionButton.class);
    target.swipeRefreshLeads = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_leads, "field 'swipeRefreshLeads'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.leadRecyclerView = null;
    target.selectedUsers = null;
    target.fabCreate = null;
    target.swipeRefreshLeads = null;
  }
}
