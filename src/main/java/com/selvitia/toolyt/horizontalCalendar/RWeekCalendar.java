/*
 * Builds its own views in code: a bold title, then a row with an arrow, seven equal-width day
 * cells and a second arrow. Its state is four midnight dates: the two bounds, the Sunday that
 * starts the shown week, and the selected day. showWeek repaints the cells and the title from them
 * and runs after every change. startDate, endDate and setDateWeek may be called before
 * onCreateView; they only store state, because showWeek and setMonthView do nothing until the
 * views exist. onCreateView then falls back to today only for values still unset.
 */
package com.selvitia.toolyt.horizontalCalendar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import org.joda.time.LocalDateTime;

import java.util.Calendar;
import java.util.Locale;

/**
 * Horizontal week strip: the month title, then arrows around the seven days of one week
 * (Sunday first). Tapping a day selects it and tells the CalenderListener; the arrows move a week
 * back or on, within the start and end dates. The arguments may name the package and the
 * drawable drawn behind the selected day.
 */
public class RWeekCalendar extends Fragment {

    public static final String PACKAGENAME = "package_name";
    public static final String DATE_SELECTOR_BACKGROUND = "date_selector_background";
    /** Passed to CalUtil.calculate to start weeks on today's weekday; this strip uses Sundays. */
    public static final int FDF_CALENDER = 1;

    /**
     * A null bound means no limit on that side. Bounds are set at midnight so comparisons work by
     * whole days.
     */
    private LocalDateTime minDate;
    private LocalDateTime maxDate;
    /**
     * Always a Sunday at midnight once set; day cell i shows this date plus i days.
     */
    private LocalDateTime weekStart;
    private LocalDateTime selectedDate;
    private CalenderListener calenderListener;
    private TextView monthTitle;
    private final TextView[] dayViews = new TextView[7];
    private Drawable selectorBackground;

    /**
     * The month runs 1-12, as Joda-Time expects.
     */
    public void startDate(int year, int month, int day) {
        minDate = new LocalDateTime(year, month, day, 0, 0, 0);
    }

    public void endDate(int year, int month, int day) {
        maxDate = new LocalDateTime(year, month, day, 0, 0, 0);
    }

    public void setCalenderListener(CalenderListener listener) {
        calenderListener = listener;
    }

    /** Shows the month (1-12) and year in the title. */
    public void setMonthView(int month, int year) {
        if (monthTitle != null) {
            LocalDateTime first = new LocalDateTime(year, month, 1, 0, 0, 0);
            monthTitle.setText(first.monthOfYear().getAsText(Locale.getDefault()) + " " + year);
        }
    }

