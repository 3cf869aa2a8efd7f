/*
 * Defines the callback through which a tapped calendar day is handed back as its
 * DayContainerModel.
 */
package com.selvitia.toolyt.ui.calendar.listener;

import com.selvitia.toolyt.ui.calendar.model.DayContainerModel;

public interface CalenderDayClickListener {

    void onGetDay(DayContainerModel dayContainerModel);
}
