/*
 * Works out the first day of a week calendar from a chosen date. calculate stores that date at
 * midnight, then may move it back and store it again. Each store also sets selectedDate and hands
 * it to the ToolytApp instance.
 */
package com.selvitia.toolyt.horizontalCalendar;

import com.selvitia.toolyt.ToolytApp;

import org.joda.time.LocalDateTime;

import java.util.Locale;

public class CalUtil
{
    LocalDateTime mStartDate,selectedDate;

    /**
     * Maps a lower-case three-letter English weekday to the number of days since Sunday, so mon is
     * 1 and sat is 6. "sun" and any other string give 0, and a null day throws
     * NullPointerException.
     */
    public static int mDateGap(String day)
    {
        if (day.equals("mon")) {
            return 1;
        } else if (day.equals("tue")) {
            return 2;
        } else if (day.equals("wed")) {
            return 3;
        } else if (day.equals("thu")) {
            return 4;
        } else if (day.equals("fri")) {
            return 5;
        } else if (day.equals("sat")) {
            return 6;
        }else {
            return 0;
        }
    }

    public void calculate(LocalDateTime startDate,int FDF)
    {
        // The date is stored before any shift, so a start date that needs no move still becomes
        // mStartDate.
        setStartDate(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth());
        // getAsText uses English, so names match the abbreviations in mDateGap.
        String dayName = startDate.dayOfWeek().getAsText(Locale.ENGLISH).substring(0, 3).toLowerCase(Locale.ENGLISH);

        int gap = mDateGap(dayName);

        if (gap != 0)
        {
            LocalDateTime changedDate;

            if((FDF == RWeekCalendar.FDF_CALENDER)) {
                LocalDateTime ldt = new LocalDateTime();
                // Joda counts Monday as 1 and Sunday as 7. For a Wednesday start (gap 3) on a
                // Friday (5), this is minusDays(5), which moves back to the previous Friday.
                changedDate = startDate.minusDays((gap-ldt.dayOfWeek().get()+7)%7);
            }else {
                // Moves back to the Sunday of the same week; a Thursday (gap 4) goes back 4 days.
                changedDate = startDate.minusDays(gap);
            }
            setStartDate(changedDate.getYear(), changedDate.getMonthOfYear(), changedDate.getDayOfMonth());
        }else {
            if((FDF == RWeekCalendar.FDF_CALENDER))
            {
                LocalDateTime ldt = new LocalDateTime();
                // For a Sunday start in calendar mode, the step back depends on today's weekday.
                // On a Friday (5) it is 2 days, and on a Sunday (7) it is 0, so the date does not
                // move.
                int diff=7-ldt.dayOfWeek().get();
                if(diff != 0)
                {
                    LocalDateTime changedDate = startDate.minusDays(diff);
                    setStartDate(changedDate.getYear(), changedDate.getMonthOfYear(), changedDate.getDayOfMonth());
                }
            }
        }
    }

    private void setStartDate(int year, int month, int day)
    {
        mStartDate =new LocalDateTime(year, month, day, 0, 0, 0);
        selectedDate=mStartDate;
        ToolytApp.getInstance().setDate(selectedDate);

    }

    public LocalDateTime getStartDate() {
        return mStartDate;
    }
}
