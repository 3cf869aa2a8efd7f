/*
 * Butter Knife binding for DotFragment. It assigns the fragment's message RecyclerView, empty-list
 * layout and SwipeRefreshLayout from the inflated view by id, failing at once if any of them is
 * missing or has another type. unbind() nulls those three fields and can run only once.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class DotFragment_ViewBinding implements Unbinder {
  private DotFragment target;

  @UiThread
  public DotFragment_ViewBinding(DotFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dotRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.no_items_layout, "field 'noItemsLayout'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotFragment target = this.target;
    // A second unbind() finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noItemsLayout = null;
    target.swipeRefresh = null;
  }
}
