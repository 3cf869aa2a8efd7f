/*
 * Looks up each of the six views that NewsDetailsActivity binds by resource id and assigns it to
 * the matching field, then nulls those fields again on unbind.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
    private NewsDetailsActivity target;

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        // Uses the window's decor view as the root for the id lookups, so the whole activity
        // layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has a different type, and
        // the quoted field description appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_news_details, "field 'recyclerViewNews'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.news_details_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.news_detials_content, "field 'tvContent'", TextView.class);
        target.readMore = Utils.findRequiredViewAsType(source, R.id.tv_readmore, "field 'readMore'", TextView.class);
        target.shareArticle = Utils.findRequiredViewAsType(source, R.id.tv_share_article, "field 'shareArticle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailsActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity no longer refers to these views
        // after unbinding.
        target.toolbar = null;
        target.recyclerViewNews = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.readMore = null;
        target.shareArticle = null;
    }
}
