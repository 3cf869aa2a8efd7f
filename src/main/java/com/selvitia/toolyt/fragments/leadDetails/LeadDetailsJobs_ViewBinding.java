/*
 * Binds the LeadDetailsJobs list, empty-message text, count text and add icon from the root view,
 * and clears them on unbind. Each lookup is required and typed, so a missing or retyped id throws
 * during binding. unbind nulls the target first, so calling it twice throws IllegalStateException.
 */
package com.selvitia.toolyt.fragments.leadDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadDetailsJobs_ViewBinding implements Unbinder {
  private LeadDetailsJobs target;

  @UiThread
  public LeadDetailsJobs_ViewBinding(LeadDetailsJobs target, View source) {
    this.target = target;

    target.reportsList = Utils.findRequiredViewAsType(source, R.id.reports_list, "field 'reportsList'", RecyclerView.class);
    target.noContents = Utils.findRequiredViewAsType(source, R.id.no_contents, "field 'noContents'", TextView.class);
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.ivAddJob = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddJob'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsJobs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields assigned in the constructor are cleared here; a new binding needs a line in
    // both methods.
    target.reportsList = null;
    target.noContents = null;
    target.tvListCount = null;
    target.ivAddJob = null;
  }
}
