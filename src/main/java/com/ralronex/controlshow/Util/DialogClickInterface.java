package com.ralronex.controlshow.Util;

import android.content.DialogInterface;

/**
 * Receives the button taps of a dialog shown by CustomAlertDialog, with the id given when it was shown.
 */
public interface DialogClickInterface {

    void onClickPositiveButton(DialogInterface pDialog, int pDialogIntefier);

    void onClickNegativeButton(DialogInterface pDialog, int pDialogIntefier);
}
