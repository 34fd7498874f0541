/*
 * Answer to the password change call. AlterarSenhaActivity shows mensagem whatever status holds,
 * and shows its own fallback text when no body arrives.
 */
package com.ralronex.controlshow.Menu;

/**
 * Answer of the password change request.
 */
public class AlterarSenhaResponse {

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
