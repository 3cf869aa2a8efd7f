/*
 * Fills the view fields of a BoardsAdapter row holder from its inflated row view, then clears them
 * again. The constructor looks up each of six views by resource id and casts it to the field's
 * type. unbind sets every field and the stored target to null, so a second unbind call throws
 * instead of running twice.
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
import com.selvitia.toolyt.utilities.CircleImageView;

public class BoardsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BoardsAdapter.MyViewHolder target;

  @UiThread
  public BoardsAdapter$MyViewHolder_ViewBinding(BoardsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // points at a view of another type, so the layout and these ids must stay in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.team_list_icon, "field 'imageView'", CircleImageView.class);
    target.teamContainer = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'teamContainer'", LinearLayout.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tv_board_name, "field 'tvBoardName'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_board_update, "field 'tvUpdate'", TextView.class);
    target.tvMembersCount = Utils.findRequiredViewAsType(source, R.id.tv_board_members_count, "field 'tvMembersCount'", TextView.class);
    target.tvDeactivated = Utils.findRequiredViewAsType(source, R.id.tv_board_deactivated, "field 'tvDeactivated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields below can still be
    // cleared after the binding is marked released.
    BoardsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.teamContainer = null;
    target.tvBoardName = null;
    target.tvUpdate = null;
    target.tvMembersCount = null;
    target.tvDeactivated = null;
  }
}
