/*
 * Binds the views of one product row to the holder's fields and clears them again. The constructor
 * looks up each view by id in the source view and stores it in the matching holder field. unbind
 * nulls every field and drops the holder, and it may run only once per binding.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderProductsSelectedAdapter$ProductView_ViewBinding implements Unbinder {
  private OrderProductsSelectedAdapter.ProductView target;

  @UiThread
  public OrderProductsSelectedAdapter$ProductView_ViewBinding(
      OrderProductsSelectedAdapter.ProductView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source or the view has another
    // type, and the quoted field name goes into that error.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productText, "field 'productName'", TextView.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'productDetails'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productimage, "field 'productImage'", ImageView.class);
    target.productCheck = Utils.findRequiredViewAsType(source, R.id.product_check, "field 'productCheck'", CheckBox.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", EditText.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", EditText.class);
    target.freeQuantity = Utils.findRequiredViewAsType(source, R.id.free_quantity, "field 'freeQuantity'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductsSelectedAdapter.ProductView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productDetails = null;
    target.productPrice = null;
    target.productImage = null;
    target.productCheck = null;
    target.quantity = null;
    target.stock = null;
    target.freeQuantity = null;
  }
}
