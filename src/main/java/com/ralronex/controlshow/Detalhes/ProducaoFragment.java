/*
 * Reads the DetalhesResponse and tipo from the arguments and, for tipo "0" or "1", copies four
 * pedido fields into fragment_producao through Campos.mostra; any other tipo or a missing
 * response, dados or pedido leaves the inflated defaults.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pedido;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.mostra;

/**
 * Shows the production needs of a pedido (tipo "0"/"1"): palco, camarim, som and carregadores.
 */
public class ProducaoFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;

    /**
     * The response may be null; putParcelable stores it and onCreateView then fills nothing.
     */
    public static ProducaoFragment newInstance(DetalhesResponse detalhesResponse, String tipo) {
        Bundle args = new Bundle();
        ProducaoFragment fragment = new ProducaoFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_producao, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // tipo must be non-null, since equals is called on it before any null check.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null && detalhes.getDados().getPedido() != null) {

            Pedido pedido = detalhes.getDados().getPedido();

            // A value of "0" counts as absent, so such a row keeps its default text instead of
            // showing 0; each row is decided on its own.
            mostra(view, R.id.palco_producao, pedido.getPalco_ped());
            mostra(view, R.id.camarim_producao, pedido.getCamarim_ped());
            mostra(view, R.id.som_producao, pedido.getSom_ped());
            mostra(view, R.id.carregadores_producao, pedido.getCarregadores_ped());
        }

        return view;
    }
}
