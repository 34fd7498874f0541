/*
 * Wraps the pedido details answer, a status, a mensagem and a Dados payload, parceled in that
 * order. Its only constructor reads from a Parcel, so unlike DetalhesCompromissoResponse it cannot
 * be created empty with new.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the pedido details request.
 */
public class DetalhesResponse implements Parcelable {

    private String status;
    private String mensagem;
    private Dados dados;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DetalhesResponse(Parcel in) {
        status = in.readString();
        mensagem = in.readString();
        // A null dados survives the round trip, because writeParcelable stores a null marker and
        // readParcelable returns null.
        dados = in.readParcelable(Dados.class.getClassLoader());
    }

    public static final Creator<DetalhesResponse> CREATOR = new Creator<DetalhesResponse>() {
        @Override
        public DetalhesResponse createFromParcel(Parcel in) {
            return new DetalhesResponse(in);
        }

        @Override
        public DetalhesResponse[] newArray(int size) {
            return new DetalhesResponse[size];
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

    public Dados getDados() {
        return dados;
    }

    public void setDados(Dados dados) {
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
        // Keep this order identical to the constructor's reads: status, then mensagem, then dados.
        dest.writeParcelable(dados, flags);
    }
}
