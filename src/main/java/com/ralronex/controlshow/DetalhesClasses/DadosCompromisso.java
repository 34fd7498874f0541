/*
 * Pairs one CompromissoCompr record with its Log entries and carries both through an Android
 * Parcel. The constructor reads the record and then the list, the same order writeToParcel writes
 * them. DetalhesCompromissoResponse holds an instance as its dados.
 */
package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Details of a compromisso: the record and its logs.
 */
public class DadosCompromisso implements Parcelable {

    private CompromissoCompr compromisso;
    /**
     * Log resolves to this package's class, since no import names another Log. It is a different
     * type from the Logs list used by Dados.
     */
    private ArrayList<Log> logs;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DadosCompromisso(Parcel in) {
        compromisso = in.readParcelable(CompromissoCompr.class.getClassLoader());
        // A null logs list round-trips as null.
        logs = in.createTypedArrayList(Log.CREATOR);
    }

    public static final Creator<DadosCompromisso> CREATOR = new Creator<DadosCompromisso>() {
        @Override
        public DadosCompromisso createFromParcel(Parcel in) {
            return new DadosCompromisso(in);
        }

        @Override
        public DadosCompromisso[] newArray(int size) {
            return new DadosCompromisso[size];
        }
    };

    public CompromissoCompr getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(CompromissoCompr compromisso) {
        this.compromisso = compromisso;
    }

    public ArrayList<Log> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<Log> logs) {
        this.logs = logs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(compromisso, flags);
        dest.writeTypedList(logs);
    }
}
