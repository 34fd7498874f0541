/*
 * Pairs a support-library Fragment with the title shown for it; both are set once in the
 * constructor and have no setters.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.support.v4.app.Fragment;

/**
 * A details tab: its fragment and its title.
 */
public class FragDetalhes {

    private Fragment fragment;
    private String titulo;

    public FragDetalhes(Fragment fragment, String titulo) {
        this.fragment = fragment;
        this.titulo = titulo;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitulo() {
        return titulo;
    }
}
