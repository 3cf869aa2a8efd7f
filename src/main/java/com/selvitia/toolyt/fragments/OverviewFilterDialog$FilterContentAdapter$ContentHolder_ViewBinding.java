/*
 * Binds the text and image views of one filter-content row to a ContentHolder, and releases them.
 * The constructor fills both holder fields from the given row view on the UI thread. unbind clears
 * the holder's fields and its own target, so it can succeed only once.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class OverviewFilterDialog$FilterContentAdapter$ContentHolder_ViewBinding implements Unbinder {
  private OverviewFilterDialog.FilterContentAdapter.ContentHolder target;

  @UiThread
  public OverviewFilterDialog$FilterContentAdapter$ContentHolder_ViewBinding(OverviewFilterDialog.FilterContentAdapter.ContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the row lacks
    // this id or the view has another type, so a layout mismatch fails at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFilterDialog.FilterContentAdapter.ContentHolder target = this.target;
    // The target is nulled first, which makes a second unbind land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
