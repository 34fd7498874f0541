/*
 * Carries seven String values, such as valor_pag and extensao_pag, and converts them to and from
 * an Android Parcel. Amounts and dates are kept as plain text with no parsing or checks, so
 * formatting is up to whoever sets or reads them. The public empty constructor leaves every field
 * null for the setters to fill. The Parcel constructor, used by CREATOR, rebuilds an instance from
 * the values writeToParcel emitted.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Pagamentos implements Parcelable {

    private String data_pagamento;
    private String valor_pag;
    private String tipo_pag;
    private String recebido_pag;
    private String datarec_pag;
    private String caminho_pag;
    private String extensao_pag;
    public Pagamentos(){
    }

    /**
     * Must read in the same order that writeToParcel writes. For example, if the read for tipo_pag
     * were dropped, recebido_pag would receive tipo_pag's text, and every later field would shift
     * the same way.
     */
    protected Pagamentos(Parcel in) {
        data_pagamento = in.readString();
        valor_pag = in.readString();
        tipo_pag = in.readString();
        recebido_pag = in.readString();
        datarec_pag = in.readString();
        caminho_pag = in.readString();
        extensao_pag = in.readString();
    }

    /**
     * The Parcel framework requires a public static field with the name CREATOR to rebuild the
     * object.
     */
    public static final Creator<Pagamentos> CREATOR = new Creator<Pagamentos>() {
        @Override
        public Pagamentos createFromParcel(Parcel in) {
            return new Pagamentos(in);
        }

        @Override
        public Pagamentos[] newArray(int size) {
            return new Pagamentos[size];
        }
    };

    public String getData_pagamento() {
        return data_pagamento;
    }

    public void setData_pagamento(String data_pagamento) {
        this.data_pagamento = data_pagamento;
    }

    public String getValor_pag() {
        return valor_pag;
    }

    /**
     * Stores the text unchanged; nothing checks that it is a number.
     */
    public void setValor_pag(String valor_pag) {
        this.valor_pag = valor_pag;
    }

    public String getTipo_pag() {
        return tipo_pag;
    }

    public void setTipo_pag(String tipo_pag) {
        this.tipo_pag = tipo_pag;
    }

    public String getRecebido_pag() {
        return recebido_pag;
    }

    public void setRecebido_pag(String recebido_pag) {
        this.recebido_pag = recebido_pag;
    }

    public String getDatarec_pag() {
        return datarec_pag;
    }

    public void setDatarec_pag(String datarec_pag) {
        this.datarec_pag = datarec_pag;
    }

    public String getCaminho_pag() {
        return caminho_pag;
    }

    public void setCaminho_pag(String caminho_pag) {
        this.caminho_pag = caminho_pag;
    }

    public String getExtensao_pag() {
        return extensao_pag;
    }

    public void setExtensao_pag(String extensao_pag) {
        this.extensao_pag = extensao_pag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data_pagamento);
        dest.writeString(valor_pag);
        dest.writeString(tipo_pag);
        dest.writeString(recebido_pag);
        dest.writeString(datarec_pag);
        dest.writeString(caminho_pag);
        dest.writeString(extensao_pag);
    }
}
