/*
 * Connects LeaveGridViewAdapter.ViewHolder's three views by id, failing at once if a view is
 * missing or has another type. unbind sets them and the target to null, and a repeated unbind
 * throws.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeaveGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveGridViewAdapter.ViewHolder target;

  @UiThread
  public LeaveGridViewAdapter$ViewHolder_ViewBinding(LeaveGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.leavePolicyText = Utils.findRequiredViewAsType(source, R.id.leave_policy, "field 'leavePolicyText'", TextView.class);
    target.leaveCount = Utils.findRequiredViewAsType(source, R.id.leave_count, "field 'leaveCount'", TextView.class);
    // The type check means R.id.progress in the item layout must be a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveGridViewAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leavePolicyText = null;
    target.leaveCount = null;
    target.progressBar = null;
  }
}
