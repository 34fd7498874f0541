/*
 * Top-level login answer. It holds a status, three nested objects (the user record, the default
 * artist and the permission tree) and a redireciona string. Each nested object is null until set,
 * so a reader must check it before going deeper.
 */
package com.ralronex.controlshow.Login;

/**
 * Answer of the login request: user, default artist and permissions.
 */
public class LoginResponse {

    private String status;
    private Usuario usuario;
    private ArtistaPadrao artista_padrao;
    private Permissoes permissoes;
    private String redireciona;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public ArtistaPadrao getArtista_padrao() {
        return artista_padrao;
    }

    public void setArtista_padrao(ArtistaPadrao artista_padrao) {
        this.artista_padrao = artista_padrao;
    }

    public Permissoes getPermissoes() {
        return permissoes;
    }

    public void setPermissoes(Permissoes permissoes) {
        this.permissoes = permissoes;
    }

    public String getRedireciona() {
        return redireciona;
    }

    public void setRedireciona(String redireciona) {
        this.redireciona = redireciona;
    }
}
