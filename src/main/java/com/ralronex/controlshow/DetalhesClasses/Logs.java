/*
 * Carries eight String values in a Parcel-ready form. Unlike the seven-field Log type, it adds
 * codigo_ped and data_log and drops codigo_com. It also has a public empty constructor, so callers
 * can create one and fill it through setters. The Parcel constructor and writeToParcel share one
 * field order, which must match exactly because values are matched by position. Fields start as
 * null, and setters store whatever they receive.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Logs implements Parcelable {

    private String codigo_lop;
    private String nome_usu;
    private String data_lop;
    private String acao_lop;
    private String ip_lop;
    private String codigo_ped;
    private String codigo_usu;
    private String data_log;
    /**
     * Leaves every field null until a setter runs. writeToParcel then writes those nulls, and they
     * read back as null.
     */
    public Logs(){

    }


    /**
     * Reads values in exactly the order writeToParcel wrote them. codigo_ped sits sixth, between
     * ip_lop and codigo_usu, in both lists.
     */
    protected Logs(Parcel in) {
        codigo_lop = in.readString();
        nome_usu = in.readString();
        data_lop = in.readString();
        acao_lop = in.readString();
        ip_lop = in.readString();
        codigo_ped = in.readString();
        codigo_usu = in.readString();
        data_log = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_lop);
        dest.writeString(nome_usu);
        dest.writeString(data_lop);
        dest.writeString(acao_lop);
        dest.writeString(ip_lop);
        dest.writeString(codigo_ped);
        dest.writeString(codigo_usu);
        dest.writeString(data_log);
    }

    @Override
    public int describeContents() {
        // Returns no content flags because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<Logs> CREATOR = new Creator<Logs>() {
        @Override
        public Logs createFromParcel(Parcel in) {
            return new Logs(in);
        }

        @Override
        public Logs[] newArray(int size) {
            return new Logs[size];
        }
    };

    public String getCodigo_lop() {
        return codigo_lop;
    }

    public void setCodigo_lop(String codigo_lop) {
        this.codigo_lop = codigo_lop;
    }

    public String getNome_usu() {
        return nome_usu;
    }

    public void setNome_usu(String nome_usu) {
        this.nome_usu = nome_usu;
    }

    public String getData_lop() {
        return data_lop;
    }

    public void setData_lop(String data_lop) {
        this.data_lop = data_lop;
    }

    public String getAcao_lop() {
        return acao_lop;
    }

    public void setAcao_lop(String acao_lop) {
        this.acao_lop = acao_lop;
    }

    public String getIp_lop() {
        return ip_lop;
    }

    public void setIp_lop(String ip_lop) {
        this.ip_lop = ip_lop;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getData_log() {
        return data_log;
    }

    public void setData_log(String data_log) {
        this.data_log = data_log;
    }
}
