package com.ralronex.controlshow.Util;

import android.view.View;

/**
 * Callback for a tap on an item of an artist list.
 */
public interface ListaArtClickListener {

    void ListaArtClickListener(View v, int position);
}
