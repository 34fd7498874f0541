/*
 * Permission tree of the logged user. Three groups hold seven flags each: agenda typed Agenda,
 * financas typed Financas and compromisso typed Compr. The last two are subclasses of Agenda with
 * no members of their own, so all three groups read alike. ver_compromisso is a single string
 * flag, and five lists carry string codes. Nothing here checks a value; callers read the fields
 * and compare them.
 */
package com.ralronex.controlshow.Login;

import java.util.List;

/**
 * Permissions of the logged user: flag groups, ver_compromisso and lists of codes.
 */
public class Permissoes {

    private Agenda agenda;
    private Financas financas;
    /**
     * The field is named compromisso but typed Compr, and its getter and setter use the
     * compromisso name.
     */
    private Compr compromisso;
    private String ver_compromisso;
    /**
     * Each list is null until set, so a caller that iterates must tell a null list apart from an
     * empty one.
     */
    private List<String> financas_art;
    private List<String> pass_reserva;
    private List<String> linha_agenda;
    private List<String> linha_compromisso;
    private List<String> outros_usuarios;

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    public Financas getFinancas() {
        return financas;
    }

    public void setFinancas(Financas financas) {
        this.financas = financas;
    }

    public Compr getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(Compr compromisso) {
        this.compromisso = compromisso;
    }

    public String getVer_compromisso() {
        return ver_compromisso;
    }

    public void setVer_compromisso(String ver_compromisso) {
        this.ver_compromisso = ver_compromisso;
    }

    public List<String> getFinancas_art() {
        return financas_art;
    }

    public void setFinancas_art(List<String> financas_art) {
        this.financas_art = financas_art;
    }

    public List<String> getPass_reserva() {
        return pass_reserva;
    }

    public void setPass_reserva(List<String> pass_reserva) {
        this.pass_reserva = pass_reserva;
    }

    public List<String> getLinha_agenda() {
        return linha_agenda;
    }

    public void setLinha_agenda(List<String> linha_agenda) {
        this.linha_agenda = linha_agenda;
    }

    public List<String> getLinha_compromisso() {
        return linha_compromisso;
    }

    public void setLinha_compromisso(List<String> linha_compromisso) {
        this.linha_compromisso = linha_compromisso;
    }

    public List<String> getOutros_usuarios() {
        return outros_usuarios;
    }

    public void setOutros_usuarios(List<String> outros_usuarios) {
        this.outros_usuarios = outros_usuarios;
    }
}
