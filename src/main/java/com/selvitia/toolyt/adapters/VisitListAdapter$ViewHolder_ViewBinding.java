/*
 * Binds and releases the view fields of VisitListAdapter.ViewHolder. The constructor looks up each
 * required child of the row view by id, checks its type and stores it on the holder. unbind gives
 * the holder back by nulling the same fields, and it can run only once for each binding.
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

public class VisitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private VisitListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states, because it reads views from the row
   * hierarchy.
   */
  @UiThread
  public VisitListAdapter$ViewHolder_ViewBinding(VisitListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row view or
    // its view has another type. So the row layout must contain all nineteen ids below, each with
    // the type given here.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tvAddress'", TextView.class);
    target.tvTimeFormat = Utils.findRequiredViewAsType(source, R.id.time_format, "field 'tvTimeFormat'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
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
    // target is read and cleared before the fields are nulled, so a repeated call throws instead
    // of touching the same holder twice.
    VisitListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here mirror the constructor's list, so a field added there needs a
    // matching line here.
    target.tvComment = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvTimeFormat = null;
    target.tvDate = null;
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
