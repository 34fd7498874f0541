package com.ralronex.controlshow.AdicionarClasses;

/**
 * Holder for an event type: code and name, both strings.
 */
public class Tipos {

    private String codigo_tip;
    private String nome_tip;

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }
}
