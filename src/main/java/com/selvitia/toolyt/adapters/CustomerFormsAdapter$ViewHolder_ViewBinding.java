/*
 * Binds the form list row views for CustomerFormsAdapter.ViewHolder: the constructor looks up four
 * required views by id and stores them in the holder, and unbind clears them again.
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

public class CustomerFormsAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private CustomerFormsAdapter.ViewHolder target;
  
  @UiThread
  public CustomerFormsAdapter$ViewHolder_ViewBinding(CustomerFormsAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // A required lookup fails when the id is missing or has another type; the quoted field name is
    // used in that error.
    target.formName = Utils.findRequiredViewAsType(view, R.id.form_name, "field 'formName'", TextView.class);
    target.updatedAt = Utils.findRequiredViewAsType(view, R.id.updated_at, "field 'updatedAt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    target.relativeLayoutApprove = Utils.findRequiredViewAsType(view, R.id.relativeLayoutApprove, "field 'relativeLayoutApprove'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CustomerFormsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.formName = null;
    target.updatedAt = null;
    target.description = null;
    target.relativeLayoutApprove = null;
  }
}
