/*
 * Groups everything the pedido details answer carries about one pedido and moves it through an
 * Android Parcel as a single unit. The Parcel constructor and writeToParcel visit the eight
 * members in the same order. Nested objects delegate to their own Parcelable code, and the two
 * lists go through typed-list calls with their element CREATORs. DetalhesResponse reads and writes
 * an instance as its dados.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Details of a pedido: the pedido, people, finances, payments, contract and logs.
 */
public class Dados implements Parcelable {

    private Pedido pedido;
    /**
     * vendedor and contratante share the Contratante type but are separate objects, each in its
     * own slot of the Parcel.
     */
    private Contratante vendedor;
    private Contratante contratante;
    private Financas financas;
    private ArrayList<Pagamentos> pagamentos;
    private Contrato contrato;
    private ArrayList<Logs> logs;
    private Compromisso compromisso;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Dados(Parcel in) {
        // readParcelable first reads the class name that writeParcelable stored, then uses that
        // class's CREATOR. A member written as null comes back as null.
        pedido = in.readParcelable(Pedido.class.getClassLoader());
        vendedor = in.readParcelable(Contratante.class.getClassLoader());
        contratante = in.readParcelable(Contratante.class.getClassLoader());
        financas = in.readParcelable(Financas.class.getClassLoader());
        // Typed lists store no class name per element, so the CREATOR passed here must be the
        // element type's own. A null list is written as -1 and read back as null; an empty list
        // comes back empty.
        pagamentos = in.createTypedArrayList(Pagamentos.CREATOR);
        contrato = in.readParcelable(Contrato.class.getClassLoader());
        logs = in.createTypedArrayList(Logs.CREATOR);
        // Compromisso writes no content, so reading gives a fresh empty instance, or null if null
        // was written.
        compromisso = in.readParcelable(Compromisso.class.getClassLoader());
    }

    public static final Creator<Dados> CREATOR = new Creator<Dados>() {
        @Override
        public Dados createFromParcel(Parcel in) {
            return new Dados(in);
        }

        @Override
        public Dados[] newArray(int size) {
            return new Dados[size];
        }
    };

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public Contratante getVendedor() {
        return vendedor;
    }

    public void setVendedor(Contratante vendedor) {
        this.vendedor = vendedor;
    }

    public Contratante getContratante() {
        return contratante;
    }

    public void setContratante(Contratante contratante) {
        this.contratante = contratante;
    }

    public Financas getFinancas() {
        return financas;
    }

    public void setFinancas(Financas financas) {
        this.financas = financas;
    }

    public ArrayList<Pagamentos> getPagamentos() {
        return pagamentos;
    }

    public void setPagamentos(ArrayList<Pagamentos> pagamentos) {
        this.pagamentos = pagamentos;
    }

    public Contrato getContrato() {
        return contrato;
    }

    public void setContrato(Contrato contrato) {
        this.contrato = contrato;
    }

    public ArrayList<Logs> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<Logs> logs) {
        this.logs = logs;
    }

    public Compromisso getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(Compromisso compromisso) {
        this.compromisso = compromisso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pedido, flags);
        dest.writeParcelable(vendedor, flags);
        dest.writeParcelable(contratante, flags);
        dest.writeParcelable(financas, flags);
        // The lists sit between the single objects. Moving a write here without moving the
        // matching read shifts every later member.
        dest.writeTypedList(pagamentos);
        dest.writeParcelable(contrato, flags);
        dest.writeTypedList(logs);
        dest.writeParcelable(compromisso, flags);
    }
}
