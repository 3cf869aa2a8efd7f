/*
 * Draws a month on an eight-row grid: row 0 holds the title with "<" and ">" at its ends, row 1
 * the weekday letters, and rows 2 to 7 the days. The shown month is held as a Calendar set to its
 * first day. Drawing and tapping both place day d in cell offset + d - 1, where offset is the
 * first day's weekday counted from Sunday. A finished touch does one of three things: it moves the
 * month and redraws, hands the tapped day to the listener as a DayContainerModel at midnight, or
 * falls back to performClick.
 */
package com.selvitia.toolyt.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvitia.toolyt.ui.calendar.helper.TimeUtil;
import com.selvitia.toolyt.ui.calendar.listener.CalenderDayClickListener;
import com.selvitia.toolyt.ui.calendar.model.DayContainerModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar: a header with the month (tap its left or right end for the previous or next
 * month), the weekday names and the day grid, today circled and past days greyed. A tapped day
 * goes to the day listener when one is set; otherwise the tap counts as a click on the view.
 */
public class CalenderEvent extends View {

    private static final String[] WEEKDAYS = {"S", "M", "T", "W", "T", "F", "S"};
    /**
     * Title, weekday names and up to six weeks: a 31-day month starting on Saturday fills cells 0
     * to 36, the last of them in row 7.
     */
    private static final int ROWS = 8;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** First day of the month shown. */
    private final Calendar month = Calendar.getInstance();
    private CalenderDayClickListener dayClickListener;

    public CalenderEvent(Context context) {
        this(context, null);
    }

    public CalenderEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        todayPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        month.set(Calendar.DAY_OF_MONTH, 1);
        setClickable(true);
    }

    public void setCalenderDayClickListener(CalenderDayClickListener listener) {
        dayClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for 40 dp per row, 320 dp in all, within what the parent allows; the width is taken
        // straight from the spec.
        int wanted = (int) (ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / (float) ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        // Puts each text a third of its size below the middle of its row, so it sits roughly
        // centred.
        float baseline = ch / 2f + textPaint.getTextSize() / 3f;
        textPaint.setColor(Color.DKGRAY);
        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime());
        canvas.drawText("<", cw / 2f, baseline, textPaint);
        canvas.drawText(title, getWidth() / 2f, baseline, textPaint);
        canvas.drawText(">", getWidth() - cw / 2f, baseline, textPaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS[i], cw * i + cw / 2f, ch + baseline, textPaint);
        }
        // Works on a clone, so stepping through the days never moves the shown month.
        Calendar day = (Calendar) month.clone();
        // Sunday gives 0; a month starting on Wednesday gives 3, which puts day 1 in column 3 of
        // row 2.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int cell = offset + d - 1;
            float cx = cw * (cell % 7) + cw / 2f;
            float top = ch * (2 + cell / 7);
            long time = day.getTimeInMillis();
            textPaint.setColor(TimeUtil.isDateBeforeToday(TimeUtil.getDateYEAR(time)) ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, top + baseline, textPaint);
            if (TimeUtil.isDateEqualToday(TimeUtil.getDateYEAR(time))) {
                canvas.drawCircle(cx, top + ch / 2f, Math.min(cw, ch) / 2.4f, todayPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every other event is consumed, so the view keeps receiving the gesture up to ACTION_UP.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int column = (int) (event.getX() / cellWidth());
        int row = (int) (event.getY() / cellHeight());
        // Only the outer cells of the title row change the month; taps elsewhere in that row end
        // in performClick.
        if (row == 0 && (column == 0 || column == 6)) {
            month.add(Calendar.MONTH, column == 0 ? -1 : 1);
            invalidate();
            return true;
        }
        DayContainerModel model = dayAt(row, column);
        if (model != null && dayClickListener != null) {
            dayClickListener.onGetDay(model);
        } else {
            // Reached for empty cells, the title and weekday rows, and any day tap when no
            // listener is set.
            performClick();
        }
        return true;
    }

    private DayContainerModel dayAt(int row, int column) {
        if (row < 2 || column < 0 || column > 6) {
            return null;
        }
        Calendar day = (Calendar) month.clone();
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Reverses the drawing formula: row 2, column 3 in a month with offset 3 gives day 1.
        int dayOfMonth = (row - 2) * 7 + column - offset + 1;
        if (dayOfMonth < 1 || dayOfMonth > day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Zeroes the time of day, so the timestamp is the day's midnight in the default time zone.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return new DayContainerModel(dayOfMonth, day.getTimeInMillis(), TimeUtil.getDate(day.getTimeInMillis()));
    }
}
