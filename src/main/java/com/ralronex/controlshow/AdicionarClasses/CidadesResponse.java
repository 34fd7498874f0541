/*
 * Carries a status string and a list of Cidades; the compromisso form fills its city spinner from
 * the list only when status equals "200".
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the city list request.
 */
public class CidadesResponse {

    private String status;
    private List<Cidades> cidades;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Cidades> getCidades() {
        return cidades;
    }

    public void setCidades(List<Cidades> cidades) {
        this.cidades = cidades;
    }
}
