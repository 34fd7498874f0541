/*
 * Pairs a status string with a list of Evento records; both fields start null and the class checks
 * neither, leaving their meaning to whatever code reads them.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the event name list request.
 */
public class EventosResponse {

    private String status;
    private List<Evento> eventos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Evento> getEventos() {
        return eventos;
    }

    public void setEventos(List<Evento> eventos) {
        this.eventos = eventos;
    }
}
