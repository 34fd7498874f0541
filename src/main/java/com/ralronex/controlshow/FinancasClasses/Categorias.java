package com.ralronex.controlshow.FinancasClasses;

/**
 * An expense category; no member is used yet.
 */
public class Categorias {
}
