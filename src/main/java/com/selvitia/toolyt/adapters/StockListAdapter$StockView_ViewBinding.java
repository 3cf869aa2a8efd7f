/*
 * Connects a StockListAdapter.StockView to its row's four TextViews. The constructor, reached
 * through ButterKnife.bind in StockView, looks each view up by id and stores it in the holder;
 * unbind clears those fields again.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class StockListAdapter$StockView_ViewBinding implements Unbinder {
  private StockListAdapter.StockView target;

  @UiThread
  public StockListAdapter$StockView_ViewBinding(StockListAdapter.StockView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view is not a TextView, so a
    // layout mismatch fails when the holder is built rather than on first use.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.statusType = Utils.findRequiredViewAsType(source, R.id.status_type, "field 'statusType'", TextView.class);
    target.nearBy = Utils.findRequiredViewAsType(source, R.id.nearBy, "field 'nearBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockListAdapter.StockView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.address = null;
    target.statusType = null;
    target.nearBy = null;
  }
}
