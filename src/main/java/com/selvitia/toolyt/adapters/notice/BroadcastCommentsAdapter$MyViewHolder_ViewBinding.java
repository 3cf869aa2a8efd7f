/*
 * Fills the three text fields of a BroadcastCommentsAdapter row holder by resource id and clears
 * them on unbind. A second unbind throws, because the stored target is already null.
 */
package com.selvitia.toolyt.adapters.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class BroadcastCommentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BroadcastCommentsAdapter.MyViewHolder target;

  @UiThread
  public BroadcastCommentsAdapter$MyViewHolder_ViewBinding(BroadcastCommentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the comment row
    // layout or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.feeds_comment_title, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.feed_comment_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.feed_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the three fields can still be
    // cleared.
    BroadcastCommentsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
