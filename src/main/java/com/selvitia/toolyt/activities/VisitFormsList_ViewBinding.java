/*
 * Connects the list, empty-state text and toolbar of VisitFormsList to their views by id. The
 * constructor searches a given root view, or the activity's window decor view, and writes each
 * view into the matching activity field. unbind clears those fields and detaches the activity.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class VisitFormsList_ViewBinding implements Unbinder {
    private VisitFormsList target;

    @UiThread
    public VisitFormsList_ViewBinding(VisitFormsList target) {
        // The decor view is the root of the whole window, so every id in the activity layout is
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitFormsList_ViewBinding(VisitFormsList target, View source) {
        this.target = target;

        target.formsList = Utils.findRequiredViewAsType(source, R.id.forms_list, "field 'formsList'", ListView.class);
        target.noForms = Utils.findRequiredViewAsType(source, R.id.no_forms, "field 'noForms'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitFormsList target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.formsList = null;
        target.noForms = null;
        target.toolbar = null;
    }
}
