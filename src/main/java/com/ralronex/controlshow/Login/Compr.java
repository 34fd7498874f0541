package com.ralronex.controlshow.Login;

/**
 * Compromisso permission flags, "0" or "1" (the same seven flags as Agenda).
 */
public class Compr extends Agenda {
}
