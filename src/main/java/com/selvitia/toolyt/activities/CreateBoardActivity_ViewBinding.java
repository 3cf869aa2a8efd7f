/*
 * Connects CreateBoardActivity's annotated fields and click methods to its views, and undoes that
 * connection. Each constructor looks up every view by id, failing with a description of the field
 * if a view is absent or of the wrong type. It keeps the two clickable views so that unbind can
 * remove their listeners.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class CreateBoardActivity_ViewBinding implements Unbinder {
  private CreateBoardActivity target;

  private View tvCreateTeamView;

  private View boardImageView;

  @UiThread
  public CreateBoardActivity_ViewBinding(CreateBoardActivity target) {
    // Activity variant: views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBoardActivity_ViewBinding(final CreateBoardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_create_team, "field 'tvCreateteam' and method 'createBoard'");
    target.tvCreateteam = Utils.castView(view, R.id.tv_create_team, "field 'tvCreateteam'", TextView.class);
    tvCreateTeamView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // fully handled, so a fast double tap does not call createBoard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBoard();
      }
    });
    target.etBoardName = Utils.findRequiredViewAsType(source, R.id.et_board_name, "field 'etBoardName'", EditText.class);
    target.etBoardDesc = Utils.findRequiredViewAsType(source, R.id.et_board_desc, "field 'etBoardDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.board_image, "field 'ivBoardImage' and method 'boardImage'");
    target.ivBoardImage = Utils.castView(view, R.id.board_image, "field 'ivBoardImage'", ImageView.class);
    boardImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardImage();
      }
    });
    target.boardBase64 = Utils.findRequiredViewAsType(source, R.id.tv_board_base64, "field 'boardBase64'", TextView.class);
    target.isActiveBoard = Utils.findRequiredViewAsType(source, R.id.cb_is_active, "field 'isActiveBoard'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBoardActivity target = this.target;
    // Unbinding may happen only once: target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCreateteam = null;
    target.etBoardName = null;
    target.etBoardDesc = null;
    target.ivBoardImage = null;
    target.boardBase64 = null;
    target.isActiveBoard = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it alive.
    tvCreateTeamView.setOnClickListener(null);
    tvCreateTeamView = null;
    boardImageView.setOnClickListener(null);
    boardImageView = null;
  }
}
