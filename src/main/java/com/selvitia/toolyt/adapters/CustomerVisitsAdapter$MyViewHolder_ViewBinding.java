/*
 * Copies the views of one visit-list row into the fields of CustomerVisitsAdapter.MyViewHolder,
 * and clears them again later. ButterKnife.bind in the holder creates this class. The constructor
 * looks up each view by id in the row and casts it to the field's type. unbind may run once: it
 * drops the target and nulls every field it set.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class CustomerVisitsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeat unbind is detected.
   */
  private CustomerVisitsAdapter.MyViewHolder target;

  @UiThread
  public CustomerVisitsAdapter$MyViewHolder_ViewBinding(CustomerVisitsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent from the row or the view is
    // of another type, so the layout and the holder fields must stay in step.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerVisitsAdapter.MyViewHolder target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once unbound.
    target.companyName = null;
    target.fullName = null;
    target.distance = null;
    target.username = null;
    target.date = null;
    target.comment = null;
    target.time = null;
    target.mainLayout = null;
  }
}
