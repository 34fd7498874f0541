package com.ralronex.controlshow.Detalhes;

import android.view.View;
import android.widget.TextView;

/**
 * Text helpers shared by the detail tabs. As in DetalhesFragment, null, "" and "0" count as absent
 * and leave the layout's default text.
 */
class Campos {

    static boolean isAusente(String valor) {
        return valor == null || valor.equals("") || valor.equals("0");
    }

    /**
     * Writes the value into the TextView with this id, unless it is absent.
     */
    static void mostra(View view, int id, String valor) {
        if (!isAusente(valor)) ((TextView) view.findViewById(id)).setText(valor);
    }

    /**
     * Shows a "0"/"1" flag as "NÃO"/"SIM"; null or "" keeps the default text.
     */
    static void mostraFlag(View view, int id, String valor) {
        if (valor != null && !valor.equals("")) ((TextView) view.findViewById(id)).setText(valor.equals("1") ? "SIM" : "NÃO");
    }
}
