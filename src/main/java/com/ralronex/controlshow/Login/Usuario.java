/*
 * Record of the logged user as the server sends it. Both the login answer and the profile answer
 * (DadosUsuarioResponse) carry it. EditarPerfilActivity reads only nome and email from it. Every
 * field is null until set.
 */
package com.ralronex.controlshow.Login;

/**
 * Holder for the logged user record; every value is a string.
 */
public class Usuario {

    private String email;
    private String nome;
    private String codigo;
    private String cliente;
    private String grupo;
    private String foto;
    /**
     * The year and the two quantities are kept as text, so arithmetic needs parsing first, and a
     * null or non-numeric value must be handled at that point.
     */
    private String ano_cadastro;
    private String reserva_cli;
    private String qtdmes_usu;
    private String qtdposmes_usu;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getAno_cadastro() {
        return ano_cadastro;
    }

    public void setAno_cadastro(String ano_cadastro) {
        this.ano_cadastro = ano_cadastro;
    }

    public String getReserva_cli() {
        return reserva_cli;
    }

    public void setReserva_cli(String reserva_cli) {
        this.reserva_cli = reserva_cli;
    }

    public String getQtdmes_usu() {
        return qtdmes_usu;
    }

    public void setQtdmes_usu(String qtdmes_usu) {
        this.qtdmes_usu = qtdmes_usu;
    }

    public String getQtdposmes_usu() {
        return qtdposmes_usu;
    }

    public void setQtdposmes_usu(String qtdposmes_usu) {
        this.qtdposmes_usu = qtdposmes_usu;
    }
}
