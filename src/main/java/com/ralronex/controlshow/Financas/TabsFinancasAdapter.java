package com.ralronex.controlshow.Financas;

/**
 * Type of AgendaActivity's finance-panel adapter field. That panel is not wired, so nothing is
 * declared here.
 */
public class TabsFinancasAdapter {
}
