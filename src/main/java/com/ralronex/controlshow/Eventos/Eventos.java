/*
 * Models one row of the agenda list, either a day placeholder or an event shown under a day. A row
 * starts from the three-argument constructor with its day strings and Date, or from the empty one,
 * and is then filled through setters. Many fields share their names with fields of Pedidos and
 * Compromissos. Only the int tipo selects how the row is treated; every other value is stored as
 * given, with no checks.
 */
package com.ralronex.controlshow.Eventos;

import java.util.Date;

/**
 * A row of the agenda list: tipo 0 for a day's first row (its placeholder, or the event that
 * replaces it), tipo 1 for each further event on the same day.
 */
public class Eventos {

    /**
     * Both constructors leave this at 0, so a new row counts as a day's first row until setTipo(1)
     * is called. It is separate from the String fields tipo_evento and tipoE.
     */
    private int tipo;
    /**
     * getData returns this same Date object, so changing it through the getter changes the row as
     * well.
     */
    private Date data;
    private String dia;
    private String diasemana;
    private String evento;
    private String codigo_com;
    private String hora_inicio;
    private String hora_fim;
    private String nome_cid;
    private String nome_art;
    private String tipo_evento;
    private String codigo_ped;
    private String cancel_ped;
    private String quem_inseriu_cod_usu;
    private String descricao_com;
    /**
     * datatxt is kept apart from data, so the two can disagree if only one of them is set.
     */
    private String datatxt;
    private String uf_est;
    private String cor_art;
    private String tipoE;
    private String fechado_ped;
    private String aprovado_ped;
    private String nome_eve;
    private String quem_inseriu_cod_gru;
    private String data_fixado;

    /**
     * Empty row: data is null and tipo is 0, so every value comes from setters.
     */
    public Eventos() {
    }

    /**
     * Builds a day placeholder: only dia, diasemana and data are set. Every event field stays
     * null, and tipo stays 0.
     */
    public Eventos(String dia, String diasemana, Date data) {
        this.dia = dia;
        this.diasemana = diasemana;
        this.data = data;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getDiasemana() {
        return diasemana;
    }

    public void setDiasemana(String diasemana) {
        this.diasemana = diasemana;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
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

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getTipo_evento() {
        return tipo_evento;
    }

    public void setTipo_evento(String tipo_evento) {
        this.tipo_evento = tipo_evento;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    public String getQuem_inseriu_cod_usu() {
        return quem_inseriu_cod_usu;
    }

    public void setQuem_inseriu_cod_usu(String quem_inseriu_cod_usu) {
        this.quem_inseriu_cod_usu = quem_inseriu_cod_usu;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public void setDatatxt(String datatxt) {
        this.datatxt = datatxt;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public void setTipoE(String tipoE) {
        this.tipoE = tipoE;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    public void setAprovado_ped(String aprovado_ped) {
        this.aprovado_ped = aprovado_ped;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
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
