/*
 * Finds nine required views by resource id in a source view and assigns them to the matching
 * fields of a GeneralAllFormsActivity, and unbind sets each of those fields back to null.
 * Constructing with only the activity searches its window decor view. A second unbind call throws
 * instead of clearing again.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class GeneralAllFormsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null afterwards is how unbind detects a repeat call.
   */
  private GeneralAllFormsActivity target;

  @UiThread
  public GeneralAllFormsActivity_ViewBinding(GeneralAllFormsActivity target) {
    // The window's decor view is its outermost view, so ids anywhere in the set content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralAllFormsActivity_ViewBinding(GeneralAllFormsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // the wrong class, naming the field given here.
    target.rvForms = Utils.findRequiredViewAsType(source, R.id.rv_forms, "field 'rvForms'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.ivAddForm = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddForm'", ImageView.class);
    target.tvFormCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvFormCount'", TextView.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralAllFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call throws at the check above.
    this.target = null;

    // Once cleared, the activity no longer points at these views.
    target.rvForms = null;
    target.toolbar = null;
    target.swipeToRefresh = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutNoRecords = null;
    target.ivAddForm = null;
    target.tvFormCount = null;
    target.spinnerCategory = null;
  }
}
