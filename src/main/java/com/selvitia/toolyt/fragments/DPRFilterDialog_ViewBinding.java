/*
 * Connects five view fields of a DPRFilterDialog to views looked up by id under a root view, and
 * clears them on unbind. A missing or wrongly typed view makes the constructor throw, and the
 * cleared target makes a second unbind throw IllegalStateException.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class DPRFilterDialog_ViewBinding implements Unbinder {
  private DPRFilterDialog target;

  @UiThread
  public DPRFilterDialog_ViewBinding(DPRFilterDialog target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class and names the field in the error if that
    // fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPRFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the views is what makes a repeated unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.filterLayout = null;
    target.recyclerView = null;
    target.contentList = null;
    target.contentLayout = null;
  }
}
