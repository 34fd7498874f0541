/*
 * Plain holder for the answer to a removal request: a status string and a message, each read and
 * written through its own getter and setter pair, both null until set.
 */
package com.ralronex.controlshow.ExcluirClasses;

/**
 * Answer of the pedido removal request.
 */
public class ExcluirAgendaResponse {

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
