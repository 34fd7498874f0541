/*
 * Holds status, mensagem and the DadosAltC payload behind plain getters and setters; nothing sets
 * defaults, so readers must check dados for null before use.
 */
package com.ralronex.controlshow.AlterarEventos;

import com.ralronex.controlshow.AlterarClasses.DadosAltC;

/**
 * Answer of the compromisso data request used for editing.
 */
public class DadosCompromissoResponse {

    private String status;
    private String mensagem;
    /**
     * Unlike DadosEventoResponse, this class does not implement Parcelable.
     */
    private DadosAltC dados;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public DadosAltC getDados() {
        return dados;
    }

    public void setDados(DadosAltC dados) {
        this.dados = dados;
    }
}
