/*
 * Finds each view the ProductDetails screen needs by id, assigns it to the activity's matching
 * field, and nulls those fields again when unbind is called. unbind works once per instance.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ProductDetails_ViewBinding implements Unbinder {
  private ProductDetails target;

  @UiThread
  public ProductDetails_ViewBinding(ProductDetails target) {
    // Uses the activity's decor view as the root, so the content view must be set before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetails_ViewBinding(ProductDetails target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.productIV = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productIV'", ImageView.class);
    target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.view_attachment, "field 'viewAttachment'", ImageView.class);
    target.smsAttachment = Utils.findRequiredViewAsType(source, R.id.sms_attachment, "field 'smsAttachment'", ImageView.class);
    target.emailAttachment = Utils.findRequiredViewAsType(source, R.id.email_attachment, "field 'emailAttachment'", ImageView.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTV'", TextView.class);
    target.countryNameTV = Utils.findRequiredViewAsType(source, R.id.product_country_name, "field 'countryNameTV'", TextView.class);
    target.productSkuTV = Utils.findRequiredViewAsType(source, R.id.product_sku, "field 'productSkuTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'descriptionTV'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachment_layout, "field 'attachmentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetails target = this.target;
    // A second call throws because target is already cleared; dropping the reference first stops
    // the binding from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer references its views.
    target.productIV = null;
    target.viewAttachment = null;
    target.smsAttachment = null;
    target.emailAttachment = null;
    target.productNameTV = null;
    target.countryNameTV = null;
    target.productSkuTV = null;
    target.priceTV = null;
    target.descriptionTV = null;
    target.toolbar = null;
    target.attachmentLayout = null;
  }
}
