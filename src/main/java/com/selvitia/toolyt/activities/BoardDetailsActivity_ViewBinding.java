/*
 * Connects BoardDetailsActivity's annotated view fields and click handlers to views in its layout.
 * The constructor finds each required view in source, which is the window's decor view by default,
 * and assigns it to the matching field. It wraps the deactivate and add-members views in
 * debouncing listeners that call deactivateBoardClicked and addMembers. unbind nulls every field
 * and detaches both listeners, and a second call throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class BoardDetailsActivity_ViewBinding implements Unbinder {
  private BoardDetailsActivity target;

  /**
   * Keeps the deactivate view so unbind can detach its click listener.
   */
  private View view7f08072d;

  /**
   * Keeps the add-members view so unbind can detach its click listener.
   */
  private View view7f080702;

  @UiThread
  public BoardDetailsActivity_ViewBinding(BoardDetailsActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardDetailsActivity_ViewBinding(final BoardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the expected type;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teamsRecyclerview = Utils.findRequiredViewAsType(source, R.id.teams_list, "field 'teamsRecyclerview'", RecyclerView.class);
    target.tvBoardImage = Utils.findRequiredViewAsType(source, R.id.board_image, "field 'tvBoardImage'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.board_name, "field 'tvBoardName'", TextView.class);
    // The view is looked up once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_deactivate_board, "field 'tvDeactivateBoard' and method 'deactivateBoardClicked'");
    target.tvDeactivateBoard = Utils.castView(view, R.id.tv_deactivate_board, "field 'tvDeactivateBoard'", TextView.class);
    view7f08072d = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick double tap calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deactivateBoardClicked();
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_members, "field 'tvAddMembers' and method 'addMembers'");
    target.tvAddMembers = Utils.castView(view, R.id.tv_add_members, "field 'tvAddMembers'", TextView.class);
    view7f080702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMembers();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardDetailsActivity target = this.target;
    // target is cleared below, so a second unbind fails here instead of acting on an unbound
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teamsRecyclerview = null;
    target.tvBoardImage = null;
    target.tvBoardName = null;
    target.tvDeactivateBoard = null;
    target.searchLayout = null;
    target.tvAddMembers = null;
    target.etSearch = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    view7f08072d.setOnClickListener(null);
    view7f08072d = null;
    view7f080702.setOnClickListener(null);
    view7f080702 = null;
  }
}
