/*
 * Holds one subcategory as four string fields (code, name, entry count and total) so it can be
 * passed between Android components as a Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together.
 */
package com.ralronex.controlshow.FinancasClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe especifca para as subcategorias no cliente
 * usando  {@link Parcelable}.
 */
public class Subcategorias implements Parcelable {

    /**
     * Token de identificação
     */
    private String codigo_subc;

    /**
     * nome da subcategoria.
     */
    private String nome_subc;

    /**
     * quantidade de lançamentos nessa categoria
     */
    private String quantidade;

    /**
     * total desembolsado nos lançamentos dessa subcategoria
     */
    private String total;

    /**
     * Getters/Setters
     */
    public String getCodigo_subc() {
        return codigo_subc;
    }

    public void setCodigo_subc(String codigo_subc) {
        this.codigo_subc = codigo_subc;
    }

    public String getNome_subc() {
        return nome_subc;
    }

    public void setNome_subc(String nome_subc) {
        this.nome_subc = nome_subc;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }



    /**
     * Construtor utilizado no parcel
     * @param in
     */
    protected Subcategorias(Parcel in) {
        // Reads must follow the exact order used in writeToParcel (code, name, quantity, total);
        // reordering either side puts values into the wrong fields.
        codigo_subc = in.readString();
        nome_subc = in.readString();
        quantidade = in.readString();
        total = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and SubcategoriasResponse passes it
     * to createTypedArrayList to rebuild its list.
     */
    public static final Creator<Subcategorias> CREATOR = new Creator<Subcategorias>() {
        @Override
        public Subcategorias createFromParcel(Parcel in) {
            return new Subcategorias(in);
        }

        @Override
        public Subcategorias[] newArray(int size) {
            return new Subcategorias[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_subc);
        dest.writeString(nome_subc);
        dest.writeString(quantidade);
        dest.writeString(total);
    }
}
