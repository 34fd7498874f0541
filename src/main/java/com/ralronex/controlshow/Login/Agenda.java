/*
 * Seven string permission flags for one area, each with a getter and setter. Compr and Financas
 * extend this class and add nothing, so the same accessors serve the agenda, compromisso and
 * finance groups of Permissoes.
 */
package com.ralronex.controlshow.Login;

/**
 * Agenda permission flags, "0" or "1".
 */
public class Agenda {

    /**
     * The flags are strings, not booleans, so a caller must compare the text, for example with
     * "1". Each one stays null until it is set.
     */
    private String visualizar;
    private String inserir;
    private String alterar;
    private String detalhar;
    private String excluir;
    private String imprimir;
    private String graficos;

    public String getVisualizar() {
        return visualizar;
    }

    public void setVisualizar(String visualizar) {
        this.visualizar = visualizar;
    }

    public String getInserir() {
        return inserir;
    }

    public void setInserir(String inserir) {
        this.inserir = inserir;
    }

    public String getAlterar() {
        return alterar;
    }

    public void setAlterar(String alterar) {
        this.alterar = alterar;
    }

    public String getDetalhar() {
        return detalhar;
    }

    public void setDetalhar(String detalhar) {
        this.detalhar = detalhar;
    }

    public String getExcluir() {
        return excluir;
    }

    public void setExcluir(String excluir) {
        this.excluir = excluir;
    }

    public String getImprimir() {
        return imprimir;
    }

    public void setImprimir(String imprimir) {
        this.imprimir = imprimir;
    }

    public String getGraficos() {
        return graficos;
    }

    public void setGraficos(String graficos) {
        this.graficos = graficos;
    }
}
