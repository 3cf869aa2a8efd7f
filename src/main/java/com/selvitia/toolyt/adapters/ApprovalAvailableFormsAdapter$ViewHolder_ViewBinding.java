/*
 * Binds the four view fields of ApprovalAvailableFormsAdapter.ViewHolder to the views with
 * matching ids in a row, and clears them on unbind. The constructor does the lookups and fails if
 * an id is missing or the view has another type.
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

public class ApprovalAvailableFormsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalAvailableFormsAdapter.ViewHolder target;

  @UiThread
  public ApprovalAvailableFormsAdapter$ViewHolder_ViewBinding(
      ApprovalAvailableFormsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.formName = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'formName'", TextView.class);
    target.updatedAt = Utils.findRequiredViewAsType(source, R.id.updated_at, "field 'updatedAt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.relativeLayoutApprove = Utils.findRequiredViewAsType(source, R.id.relativeLayoutApprove, "field 'relativeLayoutApprove'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAvailableFormsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.formName = null;
    target.updatedAt = null;
    target.description = null;
    target.relativeLayoutApprove = null;
  }
}
