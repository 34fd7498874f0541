/*
 * Holds the status and message of a save answer as plain strings; nothing here parses or checks
 * them, so either may be null.
 */
package com.ralronex.controlshow.SobreEventosClasses;

/**
 * Answer of the "sobre evento" save request.
 */
public class SalvarSobreEventoResponse {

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
