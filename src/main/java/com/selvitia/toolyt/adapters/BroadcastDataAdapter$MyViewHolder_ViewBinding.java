/*
 * Generated-style ButterKnife binding that fills the view fields of
 * BroadcastDataAdapter.MyViewHolder from an inflated row. The constructor looks up each required
 * child of source by id and casts it to its field's type. unbind() later sets every field back to
 * null. It works only once per binding, because the stored target is cleared on the first call.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;

public class BroadcastDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays set until unbind() clears it, and that null is what
     * detects a second unbind.
     */
    private BroadcastDataAdapter.MyViewHolder target;

    @UiThread
    public BroadcastDataAdapter$MyViewHolder_ViewBinding(BroadcastDataAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.feedsImage = Utils.findRequiredViewAsType(source, R.id.feedsImage, "field 'feedsImage'", CircleImageView.class);
        target.feedsName = Utils.findRequiredViewAsType(source, R.id.feedsName, "field 'feedsName'", TextView.class);
        target.feedsModule = Utils.findRequiredViewAsType(source, R.id.feedsModule, "field 'feedsModule'", TextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.feedsTime = Utils.findRequiredViewAsType(source, R.id.feedsTime, "field 'feedsTime'", TextView.class);
        target.feedsDescription = Utils.findRequiredViewAsType(source, R.id.feedsDescription, "field 'feedsDescription'", ShowMoreTextView.class);
        target.imageBroadcast = Utils.findRequiredViewAsType(source, R.id.image_broadcast, "field 'imageBroadcast'", ImageView.class);
        target.imageViewComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'imageViewComment'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BroadcastDataAdapter.MyViewHolder target = this.target;
        // A second unbind() lands here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the holder.
        this.target = null;

        target.feedsImage = null;
        target.feedsName = null;
        target.feedsModule = null;
        target.tvView = null;
        target.feedsTime = null;
        target.feedsDescription = null;
        target.imageBroadcast = null;
        target.imageViewComment = null;
        target.txtTitle = null;
    }
}
