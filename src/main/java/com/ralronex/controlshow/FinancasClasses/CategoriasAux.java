package com.ralronex.controlshow.FinancasClasses;

/**
 * Helper type of the finance panel; no member is used yet.
 */
public class CategoriasAux {
}
