/*
 * Wires one expense row's views into the fields of an ExpenseListAdapterNew.MyViewHolder, and the
 * holder's constructor reaches this code through ButterKnife.bind. The constructor looks up each
 * view by id in the inflated row and assigns it to the matching field, and unbind later drops
 * every one of those references. The binding keeps its target until unbind runs, so a second
 * unbind call throws because the target is already null.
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
import com.selvitia.toolyt.ui.SwipeRevealLayout;
import com.selvitia.toolyt.utilities.CircleImageView;

public class ExpenseListAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here means the bindings were
   * already cleared.
   */
  private ExpenseListAdapterNew.MyViewHolder target;

  @UiThread
  public ExpenseListAdapterNew$MyViewHolder_ViewBinding(ExpenseListAdapterNew.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the row or the view has another class, so a layout change shows up at bind time rather than
    // later as a null.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.expenceImage = Utils.findRequiredViewAsType(source, R.id.expence_image, "field 'expenceImage'", CircleImageView.class);
    target.txt_purpose = Utils.findRequiredViewAsType(source, R.id.txt_purpose, "field 'txt_purpose'", TextView.class);
    target.purpose_value = Utils.findRequiredViewAsType(source, R.id.purpose_value, "field 'purpose_value'", TextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txtSwipeOption = Utils.findRequiredViewAsType(source, R.id.txtSwipeOption, "field 'txtSwipeOption'", TextView.class);
    // The swipe's back panel, bottom_wrapper, goes into viewBackground and view_foreground into
    // viewForeground; the adapter attaches the action and detail clicks to these two.
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.bottom_wrapper, "field 'viewBackground'", LinearLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseListAdapterNew.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call stops at the check above
    // instead of touching the holder again.
    this.target = null;

    target.swipeRevealLayout = null;
    target.expenceImage = null;
    target.txt_purpose = null;
    target.purpose_value = null;
    target.txt_amount = null;
    target.destination = null;
    target.txt_date = null;
    target.txt_status = null;
    target.txtSwipeOption = null;
    target.viewBackground = null;
    target.viewForeground = null;
  }
}
