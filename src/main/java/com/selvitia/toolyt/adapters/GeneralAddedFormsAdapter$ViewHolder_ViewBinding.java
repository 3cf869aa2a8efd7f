/*
 * Connects GeneralAddedFormsAdapter's view holder to the views of one inflated row, then lets them
 * go again. The constructor looks up six views by id inside source and stores each one on the
 * holder. unbind clears them and may run only once.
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

public class GeneralAddedFormsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralAddedFormsAdapter.ViewHolder target;

  @UiThread
  public GeneralAddedFormsAdapter$ViewHolder_ViewBinding(GeneralAddedFormsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the stated type, throws here with the field name in
    // the message, so a layout mismatch fails at binding time.
    target.formName = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'formName'", TextView.class);
    target.formDraft = Utils.findRequiredViewAsType(source, R.id.tv_form_draft, "field 'formDraft'", TextView.class);
    target.updatedAt = Utils.findRequiredViewAsType(source, R.id.updated_at, "field 'updatedAt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.imgFormStatus = Utils.findRequiredViewAsType(source, R.id.img_form_status, "field 'imgFormStatus'", TextView.class);
    target.relativeLayoutApprove = Utils.findRequiredViewAsType(source, R.id.relativeLayoutApprove, "field 'relativeLayoutApprove'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralAddedFormsAdapter.ViewHolder target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formName = null;
    target.formDraft = null;
    target.updatedAt = null;
    target.description = null;
    target.imgFormStatus = null;
    target.relativeLayoutApprove = null;
  }
}
