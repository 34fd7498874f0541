/*
 * Wraps a list of Calendario figure sets so Dados can parcel a pedido's finances as one object.
 * The list is the only member and goes through typed-list calls with Calendario.CREATOR.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Finance figures of a pedido.
 */
public class Financas implements Parcelable {

    private ArrayList<Calendario> calendario;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Financas(Parcel in) {
        // Each element is rebuilt by Calendario's Parcel constructor. A list written as null comes
        // back null, and an empty one comes back empty.
        calendario = in.createTypedArrayList(Calendario.CREATOR);
    }

    public static final Creator<Financas> CREATOR = new Creator<Financas>() {
        @Override
        public Financas createFromParcel(Parcel in) {
            return new Financas(in);
        }

        @Override
        public Financas[] newArray(int size) {
            return new Financas[size];
        }
    };

    public ArrayList<Calendario> getCalendario() {
        return calendario;
    }

    public void setCalendario(ArrayList<Calendario> calendario) {
        this.calendario = calendario;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(calendario);
    }
}
