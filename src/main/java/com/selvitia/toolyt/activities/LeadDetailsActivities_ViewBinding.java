package com.selvitia.toolyt.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class LeadDetailsActivities_ViewBinding implements Unbinder {
  private LeadDetailsActivities target;

  @UiThread
  public LeadDetailsActivities_ViewBinding(LeadDetailsActivities target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadDetailsActivities_ViewBinding(LeadDetailsActivities target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLeadsActivity = Utils.findRequiredViewAsType(source, R.id.leadsActivityListView, "field 'rvLeadsActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailsActivities target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLeadsActivity = null;
  }
}
