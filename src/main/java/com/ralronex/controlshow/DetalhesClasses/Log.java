/*
 * Holds seven String values, including nome_usu, ip_lop and codigo_usu, and moves them through an
 * Android Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, must list the
 * fields in the same order, because a Parcel is read back by position. Each accessor reads or
 * replaces one field without checks.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Log implements Parcelable {

    /**
     * This is the only constructor, so outside this package an instance comes from a Parcel
     * through CREATOR. Null strings written by writeToParcel are read back as null.
     */
    protected Log(Parcel in) {
        codigo_lop = in.readString();
        nome_usu = in.readString();
        data_lop = in.readString();
        acao_lop = in.readString();
        ip_lop = in.readString();
        codigo_usu = in.readString();
        codigo_com = in.readString();
    }

    /**
     * The Parcel machinery looks this field up by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Log> CREATOR = new Creator<Log>() {
        @Override
        public Log createFromParcel(Parcel in) {
            return new Log(in);
        }

        @Override
        public Log[] newArray(int size) {
            return new Log[size];
        }
    };

    public String getCodigo_lop() {
        return codigo_lop;
    }

    public void setCodigo_lop(String codigo_lop) {
        this.codigo_lop = codigo_lop;
    }

    private String codigo_lop;

    public String getNome_usu() {
        return nome_usu;
    }

    public void setNome_usu(String nome_usu) {
        this.nome_usu = nome_usu;
    }

    private String nome_usu;

    public String getData_lop() {
        return data_lop;
    }

    public void setData_lop(String data_lop) {
        this.data_lop = data_lop;
    }

    private String data_lop;

    public String getAcao_lop() {
        return acao_lop;
    }

    public void setAcao_lop(String acao_lop) {
        this.acao_lop = acao_lop;
    }

    private String acao_lop;

    public String getIp_lop() {
        return ip_lop;
    }

    public void setIp_lop(String ip_lop) {
        this.ip_lop = ip_lop;
    }

    private String ip_lop;

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    private String codigo_usu;

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    private String codigo_com;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same sequence as the constructor; for example, codigo_com is seventh in both.
        dest.writeString(codigo_lop);
        dest.writeString(nome_usu);
        dest.writeString(data_lop);
        dest.writeString(acao_lop);
        dest.writeString(ip_lop);
        dest.writeString(codigo_usu);
        dest.writeString(codigo_com);
    }
}
