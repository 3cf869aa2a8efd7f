/*
 * Binds the EditText with id display into StockProductsAdapter.MyViewHolder.displayNumber when the
 * holder calls ButterKnife.bind, and clears that field again on unbind.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class StockProductsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StockProductsAdapter.MyViewHolder target;

  @UiThread
  public StockProductsAdapter$MyViewHolder_ViewBinding(StockProductsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no such view or it is not an EditText.
    target.displayNumber = Utils.findRequiredViewAsType(source, R.id.display, "field 'displayNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockProductsAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNumber = null;
  }
}
