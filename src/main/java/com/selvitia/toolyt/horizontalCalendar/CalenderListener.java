/*
 * Abstract callback whose single method is handed a selected date.
 */
package com.selvitia.toolyt.horizontalCalendar;

import org.joda.time.LocalDateTime;

public abstract class CalenderListener
{
   public abstract void onSelectDate(LocalDateTime date);
}
