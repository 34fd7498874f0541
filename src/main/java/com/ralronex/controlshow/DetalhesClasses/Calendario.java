/*
 * Holds one set of a pedido's money figures, two String values (cp and porcentagem) and
 * twenty-eight doubles, and moves them through an Android Parcel, with a getter and setter for
 * each. The Parcel constructor and writeToParcel must visit the thirty fields in the same order.
 * CREATOR is how Parcel rebuilds an instance; Financas passes it to createTypedArrayList for its
 * list. No figure is computed or checked here: total, restante, recebido_bruto and the rest are
 * stored exactly as set, never derived from one another. The only constructor takes a Parcel, so
 * in the shown code instances come from CREATOR.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Finance figures of a pedido; the amounts are doubles, absent ones read as 0.
 */
public class Calendario implements Parcelable {

    /**
     * Kept as text, so nothing here parses or formats it. A null value is allowed, since
     * writeString stores a null marker and readString gives null back.
     */
    private String cp;
    private String porcentagem;
    /**
     * Amounts are doubles, so decimal values are binary approximations. For example, 0.1 + 0.2
     * gives 0.30000000000000004, which matters to any code that sums or compares these figures.
     */
    private double valor_cache_portaria;
    private double transporte;
    private double ex_bagagem;
    private double diaria;
    private double hospedagem;
    private double acrescismo;
    private double imposto;
    private double desconto;
    private double comissao;
    private double repasse;
    private double total;
    private double pagtes;
    private double bruto_show;
    private double desc_evento;
    private double comissao_rec;
    private double repasse_pago_ped;
    private double imposto_sobre_evento_ped;
    private double imposto_retido_ped;
    private double desc_artista;
    private double depositos;
    private double rec_estrada;
    private double trans_rec;
    private double diaria_rec;
    private double hosp_rec;
    private double recebido_artista;
    private double recebido_bruto;
    private double pendencias_gerais;
    private double restante;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Calendario(Parcel in) {
        // A Parcel carries no field names, so position alone decides which value lands in which
        // field. The two strings come first, then the doubles, exactly as writeToParcel lays them
        // out.
        cp = in.readString();
        porcentagem = in.readString();
        // If a double were written after transporte but not read here, ex_bagagem would receive
        // the new value and diaria would receive ex_bagagem. Each later field would shift by one,
        // ending with restante holding pendencias_gerais, and the unread last value would corrupt
        // whatever follows in the same Parcel.
        valor_cache_portaria = in.readDouble();
        transporte = in.readDouble();
        ex_bagagem = in.readDouble();
        diaria = in.readDouble();
        hospedagem = in.readDouble();
        acrescismo = in.readDouble();
        imposto = in.readDouble();
        desconto = in.readDouble();
        comissao = in.readDouble();
        repasse = in.readDouble();
        total = in.readDouble();
        pagtes = in.readDouble();
        bruto_show = in.readDouble();
        desc_evento = in.readDouble();
        comissao_rec = in.readDouble();
        repasse_pago_ped = in.readDouble();
        imposto_sobre_evento_ped = in.readDouble();
        imposto_retido_ped = in.readDouble();
        desc_artista = in.readDouble();
        depositos = in.readDouble();
        rec_estrada = in.readDouble();
        trans_rec = in.readDouble();
        diaria_rec = in.readDouble();
        hosp_rec = in.readDouble();
        recebido_artista = in.readDouble();
        recebido_bruto = in.readDouble();
        pendencias_gerais = in.readDouble();
        restante = in.readDouble();
    }

    /**
     * Must stay public static final and be named CREATOR, because Parcel looks it up by that name
     * when reading with readParcelable. Typed-list reads such as the one in Financas receive it
     * directly instead.
     */
    public static final Creator<Calendario> CREATOR = new Creator<Calendario>() {
        @Override
        public Calendario createFromParcel(Parcel in) {
            return new Calendario(in);
        }

        @Override
        public Calendario[] newArray(int size) {
            // Returns an array of nulls of the requested size; Parcel fills the slots itself when
            // reading arrays.
            return new Calendario[size];
        }
    };

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getPorcentagem() {
        return porcentagem;
    }

    public void setPorcentagem(String porcentagem) {
        this.porcentagem = porcentagem;
    }

    public double getValor_cache_portaria() {
        return valor_cache_portaria;
    }

    public void setValor_cache_portaria(double valor_cache_portaria) {
        this.valor_cache_portaria = valor_cache_portaria;
    }

    public double getTransporte() {
        return transporte;
    }

    public void setTransporte(double transporte) {
        this.transporte = transporte;
    }

    public double getEx_bagagem() {
        return ex_bagagem;
    }

    public void setEx_bagagem(double ex_bagagem) {
        this.ex_bagagem = ex_bagagem;
    }

    public double getDiaria() {
        return diaria;
    }

    public void setDiaria(double diaria) {
        this.diaria = diaria;
    }

    public double getHospedagem() {
        return hospedagem;
    }

    public void setHospedagem(double hospedagem) {
        this.hospedagem = hospedagem;
    }

    public double getAcrescismo() {
        return acrescismo;
    }

