/*
 * Builds and shows a two-button AlertDialog through one shared instance that holds no state, so
 * every caller can use getInstance. Each button reports back to the context with the dialog id,
 * which lets one screen tell several of its dialogs apart.
 */
package com.ralronex.controlshow.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows confirmation dialogs. The context must implement DialogClickInterface, which receives the
 * button taps together with the dialog id.
 */
public class CustomAlertDialog {

    private static CustomAlertDialog instance;

    public static CustomAlertDialog getInstance() {
        // Created on first use and reused afterwards.
        if (instance == null) {
            instance = new CustomAlertDialog();
        }
        return instance;
    }

    public void showConfirmDialog(String title, String message, String positiveLabel, String negativeLabel, final Context ctx, final int dialogId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
            // The cast happens at tap time, so a context that does not implement
            // DialogClickInterface fails with a ClassCastException only when a button is pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((DialogClickInterface) ctx).onClickPositiveButton(dialog, dialogId);
            }
        });
        builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((DialogClickInterface) ctx).onClickNegativeButton(dialog, dialogId);
            }
        });
        // The method returns as soon as the dialog is shown, and the user's choice arrives later
        // through the callbacks.
        builder.show();
    }
}
