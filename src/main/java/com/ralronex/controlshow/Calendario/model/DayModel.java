package com.ralronex.controlshow.Calendario.model;

/**
 * One calendar day; previousOrLast marks a day that belongs to the month before or after the one shown.
 */
public class DayModel {

    private boolean previousOrLast;

    public boolean isPreviousOrLast() {
        return previousOrLast;
    }
}
