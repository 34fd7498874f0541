/*
 * Holds the status, the mensagem and the DadosCompromisso payload of the compromisso details
 * answer, and can travel in an Android Parcel. The Parcel constructor and writeToParcel pass
 * status, mensagem and dados in that order. dados delegates to DadosCompromisso's own parcel code.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the compromisso details request.
 */
public class DetalhesCompromissoResponse implements Parcelable {

    private String status;
    private String mensagem;
    private DadosCompromisso dados;

    /**
     * Leaves all three fields null so an answer can be built through the setters. DetalhesResponse
     * has no such constructor.
     */
    public DetalhesCompromissoResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DetalhesCompromissoResponse(Parcel in) {
        // Either string may be null; readString returns null wherever writeString stored null.
        status = in.readString();
        mensagem = in.readString();
        // dados is written together with its class name. DadosCompromisso's class loader lets
        // readParcelable find that class's CREATOR.
        dados = in.readParcelable(DadosCompromisso.class.getClassLoader());
    }

    public static final Creator<DetalhesCompromissoResponse> CREATOR = new Creator<DetalhesCompromissoResponse>() {
        @Override
        public DetalhesCompromissoResponse createFromParcel(Parcel in) {
            return new DetalhesCompromissoResponse(in);
        }

        @Override
        public DetalhesCompromissoResponse[] newArray(int size) {
            return new DetalhesCompromissoResponse[size];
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

    public DadosCompromisso getDados() {
        return dados;
    }

    public void setDados(DadosCompromisso dados) {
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
        dest.writeParcelable(dados, flags);
    }
}
