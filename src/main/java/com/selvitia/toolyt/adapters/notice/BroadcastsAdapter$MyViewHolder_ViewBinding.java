/*
 * Fills twelve view fields of a BroadcastsAdapter row holder by resource id: the row container,
 * avatar, name, time, expandable description, broadcast image, like and comment icons, title, two
 * count labels and the comments area. unbind sets every field and the stored target to null, and
 * calling it again throws IllegalStateException.
 */
package com.selvitia.toolyt.adapters.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;

public class BroadcastsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, so a repeat call is caught.
   */
  private BroadcastsAdapter.MyViewHolder target;

  @UiThread
  public BroadcastsAdapter$MyViewHolder_ViewBinding(BroadcastsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.feedsContainer = Utils.findRequiredViewAsType(source, R.id.feeds_container, "field 'feedsContainer'", LinearLayout.class);
    target.feedsImage = Utils.findRequiredViewAsType(source, R.id.feedsImage, "field 'feedsImage'", CircleImageView.class);
    target.feedsName = Utils.findRequiredViewAsType(source, R.id.feeds_username, "field 'feedsName'", TextView.class);
    target.feedsTime = Utils.findRequiredViewAsType(source, R.id.feedsTime, "field 'feedsTime'", TextView.class);
    // The description view must be a ShowMoreTextView in the layout, since the lookup casts to
    // that type and throws otherwise.
    target.feedsDescription = Utils.findRequiredViewAsType(source, R.id.feedsDescription, "field 'feedsDescription'", ShowMoreTextView.class);
    target.imageBroadcast = Utils.findRequiredViewAsType(source, R.id.image_broadcast, "field 'imageBroadcast'", ImageView.class);
    target.feedsLike = Utils.findRequiredViewAsType(source, R.id.feeds_like, "field 'feedsLike'", ImageView.class);
    target.feedsComment = Utils.findRequiredViewAsType(source, R.id.feeds_comment, "field 'feedsComment'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.feeds_title, "field 'txtTitle'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.feeds_like_count, "field 'likesCount'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.feeds_comments_count, "field 'commentsCount'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the clearing below still reaches
    // the holder.
    BroadcastsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedsContainer = null;
    target.feedsImage = null;
    target.feedsName = null;
    target.feedsTime = null;
    target.feedsDescription = null;
    target.imageBroadcast = null;
    target.feedsLike = null;
    target.feedsComment = null;
    target.txtTitle = null;
    target.likesCount = null;
    target.commentsCount = null;
    target.llComments = null;
  }
}
