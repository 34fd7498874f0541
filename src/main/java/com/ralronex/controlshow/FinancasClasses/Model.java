package com.ralronex.controlshow.FinancasClasses;

/**
 * An expense entry of SubcategoriasResponse.despesas; no member is used yet.
 */
public class Model {
}
