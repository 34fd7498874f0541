/*
 * Reads the DetalhesResponse and tipo from the arguments and, for tipo "0" or "1", copies five
 * pedido fields into fragment_responsabilidade through Campos.mostra; every row is independent, so
 * absent values leave only their own rows at the default.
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
 * Shows the team and travel duties of a pedido (tipo "0"/"1"): equipe, aéreas, vans, carros and
 * excess baggage.
 */
public class ResponsabilidadeFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;

    /**
     * A null response is allowed and simply leaves the layout unfilled when the view is built.
     */
    public static ResponsabilidadeFragment newInstance(DetalhesResponse detalhesResponse, String tipo) {
        Bundle args = new Bundle();
        ResponsabilidadeFragment fragment = new ResponsabilidadeFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_responsabilidade, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // The tipo test runs first and throws NullPointerException on a null tipo; the null checks
        // then guard each level before getPedido is read.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null && detalhes.getDados().getPedido() != null) {

            Pedido pedido = detalhes.getDados().getPedido();

            mostra(view, R.id.equipe_responsabilidade, pedido.getEquipe_ped());
            mostra(view, R.id.aereas_responsabilidade, pedido.getAereas_ped());
            mostra(view, R.id.vans_responsabilidade, pedido.getVans_ped());
            mostra(view, R.id.carros_responsabilidade, pedido.getCarros_ped());
            // bagagem_excesso_ped of "0" counts as absent and keeps the default text, as for the
            // other four rows.
            mostra(view, R.id.bagagem_responsabilidade, pedido.getBagagem_excesso_ped());
        }

        return view;
    }
}
