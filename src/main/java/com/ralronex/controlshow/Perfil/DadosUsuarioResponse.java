/*
 * Answer to the profile load: status, mensagem and the user record. EditarPerfilActivity fills its
 * fields only when status is "200" and usuario is present; otherwise it shows mensagem.
 */
package com.ralronex.controlshow.Perfil;

import com.ralronex.controlshow.Login.Usuario;

/**
 * Answer of the profile request.
 */
public class DadosUsuarioResponse {

    private String status;
    private String mensagem;
    private Usuario usuario;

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

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
