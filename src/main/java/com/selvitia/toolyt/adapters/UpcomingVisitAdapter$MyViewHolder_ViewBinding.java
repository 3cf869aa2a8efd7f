/*
 * Fills the eight view fields of an UpcomingVisitAdapter row holder from its row view, and clears
 * them again, acting as the ButterKnife Unbinder that MyViewHolder's ButterKnife.bind call uses.
 * It keeps the holder reference only so that unbind can null the same fields later.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class UpcomingVisitAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UpcomingVisitAdapter.MyViewHolder target;

  @UiThread
  public UpcomingVisitAdapter$MyViewHolder_ViewBinding(UpcomingVisitAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row view or the view is not of
    // the requested class, and the quoted field name appears in that error message.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_format = Utils.findRequiredViewAsType(source, R.id.time_format, "field 'tv_format'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'tvStatus'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTotalVisit = Utils.findRequiredViewAsType(source, R.id.txt_total_upcoming_visit, "field 'tvTotalVisit'", TextView.class);
    target.recyclerAlongWith = Utils.findRequiredViewAsType(source, R.id.recyclerAlongWith, "field 'recyclerAlongWith'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingVisitAdapter.MyViewHolder target = this.target;
    // Reading the target and nulling the field before the views are cleared makes a second unbind
    // fail at once with IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.userName = null;
    target.tvTime = null;
    target.tv_format = null;
    target.tvStatus = null;
    target.tvComment = null;
    target.tvTotalVisit = null;
    target.recyclerAlongWith = null;
  }
}
