/*
 * Wires three views of GeneralFormsActivity by id from a root view (the window's decor view by
 * default) and clears them on unbind. findRequiredViewAsType fails if a view is missing or has the
 * wrong type.
 */
package com.selvitia.toolyt.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;

public class GeneralFormsActivity_ViewBinding implements Unbinder {
  private GeneralFormsActivity target;

  @UiThread
  public GeneralFormsActivity_ViewBinding(GeneralFormsActivity target) {
    // The decor view must already contain the layout, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralFormsActivity_ViewBinding(GeneralFormsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.forms_viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFormsActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
