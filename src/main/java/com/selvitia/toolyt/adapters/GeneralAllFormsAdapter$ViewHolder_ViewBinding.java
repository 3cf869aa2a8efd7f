/*
 * Connects GeneralAllFormsAdapter's view holder to four views in one row and releases them on
 * unbind. The constructor and unbind each run once, in that order.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class GeneralAllFormsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralAllFormsAdapter.ViewHolder target;

  @UiThread
  public GeneralAllFormsAdapter$ViewHolder_ViewBinding(GeneralAllFormsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.formName = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'formName'", TextView.class);
    target.updatedAt = Utils.findRequiredViewAsType(source, R.id.updated_at, "field 'updatedAt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.relativeLayoutApprove = Utils.findRequiredViewAsType(source, R.id.relativeLayoutApprove, "field 'relativeLayoutApprove'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralAllFormsAdapter.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fields to null so the holder no longer holds the row's views.
    target.formName = null;
    target.updatedAt = null;
    target.description = null;
    target.relativeLayoutApprove = null;
  }
}
