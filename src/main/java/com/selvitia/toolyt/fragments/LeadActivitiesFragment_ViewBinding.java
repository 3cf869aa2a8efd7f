/*
 * Binds the fragment's RecyclerView field to the leadsActivityListView view when ButterKnife.bind
 * is called, and clears the field again on unbind. findRequiredViewAsType fails if the view is
 * missing or has another type.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadActivitiesFragment_ViewBinding implements Unbinder {
  private LeadActivitiesFragment target;

  @UiThread
  public LeadActivitiesFragment_ViewBinding(LeadActivitiesFragment target, View source) {
    this.target = target;

    target.rvLeadsActivity = Utils.findRequiredViewAsType(source, R.id.leadsActivityListView, "field 'rvLeadsActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadActivitiesFragment target = this.target;
    // Unbinding is allowed only once; a second call throws, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeadsActivity = null;
  }
}
