package com.ralronex.controlshow.AlterarClasses;

import android.os.Parcel;

import com.ralronex.controlshow.DetalhesClasses.Pedido;

/**
 * A pedido loaded for editing (agenda_dados); it has the same string fields as DetalhesClasses.Pedido.
 */
public class PedidoAlt extends Pedido {

    protected PedidoAlt(Parcel in) {
        super(in);
    }

    // Its own CREATOR, so an unparceled PedidoAlt is a PedidoAlt and not a plain Pedido.
    public static final Creator<PedidoAlt> CREATOR = new Creator<PedidoAlt>() {
        @Override
        public PedidoAlt createFromParcel(Parcel in) {
            return new PedidoAlt(in);
        }

        @Override
        public PedidoAlt[] newArray(int size) {
            return new PedidoAlt[size];
        }
    };
}
