package com.selvitia.toolyt.utilities;

import android.content.Context;

import java.util.GregorianCalendar;

/**
 * Builds a DatePickerDialog step by step: context, callback, spinner theme, default date and
 * the allowed range (months 0-based). Unset dates default to 1 Jan 1900 .. 31 Dec 2100, opening
 * on 1 Jan 1980.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int spinnerTheme = 0;
    private GregorianCalendar defaultDate = new GregorianCalendar(1980, 0, 1);
    private GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
    private GregorianCalendar maxDate = new GregorianCalendar(2100, 11, 31);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        defaultDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        minDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        maxDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public DatePickerDialog build() {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        return new DatePickerDialog(context, spinnerTheme, callback,
                defaultDate.get(GregorianCalendar.YEAR), defaultDate.get(GregorianCalendar.MONTH),
                defaultDate.get(GregorianCalendar.DAY_OF_MONTH),
                minDate.getTimeInMillis(), maxDate.getTimeInMillis());
    }
}
