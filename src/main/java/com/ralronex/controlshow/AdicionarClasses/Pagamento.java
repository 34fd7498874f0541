/*
 * Holds one payment entry as plain fields. Every constructor with arguments takes data, pagamento
 * and valor. The five-argument form adds datarecebido and the int recebido, and the seven-argument
 * form also adds anexo as a File and anexoantigo as a String. filesize is set only through its
 * setter.
 */
package com.ralronex.controlshow.AdicionarClasses;

import java.io.File;

public class Pagamento {
    private String data;
    private String pagamento;
    private String valor;
    private String filesize;
    private String datarecebido;
    /**
     * recebido is an int, so a Pagamento built by the empty or three-argument constructor reads 0
     * for it rather than null.
     */
    private int recebido;
    /**
     * Storing a java.io.File keeps only a path reference; nothing here opens, reads or checks that
     * the file exists.
     */
    private File anexo;
    private String anexoantigo;

    /**
     * Leaves every field at its default, null for the objects and 0 for recebido, to be filled
     * through the setters.
     */
    public Pagamento() {
    }

    public Pagamento(String data, String pagamento, String valor) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
    }

    public Pagamento(String data, String pagamento, String valor, String datarecebido, int recebido) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
        this.datarecebido = datarecebido;
        this.recebido = recebido;
    }

    public Pagamento(String data, String pagamento, String valor, String datarecebido, int recebido, File anexo, String anexoantigo) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
        this.datarecebido = datarecebido;
        this.recebido = recebido;
        this.anexo = anexo;
        this.anexoantigo = anexoantigo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPagamento() {
        return pagamento;
    }

    public void setPagamento(String pagamento) {
        this.pagamento = pagamento;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDatarecebido() {
        return datarecebido;
    }

    public void setDatarecebido(String datarecebido) {
        this.datarecebido = datarecebido;
    }

    public int getRecebido() {
        return recebido;
    }

    public void setRecebido(int recebido) {
        this.recebido = recebido;
    }

    public File getAnexo() {
        return anexo;
    }

    public void setAnexo(File anexo) {
        this.anexo = anexo;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getAnexoantigo() {
        return anexoantigo;
    }

    public void setAnexoantigo(String anexoantigo) {
        this.anexoantigo = anexoantigo;
    }
}
