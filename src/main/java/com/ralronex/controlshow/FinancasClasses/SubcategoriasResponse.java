package com.ralronex.controlshow.FinancasClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Esta classe realiza o setup para o cliente ler as as subcategorias
 * usando  {@link Parcelable}.
 */
public class SubcategoriasResponse implements Parcelable {

    /**
     * status do servidor
     */
    private String status;

    /**
     * Mensagem de texto que o servidor pode mandar
     */
    private String mensagem;

    /**
     * Array de objetos {@link ArrayList} do tipo  {@link Subcategorias}.
     */
    private ArrayList<Subcategorias> subcategorias;

    /**
     * Map de listas de {@link Model}
     */
    private Map<String, ArrayList<Model>> despesas;

    public Map<String, ArrayList<Model>> getDespesas() {
        return despesas;
    }

    public void setDespesas(Map<String, ArrayList<Model>> despesas) {
        this.despesas = despesas;
    }

    /**
     * Getters/Setters
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public ArrayList<Subcategorias> getSubcategorias() {
        return subcategorias;
    }

    public void setSubcategorias(ArrayList<Subcategorias> subcategorias) {
        this.subcategorias = subcategorias;
    }


    /**
     * Construtor utilizado no parcel
     * @param in
     */
    protected SubcategoriasResponse(Parcel in) {
        // Read order must mirror writeToParcel: status, mensagem, then the typed list. despesas is
        // never parceled, so an instance rebuilt here has despesas null.
        status = in.readString();
        mensagem = in.readString();
        // Pairs with writeTypedList and uses Subcategorias.CREATOR to rebuild each item; a null
        // list written there reads back as null.
        subcategorias = in.createTypedArrayList(Subcategorias.CREATOR);
    }

    public static final Creator<SubcategoriasResponse> CREATOR = new Creator<SubcategoriasResponse>() {
        @Override
        public SubcategoriasResponse createFromParcel(Parcel in) {
            return new SubcategoriasResponse(in);
        }

        @Override
        public SubcategoriasResponse[] newArray(int size) {
            return new SubcategoriasResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(mensagem);
        // The list goes last so the constructor's createTypedArrayList reads it after both
        // strings.
        dest.writeTypedList(subcategorias);
    }
}
