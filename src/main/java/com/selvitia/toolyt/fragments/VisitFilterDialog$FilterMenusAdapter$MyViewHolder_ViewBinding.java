/*
 * Binds the one text view of a visit filter-menu row to a MyViewHolder and releases it. The
 * constructor fills the field from the row view. unbind clears it and the stored target, and a
 * repeat call throws.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class VisitFilterDialog$FilterMenusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VisitFilterDialog.FilterMenusAdapter.MyViewHolder target;

  @UiThread
  public VisitFilterDialog$FilterMenusAdapter$MyViewHolder_ViewBinding(VisitFilterDialog.FilterMenusAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws, naming 'textView', if the row has no such id or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitFilterDialog.FilterMenusAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first call, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
