/*
 * Uses the same status, mensagem and codigo trio as the other insert answers, each a plain string
 * that starts null; no field is checked or derived here, so callers interpret every value
 * themselves.
 */
package com.ralronex.controlshow.AdicionarClasses;

/**
 * Answer of the event insert request; codigo is the new code.
 */
public class InserirEventoResponse {

    private String status;
    private String mensagem;
    private String codigo;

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

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
