/*
 * Connects layout views to the fields of BroadcastDetailsActivity, routes clicks to its handler
 * methods, and undoes both in unbind. The one-argument constructor uses the window's decor view as
 * the root for the lookups. The two-argument constructor finds each id and fails with a message
 * naming the field when a view is missing or of the wrong type. The five clickable views are also
 * kept in their own fields so unbind can remove their listeners. A second call to unbind throws
 * IllegalStateException.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ShowMoreTextView;

public class BroadcastDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private BroadcastDetailsActivity target;

  /**
   * Clickable views held only so unbind can clear their listeners.
   */
  private View addCommentView;
  private View feedsLikeView;
  private View tvPostCommentView;
  private View btnPostCommentView;
  private View btnCloseCommentView;

  @UiThread
  public BroadcastDetailsActivity_ViewBinding(BroadcastDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastDetailsActivity_ViewBinding(final BroadcastDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedsDescription = Utils.findRequiredViewAsType(source, R.id.feedsDescription, "field 'feedsDescription'", ShowMoreTextView.class);
    target.imageBroadcast = Utils.findRequiredViewAsType(source, R.id.image_broadcast, "field 'imageBroadcast'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.feeds_title, "field 'txtTitle'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.feeds_like_count, "field 'likeCount'", TextView.class);
    target.commentsRecyclerview = Utils.findRequiredViewAsType(source, R.id.feeds_comments, "field 'commentsRecyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'scrollView'", NestedScrollView.class);
    // Views that also carry a click handler are found as plain View first, kept for the listener,
    // and then cast for the field. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.add_comment, "field 'addComment' and method 'showCommentsView'");
    target.addComment = Utils.castView(view, R.id.add_comment, "field 'addComment'", LinearLayout.class);
    addCommentView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentsView();
      }
    });
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentsView'", LinearLayout.class);
    target.buttonsView = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feeds_like, "field 'feedsLike' and method 'likePost'");
    target.feedsLike = Utils.castView(view, R.id.feeds_like, "field 'feedsLike'", ImageView.class);
    feedsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likePost();
      }
    });
    target.likeLabel = Utils.findRequiredViewAsType(source, R.id.feeds_like_label, "field 'likeLabel'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_notice_comment, "field 'etComment'", EditText.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tvPostComment' and method 'openCommet'");
    target.tvPostComment = Utils.castView(view, R.id.tv_post_comment, "field 'tvPostComment'", TextView.class);
    tvPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCommet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post_comment, "field 'btnPostComment' and method 'postComment'");
    target.btnPostComment = Utils.castView(view, R.id.btn_post_comment, "field 'btnPostComment'", Button.class);
    btnPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_comment, "field 'btnCloseComment' and method 'closeComment'");
    target.btnCloseComment = Utils.castView(view, R.id.btn_close_comment, "field 'btnCloseComment'", ImageView.class);
    btnCloseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeComment();
      }
    });
    target.feedsComment = Utils.findRequiredViewAsType(source, R.id.feeds_comment, "field 'feedsComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastDetailsActivity target = this.target;
    // Clearing target before the other work makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the views after unbinding.
    target.toolbar = null;
    target.feedsDescription = null;
    target.imageBroadcast = null;
    target.txtTitle = null;
    target.likeCount = null;
    target.commentsRecyclerview = null;
    target.scrollView = null;
    target.addComment = null;
    target.commentsView = null;
    target.buttonsView = null;
    target.feedsLike = null;
    target.likeLabel = null;
    target.etComment = null;
    target.tvCommentsCount = null;
    target.tvPostComment = null;
    target.btnPostComment = null;
    target.btnCloseComment = null;
    target.feedsComment = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    feedsLikeView.setOnClickListener(null);
    feedsLikeView = null;
    tvPostCommentView.setOnClickListener(null);
    tvPostCommentView = null;
    btnPostCommentView.setOnClickListener(null);
    btnPostCommentView = null;
    btnCloseCommentView.setOnClickListener(null);
    btnCloseCommentView = null;
  }
}
