/*
 * Holds the status and mensagem strings of the answer behind plain getters and setters; no value
 * is checked, so either stays null until set.
 */
package com.ralronex.controlshow.AlterarClasses;

/**
 * Answer of the pedido change request.
 */
public class AlterarAgendaResponse {

    private String status;
    private String mensagem;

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
}
