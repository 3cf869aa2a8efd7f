/*
 * Binds the nine views that GroupInfoActivity marks with BindView into its fields by view id, and
 * sets the same nine back to null on unbind. ButterKnife.bind(this) in the activity's onCreate
 * reaches this class, so those fields can be used only after that call. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any root view
 * it is given.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type, so activity_group_info must contain all nine views.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.group_description, "field 'txtDescription'", TextView.class);
    target.txtTotalParticipants = Utils.findRequiredViewAsType(source, R.id.txtTotalUser, "field 'txtTotalParticipants'", TextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.txtCreated_by = Utils.findRequiredViewAsType(source, R.id.txtCreated_by, "field 'txtCreated_by'", TextView.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.groupImage, "field 'groupImage'", ImageView.class);
    target.imageEditGroupName = Utils.findRequiredViewAsType(source, R.id.imageEditGroupName, "field 'imageEditGroupName'", ImageView.class);
    target.recyclerGroupUsers = Utils.findRequiredViewAsType(source, R.id.recyclerGroupUsers, "field 'recyclerGroupUsers'", RecyclerView.class);
    target.linear_layout_exit_group = Utils.findRequiredViewAsType(source, R.id.linear_layout_exit_group, "field 'linear_layout_exit_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails at once rather than touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtTotalParticipants = null;
    target.txtGroupName = null;
    target.coordinatorLayout = null;
    target.txtCreated_by = null;
    target.groupImage = null;
    target.imageEditGroupName = null;
    target.recyclerGroupUsers = null;
    target.linear_layout_exit_group = null;
  }
}
