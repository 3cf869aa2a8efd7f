/*
 * Fills FeedsActivity's @BindView fields with views looked up by id under a root view, and sets
 * them back to null on unbind.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class FeedsActivity_ViewBinding implements Unbinder {
    private FeedsActivity target;

    @UiThread
    public FeedsActivity_ViewBinding(FeedsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedsActivity_ViewBinding(FeedsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.feedsFilterRecycler = Utils.findRequiredViewAsType(source, R.id.feedsFilterRecycler, "field 'feedsFilterRecycler'", RecyclerView.class);
        target.feedsRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedsRecyclerView, "field 'feedsRecyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedsActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first leaves this binding unusable after unbind.
        this.target = null;

        target.feedsFilterRecycler = null;
        target.feedsRecyclerView = null;
        target.swipeToRefresh = null;
        target.toolbar = null;
        target.layoutNoRecords = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvUserName = null;
    }
}