    public void setAcrescismo(double acrescismo) {
        this.acrescismo = acrescismo;
    }

    public double getImposto() {
        return imposto;
    }

    public void setImposto(double imposto) {
        this.imposto = imposto;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public double getRepasse() {
        return repasse;
    }

    public void setRepasse(double repasse) {
        this.repasse = repasse;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Setters store one value and trigger no recomputation, so changing transporte or imposto
     * leaves total untouched.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public double getPagtes() {
        return pagtes;
    }

    public void setPagtes(double pagtes) {
        this.pagtes = pagtes;
    }

    public double getBruto_show() {
        return bruto_show;
    }

    public void setBruto_show(double bruto_show) {
        this.bruto_show = bruto_show;
    }

    public double getDesc_evento() {
        return desc_evento;
    }

    public void setDesc_evento(double desc_evento) {
        this.desc_evento = desc_evento;
    }

    public double getComissao_rec() {
        return comissao_rec;
    }

    public void setComissao_rec(double comissao_rec) {
        this.comissao_rec = comissao_rec;
    }

    public double getRepasse_pago_ped() {
        return repasse_pago_ped;
    }

    public void setRepasse_pago_ped(double repasse_pago_ped) {
        this.repasse_pago_ped = repasse_pago_ped;
    }

    public double getImposto_sobre_evento_ped() {
        return imposto_sobre_evento_ped;
    }

    public void setImposto_sobre_evento_ped(double imposto_sobre_evento_ped) {
        this.imposto_sobre_evento_ped = imposto_sobre_evento_ped;
    }

    public double getImposto_retido_ped() {
        return imposto_retido_ped;
    }

    public void setImposto_retido_ped(double imposto_retido_ped) {
        this.imposto_retido_ped = imposto_retido_ped;
    }

    public double getDesc_artista() {
        return desc_artista;
    }

    public void setDesc_artista(double desc_artista) {
        this.desc_artista = desc_artista;
    }

    public double getDepositos() {
        return depositos;
    }

    public void setDepositos(double depositos) {
        this.depositos = depositos;
    }

    public double getRec_estrada() {
        return rec_estrada;
    }

    public void setRec_estrada(double rec_estrada) {
        this.rec_estrada = rec_estrada;
    }

    public double getTrans_rec() {
        return trans_rec;
    }

    public void setTrans_rec(double trans_rec) {
        this.trans_rec = trans_rec;
    }

    public double getDiaria_rec() {
        return diaria_rec;
    }

    public void setDiaria_rec(double diaria_rec) {
        this.diaria_rec = diaria_rec;
    }

    public double getHosp_rec() {
        return hosp_rec;
    }

    public void setHosp_rec(double hosp_rec) {
        this.hosp_rec = hosp_rec;
    }

    public double getRecebido_artista() {
        return recebido_artista;
    }

    public void setRecebido_artista(double recebido_artista) {
        this.recebido_artista = recebido_artista;
    }

    public double getRecebido_bruto() {
        return recebido_bruto;
    }

    public void setRecebido_bruto(double recebido_bruto) {
        this.recebido_bruto = recebido_bruto;
    }

    public double getPendencias_gerais() {
        return pendencias_gerais;
    }

    public void setPendencias_gerais(double pendencias_gerais) {
        this.pendencias_gerais = pendencias_gerais;
    }

    public double getRestante() {
        return restante;
    }

    /**
     * restante is set independently of total, depositos and the received amounts; any relation
     * between them is kept by the caller.
     */
    public void setRestante(double restante) {
        this.restante = restante;
    }

    @Override
    public int describeContents() {
        // Zero because the content is only strings and doubles, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not needed here because no nested Parcelable is written.
        dest.writeString(cp);
        dest.writeString(porcentagem);
        // Each writeDouble stores 8 bytes, so the twenty-eight amounts add 224 bytes after the two
        // strings.
        dest.writeDouble(valor_cache_portaria);
        dest.writeDouble(transporte);
        dest.writeDouble(ex_bagagem);
        dest.writeDouble(diaria);
        dest.writeDouble(hospedagem);
        dest.writeDouble(acrescismo);
        dest.writeDouble(imposto);
        dest.writeDouble(desconto);
        dest.writeDouble(comissao);
        dest.writeDouble(repasse);
        dest.writeDouble(total);
        dest.writeDouble(pagtes);
        dest.writeDouble(bruto_show);
        dest.writeDouble(desc_evento);
        dest.writeDouble(comissao_rec);
        dest.writeDouble(repasse_pago_ped);
        dest.writeDouble(imposto_sobre_evento_ped);
        dest.writeDouble(imposto_retido_ped);
        dest.writeDouble(desc_artista);
        dest.writeDouble(depositos);
        dest.writeDouble(rec_estrada);
        dest.writeDouble(trans_rec);
        dest.writeDouble(diaria_rec);
        dest.writeDouble(hosp_rec);
        dest.writeDouble(recebido_artista);
        dest.writeDouble(recebido_bruto);
        dest.writeDouble(pendencias_gerais);
        // restante is last both here and in the constructor. A field appended after it needs a
        // matching read at the end of the constructor.
        dest.writeDouble(restante);
    }
}
