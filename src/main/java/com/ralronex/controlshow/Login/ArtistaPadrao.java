package com.ralronex.controlshow.Login;

/**
 * Holder for an artist: code, name and colour.
 */
public class ArtistaPadrao {

    private String codigo_art;
    private String nome_art;
    private String cor;

    public ArtistaPadrao() {
    }

    public ArtistaPadrao(String codigo_art, String nome_art, String cor) {
        this.codigo_art = codigo_art;
        this.nome_art = nome_art;
        this.cor = cor;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }
}
