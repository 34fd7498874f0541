/*
 * Shows the order details of an event. newInstance stores a DetalhesResponse and a type code in
 * the arguments, and onCreateView reads both back, takes the Pedido from the response's data and
 * fills each label from it. Only type codes "0" and "1" fill anything; any other code leaves every
 * label with its layout text. Within those codes, a field is written only when it is not null, not
 * empty and not the string "0".
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.controlshow.DetalhesClasses.Compromisso;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pedido;
import com.ralronex.controlshow.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class DetalhesFragment extends Fragment{

    private TextView hora, pais, uf, cidade, data, tipo, evento, local, capacidade;
    private Pedido pedido;
    private Compromisso compromisso;
    private DetalhesResponse detalhes;
    private String tipoEv;

    /**
     * The keys "detalhes" and "tipo" must match the ones read back in onCreateView.
     */
    public static DetalhesFragment newInstance(DetalhesResponse detalhesResponse, String tipo){
        Bundle args = new Bundle();
        DetalhesFragment fragment = new DetalhesFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalhes, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // The view lookups happen inside this check, so a null response returns the inflated view
        // with every label field left null and no text set.
        if(detalhes != null){

            pedido = detalhes.getDados().getPedido();

            compromisso = detalhes.getDados().getCompromisso();

            hora = (TextView) view.findViewById(R.id.hora_detalhes);
            pais = (TextView) view.findViewById(R.id.pais_detalhes);
            uf = (TextView) view.findViewById(R.id.uf_detalhes);
            cidade = (TextView) view.findViewById(R.id.cidade_detalhes);
            data = (TextView) view.findViewById(R.id.dataped_detalhes);
            tipo = (TextView) view.findViewById(R.id.tipo_detalhes);
            evento = (TextView) view.findViewById(R.id.evento_detalhes);
            local = (TextView) view.findViewById(R.id.local_detalhes);
            capacidade = (TextView) view.findViewById(R.id.capacidade_detalhes);

            // No fraction-digit limits are set, so this formatter only adds pt-BR thousands
            // grouping to the integer capacity.
            Locale l = new Locale("pt", "BR");
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);

            // The type code must not be null, since equals is called on it.
            if(tipoEv.equals("0") || tipoEv.equals("1")){

                if(pedido.getHora() != null && !pedido.getHora().equals("") && !pedido.getHora().equals("0")) hora.setText(pedido.getHora());

                if(pedido.getNome_pai() != null && !pedido.getNome_pai().equals("") && !pedido.getNome_pai().equals("0")) pais.setText(pedido.getNome_pai());

                if(pedido.getUf_est() != null && !pedido.getUf_est().equals("") && !pedido.getUf_est().equals("0")) uf.setText(pedido.getUf_est());

                if(pedido.getNome_cid() != null && !pedido.getNome_cid().equals("") && !pedido.getNome_cid().equals("0")) cidade.setText(pedido.getNome_cid());

                if(pedido.getData_pedido() != null && !pedido.getData_pedido().equals("") && !pedido.getData_pedido().equals("0")) data.setText(pedido.getData_pedido());

                if(pedido.getNome_tip() != null && !pedido.getNome_tip().equals("") && !pedido.getNome_tip().equals("0")) tipo.setText(pedido.getNome_tip());

                if(pedido.getNome_eve() != null && !pedido.getNome_eve().equals("") && !pedido.getNome_eve().equals("0")) evento.setText(pedido.getNome_eve());

                if(pedido.getLocal_loc() != null && !pedido.getLocal_loc().equals("") && !pedido.getLocal_loc().equals("0")) local.setText(pedido.getLocal_loc());

                // Capacity must be an integer string: "1500" becomes "1.500", while "1500.5" makes
                // parseInt throw NumberFormatException.
                if(pedido.getCapacidade_loc() != null && !pedido.getCapacidade_loc().equals("") && !pedido.getCapacidade_loc().equals("0")) capacidade.setText(decimalFormat.format(Integer.parseInt(pedido.getCapacidade_loc())));

            }
            else if(tipoEv.equals("2")){



            }

        }


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
