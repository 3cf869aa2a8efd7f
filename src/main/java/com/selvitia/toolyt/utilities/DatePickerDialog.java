/*
 * Wraps a DatePicker in an AppCompat alert dialog whose two buttons share one click handler in
 * this class. The range is set before the date so that setDate clamps the starting value into it;
 * only the positive button reads the picker and calls back.
 */
package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog holding a spinner-style DatePicker; OK hands the picked date to the OnDateSetListener,
 * Cancel closes it without a call.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker datePicker;
    private final OnDateSetListener callback;

    /**
     * The min bound is applied before the max, and each setter re-clamps the picker's current
     * date.
     */
    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callback,
                     int year, int month, int day, long minDate, long maxDate) {
        super(context);
        this.callback = callback;
        datePicker = new DatePicker(context, spinnerTheme);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        datePicker.setDate(year, month, day);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            // Clears focus so that a value typed into a wheel is committed before the date is
            // read.
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }

    /** Receives the picked date; month is 0-based. */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
