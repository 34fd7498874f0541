/*
 * Answer to the password recovery call. EsqueceusenhaActivity shows mensagem whatever status
 * holds, and shows a text of its own when the body is missing.
 */
package com.ralronex.controlshow.Login;

/**
 * Answer of the password recovery request.
 */
public class EsqueceuSenhaResponse {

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
