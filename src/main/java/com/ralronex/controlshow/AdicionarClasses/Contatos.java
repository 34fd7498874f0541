/*
 * Plain holder for six String values of one contact row, each read and written through a getter
 * and setter pair with no checks or conversion; every value starts null until its setter runs.
 */
package com.ralronex.controlshow.AdicionarClasses;

public class Contatos {
    private String nome_contratante, fantasia_con, razao_con, apelido_con, avaliacao_con, codigo_con;

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    /**
     * getNome_con and setNome_con read and write the field nome_contratante, so these accessor
     * names do not match the field they use.
     */
    public String getNome_con() {
        return nome_contratante;
    }

    public void setNome_con(String nome_con) {
        this.nome_contratante = nome_con;
    }

    public String getFantasia_con() {
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con) {
        this.fantasia_con = fantasia_con;
    }

    public String getRazao_con() {
        return razao_con;
    }

    public void setRazao_con(String razao_con) {
        this.razao_con = razao_con;
    }

    public String getApelido_con() {
        return apelido_con;
    }

    public void setApelido_con(String apelido_con) {
        this.apelido_con = apelido_con;
    }

    public String getAvaliacao_con() {
        return avaliacao_con;
    }

    public void setAvaliacao_con(String avaliacao_con) {
        this.avaliacao_con = avaliacao_con;
    }
}
