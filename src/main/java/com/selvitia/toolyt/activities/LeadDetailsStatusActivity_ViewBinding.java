/*
 * ButterKnife view binding for LeadDetailsStatusActivity. The constructor looks up the toolbar and
 * the nothing-to-show text view in the given root and assigns them to the activity's fields;
 * findRequiredViewAsType fails if either view is missing or has the wrong type. unbind sets both
 * fields to null and drops the target, so calling it twice throws.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LeadDetailsStatusActivity_ViewBinding implements Unbinder {
    private LeadDetailsStatusActivity target;

    @UiThread
    public LeadDetailsStatusActivity_ViewBinding(LeadDetailsStatusActivity target) {
        // Using the decor view as the root lets the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeadDetailsStatusActivity_ViewBinding(LeadDetailsStatusActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txt_nothing_to_show = Utils.findRequiredViewAsType(source, R.id.txt_nothing_show, "field 'txt_nothing_to_show'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadDetailsStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.txt_nothing_to_show = null;
    }
}
