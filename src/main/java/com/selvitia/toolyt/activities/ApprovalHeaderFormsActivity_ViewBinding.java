/*
 * Binds the views of ApprovalHeaderFormsActivity's layout into that activity's fields and releases
 * them again through the Unbinder contract. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails, naming the field, when the id is absent or the view
 * has another type. unbind nulls every bound field and may run once only.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ApprovalHeaderFormsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ApprovalHeaderFormsActivity target;

  @UiThread
  public ApprovalHeaderFormsActivity_ViewBinding(ApprovalHeaderFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalHeaderFormsActivity_ViewBinding(ApprovalHeaderFormsActivity target, View source) {
    this.target = target;

    target.rvForms = Utils.findRequiredViewAsType(source, R.id.rv_forms, "field 'rvForms'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    // Field names and ids differ here: ivAddForm comes from iv_add and tvFormCount from
    // tv_list_count.
    target.ivAddForm = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddForm'", ImageView.class);
    target.tvFormCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvFormCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalHeaderFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call throw at the check
    // above.
    this.target = null;

    target.rvForms = null;
    target.toolbar = null;
    target.swipeToRefresh = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutNoRecords = null;
    target.ivAddForm = null;
    target.tvFormCount = null;
  }
}
