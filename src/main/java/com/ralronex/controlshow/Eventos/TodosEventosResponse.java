/*
 * Plain holder for the event list answer: status and mensagem text plus two lists, with getter and
 * setter pairs and no Parcelable support.
 */
package com.ralronex.controlshow.Eventos;

import java.util.List;

/**
 * Answer of the event list request: pedidos and compromissos of a month.
 */
public class TodosEventosResponse {

    private String status;
    private String mensagem;
    /**
     * Both lists are declared as List and stay null until set, so a caller iterating them needs a
     * null check first.
     */
    private List<Pedidos> pedidos;
    private List<Compromissos> compromissos;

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

    public List<Pedidos> getPedidos() {
        return pedidos;
    }

    public void setPedidos(List<Pedidos> pedidos) {
        this.pedidos = pedidos;
    }

    public List<Compromissos> getCompromissos() {
        return compromissos;
    }

    public void setCompromissos(List<Compromissos> compromissos) {
        this.compromissos = compromissos;
    }
}
