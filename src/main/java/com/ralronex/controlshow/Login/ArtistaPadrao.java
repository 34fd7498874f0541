/*
 * Three-string artist record that can travel in a Bundle. writeToParcel writes codigo_art,
 * nome_art and cor in that order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. Any added field must go into both places at the same position.
 */
package com.ralronex.controlshow.Login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder for an artist: code, name and colour. The login's default artist, and each artist of
 * ArtistaTodosResponse (Parcelable, since that answer travels in a Bundle).
 */
public class ArtistaPadrao implements Parcelable {

    private String codigo_art;
    private String nome_art;
    private String cor;

    /**
     * Leaves all three fields null until the setters run.
     */
    public ArtistaPadrao() {
    }

    public ArtistaPadrao(String codigo_art, String nome_art, String cor) {
        this.codigo_art = codigo_art;
        this.nome_art = nome_art;
        this.cor = cor;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ArtistaPadrao(Parcel in) {
        codigo_art = in.readString();
        nome_art = in.readString();
        cor = in.readString();
    }

    /**
     * Android rebuilds instances and arrays through this public static final field named CREATOR,
     * so its name and modifiers must stay.
     */
    public static final Creator<ArtistaPadrao> CREATOR = new Creator<ArtistaPadrao>() {
        @Override
        public ArtistaPadrao createFromParcel(Parcel in) {
            return new ArtistaPadrao(in);
        }

        @Override
        public ArtistaPadrao[] newArray(int size) {
            return new ArtistaPadrao[size];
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null.
        dest.writeString(codigo_art);
        dest.writeString(nome_art);
        dest.writeString(cor);
    }
}
