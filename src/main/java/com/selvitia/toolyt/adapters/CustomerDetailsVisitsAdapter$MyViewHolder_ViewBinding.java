/*
 * Connects each view of a visit row to a field of CustomerDetailsVisitsAdapter.MyViewHolder by
 * resource id, and later releases those references. The constructor runs when the holder calls
 * ButterKnife.bind. It looks up every view, requires each one, and checks its type, so one missing
 * id or a wrong widget class fails at row creation rather than at first use. unbind may be called
 * only once.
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

public class CustomerDetailsVisitsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private CustomerDetailsVisitsAdapter.MyViewHolder target;

  @UiThread
  public CustomerDetailsVisitsAdapter$MyViewHolder_ViewBinding(
      CustomerDetailsVisitsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view is not a TextView.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.ivReschedule = Utils.findRequiredViewAsType(source, R.id.iv_reschedule, "field 'ivReschedule'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ImageView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.fullLayout, "field 'fullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // repeated call fails at the null check instead of clearing twice.
    CustomerDetailsVisitsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder stop referencing the row's views once bindings are
    // cleared.
    target.tvComment = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.ivAttachment = null;
    target.ivRefresh = null;
    target.ivReschedule = null;
    target.ivStatus = null;
    target.info = null;
    target.navigation = null;
    target.call = null;
    target.mail = null;
    target.message = null;
    target.fullLayout = null;
  }
}
