/*
 * Carries the received and agreed figures of one event, plus its list of Pagamentos, as a
 * Parcelable so it can be written into a Parcel and rebuilt from one. writeToParcel writes the 28
 * string fields and then the payment list. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Between those two points the getters and setters only store and
 * return references. No value is parsed, checked or converted, so any text, including null, passes
 * through unchanged.
 */
package com.ralronex.controlshow.SobreEventosClasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.controlshow.DetalhesClasses.Pagamentos;

import java.util.ArrayList;

/**
 * Received and agreed figures of a pedido, with its payments; every value is a string.
 */
public class DadosSobreEvento implements Parcelable {

    /**
     * Fields are listed in the order that writeToParcel writes them and the constructor reads
     * them. A new field must go at the same position in both methods, or every later value lands
     * in the wrong field.
     */
    private String publico_total_rec;
    private String publico_pag_rec;
    private String status_cache_portaria_ped;
    private String total_bruto_rec;
    private String desconto_bruto_rec;
    private String recebido_estrada_rec;
    private String diaria_recebida_rec;
    private String trans_recebido_rec;
    private String hospedagem_recebida_rec;
    private String comissao_paga_rec;
    private String combinado_comissao_paga_rec;
    private String desconto_artista_rec;
    private String repasse_rec;
    private String imposto_retido_rec;
    private String imposto_sobre_evento_rec;
    private String editafinanceiro;
    private String sobra_desconto_acrescimo;
    private String portaria_percentual_ped;
    /**
     * Stored as given; nothing here sums the received fields into this total.
     */
    private String recebido_total;
    /**
     * Also stored as given rather than derived from the agreed and received values.
     */
    private String restante_estrada;
    private String combinado_diaria;
    private String combinado_trans;
    private String combinado_hosp;
    private String combinado_comis;
    private String combinado_impos;
    private String combinado_rep;
    private String obs_desc_bruto_rec;
    private String obs_desc_artista_rec;
    /**
     * Payment list, which may be null. A null list survives the parcel round trip as null, because
     * writeTypedList writes a length of -1 and createTypedArrayList returns null for it.
     */
    private ArrayList<Pagamentos> pagamentos;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DadosSobreEvento(Parcel in) {
        // Each readString takes the next string from the parcel with no field tag, so position
        // alone decides which field gets which value. A null written by writeToParcel comes back
        // as null.
        publico_total_rec = in.readString();
        publico_pag_rec = in.readString();
        status_cache_portaria_ped = in.readString();
        total_bruto_rec = in.readString();
        desconto_bruto_rec = in.readString();
        recebido_estrada_rec = in.readString();
        diaria_recebida_rec = in.readString();
        trans_recebido_rec = in.readString();
        hospedagem_recebida_rec = in.readString();
        comissao_paga_rec = in.readString();
        combinado_comissao_paga_rec = in.readString();
        desconto_artista_rec = in.readString();
        repasse_rec = in.readString();
        imposto_retido_rec = in.readString();
        imposto_sobre_evento_rec = in.readString();
        editafinanceiro = in.readString();
        sobra_desconto_acrescimo = in.readString();
        portaria_percentual_ped = in.readString();
        recebido_total = in.readString();
        restante_estrada = in.readString();
        combinado_diaria = in.readString();
        combinado_trans = in.readString();
        combinado_hosp = in.readString();
        combinado_comis = in.readString();
        combinado_impos = in.readString();
        combinado_rep = in.readString();
        obs_desc_bruto_rec = in.readString();
        obs_desc_artista_rec = in.readString();
        // Read last because it was written last. Pagamentos.CREATOR rebuilds each element, so
        // Pagamentos must also read and write its own fields in matching order.
        pagamentos = in.createTypedArrayList(Pagamentos.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding the object, for example
     * when SobreEventoResponse calls readParcelable for its dados field.
     */
    public static final Creator<DadosSobreEvento> CREATOR = new Creator<DadosSobreEvento>() {
        @Override
        public DadosSobreEvento createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the reading.
            return new DadosSobreEvento(in);
        }

        @Override
        public DadosSobreEvento[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DadosSobreEvento[size];
        }
    };

    /**
     * Getters return the stored string as is, which may be null or any text, so callers that need
     * a number must parse it themselves.
     */
    public String getPublico_total_rec() {
        return publico_total_rec;
    }

    /**
     * Setters accept any string, including null, with no check.
     */
    public void setPublico_total_rec(String publico_total_rec) {
        this.publico_total_rec = publico_total_rec;
    }

    public String getPublico_pag_rec() {
        return publico_pag_rec;
    }

    public void setPublico_pag_rec(String publico_pag_rec) {
        this.publico_pag_rec = publico_pag_rec;
    }

    public String getStatus_cache_portaria_ped() {
        return status_cache_portaria_ped;
    }

    public void setStatus_cache_portaria_ped(String status_cache_portaria_ped) {
        this.status_cache_portaria_ped = status_cache_portaria_ped;
    }

    public String getTotal_bruto_rec() {
        return total_bruto_rec;
    }

    public void setTotal_bruto_rec(String total_bruto_rec) {
        this.total_bruto_rec = total_bruto_rec;
    }

    public String getDesconto_bruto_rec() {
        return desconto_bruto_rec;
    }

    public void setDesconto_bruto_rec(String desconto_bruto_rec) {
        this.desconto_bruto_rec = desconto_bruto_rec;
    }

    public String getRecebido_estrada_rec() {
        return recebido_estrada_rec;
    }

    public void setRecebido_estrada_rec(String recebido_estrada_rec) {
        this.recebido_estrada_rec = recebido_estrada_rec;
    }

    public String getDiaria_recebida_rec() {
        return diaria_recebida_rec;
    }

    public void setDiaria_recebida_rec(String diaria_recebida_rec) {
        this.diaria_recebida_rec = diaria_recebida_rec;
    }

    public String getTrans_recebido_rec() {
        return trans_recebido_rec;
    }

    public void setTrans_recebido_rec(String trans_recebido_rec) {
        this.trans_recebido_rec = trans_recebido_rec;
    }

    public String getHospedagem_recebida_rec() {
        return hospedagem_recebida_rec;
    }

    public void setHospedagem_recebida_rec(String hospedagem_recebida_rec) {
        this.hospedagem_recebida_rec = hospedagem_recebida_rec;
    }

    public String getComissao_paga_rec() {
        return comissao_paga_rec;
    }

    public void setComissao_paga_rec(String comissao_paga_rec) {
        this.comissao_paga_rec = comissao_paga_rec;
    }

    public String getCombinado_comissao_paga_rec() {
        return combinado_comissao_paga_rec;
    }

    public void setCombinado_comissao_paga_rec(String combinado_comissao_paga_rec) {
        this.combinado_comissao_paga_rec = combinado_comissao_paga_rec;
    }

    public String getDesconto_artista_rec() {
        return desconto_artista_rec;
    }

    public void setDesconto_artista_rec(String desconto_artista_rec) {
        this.desconto_artista_rec = desconto_artista_rec;
    }

    public String getRepasse_rec() {
        return repasse_rec;
    }

    public void setRepasse_rec(String repasse_rec) {
        this.repasse_rec = repasse_rec;
    }

    public String getImposto_retido_rec() {
        return imposto_retido_rec;
    }

    public void setImposto_retido_rec(String imposto_retido_rec) {
        this.imposto_retido_rec = imposto_retido_rec;
    }

    public String getImposto_sobre_evento_rec() {
        return imposto_sobre_evento_rec;
    }

    public void setImposto_sobre_evento_rec(String imposto_sobre_evento_rec) {
        this.imposto_sobre_evento_rec = imposto_sobre_evento_rec;
    }

    public String getEditafinanceiro() {
        return editafinanceiro;
    }

    public void setEditafinanceiro(String editafinanceiro) {
        this.editafinanceiro = editafinanceiro;
    }

    public String getSobra_desconto_acrescimo() {
        return sobra_desconto_acrescimo;
    }

    public void setSobra_desconto_acrescimo(String sobra_desconto_acrescimo) {
        this.sobra_desconto_acrescimo = sobra_desconto_acrescimo;
    }

    public String getPortaria_percentual_ped() {
        return portaria_percentual_ped;
    }

    public void setPortaria_percentual_ped(String portaria_percentual_ped) {
        this.portaria_percentual_ped = portaria_percentual_ped;
    }

    public String getRecebido_total() {
        return recebido_total;
    }

    public void setRecebido_total(String recebido_total) {
        this.recebido_total = recebido_total;
    }

    public String getRestante_estrada() {
        return restante_estrada;
    }

    public void setRestante_estrada(String restante_estrada) {
        this.restante_estrada = restante_estrada;
    }

    public String getCombinado_diaria() {
        return combinado_diaria;
    }

    public void setCombinado_diaria(String combinado_diaria) {
        this.combinado_diaria = combinado_diaria;
    }

    public String getCombinado_trans() {
        return combinado_trans;
    }

    public void setCombinado_trans(String combinado_trans) {
        this.combinado_trans = combinado_trans;
    }

    public String getCombinado_hosp() {
        return combinado_hosp;
    }

    public void setCombinado_hosp(String combinado_hosp) {
        this.combinado_hosp = combinado_hosp;
    }

    public String getCombinado_comis() {
        return combinado_comis;
    }

    public void setCombinado_comis(String combinado_comis) {
        this.combinado_comis = combinado_comis;
    }

    public String getCombinado_impos() {
        return combinado_impos;
    }

    public void setCombinado_impos(String combinado_impos) {
        this.combinado_impos = combinado_impos;
    }

    public String getCombinado_rep() {
        return combinado_rep;
    }

    public void setCombinado_rep(String combinado_rep) {
        this.combinado_rep = combinado_rep;
    }

    public String getObs_desc_bruto_rec() {
        return obs_desc_bruto_rec;
    }

    public void setObs_desc_bruto_rec(String obs_desc_bruto_rec) {
        this.obs_desc_bruto_rec = obs_desc_bruto_rec;
    }

    public String getObs_desc_artista_rec() {
        return obs_desc_artista_rec;
    }

    public void setObs_desc_artista_rec(String obs_desc_artista_rec) {
        this.obs_desc_artista_rec = obs_desc_artista_rec;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes payments changes this
     * object and what it later writes to a parcel.
     */
    public ArrayList<Pagamentos> getPagamentos() {
        return pagamentos;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that reference show up
     * here.
     */
    public void setPagamentos(ArrayList<Pagamentos> pagamentos) {
        this.pagamentos = pagamentos;
    }

    @Override
    public int describeContents() {
        // Zero means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. The flags are not needed,
        // because only strings and a typed list are written.
        dest.writeString(publico_total_rec);
        dest.writeString(publico_pag_rec);
        dest.writeString(status_cache_portaria_ped);
        dest.writeString(total_bruto_rec);
        dest.writeString(desconto_bruto_rec);
        dest.writeString(recebido_estrada_rec);
        dest.writeString(diaria_recebida_rec);
        dest.writeString(trans_recebido_rec);
        dest.writeString(hospedagem_recebida_rec);
        dest.writeString(comissao_paga_rec);
        dest.writeString(combinado_comissao_paga_rec);
        dest.writeString(desconto_artista_rec);
        dest.writeString(repasse_rec);
        dest.writeString(imposto_retido_rec);
        dest.writeString(imposto_sobre_evento_rec);
        dest.writeString(editafinanceiro);
        dest.writeString(sobra_desconto_acrescimo);
        dest.writeString(portaria_percentual_ped);
        dest.writeString(recebido_total);
        dest.writeString(restante_estrada);
        dest.writeString(combinado_diaria);
        dest.writeString(combinado_trans);
        dest.writeString(combinado_hosp);
        dest.writeString(combinado_comis);
        dest.writeString(combinado_impos);
        dest.writeString(combinado_rep);
        dest.writeString(obs_desc_bruto_rec);
        dest.writeString(obs_desc_artista_rec);
        // Writes the list size and then each Pagamentos through its own writeToParcel. With two
        // payments, the parcel holds 2 followed by both entries; a null list is written as -1.
        dest.writeTypedList(pagamentos);
    }
}
