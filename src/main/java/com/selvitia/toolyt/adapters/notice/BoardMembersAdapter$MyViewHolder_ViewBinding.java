/*
 * Fills the four view fields of a BoardMembersAdapter.MyViewHolder from a row view by resource id,
 * and clears them again on unbind.
 */
package com.selvitia.toolyt.adapters.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BoardMembersAdapter$MyViewHolder_ViewBinding implements Unbinder {

  private BoardMembersAdapter.MyViewHolder target;

  @UiThread
  public BoardMembersAdapter$MyViewHolder_ViewBinding(BoardMembersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'layout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvName'", TextView.class);
    target.tvPhno = Utils.findRequiredViewAsType(source, R.id.tv_member_phno, "field 'tvPhno'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin_label, "field 'tvAdmin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardMembersAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvName = null;
    target.tvPhno = null;
    target.tvAdmin = null;
  }
}
