package com.ralronex.controlshow.AdicionarEventos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralronex.controlshow.AlterarClasses.PedidoAlt;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.R;

/**
 * Notes page of the event form: repasse note, pedido note and, when editing, the cancellation
 * note. recebeValores copies the widgets into the public statics that AdicionarEventoActivity
 * sends.
 */
public class ObservacaoNegocioFragment extends Fragment {

    /**
     * obspedidoStatic goes out as both observacao and obs_pedido; obscancelamentoStatic only with
     * an alter.
     */
    public static String obsrepasseStatic = "";
    public static String obspedidoStatic = "";
    public static String obscancelamentoStatic = "";

    //EditText
    private static EditText obsrepasse, obspedido, obscancelamento;

    public ObservacaoNegocioFragment() {
    }

    /**
     * data may be null for a new event; otherwise the page is filled from its pedido.
     */
    public static ObservacaoNegocioFragment newInstance(DadosEventoResponse data) {
        Bundle args = new Bundle();
        ObservacaoNegocioFragment fragment = new ObservacaoNegocioFragment();
        args.putParcelable("dadosevento", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_observacao_negocio, container, false);
        DadosEventoResponse dadosEventoResponse = getArguments().getParcelable("dadosevento");

        obsrepasse = (EditText) v.findViewById(R.id.obsrepasse_observacao);
        obspedido = (EditText) v.findViewById(R.id.obspedido_observacao);
        obscancelamento = (EditText) v.findViewById(R.id.obscancelamento_observacao);
        LinearLayout llCancelamento = (LinearLayout) v.findViewById(R.id.llCancelamento_observacao);

        // The cancellation note belongs to an existing event, like the "Cancelado" row of the
        // event page.
        if (dadosEventoResponse != null) {
            llCancelamento.setVisibility(View.VISIBLE);
            PedidoAlt pedido = dadosEventoResponse.getDados().getPedido();
            obsrepasse.setText(pedido.getObs_repasse_ped());
            obspedido.setText(pedido.getObservacao_ped());
            obscancelamento.setText(pedido.getObservacao_cancel_ped());
        } else {
            llCancelamento.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Copies the widgets into the statics. Needs a view from onCreateView to exist.
     */
    public static void recebeValores() {
        obsrepasseStatic = obsrepasse.getText().toString();
        obspedidoStatic = obspedido.getText().toString();
        obscancelamentoStatic = obscancelamento.getText().toString();
    }
}
