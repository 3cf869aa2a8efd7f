/*
 * Looks up nine required views by resource id in a source view tree and stores them in the
 * matching fields of a GeneralAddedFormsList, and unbind later sets those same fields back to
 * null. The one-argument constructor passes the target's window decor view to the two-argument
 * one. A binding can be unbound only once: unbind nulls its stored target and throws if it is
 * already null.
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

public class GeneralAddedFormsList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that it was
   * already called.
   */
  private GeneralAddedFormsList target;

  @UiThread
  public GeneralAddedFormsList_ViewBinding(GeneralAddedFormsList target) {
    // The decor view is the root of the whole window, so each id is searched across everything the
    // target has set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralAddedFormsList_ViewBinding(GeneralAddedFormsList target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, and puts the quoted field name in the message.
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
    GeneralAddedFormsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    // After this the target holds no references to the bound views.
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
