package com.ralronex.controlshow.Eventos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder for an artist of the artist list: code, name and colour.
 */
public class Artistas implements Parcelable {

    private String codigo_art;
    private String nome_art;
    private String cor;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Artistas(Parcel in) {
        codigo_art = in.readString();
        nome_art = in.readString();
        cor = in.readString();
    }

    public static final Creator<Artistas> CREATOR = new Creator<Artistas>() {
        @Override
        public Artistas createFromParcel(Parcel in) {
            return new Artistas(in);
        }

        @Override
        public Artistas[] newArray(int size) {
            return new Artistas[size];
        }
    };

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_art);
        dest.writeString(nome_art);
        dest.writeString(cor);
    }
}
