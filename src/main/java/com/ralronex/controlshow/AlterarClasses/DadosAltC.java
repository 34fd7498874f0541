/*
 * Wraps one CompromissoAlt for parcelling. writeToParcel nests it with writeParcelable and passes
 * flags on. The Parcel constructor, reached through CREATOR, restores it with readParcelable using
 * CompromissoAlt's class loader, which lets Android find CompromissoAlt.CREATOR and read its
 * fifty-six strings in order. A null compromisso is written and read back as null.
 */
package com.ralronex.controlshow.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class DadosAltC implements Parcelable {
    private CompromissoAlt compromisso;

    protected DadosAltC(Parcel in) {
        compromisso = in.readParcelable(CompromissoAlt.class.getClassLoader());
    }

    public static final Creator<DadosAltC> CREATOR = new Creator<DadosAltC>() {
        @Override
        public DadosAltC createFromParcel(Parcel in) {
            return new DadosAltC(in);
        }

        @Override
        public DadosAltC[] newArray(int size) {
            return new DadosAltC[size];
        }
    };

    public CompromissoAlt getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(CompromissoAlt compromisso) {
        this.compromisso = compromisso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(compromisso, flags);
    }
}
