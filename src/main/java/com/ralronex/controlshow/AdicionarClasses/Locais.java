/*
 * Holds fifteen String values for one record, each behind a getter and setter pair that store and
 * return the value as given. Nothing is parsed, trimmed or validated, so any value a caller treats
 * as a number or a flag stays text here and must be converted by that caller. The class keeps no
 * other state and no method depends on another.
 */
package com.ralronex.controlshow.AdicionarClasses;

public class Locais {
    /**
     * All fields start null; a getter returns null until its setter has run, and a setter accepts
     * null, so callers reading these values must allow for it.
     */
    private String codigo_loc, nome_loc, local_loc, capacidade_loc, site_loc, codigo_cid, proprietario_loc, ativo_loc,
    cep_loc, endereco_loc, numero_loc, bairro_loc, complemento_loc, casashow_loc, foto_loc;
    public String getCodigo_loc() {
        return codigo_loc;
    }

    public void setCodigo_loc(String codigo_loc) {
        this.codigo_loc = codigo_loc;
    }

    public String getNome_loc() {
        return nome_loc;
    }

    public void setNome_loc(String nome_loc) {
        this.nome_loc = nome_loc;
    }

    public String getLocal_loc() {
        return local_loc;
    }

    public void setLocal_loc(String local_loc) {
        this.local_loc = local_loc;
    }

    public String getCapacidade_loc() {
        return capacidade_loc;
    }

    public void setCapacidade_loc(String capacidade_loc) {
        this.capacidade_loc = capacidade_loc;
    }

    public String getSite_loc() {
        return site_loc;
    }

    public void setSite_loc(String site_loc) {
        this.site_loc = site_loc;
    }

    /**
     * codigo_cid is the one field without the _loc suffix; its accessors follow the same
     * store-and-return pattern as the rest.
     */
    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getProprietario_loc() {
        return proprietario_loc;
    }

    public void setProprietario_loc(String proprietario_loc) {
        this.proprietario_loc = proprietario_loc;
    }

    public String getAtivo_loc() {
        return ativo_loc;
    }

    public void setAtivo_loc(String ativo_loc) {
        this.ativo_loc = ativo_loc;
    }

    public String getCep_loc() {
        return cep_loc;
    }

    public void setCep_loc(String cep_loc) {
        this.cep_loc = cep_loc;
    }

    public String getEndereco_loc() {
        return endereco_loc;
    }

    public void setEndereco_loc(String endereco_loc) {
        this.endereco_loc = endereco_loc;
    }

    public String getNumero_loc() {
        return numero_loc;
    }

    public void setNumero_loc(String numero_loc) {
        this.numero_loc = numero_loc;
    }

    public String getBairro_loc() {
        return bairro_loc;
    }

    public void setBairro_loc(String bairro_loc) {
        this.bairro_loc = bairro_loc;
    }

    public String getComplemento_loc() {
        return complemento_loc;
    }

    public void setComplemento_loc(String complemento_loc) {
        this.complemento_loc = complemento_loc;
    }

    public String getCasashow_loc() {
        return casashow_loc;
    }

    public void setCasashow_loc(String casashow_loc) {
        this.casashow_loc = casashow_loc;
    }

    /**
     * foto_loc is only a String here; this class loads, opens or checks nothing with it.
     */
    public String getFoto_loc() {
        return foto_loc;
    }

    public void setFoto_loc(String foto_loc) {
        this.foto_loc = foto_loc;
    }

}
