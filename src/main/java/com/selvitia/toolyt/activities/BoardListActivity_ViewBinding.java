/*
 * Connects BoardListActivity's view fields to the views in its layout by ID and sends clicks on
 * the create-team text to createTeam. unbind clears those references and the click listener.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class BoardListActivity_ViewBinding implements Unbinder {
  private BoardListActivity target;

  private View tvCreateTeamView;

  @UiThread
  public BoardListActivity_ViewBinding(BoardListActivity target) {
    // The window's decor view is the root searched for every bound ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardListActivity_ViewBinding(final BoardListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teamsRecyclerview = Utils.findRequiredViewAsType(source, R.id.teams_list, "field 'teamsRecyclerview'", RecyclerView.class);
    // One lookup serves both the tvCreateteam field and the createTeam click handler. The view is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_create_team, "field 'tvCreateteam' and method 'createTeam'");
    target.tvCreateteam = Utils.castView(view, R.id.tv_create_team, "field 'tvCreateteam'", TextView.class);
    tvCreateTeamView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // being handled, so a double tap does not start CreateBoardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createTeam();
      }
    });
    target.noBoards = Utils.findRequiredViewAsType(source, R.id.no_boards, "field 'noBoards'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teamsRecyclerview = null;
    target.tvCreateteam = null;
    target.noBoards = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // handler.
    tvCreateTeamView.setOnClickListener(null);
    tvCreateTeamView = null;
  }
}
