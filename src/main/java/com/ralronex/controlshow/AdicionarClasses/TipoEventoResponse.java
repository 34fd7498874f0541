/*
 * Holds a status and the event types; on status "200" the compromisso form shows them after a
 * Selecione row and maps each spinner position back to a type by subtracting one.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the event type list request.
 */
public class TipoEventoResponse {

    private String status;
    private List<Tipos> tipos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Tipos> getTipos() {
        return tipos;
    }

    public void setTipos(List<Tipos> tipos) {
        this.tipos = tipos;
    }
}
