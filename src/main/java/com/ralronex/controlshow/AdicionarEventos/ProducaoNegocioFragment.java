package com.ralronex.controlshow.AdicionarEventos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralronex.controlshow.AlterarClasses.PedidoAlt;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.R;

/**
 * Production page of the event form: team and vehicle counts and the stage, dressing room,
 * sound, loaders and excess baggage notes. recebeValores copies the widgets into the public
 * statics that AdicionarEventoActivity sends as they are.
 */
public class ProducaoNegocioFragment extends Fragment {

    /**
     * Sent verbatim as equipe, aereas, vans, carros, palco, camarim, som, carregadores and
     * bagagem_excesso. They start as "" because a null field is left out of the request.
     */
    public static String equipeStatic = "";
    public static String aereasStatic = "";
    public static String vansStatic = "";
    public static String carrosStatic = "";
    public static String palcoStatic = "";
    public static String camarimStatic = "";
    public static String somStatic = "";
    public static String carregadoresStatic = "";
    public static String bagagemexcessoStatic = "";

    //EditText
    private static EditText equipe, aereas, vans, carros, palco, camarim, som, carregadores, bagagemexcesso;

    public ProducaoNegocioFragment() {
    }

    /**
     * data may be null for a new event; otherwise the page is filled from its pedido.
     */
    public static ProducaoNegocioFragment newInstance(DadosEventoResponse data) {
        Bundle args = new Bundle();
        ProducaoNegocioFragment fragment = new ProducaoNegocioFragment();
        args.putParcelable("dadosevento", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_producao_negocio, container, false);
        DadosEventoResponse dadosEventoResponse = getArguments().getParcelable("dadosevento");

        equipe = (EditText) v.findViewById(R.id.equipe_producao);
        aereas = (EditText) v.findViewById(R.id.aereas_producao);
        vans = (EditText) v.findViewById(R.id.vans_producao);
        carros = (EditText) v.findViewById(R.id.carros_producao);
        palco = (EditText) v.findViewById(R.id.palco_producao);
        camarim = (EditText) v.findViewById(R.id.camarim_producao);
        som = (EditText) v.findViewById(R.id.som_producao);
        carregadores = (EditText) v.findViewById(R.id.carregadores_producao);
        bagagemexcesso = (EditText) v.findViewById(R.id.bagagemexcesso_producao);

        if (dadosEventoResponse != null) {
            PedidoAlt pedido = dadosEventoResponse.getDados().getPedido();
            equipe.setText(pedido.getEquipe_ped());
            aereas.setText(pedido.getAereas_ped());
            vans.setText(pedido.getVans_ped());
            carros.setText(pedido.getCarros_ped());
            palco.setText(pedido.getPalco_ped());
            camarim.setText(pedido.getCamarim_ped());
            som.setText(pedido.getSom_ped());
            carregadores.setText(pedido.getCarregadores_ped());
            bagagemexcesso.setText(pedido.getBagagem_excesso_ped());
        }
        return v;
    }

    /**
     * Copies the widgets into the statics. Needs a view from onCreateView to exist.
     */
    public static void recebeValores() {
        equipeStatic = equipe.getText().toString();
        aereasStatic = aereas.getText().toString();
        vansStatic = vans.getText().toString();
        carrosStatic = carros.getText().toString();
        palcoStatic = palco.getText().toString();
        camarimStatic = camarim.getText().toString();
        somStatic = som.getText().toString();
        carregadoresStatic = carregadores.getText().toString();
        bagagemexcessoStatic = bagagemexcesso.getText().toString();
    }
}
