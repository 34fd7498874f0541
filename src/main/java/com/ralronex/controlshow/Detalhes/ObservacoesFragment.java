/*
 * Fills fragment_observacoes from the two responses and the tipo kept in the arguments. For tipo
 * "0" or "1" it writes the pedido's notes, cancel flag and event note; for tipo "2" it hides the
 * llpedido_observacoes block and reuses observacao_observacoes for the compromisso note.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pedido;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.isAusente;
import static com.ralronex.controlshow.Detalhes.Campos.mostra;
import static com.ralronex.controlshow.Detalhes.Campos.mostraFlag;

/**
 * Shows the notes of a pedido (tipo "0"/"1") or of a compromisso (tipo "2"). A compromisso has a
 * single note, so the pedido-only rows are hidden for it.
 */
public class ObservacoesFragment extends Fragment {

    private DetalhesResponse detalhes;
    private DetalhesCompromissoResponse compromisso;
    private String tipoEv;

    /**
     * Shortcut for pedido callers: stores a null compromisso, so with tipo "2" the pedido block is
     * hidden and the note keeps its default.
     */
    public static ObservacoesFragment newInstance(DetalhesResponse detalhesResponse, String tipo) {
        return newInstance(detalhesResponse, null, tipo);
    }

    public static ObservacoesFragment newInstance(DetalhesResponse detalhesResponse, DetalhesCompromissoResponse compromissoResponse, String tipo) {
        Bundle args = new Bundle();
        ObservacoesFragment fragment = new ObservacoesFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putParcelable("compromisso", compromissoResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observacoes, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        compromisso = getArguments().getParcelable("compromisso");
        tipoEv = getArguments().getString("tipo");

        // A null tipo throws on equals; any tipo besides "0", "1" and "2" leaves the whole layout
        // as inflated.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null && detalhes.getDados().getPedido() != null) {

            Pedido pedido = detalhes.getDados().getPedido();

            mostra(view, R.id.observacao_observacoes, pedido.getObservacao_ped());
            mostra(view, R.id.obsrepasse_observacoes, pedido.getObs_repasse_ped());
            // cancel_ped "1" shows SIM and any other non-empty value NÃO; null or "" keeps the
            // default.
            mostraFlag(view, R.id.cancelado_observacoes, pedido.getCancel_ped());
            mostra(view, R.id.obscancel_observacoes, pedido.getObservacao_cancel_ped());
            // observacao_eve wins over obs_eve: observacao_eve "0" with obs_eve "Som próprio"
            // shows "Som próprio"; both absent keep the default.
            mostra(view, R.id.obsevento_observacoes, isAusente(pedido.getObservacao_eve()) ? pedido.getObs_eve() : pedido.getObservacao_eve());

        } else if (tipoEv.equals("2")) {

            // Hidden before the data check, so the pedido rows disappear for tipo "2" even when
            // the compromisso data is missing.
            view.findViewById(R.id.llpedido_observacoes).setVisibility(View.GONE);

            if (compromisso != null && compromisso.getDados() != null && compromisso.getDados().getCompromisso() != null) {
                mostra(view, R.id.observacao_observacoes, compromisso.getDados().getCompromisso().getObservacao_com());
            }
        }

        return view;
    }
}
