/*
 * Holds nome_est and codigo_est as Strings behind plain getters and setters; both start null and
 * are stored unchecked.
 */
package com.ralronex.controlshow.AdicionarClasses;

public class Estados {
    private String nome_est, codigo_est;

    public String getCodigo_est() {
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est) {
        this.codigo_est = codigo_est;
    }

    public String getNome_est() {
        return nome_est;
    }

    public void setNome_est(String nome_est) {
        this.nome_est = nome_est;
    }
}
