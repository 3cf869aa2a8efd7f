/*
 * Looks up the four views of an account child row by id, stores them in the holder's fields, and
 * clears those fields again on unbind. Utils.findRequiredViewAsType throws when a view is missing
 * or has another type, so the row layout must contain all four ids.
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

public class AccountsChildListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AccountsChildListAdapter.MyViewHolder target;

  @UiThread
  public AccountsChildListAdapter$MyViewHolder_ViewBinding(AccountsChildListAdapter.MyViewHolder target,
      View source) {
    // Kept so that unbind can later clear the fields of this same holder.
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsChildListAdapter.MyViewHolder target = this.target;
    // Because target is set to null below, a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
    target.tvType = null;
  }
}
