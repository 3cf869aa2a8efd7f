package com.selvitia.toolyt.ui.calendar.model;

/**
 * One day cell of the month calendar: its day of month, midnight timestamp and the date text
 * ("dd MMMM yyyy", as TimeUtil.getDate gives it).
 */
public class DayContainerModel {

    private final int day;
    private final long timeInMillis;
    private final String date;

    public DayContainerModel(int day, long timeInMillis, String date) {
        this.day = day;
        this.timeInMillis = timeInMillis;
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public String getDate() {
        return date;
    }
}
