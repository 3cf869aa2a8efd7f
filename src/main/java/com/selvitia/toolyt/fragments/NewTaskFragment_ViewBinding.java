/*
 * Binds six views from a NewTaskFragment layout to that fragment's fields, and clears them again
 * on unbind. The constructor looks up each view by resource id with Utils.findRequiredViewAsType,
 * which raises an error if the view is absent or has a different type. unbind may be called once
 * per binding; a second call throws.
 */
package com.selvitia.toolyt.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;

public class NewTaskFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields get filled. unbind sets it to null, and that null marks
     * the binding as cleared.
     */
    private NewTaskFragment target;

    /**
     * Must run on the UI thread. source is the root view searched for each id, and each quoted
     * description names the field in the error raised when that view is missing.
     */
    @UiThread
    public NewTaskFragment_ViewBinding(NewTaskFragment target, View source) {
        this.target = target;

        target.edit = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edit'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.something, "field 'button'", FloatingActionButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
        target.todayRadioButton = Utils.findRequiredViewAsType(source, R.id.todayRadioButton, "field 'todayRadioButton'", RadioButton.class);
        target.tomorrowRadioButton = Utils.findRequiredViewAsType(source, R.id.tomorroRadio, "field 'tomorrowRadioButton'", RadioButton.class);
        target.laterRadioButton = Utils.findRequiredViewAsType(source, R.id.laterRadioButton, "field 'laterRadioButton'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTaskFragment target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding views of a layout that is no
        // longer bound.
        target.edit = null;
        target.button = null;
        target.radioGroup = null;
        target.todayRadioButton = null;
        target.tomorrowRadioButton = null;
        target.laterRadioButton = null;
    }
}
