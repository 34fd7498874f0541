package com.ralronex.controlshow.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The compromisso slot of a pedido's details; no member is read yet, so nothing is parceled.
 */
public class Compromisso implements Parcelable {

    protected Compromisso(Parcel in) {
    }

    public static final Creator<Compromisso> CREATOR = new Creator<Compromisso>() {
        @Override
        public Compromisso createFromParcel(Parcel in) {
            return new Compromisso(in);
        }

        @Override
        public Compromisso[] newArray(int size) {
            return new Compromisso[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
