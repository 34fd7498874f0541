package com.ralronex.controlshow.Login;

/**
 * Finance permission flags, "0" or "1" (the same seven flags as Agenda).
 */
public class Financas extends Agenda {
}
