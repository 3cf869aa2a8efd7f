/*
 * Looks up the three views of an account row by id, stores them in the holder's fields, and clears
 * them on unbind. A missing or wrongly typed view makes construction throw.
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

public class AccountsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AccountsListAdapter.MyViewHolder target;

  @UiThread
  public AccountsListAdapter$MyViewHolder_ViewBinding(AccountsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a failure points to the view that is absent.
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsListAdapter.MyViewHolder target = this.target;
    // Since target is nulled on the first call, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
  }
}
