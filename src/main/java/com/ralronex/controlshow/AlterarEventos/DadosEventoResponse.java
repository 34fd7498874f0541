/*
 * Holds a status string and a DadosAlt payload and implements Parcelable so the answer can be put
 * in a Bundle or Intent; CREATOR rebuilds it through the protected Parcel constructor, which reads
 * status before dados to match writeToParcel.
 */
package com.ralronex.controlshow.AlterarEventos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.controlshow.AlterarClasses.DadosAlt;

/**
 * Answer of the pedido data request used for editing.
 */
public class DadosEventoResponse implements Parcelable {

    private String status;
    private DadosAlt dados;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DadosEventoResponse(Parcel in) {
        status = in.readString();
        // The DadosAlt class loader lets the nested Parcelable be found; a null dados written by
        // writeParcelable reads back as null.
        dados = in.readParcelable(DadosAlt.class.getClassLoader());
    }

    public static final Creator<DadosEventoResponse> CREATOR = new Creator<DadosEventoResponse>() {
        @Override
        public DadosEventoResponse createFromParcel(Parcel in) {
            return new DadosEventoResponse(in);
        }

        @Override
        public DadosEventoResponse[] newArray(int size) {
            return new DadosEventoResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DadosAlt getDados() {
        return dados;
    }

    public void setDados(DadosAlt dados) {
        this.dados = dados;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // flags pass through unchanged to the nested DadosAlt.
        dest.writeParcelable(dados, flags);
    }
}
