/*
 * Connects the approval row holder's eight view fields to the views in an inflated row, and clears
 * them again when unbound. The constructor fills each field by looking up its id in the row and
 * checking that the view has the expected type. unbind drops the holder reference first, so a
 * second call finds it null and throws.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ApprovalListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value is how a repeated unbind
   * is detected.
   */
  private ApprovalListRecyclerAdapter.ViewHolder target;

  @UiThread
  public ApprovalListRecyclerAdapter$ViewHolder_ViewBinding(ApprovalListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view is not the requested class, so a layout change fails here rather than later.
    target.txtRequestTitle = Utils.findRequiredViewAsType(source, R.id.txtRequestTitle, "field 'txtRequestTitle'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.formStatus = Utils.findRequiredViewAsType(source, R.id.form_status, "field 'formStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtApprover = Utils.findRequiredViewAsType(source, R.id.txtApprover, "field 'txtApprover'", TextView.class);
    target.approveType = Utils.findRequiredViewAsType(source, R.id.approveType, "field 'approveType'", TextView.class);
    target.draftStatus = Utils.findRequiredViewAsType(source, R.id.txtDraftStatus, "field 'draftStatus'", TextView.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalListRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder stops counting as bound even while its views are
    // being released.
    this.target = null;

    target.txtRequestTitle = null;
    target.tvCommentCount = null;
    target.formStatus = null;
    target.txtDate = null;
    target.txtApprover = null;
    target.approveType = null;
    target.draftStatus = null;
    target.imageProfile = null;
  }
}
