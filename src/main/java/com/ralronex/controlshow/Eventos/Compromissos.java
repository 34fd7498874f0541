/*
 * Plain value holder with a getter and setter per field and no logic. With no declared
 * constructor, Java supplies a no-argument one, so each field stays null until its setter runs.
 * Unlike the DetalhesClasses types, it is not Parcelable.
 */
package com.ralronex.controlshow.Eventos;

/**
 * Holder for a compromisso of the event list; every value is a string.
 */
public class Compromissos {

    private String codigo_art;
    /**
     * codigo_com, descricao_com, hora_inicio, hora_fim, nome_cid, uf_est, nome_art and cor_art
     * share their names with fields of Eventos.
     */
    private String codigo_com;
    private String descricao_com;
    /**
     * Start and end are separate strings. Nothing here parses or orders them, so any comparison
     * works on text.
     */
    private String hora_inicio;
    private String hora_fim;
    /**
     * data is text here, while Eventos keeps a java.util.Date and a separate datatxt string.
     */
    private String data;
    private String nome_cid;
    private String uf_est;
    private String nome_art;
    private String cor_art;

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public String getHora_fim() {
        return hora_fim;
    }

    public void setHora_fim(String hora_fim) {
        this.hora_fim = hora_fim;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCor_art() {
        return cor_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }
}
