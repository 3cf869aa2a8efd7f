/*
 * Binds the ten view fields of a LeadListRedesignAdapter.MyViewHolder to views found by id in a
 * row view, and nulls them in unbind. Several field names differ from their ids, so the ids here
 * decide what each field points at. Each lookup throws when the id is missing or the view has
 * another type.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.CircleImageView;

public class LeadListRedesignAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeadListRedesignAdapter.MyViewHolder target;

  @UiThread
  public LeadListRedesignAdapter$MyViewHolder_ViewBinding(LeadListRedesignAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // personName is the view with id txtApprover and companyName the one with id txtRequestTitle.
    target.personName = Utils.findRequiredViewAsType(source, R.id.txtApprover, "field 'personName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.txtRequestTitle, "field 'companyName'", TextView.class);
    // The image must be a CircleImageView, matching the holder's field type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.lead_status_layout = Utils.findRequiredViewAsType(source, R.id.lead_status_layout, "field 'lead_status_layout'", LinearLayout.class);
    target.txtStatus1 = Utils.findRequiredViewAsType(source, R.id.txtStatus1, "field 'txtStatus1'", TextView.class);
    target.txtStatus2 = Utils.findRequiredViewAsType(source, R.id.txtStatus2, "field 'txtStatus2'", TextView.class);
    target.txtStatus3 = Utils.findRequiredViewAsType(source, R.id.txtStatus3, "field 'txtStatus3'", TextView.class);
    target.ivTagStatus = Utils.findRequiredViewAsType(source, R.id.iv_tag_status, "field 'ivTagStatus'", ImageView.class);
    // txtCustomerName is taken from the id imageStatus and must be a TextView there.
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.imageStatus, "field 'txtCustomerName'", TextView.class);
    target.leadBadge = Utils.findRequiredViewAsType(source, R.id.lead_classification_badge, "field 'leadBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListRedesignAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.companyName = null;
    target.image = null;
    target.lead_status_layout = null;
    target.txtStatus1 = null;
    target.txtStatus2 = null;
    target.txtStatus3 = null;
    target.ivTagStatus = null;
    target.txtCustomerName = null;
    target.leadBadge = null;
  }
}
