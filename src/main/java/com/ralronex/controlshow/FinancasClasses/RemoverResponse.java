package com.ralronex.controlshow.FinancasClasses;

/**
 * Answer of the receipt removal request; no member is used yet.
 */
public class RemoverResponse {
}
