/*
 * Binds the five row views of the feeds list holder and clears them again. The constructor looks
 * each view up by id in the row view and assigns it to the matching holder field. Unbind later
 * nulls the target, so the constructor must run first.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;

public class FeedsDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private FeedsDataAdapter.MyViewHolder target;

    @UiThread
    public FeedsDataAdapter$MyViewHolder_ViewBinding(FeedsDataAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or has
        // another view type, so a layout mismatch shows up when the holder is built.
        target.feedsImage = Utils.findRequiredViewAsType(source, R.id.feedsImage, "field 'feedsImage'", CircleImageView.class);
        target.feedsName = Utils.findRequiredViewAsType(source, R.id.feedsName, "field 'feedsName'", TextView.class);
        target.feedsModule = Utils.findRequiredViewAsType(source, R.id.feedsModule, "field 'feedsModule'", TextView.class);
        target.feedsTime = Utils.findRequiredViewAsType(source, R.id.feedsTime, "field 'feedsTime'", TextView.class);
        target.feedsDescription = Utils.findRequiredViewAsType(source, R.id.feedsDescription, "field 'feedsDescription'",ShowMoreTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedsDataAdapter.MyViewHolder target = this.target;
        // The target doubles as the bound flag: once unbind has nulled it, a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedsImage = null;
        target.feedsName = null;
        target.feedsModule = null;
        target.feedsTime = null;
        target.feedsDescription = null;
    }
}
