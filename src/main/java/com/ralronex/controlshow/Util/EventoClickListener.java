package com.ralronex.controlshow.Util;

/**
 * Marker type for a listener of taps on agenda rows. No callback is declared, because no caller uses one.
 */
public interface EventoClickListener {
}
