package com.ralronex.controlshow.AdicionarClasses;

/**
 * Holder for a country record: code and name, both strings.
 */
public class Paises {
    private String nome_pai, codigo_pai;

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }
}
