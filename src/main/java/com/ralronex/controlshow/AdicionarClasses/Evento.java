/*
 * Holds nome_eve and codigo_eve as Strings behind plain getters and setters; both start null and
 * are stored unchecked.
 */
package com.ralronex.controlshow.AdicionarClasses;

public class Evento {
    private String nome_eve, codigo_eve;

    public String getCodigo_eve() {
        return codigo_eve;
    }

    public void setCodigo_eve(String codigo_eve) {
        this.codigo_eve = codigo_eve;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }
}
