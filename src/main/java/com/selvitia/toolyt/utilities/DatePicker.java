package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Spinner-style date picker: day, month and year wheels side by side, kept within a min and max
 * date. Months are 0-based as in Calendar. Each wheel is themed with the given spinner theme.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();

    public DatePicker(Context context, int spinnerTheme) {
        super(context);
        setOrientation(HORIZONTAL);
        Context themed = spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context;
        dayPicker = new NumberPicker(themed);
        monthPicker = new NumberPicker(themed);
        yearPicker = new NumberPicker(themed);
        // The range is set before the names, which must cover it; getShortMonths has a 13th, empty
        // entry.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(dayPicker, params);
        addView(monthPicker, new LayoutParams(params));
        addView(yearPicker, new LayoutParams(params));
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is clamped to the new month's length before the date is rebuilt.
                Calendar date = Calendar.getInstance();
                date.clear();
                date.set(yearPicker.getValue(), monthPicker.getValue(), 1);
                int day = Math.min(dayPicker.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH));
                setDate(yearPicker.getValue(), monthPicker.getValue(), day);
            }
        };
        dayPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        yearPicker.setOnValueChangedListener(listener);
    }

    public void setMinDate(long millis) {
        minDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    public void setMaxDate(long millis) {
        maxDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    /** Sets the shown date, moved into the min..max range, and narrows each wheel to it. */
    public void setDate(int year, int month, int dayOfMonth) {
        current.clear();
        current.set(year, month, dayOfMonth);
        if (current.before(minDate)) {
            current.setTimeInMillis(minDate.getTimeInMillis());
        } else if (current.after(maxDate)) {
            current.setTimeInMillis(maxDate.getTimeInMillis());
        }
        int y = current.get(Calendar.YEAR);
        int m = current.get(Calendar.MONTH);
        yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        yearPicker.setValue(y);
        monthPicker.setValue(m);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(current.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
