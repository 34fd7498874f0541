/*
 * Plain value holder for one pedido entry of the event list answer, accessed only through its
 * getters and setters. With no declared constructor, Java provides the no-argument one, so each
 * field starts null. Nothing is parsed: dates, hours and status flags are kept exactly as received
 * text.
 */
package com.ralronex.controlshow.Eventos;

/**
 * Holder for a pedido of the event list; every value is a string.
 */
public class Pedidos {

    /**
     * codigo_art has no field of the same name in Eventos, unlike most of the other values here.
     */
    private String codigo_art;
    private String codigo_ped;
    private String nome_eve;
    /**
     * fechado_ped, cancel_ped and aprovado_ped are flags kept as strings, so code testing them
     * compares text. A value never set is null, so a literal's equals() accepts it, but calling a
     * method on the field itself throws.
     */
    private String fechado_ped;
    private String cancel_ped;
    private String aprovado_ped;
    /**
     * A single hora, whereas Compromissos carries separate hora_inicio and hora_fim.
     */
    private String hora;
    private String data;
    private String nome_cid;
    private String uf_est;
    private String nome_art;
    private String cor_art;
    /**
     * tipo is a String here, distinct from the int tipo of Eventos that picks the row kind.
     */
    private String tipo;
    private String quem_inseriu_cod_usu;
    private String quem_inseriu_cod_gru;
    /**
     * Text like data; Eventos has a String field of the same name.
     */
    private String data_fixado;

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }

    public String getFechado_ped() {
        return fechado_ped;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    public String getAprovado_ped() {
        return aprovado_ped;
    }

    public void setAprovado_ped(String aprovado_ped) {
        this.aprovado_ped = aprovado_ped;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getQuem_inseriu_cod_usu() {
        return quem_inseriu_cod_usu;
    }

    public void setQuem_inseriu_cod_usu(String quem_inseriu_cod_usu) {
        this.quem_inseriu_cod_usu = quem_inseriu_cod_usu;
    }

    public String getQuem_inseriu_cod_gru() {
        return quem_inseriu_cod_gru;
    }

    public void setQuem_inseriu_cod_gru(String quem_inseriu_cod_gru) {
        this.quem_inseriu_cod_gru = quem_inseriu_cod_gru;
    }

    public String getData_fixado() {
        return data_fixado;
    }

    public void setData_fixado(String data_fixado) {
        this.data_fixado = data_fixado;
    }
}
