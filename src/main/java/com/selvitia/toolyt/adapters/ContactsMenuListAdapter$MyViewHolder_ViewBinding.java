/*
 * Connects a ContactsMenuListAdapter.MyViewHolder to its row views. The constructor looks up the
 * company-name text and the favourite icon in the row and stores them on the holder, and unbind
 * clears both fields again.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ContactsMenuListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContactsMenuListAdapter.MyViewHolder target;

  @UiThread
  public ContactsMenuListAdapter$MyViewHolder_ViewBinding(ContactsMenuListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_contact_fav, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsMenuListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.image = null;
  }
}
