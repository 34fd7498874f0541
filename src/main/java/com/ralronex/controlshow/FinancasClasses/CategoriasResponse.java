package com.ralronex.controlshow.FinancasClasses;

/**
 * Answer of the category list request; no member is used yet.
 */
public class CategoriasResponse {
}
