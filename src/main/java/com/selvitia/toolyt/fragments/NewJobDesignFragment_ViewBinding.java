/*
 * Connects NewJobDesignFragment to its layout. The constructor looks up four views by id and
 * assigns them to the fragment's fields, failing when any view is missing or of another type.
 * unbind sets those fields back to null.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class NewJobDesignFragment_ViewBinding implements Unbinder {
    private NewJobDesignFragment target;

    @UiThread
    public NewJobDesignFragment_ViewBinding(NewJobDesignFragment target, View source) {
        this.target = target;

        target.reportsList = Utils.findRequiredViewAsType(source, R.id.reports_list, "field 'reportsList'", RecyclerView.class);
        target.noContents = Utils.findRequiredViewAsType(source, R.id.no_contents, "field 'noContents'", TextView.class);
        target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
        target.ivAddJob = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddJob'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewJobDesignFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportsList = null;
        target.noContents = null;
        target.tvListCount = null;
        target.ivAddJob = null;

    }
}
