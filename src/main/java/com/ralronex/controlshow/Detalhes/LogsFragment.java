/*
 * Builds a SimpleAdapter list from the fragment arguments: onCreateView picks the log collection
 * by tipo, turns each entry into a map through linha, and binds the keys in CHAVES to the ids in
 * IDS of list_item_log. The pedido logs are Logs objects and the compromisso logs are Log objects,
 * so each source has its own loop with the same four getters.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Log;
import com.ralronex.controlshow.DetalhesClasses.Logs;
import com.ralronex.controlshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the action log: the pedido's logs for tipo "0"/"1", the compromisso's logs for tipo "2".
 * Each row shows who, when, what and from which IP.
 */
public class LogsFragment extends Fragment {

    /**
     * CHAVES and IDS are parallel: SimpleAdapter binds CHAVES[i] into IDS[i], so both arrays must
     * keep the same length and order.
     */
    private static final String[] CHAVES = {"nome_usu", "data_lop", "acao_lop", "ip_lop"};
    private static final int[] IDS = {R.id.nome_usu_log, R.id.data_lop_log, R.id.acao_lop_log, R.id.ip_lop_log};

    private DetalhesResponse detalhes;
    private DetalhesCompromissoResponse compromisso;
    private String tipoEv;

    public static LogsFragment newInstance(DetalhesResponse detalhesResponse, DetalhesCompromissoResponse compromissoResponse, String tipo) {
        Bundle args = new Bundle();
        LogsFragment fragment = new LogsFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putParcelable("compromisso", compromissoResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logs, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        compromisso = getArguments().getParcelable("compromisso");
        tipoEv = getArguments().getString("tipo");

        ListView lista = (ListView) view.findViewById(R.id.lista_logs);
        // Shows vazio_logs whenever linhas is empty, including an unknown tipo or null logs.
        lista.setEmptyView(view.findViewById(R.id.vazio_logs));

        List<Map<String, String>> linhas = new ArrayList<>();

        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null && detalhes.getDados().getLogs() != null) {

            for (Logs log : detalhes.getDados().getLogs()) {
                // The argument order must match CHAVES: user name, date, action, IP.
                linhas.add(linha(log.getNome_usu(), log.getData_lop(), log.getAcao_lop(), log.getIp_lop()));
            }
        } else if (tipoEv.equals("2") && compromisso != null && compromisso.getDados() != null && compromisso.getDados().getLogs() != null) {

            for (Log log : compromisso.getDados().getLogs()) {
                linhas.add(linha(log.getNome_usu(), log.getData_lop(), log.getAcao_lop(), log.getIp_lop()));
            }
        }

        // The adapter is set even with no rows, so the list is bound and the empty view takes its
        // place.
        lista.setAdapter(new SimpleAdapter(getContext(), linhas, R.layout.list_item_log, CHAVES, IDS));

        return view;
    }

    /**
     * One row of the list; an absent value shows as "-".
     */
    private Map<String, String> linha(String... valores) {
        Map<String, String> linha = new HashMap<>();
        for (int i = 0; i < CHAVES.length; i++) {
            // valores needs at least CHAVES.length entries or indexing throws
            // ArrayIndexOutOfBoundsException; a value of null, "" or "0", for example an IP of
            // "0", becomes "-".
            linha.put(CHAVES[i], Campos.isAusente(valores[i]) ? "-" : valores[i]);
        }
        return linha;
    }
}
