/*
 * The constructor assigns the fragment's webView from the overview_webview id, and unbind nulls it
 * and releases the fragment. Unbinding twice throws.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ToolytWebview;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class DynamicTabFragment_ViewBinding implements Unbinder {
  private DynamicTabFragment target;

  @UiThread
  public DynamicTabFragment_ViewBinding(DynamicTabFragment target, View source) {
    this.target = target;

    // The view must be a ToolytWebview, or the lookup fails naming 'webView'.
    target.webView = Utils.findRequiredViewAsType(source, R.id.overview_webview, "field 'webView'", ToolytWebview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment stops referencing the web view after its view is gone.
    target.webView = null;
  }
}
