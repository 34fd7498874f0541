/*
 * Holds a status and the country list; the compromisso form uses the list only on status "200" and
 * adds a Selecione row in front of it.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the country list request.
 */
public class PaisesResponse {

    private String status;
    private List<Paises> paises;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Paises> getPaises() {
        return paises;
    }

    public void setPaises(List<Paises> paises) {
        this.paises = paises;
    }
}
