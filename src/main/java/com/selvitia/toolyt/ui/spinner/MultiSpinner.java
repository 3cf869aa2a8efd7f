/*
 * Keeps one tick per adapter item in an array and, on a tap, shows the items' text in a
 * multi-choice dialog whose clicks write straight into that array. The array is replaced with a
 * fresh all-false one on setAdapter, and again whenever its length no longer matches the item
 * count.
 */
package com.selvitia.toolyt.ui.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that lets several of its adapter's items be ticked: a tap opens a check-box list of the
 * items, and the ticks are kept until the adapter changes.
 */
public class MultiSpinner extends AppCompatSpinner {

    private boolean[] selected = new boolean[0];

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        selected = new boolean[adapter == null ? 0 : adapter.getCount()];
    }

    /** The tick of each adapter item, by position. */
    public boolean[] getSelected() {
        // Returns a copy, so callers cannot change the ticks.
        return selected.clone();
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            // With nothing to choose, no dialog opens and the click is reported as not handled.
            return false;
        }
        if (selected.length != adapter.getCount()) {
            selected = new boolean[adapter.getCount()];
        }
        CharSequence[] items = new CharSequence[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            // Each item's text comes from String.valueOf, so a null item shows as "null".
            items[i] = String.valueOf(adapter.getItem(i));
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getPrompt())
                .setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        selected[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
