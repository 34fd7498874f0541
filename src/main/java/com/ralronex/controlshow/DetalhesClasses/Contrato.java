/*
 * Carries eleven String values and flattens them into an Android Parcel and back, so the object
 * can be handed between components. writeToParcel writes the fields in one fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The two
 * lists must stay in step, since a Parcel stores values by position, not by name. Getters and
 * setters just read or replace single fields with no checks, so any field may be null or hold any
 * text.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Contrato implements Parcelable {

    /**
     * This is the only constructor, so code outside this package that is not a subclass can get an
     * instance only through CREATOR. Each readString takes the next value in order, and a field
     * written as null comes back null. Adding a field means adding it here and in writeToParcel at
     * the same position; otherwise every later field is shifted by one.
     */
    protected Contrato(Parcel in) {
        codigo_ped = in.readString();
        contrato_status_cont = in.readString();
        contrato_envio_cont = in.readString();
        contrato_ecaminho_cont = in.readString();
        contrato_retorno_cont = in.readString();
        contrato_rcaminho_cont = in.readString();
        nota_caminho_cont = in.readString();
        dtgerado_cont = in.readString();
        enviado_cont = in.readString();
        fechado_ped = in.readString();
        reserva_ped = in.readString();
    }

    /**
     * Android's Parcel code looks this field up by name when unmarshalling, so it must keep this
     * name and stay public, static and final.
     */
    public static final Creator<Contrato> CREATOR = new Creator<Contrato>() {
        @Override
        public Contrato createFromParcel(Parcel in) {
            return new Contrato(in);
        }

        @Override
        public Contrato[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null.
            return new Contrato[size];
        }
    };

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    private String codigo_ped;

    public String getContrato_status_cont() {
        return contrato_status_cont;
    }

    public void setContrato_status_cont(String contrato_status_cont) {
        this.contrato_status_cont = contrato_status_cont;
    }

    private String contrato_status_cont;

    public String getContrato_envio_cont() {
        return contrato_envio_cont;
    }

    public void setContrato_envio_cont(String contrato_envio_cont) {
        this.contrato_envio_cont = contrato_envio_cont;
    }

    private String contrato_envio_cont;

    public String getContrato_ecaminho_cont() {
        return contrato_ecaminho_cont;
    }

    public void setContrato_ecaminho_cont(String contrato_ecaminho_cont) {
        this.contrato_ecaminho_cont = contrato_ecaminho_cont;
    }

    private String contrato_ecaminho_cont;

    public String getContrato_retorno_cont() {
        return contrato_retorno_cont;
    }

    public void setContrato_retorno_cont(String contrato_retorno_cont) {
        this.contrato_retorno_cont = contrato_retorno_cont;
    }

    private String contrato_retorno_cont;

    public String getContrato_rcaminho_cont() {
        return contrato_rcaminho_cont;
    }

    public void setContrato_rcaminho_cont(String contrato_rcaminho_cont) {
        this.contrato_rcaminho_cont = contrato_rcaminho_cont;
    }

    private String contrato_rcaminho_cont;

    public String getNota_caminho_cont() {
        return nota_caminho_cont;
    }

    public void setNota_caminho_cont(String nota_caminho_cont) {
        this.nota_caminho_cont = nota_caminho_cont;
    }

    private String nota_caminho_cont;

    public String getDtgerado_cont() {
        return dtgerado_cont;
    }

    public void setDtgerado_cont(String dtgerado_cont) {
        this.dtgerado_cont = dtgerado_cont;
    }

    private String dtgerado_cont;

    public String getEnviado_cont() {
        return enviado_cont;
    }

    public void setEnviado_cont(String enviado_cont) {
        this.enviado_cont = enviado_cont;
    }

    private String enviado_cont;

    public String getFechado_ped() {
        return fechado_ped;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    private String fechado_ped;

    public String getReserva_ped() {
        return reserva_ped;
    }

    public void setReserva_ped(String reserva_ped) {
        this.reserva_ped = reserva_ped;
    }

    private String reserva_ped;

    @Override
    public int describeContents() {
        // Returns zero flags because the object writes only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back. For example, fechado_ped is
        // the tenth value written and must be the tenth value read.
        dest.writeString(codigo_ped);
        dest.writeString(contrato_status_cont);
        dest.writeString(contrato_envio_cont);
        dest.writeString(contrato_ecaminho_cont);
        dest.writeString(contrato_retorno_cont);
        dest.writeString(contrato_rcaminho_cont);
        dest.writeString(nota_caminho_cont);
        dest.writeString(dtgerado_cont);
        dest.writeString(enviado_cont);
        dest.writeString(fechado_ped);
        dest.writeString(reserva_ped);
    }
}
