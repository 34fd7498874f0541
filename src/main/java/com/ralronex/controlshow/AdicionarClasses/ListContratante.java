package com.ralronex.controlshow.AdicionarClasses;

/**
 * A row of the contractor suggestions: code, shown name and rating flag ("1" shows the icon).
 */
public class ListContratante {

    private String codigo;
    private String contato;
    private String avaliacao;

    public ListContratante(String codigo, String contato, String avaliacao) {
        this.codigo = codigo;
        this.contato = contato;
        this.avaliacao = avaliacao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getContato() {
        return contato;
    }

    public String getAvaliacao() {
        return avaliacao;
    }
}
