/*
 * Fills the toolbar, filter layout, recycler_view, content_list and content layout fields of
 * FormsFilterDialog from its inflated view; unbind sets all five back to null. A missing or
 * mistyped id makes the constructor throw, and calling unbind a second time throws.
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

public class FormsFilterDialog_ViewBinding implements Unbinder {
  private FormsFilterDialog target;

  @UiThread
  public FormsFilterDialog_ViewBinding(FormsFilterDialog target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsFilterDialog target = this.target;
    // Guards against a second release; target is nulled before the fields, so the guard trips on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.filterLayout = null;
    target.recyclerView = null;
    target.contentList = null;
    target.contentLayout = null;
  }
}
