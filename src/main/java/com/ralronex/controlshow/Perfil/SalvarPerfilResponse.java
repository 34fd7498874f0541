/*
 * Answer to the profile save call. EditarPerfilActivity shows mensagem whatever status holds, and
 * shows its own text when no body arrives.
 */
package com.ralronex.controlshow.Perfil;

/**
 * Answer of the profile save request.
 */
public class SalvarPerfilResponse {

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
