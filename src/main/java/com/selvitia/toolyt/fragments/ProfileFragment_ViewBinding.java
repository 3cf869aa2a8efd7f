/*
 * Connects the fifteen views of the profile layout to ProfileFragment's fields and later releases
 * them. The constructor resolves each id against the inflated root and assigns the typed view.
 * unbind clears the stored target first and then nulls every field the constructor set.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.ExpandView.ExpandableLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.RoundedImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as released.
   */
  private ProfileFragment target;

  /**
   * Runs on the main thread once the layout is inflated; ProfileFragment calls ButterKnife.bind
   * right after inflating and before touching any field.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source
    // or belongs to another view type. A layout change that drops or retypes any of these views
    // therefore fails at bind time rather than later.
    target.morePageRecycler = Utils.findRequiredViewAsType(source, R.id.morePageRecycler, "field 'morePageRecycler'", RecyclerView.class);
    target.morePageArrow = Utils.findRequiredViewAsType(source, R.id.morePageArrow, "field 'morePageArrow'", ImageView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.switchToOffline = Utils.findRequiredViewAsType(source, R.id.switch_to_offline, "field 'switchToOffline'", LinearLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.loggedInTime = Utils.findRequiredViewAsType(source, R.id.logged_in_time, "field 'loggedInTime'", TextView.class);
    target.textViewAppersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'textViewAppersion'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", LinearLayout.class);
    target.recyclerViewMoreOption = Utils.findRequiredViewAsType(source, R.id.recyclerview_moreoption, "field 'recyclerViewMoreOption'", RecyclerView.class);
    // ExpandableLayout and RoundedImageView are the app's own view classes, so the layout must use
    // exactly these types for these ids.
    target.expandableLayoutSideMenu = Utils.findRequiredViewAsType(source, R.id.expandableView_side_menu, "field 'expandableLayoutSideMenu'", ExpandableLayout.class);
    target.linearLayoutExpandable = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'linearLayoutExpandable'", LinearLayout.class);
    target.imageViewMoreOption = Utils.findRequiredViewAsType(source, R.id.imagview_moreoption_arror, "field 'imageViewMoreOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Calling unbind twice throws here, since the target was nulled before its fields on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the fragment's view while the fragment
    // instance itself lives on.
    target.morePageRecycler = null;
    target.morePageArrow = null;
    target.logout = null;
    target.linearLayout = null;
    target.help = null;
    target.switchToOffline = null;
    target.userImage = null;
    target.userName = null;
    target.loggedInTime = null;
    target.textViewAppersion = null;
    target.feedback = null;
    target.recyclerViewMoreOption = null;
    target.expandableLayoutSideMenu = null;
    target.linearLayoutExpandable = null;
    target.imageViewMoreOption = null;
  }
}
