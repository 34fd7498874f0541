/*
 * Pairs a status string with a list of Locais; both fields start null and nothing here checks the
 * status or the content of the list.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.util.List;

/**
 * Answer of the venue list request.
 */
public class LocaisResponse {

    private String status;
    private List<Locais> locais;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Locais> getLocais() {
        return locais;
    }

    public void setLocais(List<Locais> locais) {
        this.locais = locais;
    }
}
