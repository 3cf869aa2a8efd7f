/*
 * Binds the three view fields of a LeadListAdapter.MyViewHolder to views looked up by id in a row
 * view, and clears them again in unbind. Each lookup uses Utils.findRequiredViewAsType, which
 * throws when the id is missing or the view has another type, so the row layout must hold all
 * three views.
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

public class LeadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeadListAdapter.MyViewHolder target;

  @UiThread
  public LeadListAdapter$MyViewHolder_ViewBinding(LeadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListAdapter.MyViewHolder target = this.target;
    // Unbind is allowed once: the first call nulls target, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
  }
}
