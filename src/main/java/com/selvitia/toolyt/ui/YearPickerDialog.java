/*
 * Shows a full-screen dialog fragment that keeps only the year wheel of a month/year layout and
 * reports the chosen year through a DatePickerDialog.OnDateSetListener. setListener stores the
 * bounds and listener, and onCreateView reads the bounds when it builds the view, so setListener
 * has to run before the fragment is shown. onStart keeps the framework dialog in a field that both
 * buttons use to dismiss it.
 */
package com.selvitia.toolyt.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selvitia.toolyt.R;

import java.util.Calendar;

public class YearPickerDialog extends DialogFragment {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    Dialog dialog;
    private DatePickerDialog.OnDateSetListener listener;
    /**
     * Bounds are epoch-millisecond timestamps, and zero means no bound, so the wheel falls back to
     * MIN_YEAR or MAX_YEAR.
     */
    private long mMindate = 0;
    private long mMaxDate = 0;

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // The second call wins, so a touch outside the dialog does not cancel it.
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            // The window fills the screen and gets a transparent background, so only the inflated
            // layout is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            window.setBackgroundDrawableResource(R.color.transparent_background);
        }
    }

    public void setListener(long mMindate, long mMaxDate, DatePickerDialog.OnDateSetListener listener) {
        this.mMindate = mMindate;
        this.mMaxDate = mMaxDate;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mMonthYearView = inflater.inflate(R.layout.month_year_picker_dialog, container, false);

        final Calendar Cal = Calendar.getInstance();

        final NumberPicker monthRollPicker = (NumberPicker) mMonthYearView
                .findViewById(R.id.picker_month);
        final NumberPicker yearRollPicker = (NumberPicker) mMonthYearView
                .findViewById(R.id.picker_year);

        TextView cancel = (TextView) mMonthYearView.findViewById(R.id.month_year_cancel);
        TextView ok = (TextView) mMonthYearView.findViewById(R.id.month_year_ok);

        TextView mMonthYearLabel = (TextView) mMonthYearView.findViewById(R.id.month_year_label);

        mMonthYearLabel.setText(getResources().getString(R.string.year));

        // The month wheel in the shared layout is hidden, which leaves the year wheel as the only
        // input.
        monthRollPicker.setVisibility(View.GONE);

        int currentYear = Cal.get(Calendar.YEAR);

        // Only the year part of the timestamp is used, so a timestamp in March 1995 gives a
        // minimum of 1995.
        if (mMindate != 0) {
            Calendar mMinCalendar = Calendar.getInstance();
            mMinCalendar.setTimeInMillis(mMindate);

            yearRollPicker.setMinValue(mMinCalendar.get(Calendar.YEAR));
        } else {
            yearRollPicker.setMinValue(MIN_YEAR);
        }

        if (mMaxDate != 0) {
            Calendar mMaxCalendar = Calendar.getInstance();
            mMaxCalendar.setTimeInMillis(mMaxDate);

            yearRollPicker.setMaxValue(mMaxCalendar.get(Calendar.YEAR));
        } else {
            yearRollPicker.setMaxValue(MAX_YEAR);
        }

        // The wheel starts on the device's current year.
        yearRollPicker.setValue(currentYear);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the year carries meaning, because the view is null and the month and day
                // are both 0, so the listener must ignore those arguments.
                listener.onDateSet(null, yearRollPicker.getValue(), 0, 0);
                dialog.dismiss();
            }
        });
        return mMonthYearView;
    }


}
