package com.ralronex.controlshow.Util;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;

/**
 * A message bar: a TSnackbar at the top of root, black with white multi-line text, styled like
 * the messages that the screens build themselves.
 */
public final class Mensagem {

    private Mensagem() {
    }

    public static TSnackbar mostra(View root, String texto, int duracao, int gravidade) {
        TSnackbar snackbar = TSnackbar.make(root, "", duracao);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(gravidade);
        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        textView.setSingleLine(false);
        textView.setText(texto);
        snackbar.show();
        return snackbar;
    }
}
