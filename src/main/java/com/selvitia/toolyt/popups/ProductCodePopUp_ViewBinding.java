/*
 * ButterKnife binding for ProductCodePopUp: it finds the three @BindView views by id under a root
 * view and stores them in the activity's fields, and unbind sets them back to null. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.selvitia.toolyt.popups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ProductCodePopUp_ViewBinding implements Unbinder {
  private ProductCodePopUp target;

  @UiThread
  public ProductCodePopUp_ViewBinding(ProductCodePopUp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCodePopUp_ViewBinding(ProductCodePopUp target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCodePopUp target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutNoRecords = null;
  }
}
