/*
 * Holds fifteen String values for one record, including totals, discounts with their observation
 * text, commission fields and repasse_rec, and flattens them into an Android Parcel and back. All
 * values stay as text, whether or not they look numeric; this class neither computes nor checks
 * any of them. The Parcel constructor, invoked through CREATOR, is the only constructor, and it
 * must read the fields in exactly the order writeToParcel writes them. Each accessor reads or
 * replaces one field.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Recebido implements Parcelable {

    /**
     * Reads fifteen values by position. Each desconto field is followed by its obs_ field in both
     * lists; for example, desconto_bruto_rec is fourth and obs_desc_bruto_rec is fifth. Reordering
     * such a pair in only one list would swap a discount and its text on the way back. A null
     * written for any field returns as null.
     */
    protected Recebido(Parcel in) {
        publico_total_rec = in.readString();
        publico_pag_rec = in.readString();
        total_bruto_rec = in.readString();
        desconto_bruto_rec = in.readString();
        obs_desc_bruto_rec = in.readString();
        recebido_estrada_rec = in.readString();
        diaria_recebida_rec = in.readString();
        trans_recebido_rec = in.readString();
        hospedagem_recebida_rec = in.readString();
        comissao_paga_rec = in.readString();
        comissao_tipo_rec = in.readString();
        desconto_artista_rec = in.readString();
        obs_desc_artista_rec = in.readString();
        imposto_sobre_evento_rec = in.readString();
        repasse_rec = in.readString();
    }

    /**
     * Android's Parcel code looks this field up by name, so it must stay public, static and called
     * CREATOR.
     */
    public static final Creator<Recebido> CREATOR = new Creator<Recebido>() {
        @Override
        public Recebido createFromParcel(Parcel in) {
            return new Recebido(in);
        }

        @Override
        public Recebido[] newArray(int size) {
            // Returns a new array of the requested size with every slot null.
            return new Recebido[size];
        }
    };

    public String getPublico_total_rec() {
        return publico_total_rec;
    }

    public void setPublico_total_rec(String publico_total_rec) {
        this.publico_total_rec = publico_total_rec;
    }

    private String publico_total_rec;

    public String getPublico_pag_rec() {
        return publico_pag_rec;
    }

    public void setPublico_pag_rec(String publico_pag_rec) {
        this.publico_pag_rec = publico_pag_rec;
    }

    private String publico_pag_rec;

    public String getTotal_bruto_rec() {
        return total_bruto_rec;
    }

    /**
     * Stores the given text unchanged. Nothing checks that it is numeric, so callers that do
     * arithmetic must parse it themselves.
     */
    public void setTotal_bruto_rec(String total_bruto_rec) {
        this.total_bruto_rec = total_bruto_rec;
    }

    private String total_bruto_rec;

    public String getDesconto_bruto_rec() {
        return desconto_bruto_rec;
    }

    public void setDesconto_bruto_rec(String desconto_bruto_rec) {
        this.desconto_bruto_rec = desconto_bruto_rec;
    }

    private String desconto_bruto_rec;

    public String getObs_desc_bruto_rec() {
        return obs_desc_bruto_rec;
    }

    public void setObs_desc_bruto_rec(String obs_desc_bruto_rec) {
        this.obs_desc_bruto_rec = obs_desc_bruto_rec;
    }

    private String obs_desc_bruto_rec;

    public String getRecebido_estrada_rec() {
        return recebido_estrada_rec;
    }

    public void setRecebido_estrada_rec(String recebido_estrada_rec) {
        this.recebido_estrada_rec = recebido_estrada_rec;
    }

    private String recebido_estrada_rec;

    public String getDiaria_recebida_rec() {
        return diaria_recebida_rec;
    }

    public void setDiaria_recebida_rec(String diaria_recebida_rec) {
        this.diaria_recebida_rec = diaria_recebida_rec;
    }

    private String diaria_recebida_rec;

    public String getTrans_recebido_rec() {
        return trans_recebido_rec;
    }

    public void setTrans_recebido_rec(String trans_recebido_rec) {
        this.trans_recebido_rec = trans_recebido_rec;
    }

    private String trans_recebido_rec;

    public String getHospedagem_recebida_rec() {
        return hospedagem_recebida_rec;
    }

    public void setHospedagem_recebida_rec(String hospedagem_recebida_rec) {
        this.hospedagem_recebida_rec = hospedagem_recebida_rec;
    }

    private String hospedagem_recebida_rec;

    public String getComissao_paga_rec() {
        return comissao_paga_rec;
    }

    public void setComissao_paga_rec(String comissao_paga_rec) {
        this.comissao_paga_rec = comissao_paga_rec;
    }

    private String comissao_paga_rec;

    public String getComissao_tipo_rec() {
        return comissao_tipo_rec;
    }

    public void setComissao_tipo_rec(String comissao_tipo_rec) {
        this.comissao_tipo_rec = comissao_tipo_rec;
    }

    private String comissao_tipo_rec;

    public String getDesconto_artista_rec() {
        return desconto_artista_rec;
    }

    public void setDesconto_artista_rec(String desconto_artista_rec) {
        this.desconto_artista_rec = desconto_artista_rec;
    }

    private String desconto_artista_rec;

    public String getObs_desc_artista_rec() {
        return obs_desc_artista_rec;
    }

    public void setObs_desc_artista_rec(String obs_desc_artista_rec) {
        this.obs_desc_artista_rec = obs_desc_artista_rec;
    }

    private String obs_desc_artista_rec;

    public String getImposto_sobre_evento_rec() {
        return imposto_sobre_evento_rec;
    }

    public void setImposto_sobre_evento_rec(String imposto_sobre_evento_rec) {
        this.imposto_sobre_evento_rec = imposto_sobre_evento_rec;
    }

    private String imposto_sobre_evento_rec;

    public String getRepasse_rec() {
        return repasse_rec;
    }

    /**
     * Only stores the text; nothing in this class derives it from the other fields.
     */
    public void setRepasse_rec(String repasse_rec) {
        this.repasse_rec = repasse_rec;
    }

    private String repasse_rec;

    @Override
    public int describeContents() {
        // Returns 0 because only Strings are written, and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the order for all fifteen values. The Parcel constructor must read the same
        // sequence, ending with imposto_sobre_evento_rec and then repasse_rec.
        dest.writeString(publico_total_rec);
        dest.writeString(publico_pag_rec);
        dest.writeString(total_bruto_rec);
        dest.writeString(desconto_bruto_rec);
        dest.writeString(obs_desc_bruto_rec);
        dest.writeString(recebido_estrada_rec);
        dest.writeString(diaria_recebida_rec);
        dest.writeString(trans_recebido_rec);
        dest.writeString(hospedagem_recebida_rec);
        dest.writeString(comissao_paga_rec);
        dest.writeString(comissao_tipo_rec);
        dest.writeString(desconto_artista_rec);
        dest.writeString(obs_desc_artista_rec);
        dest.writeString(imposto_sobre_evento_rec);
        dest.writeString(repasse_rec);
    }
}
