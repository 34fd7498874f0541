/*
 * Holds a status and the states of one country; the compromisso form fills its state spinner from
 * the list only when status is "200".
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the state list request.
 */
public class EstadosResponse {

    private String status;
    private List<Estados> estados;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Estados> getEstados() {
        return estados;
    }

    public void setEstados(List<Estados> estados) {
        this.estados = estados;
    }
}
