/*
 * Reads a DetalhesCompromissoResponse from the fragment arguments and copies the compromisso's
 * date, hours, type, artist, city, state, country and description into
 * fragment_detalhes_compromisso via Campos.mostra. Unlike the other tabs it takes no tipo.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.DetalhesClasses.CompromissoCompr;
import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.isAusente;
import static com.ralronex.controlshow.Detalhes.Campos.mostra;

/**
 * The "Detalhes" tab of a compromisso: date, time span, type, artist, place and description. A
 * missing response or missing dados leaves the layout's default texts.
 */
public class DetalhesCompromissoFragment extends Fragment {

    private DetalhesCompromissoResponse compromisso;

    /**
     * A null response is allowed; putParcelable stores it and onCreateView then shows only
     * defaults.
     */
    public static DetalhesCompromissoFragment newInstance(DetalhesCompromissoResponse compromissoResponse) {
        Bundle args = new Bundle();
        DetalhesCompromissoFragment fragment = new DetalhesCompromissoFragment();

        args.putParcelable("compromisso", compromissoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalhes_compromisso, container, false);

        compromisso = getArguments().getParcelable("compromisso");

        if (compromisso != null && compromisso.getDados() != null && compromisso.getDados().getCompromisso() != null) {

            CompromissoCompr compr = compromisso.getDados().getCompromisso();

            // As everywhere in Campos, "0" counts as absent, so a date or name of "0" leaves the
            // default.
            mostra(view, R.id.data_compromisso, compr.getData_com());

            // "início - fim", or only the start when there is no end time.
            if (!isAusente(compr.getHora_inicio_com())) {
                // Start "20:00" with end "23:00" shows "20:00 - 23:00"; end "0" shows "20:00"; an
                // absent start leaves the row at its default even when an end exists.
                mostra(view, R.id.hora_compromisso, isAusente(compr.getHora_fim_com()) ? compr.getHora_inicio_com() : compr.getHora_inicio_com() + " - " + compr.getHora_fim_com());
            }

            mostra(view, R.id.tipo_compromisso, compr.getNome_tip());
            mostra(view, R.id.artista_compromisso, compr.getNome_art());
            mostra(view, R.id.cidade_compromisso, compr.getNome_cid());
            // uf_est and nome_pai fill separate rows; city, state and country are not joined into
            // one line.
            mostra(view, R.id.uf_compromisso, compr.getUf_est());
            mostra(view, R.id.pais_compromisso, compr.getNome_pai());
            mostra(view, R.id.descricao_compromisso, compr.getDescricao_com());
        }

        return view;
    }
}
