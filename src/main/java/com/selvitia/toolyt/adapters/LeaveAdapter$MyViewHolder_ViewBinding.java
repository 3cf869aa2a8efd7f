/*
 * Connects the six view fields of LeaveAdapter.MyViewHolder to views in a row by id. Each lookup
 * fails at once if its view is missing or has another type. unbind sets those fields and the
 * stored target to null, and a second call to unbind throws.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;

public class LeaveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveAdapter.MyViewHolder target;

  @UiThread
  public LeaveAdapter$MyViewHolder_ViewBinding(LeaveAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a row layout without
    // R.id.circularImage is reported as "field 'imageView'".
    target.imageView = Utils.findRequiredViewAsType(source, R.id.circularImage, "field 'imageView'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", TextView.class);
    target.annualName = Utils.findRequiredViewAsType(source, R.id.annualName, "field 'annualName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: the next call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.swipeLayout = null;
    target.employeeName = null;
    target.annualName = null;
    target.date = null;
    target.days = null;
  }
}
