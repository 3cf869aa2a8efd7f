/*
 * Binds an order-payment screen's Java fields to the views in its layout, following Butter Knife's
 * generated-binding pattern. The constructor looks up twenty views by resource ID under a source
 * view and stores each one straight into a field of the activity, so the layout must already be
 * inflated. unbind later nulls the same fields and drops the activity reference, and it may be
 * called only once per binding.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared.
   */
  private OrderPaymentActivity target;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // can be found; setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message includes the quoted field description when the
    // ID is absent under source or the view is not of the given class. A layout change that drops
    // or retypes a view therefore fails here at bind time, not later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.paymentModes = Utils.findRequiredViewAsType(source, R.id.payment_modes, "field 'paymentModes'", RadioGroup.class);
    target.discountMethods = Utils.findRequiredViewAsType(source, R.id.discount_methods, "field 'discountMethods'", RadioGroup.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", RadioButton.class);
    target.rupees = Utils.findRequiredViewAsType(source, R.id.rupees, "field 'rupees'", RadioButton.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", CheckBox.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.discountedPriceLayout = Utils.findRequiredViewAsType(source, R.id.discounted_price_layout, "field 'discountedPriceLayout'", LinearLayout.class);
    target.paymentDetailsLayout = Utils.findRequiredViewAsType(source, R.id.payment_details_layout, "field 'paymentDetailsLayout'", LinearLayout.class);
    // Field names and IDs differ for some views: paymentSuccessLayout comes from
    // payment_complete_layout, receiptImage from payment_image and imageInfo from view_image.
    target.paymentSuccessLayout = Utils.findRequiredViewAsType(source, R.id.payment_complete_layout, "field 'paymentSuccessLayout'", LinearLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.discountFullLayout = Utils.findRequiredViewAsType(source, R.id.discount_full_layout, "field 'discountFullLayout'", LinearLayout.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discountValue'", EditText.class);
    target.discountedAmount = Utils.findRequiredViewAsType(source, R.id.discounted_amount, "field 'discountedAmount'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.receiptImage = Utils.findRequiredViewAsType(source, R.id.payment_image, "field 'receiptImage'", ImageView.class);
    target.imageInfo = Utils.findRequiredViewAsType(source, R.id.view_image, "field 'imageInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a second call sees null and throws
    // instead of clearing twice.
    OrderPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity lives on; code that reads
    // these fields after unbind gets null.
    target.toolbar = null;
    target.customerName = null;
    target.totalAmount = null;
    target.paymentModes = null;
    target.discountMethods = null;
    target.percentage = null;
    target.rupees = null;
    target.discount = null;
    target.discountLayout = null;
    target.mainContent = null;
    target.discountedPriceLayout = null;
    target.paymentDetailsLayout = null;
    target.paymentSuccessLayout = null;
    target.creditLayout = null;
    target.discountFullLayout = null;
    target.discountValue = null;
    target.discountedAmount = null;
    target.note = null;
    target.receiptImage = null;
    target.imageInfo = null;
  }
}
