/*
 * Binds the three row views (two texts and an image) of a CreateGroup user list row into its view
 * holder, and nulls them again on unbind().
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class CreateGroup$UserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateGroup.UserListAdapter.MyViewHolder target;

  @UiThread
  public CreateGroup$UserListAdapter$MyViewHolder_ViewBinding(
      CreateGroup.UserListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated row lacks this id or the view is not a TextView.
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroup.UserListAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
  }
}
