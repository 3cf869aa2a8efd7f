/*
 * Connects the four views of a group member row, including the admin label, to a
 * GroupUserListAdapter.MyViewHolder and releases them again. The constructor stores each view in
 * the holder, and unbind clears them.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class GroupUserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupUserListAdapter.MyViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or the view there is not of the requested
   * class, so the row layout must contain all four ids, groupAdmin included.
   */
  @UiThread
  public GroupUserListAdapter$MyViewHolder_ViewBinding(GroupUserListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.groupAdmin = Utils.findRequiredViewAsType(source, R.id.groupAdmin, "field 'groupAdmin'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserListAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.groupAdmin = null;
    target.image = null;
  }
}
