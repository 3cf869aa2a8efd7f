/*
 * The constructor looks up the fragment's pager, tab strip and toolbar by id in its root view and
 * assigns them to the fragment's fields. unbind nulls all three, so the fragment stops referencing
 * a destroyed view, and it throws if called twice.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  @UiThread
  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    // The view must be the NonSwipeableViewPager type, or the lookup fails with the quoted field
    // name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dashboard_viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws.
    this.target = null;

    // Nulled so the fragment drops the views once its view is destroyed.
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
