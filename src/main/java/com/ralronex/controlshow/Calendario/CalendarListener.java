package com.ralronex.controlshow.Calendario;

import com.ralronex.controlshow.Calendario.model.DayModel;

/**
 * Callback for the selection of a calendar day.
 */
public interface CalendarListener {

    void onDateSelected(DayModel dayModel);
}
