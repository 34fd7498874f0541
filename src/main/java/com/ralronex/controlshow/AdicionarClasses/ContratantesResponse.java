/*
 * Pairs a status with the matching Contatos; on status "200" the compromisso form turns each
 * contact that has a name into a ListContratante suggestion and skips the nameless ones.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the contractor search request.
 */
public class ContratantesResponse {

    private String status;
    private List<Contatos> contratantes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Contatos> getContratantes() {
        return contratantes;
    }

    public void setContratantes(List<Contatos> contratantes) {
        this.contratantes = contratantes;
    }
}
