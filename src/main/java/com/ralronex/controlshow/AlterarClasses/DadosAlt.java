/*
 * Wraps one PedidoAlt so it can be placed in a Parcel. writeToParcel nests it with
 * writeParcelable, and the Parcel constructor, reached through CREATOR, restores it with
 * readParcelable, using PedidoAlt's class loader to find its CREATOR. A null pedido is written and
 * read back as null.
 */
package com.ralronex.controlshow.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class DadosAlt implements Parcelable {
    private PedidoAlt pedido;

    protected DadosAlt(Parcel in) {
        pedido = in.readParcelable(PedidoAlt.class.getClassLoader());
    }

    public static final Creator<DadosAlt> CREATOR = new Creator<DadosAlt>() {
        @Override
        public DadosAlt createFromParcel(Parcel in) {
            return new DadosAlt(in);
        }

        @Override
        public DadosAlt[] newArray(int size) {
            return new DadosAlt[size];
        }
    };

    public PedidoAlt getPedido() {
        return pedido;
    }

    public void setPedido(PedidoAlt pedido) {
        this.pedido = pedido;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pedido, flags);
    }
}
