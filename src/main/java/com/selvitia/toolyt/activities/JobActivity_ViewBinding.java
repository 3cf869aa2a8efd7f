/*
 * Binds JobActivity's three annotated view fields to views found by id, and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with the field name
 * in its message if the view is absent or of another type.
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

public class JobActivity_ViewBinding implements Unbinder {
    private JobActivity target;

    @UiThread
    public JobActivity_ViewBinding(JobActivity target) {
        // With no explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobActivity_ViewBinding(JobActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.jobs_viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobActivity target = this.target;
        // Unbinding works once: target is nulled first, so a second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.toolbar = null;
    }
}
