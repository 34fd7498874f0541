/*
 * Holds the status and message of a data answer together with its DadosSobreEvento, and makes the
 * whole answer Parcelable. writeToParcel writes the two strings and then the nested object. The
 * constructor reads them back in that order and passes DadosSobreEvento's class loader so that its
 * CREATOR can be found.
 */
package com.ralronex.controlshow.SobreEventosClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the "sobre evento" data request.
 */
public class SobreEventoResponse implements Parcelable {

    private String status;
    private String mensagem;
    private DadosSobreEvento dados;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SobreEventoResponse(Parcel in) {
        status = in.readString();
        mensagem = in.readString();
        // A null dados, written by writeParcelable as a null marker, is read back as null.
        dados = in.readParcelable(DadosSobreEvento.class.getClassLoader());
    }

    public static final Creator<SobreEventoResponse> CREATOR = new Creator<SobreEventoResponse>() {
        @Override
        public SobreEventoResponse createFromParcel(Parcel in) {
            return new SobreEventoResponse(in);
        }

        @Override
        public SobreEventoResponse[] newArray(int size) {
            return new SobreEventoResponse[size];
        }
    };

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

    public DadosSobreEvento getDados() {
        return dados;
    }

    public void setDados(DadosSobreEvento dados) {
        this.dados = dados;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(mensagem);
        // Writes the class name of dados ahead of its fields, which is how readParcelable later
        // finds the right CREATOR. The flags are passed on unchanged.
        dest.writeParcelable(dados, flags);
    }
}
