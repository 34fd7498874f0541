package com.ralronex.controlshow.FinancasClasses;

/**
 * Answer of the receipt upload request; no member is used yet.
 */
public class UploadComprovantesResponse {
}
