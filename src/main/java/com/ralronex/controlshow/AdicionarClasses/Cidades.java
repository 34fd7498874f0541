package com.ralronex.controlshow.AdicionarClasses;

/**
 * Holder for a city record: code and name, both strings.
 */
public class Cidades {

    private String codigo_cid;
    private String nome_cid;

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }
}