    /** Moves the strip to the week of the given date and selects that date, without a callback. */
    public void setDateWeek(Calendar calendar) {
        // Calendar months start at 0, so March arrives as 2 and is stored as 3.
        selectedDate = new LocalDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        weekStart = weekStartOf(selectedDate);
        showWeek();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        monthTitle = new TextView(getContext());
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(monthTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(getContext());
        week.setOrientation(LinearLayout.HORIZONTAL);
        week.addView(arrow("<", -7));
        for (int i = 0; i < 7; i++) {
            final int index = i;
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, 12, 0, 12);
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date is computed when the tap happens, so a cell follows the arrows
                    // without new listeners.
                    selectDay(weekStart.plusDays(index));
                }
            });
            dayViews[i] = day;
            // Zero width with weight 1 splits the space between the arrows equally across the
            // seven days.
            week.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        week.addView(arrow(">", 7));
        root.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Must load before showWeek below, which draws the selected day with this drawable.
        selectorBackground = loadSelector();
        if (selectedDate == null) {
            LocalDateTime now = new LocalDateTime();
            selectedDate = new LocalDateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0);
        }
        if (weekStart == null) {
            weekStart = weekStartOf(selectedDate);
        }
        showWeek();
        return root;
    }

    private TextView arrow(String text, final int days) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setPadding(24, 12, 24, 12);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDateTime next = weekStart.plusDays(days);
                // Going back is allowed unless the whole new week ends before minDate. Going on is
                // allowed unless the new week starts after maxDate. For example, with minDate on
                // the 10th and the week starting on the 14th, a step back gives the 7th to 13th
                // and is taken; the next step back gives a week ending on the 6th and is refused.
                if ((minDate == null || !next.plusDays(6).isBefore(minDate)) && (maxDate == null || !next.isAfter(maxDate))) {
                    weekStart = next;
                    showWeek();
                }
            }
        });
        return arrow;
    }

    private void selectDay(LocalDateTime date) {
        // Out-of-range days change nothing and send no callback; showWeek also disables their
        // cells.
        if ((minDate != null && date.isBefore(minDate)) || (maxDate != null && date.isAfter(maxDate))) {
            return;
        }
        selectedDate = date;
        showWeek();
        if (calenderListener != null) {
            calenderListener.onSelectDate(date);
        }
    }

    /**
     * The Sunday on or before the date, worked out by CalUtil (which also records it app-wide);
     * computed here should CalUtil fail to give a Sunday.
     */
    private LocalDateTime weekStartOf(LocalDateTime date) {
        try {
            CalUtil calUtil = new CalUtil();
            calUtil.calculate(date, 0);
            // Joda-Time counts Monday as 1, so 7 means Sunday.
            if (calUtil.getStartDate() != null && calUtil.getStartDate().getDayOfWeek() == 7) {
                return calUtil.getStartDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Sunday gives 7 % 7 = 0 and stays as it is. A Wednesday gives 3, so three days back
        // lands on that week's Sunday.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private void showWeek() {
        if (monthTitle == null || weekStart == null) {
            return;
        }
        for (int i = 0; i < 7; i++) {
            LocalDateTime day = weekStart.plusDays(i);
            TextView view = dayViews[i];
            view.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            // Compared by date alone, so a time of day on the selected value cannot hide the
            // highlight.
            boolean selected = selectedDate != null && day.toLocalDate().equals(selectedDate.toLocalDate());
            boolean outOfRange = (minDate != null && day.isBefore(minDate)) || (maxDate != null && day.isAfter(maxDate));
            view.setEnabled(!outOfRange);
            view.setTextColor(outOfRange ? Color.LTGRAY : selected ? Color.WHITE : Color.DKGRAY);
            if (selected) {
                if (selectorBackground != null) {
                    // A fresh drawable from the constant state is used because one Drawable shared
                    // by several views would share its bounds and state.
                    view.setBackground(selectorBackground.getConstantState() != null
                            ? selectorBackground.getConstantState().newDrawable() : selectorBackground);
                } else {
                    // Solid colour used when no selector was given or none was found.
                    view.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
                }
            } else {
                view.setBackground(null);
            }
        }
        // The title follows the selected day while it is in the shown week, otherwise the week's
        // Sunday. For a week of 28 Sep to 4 Oct, a selection on 2 Oct shows October; with no
        // selection in that week it shows September.
        LocalDateTime shown = selectedDate != null && !selectedDate.isBefore(weekStart) && selectedDate.isBefore(weekStart.plusDays(7))
                ? selectedDate : weekStart;
        setMonthView(shown.getMonthOfYear(), shown.getYear());
    }

    /** The selector drawable named in the arguments, looked up in the named package. */
    private Drawable loadSelector() {
        Bundle args = getArguments();
        if (args == null || getContext() == null || args.getString(DATE_SELECTOR_BACKGROUND) == null) {
            return null;
        }
        String packageName = args.getString(PACKAGENAME, getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has this name, and that leads to the colour
        // fallback.
        int id = getResources().getIdentifier(args.getString(DATE_SELECTOR_BACKGROUND), "drawable", packageName);
        return id == 0 ? null : ResourcesCompat.getDrawable(getResources(), id, null);
    }
}
