/*
 * Assigns ten view fields of LeadFilterDialogNew from the given root view by id in the
 * constructor, and sets them all back to null in unbind. Each lookup uses findRequiredViewAsType,
 * which throws when the id is absent or the view has a different type, so the layout must contain
 * all ten views with matching types.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadFilterDialogNew_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private LeadFilterDialogNew target;

    /**
     * Runs on the UI thread; source is the root view that the ids are looked up in.
     */
    @UiThread
    public LeadFilterDialogNew_ViewBinding(LeadFilterDialogNew target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        // Field names and ids differ here (for example contentLayoutRecycler comes from
        // linear_layout_recycler); the quoted field name is only used in the error message.
        target.contentLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.linear_layout_recycler, "field 'contentLayoutRecycler'", LinearLayout.class);
        target.userCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.user_checkbox, "field 'userCheckBoxLayout'", LinearLayout.class);
        target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkboxImage'", ImageView.class);
        // Typed as the AppCompat SearchView, so the layout must use that class, not the framework
        // one.
        target.searchFilter = Utils.findRequiredViewAsType(source, R.id.search_filter, "field 'searchFilter'", SearchView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadFilterDialogNew target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the dialog must not use
        // these views after unbind.
        target.toolbar = null;
        target.filterLayout = null;
        target.recyclerView = null;
        target.contentList = null;
        target.contentLayout = null;
        target.contentLayoutRecycler = null;
        target.userCheckBoxLayout = null;
        target.checkboxImage = null;
        target.searchFilter = null;
        target.searchLayout = null;
    }
}
