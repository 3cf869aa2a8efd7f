/*
 * Full-screen dialog fragment with two NumberPickers, one for the month (1 to 12) and one for the
 * year. Optional min and max dates, in epoch milliseconds, are passed to setListener before the
 * view is created. A bound of 0 means no bound: the year then ranges from MIN_YEAR to MAX_YEAR and
 * the month over the whole year. Changing the year narrows the month range again, so the boundary
 * years only offer months on the allowed side. OK sends the chosen year and month to the listener,
 * with a null picker and day 0, then dismisses.
 */
package com.selvitia.toolyt.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selvitia.toolyt.R;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {
    private static final int MAX_YEAR = 2099;
    private static final int MIN_YEAR = 1900 ;

    Dialog dialog ;
    private DatePickerDialog.OnDateSetListener listener;

    @Override
    public void onStart() {
        super.onStart();
        // Stores the shown dialog in the field that the cancel and OK handlers dismiss; onStart
        // runs before those buttons can be clicked.
        dialog = getDialog();


        if (dialog != null)
        {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Stretches the window to the full screen over a transparent background.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(com.selvitia.toolyt.R.color.transparent_background) ;

        }
    }
    /**
     * Epoch-millisecond bounds, where 0 means none. onCreateView reads them, so setListener must
     * come first; OK also calls the listener without a null check.
     */
    private long mMindate = 0;
    private long mMaxDate = 0 ;

    public void setListener(long mindate, long maxDate, DatePickerDialog.OnDateSetListener listener) {
        this.mMindate = mindate ;
        this.mMaxDate = maxDate ;
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.month_year_picker_dialog, container, false);
        final Calendar cal = Calendar.getInstance();

        final NumberPicker monthPicker  = dialog.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = dialog.findViewById(R.id.picker_year);

        TextView cancel = dialog.findViewById(R.id.month_year_cancel);
        TextView ok = dialog.findViewById(R.id.month_year_ok);
        TextView label = dialog.findViewById(R.id.month_year_label) ;
        label.setText(getResources().getString(R.string.month_year));

        // The min month applies only when the min year is the current year or later. For a min
        // date in March, MONTH is 2, so months start at 3.
        if (mMindate != 0) {
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(mMindate);
            int minYear = minCalendar.get(Calendar.YEAR);
            int minMonth = minCalendar.get(Calendar.MONTH);
            monthPicker.setMinValue(minYear >= cal.get(Calendar.YEAR) ? minMonth + 1 : 1);
            monthPicker.setMaxValue(12);
        }
        else {
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
        }

        // The max month applies only when the max year is the current year or earlier. For a max
        // date in March, months end at 3.
        if (mMaxDate != 0) {
            Calendar maxdate = Calendar.getInstance();
            maxdate.setTimeInMillis(mMaxDate);
            int maxYear = maxdate.get(Calendar.YEAR);
            int maxMonth = maxdate.get(Calendar.MONTH);
            monthPicker.setMaxValue(maxYear <= cal.get(Calendar.YEAR) ? maxMonth + 1 : 12);
        }
        else {
            monthPicker.setMaxValue(12);
        }
        monthPicker.setValue(cal.get(Calendar.MONTH)+1);

        int nowYear = cal.get(Calendar.YEAR);
        if (mMindate != 0) {
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(mMindate);
            int minYear = minCalendar.get(Calendar.YEAR);

            yearPicker.setMinValue(minYear);
        }
        else
            yearPicker.setMinValue(MIN_YEAR);

        if (mMaxDate != 0) {
            Calendar maxdate = Calendar.getInstance();
            maxdate.setTimeInMillis(mMaxDate);
            int maxYear = maxdate.get(Calendar.YEAR);
            yearPicker.setMaxValue(maxYear);
        }
        else
            yearPicker.setMaxValue(MAX_YEAR);

        yearPicker.setValue(nowYear);
        // Recomputes the month range from the newly selected year i1. In the min date's year,
        // months start at its month plus 1; in the max date's year, they end there; other years
        // get 1 or 12 on that side.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (mMindate != 0){
                    Calendar minCalendar = Calendar.getInstance();
                    minCalendar.setTimeInMillis(mMindate);
                    if (i1 == (minCalendar.get(Calendar.YEAR))) {
                        int minMonth = minCalendar.get(Calendar.MONTH);

                        monthPicker.setMinValue(minMonth + 1);
                    } else
                        monthPicker.setMinValue(1);
                }

                if (mMaxDate!= 0) {
                    Calendar maxdate = Calendar.getInstance();
                    maxdate.setTimeInMillis(mMaxDate);
                    int maxYear = maxdate.get(Calendar.YEAR);
                    int maxMonth = maxdate.get(Calendar.MONTH);
                    if (i1 == maxYear)
                        monthPicker.setMaxValue(maxMonth + 1);
                    else
                        monthPicker.setMaxValue(12);
                }


            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Cancel closes the dialog without calling the listener.
                MonthYearPickerDialog.this.dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Passes the month as shown, 1 to 12, together with day 0.
                listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                MonthYearPickerDialog.this.dialog.dismiss();
            }
        });

        return dialog;
    }
}
