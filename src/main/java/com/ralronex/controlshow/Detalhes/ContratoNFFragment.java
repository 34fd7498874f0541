/*
 * Fills the contract tab from the DetalhesResponse stored in the arguments: dates and status go
 * through Campos.mostra, the sent, closed and reserved flags through mostraFlag, and the three
 * file paths through link, which swaps the text for a clickable label. Any other tipo, or a
 * missing response, dados or contrato, leaves every default.
 */
package com.ralronex.controlshow.Detalhes;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.controlshow.DetalhesClasses.Contrato;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.R;

import static com.ralronex.controlshow.Detalhes.Campos.isAusente;
import static com.ralronex.controlshow.Detalhes.Campos.mostra;
import static com.ralronex.controlshow.Detalhes.Campos.mostraFlag;

/**
 * Shows the contract and invoice state of an agenda entry (tipo "0"/"1"). The sent contract, the
 * returned contract and the invoice open with ACTION_VIEW through their "Visualizar" links.
 */
public class ContratoNFFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;

    public static ContratoNFFragment newInstance(DetalhesResponse detalhesResponse, String tipo) {
        Bundle args = new Bundle();
        ContratoNFFragment fragment = new ContratoNFFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contratonf, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // tipo must be non-null, since equals is called on it; the chain stops at the first null
        // so no getter runs on a missing level.
        if ((tipoEv.equals("0") || tipoEv.equals("1")) && detalhes != null && detalhes.getDados() != null && detalhes.getDados().getContrato() != null) {

            Contrato contrato = detalhes.getDados().getContrato();

            mostra(view, R.id.status_contratonf, contrato.getContrato_status_cont());
            mostra(view, R.id.dtgerado_contratonf, contrato.getDtgerado_cont());
            // Any non-empty value other than "1" shows "NÃO", so "0" and "2" both read as NÃO
            // while null keeps the default.
            mostraFlag(view, R.id.enviado_contratonf, contrato.getEnviado_cont());
            mostra(view, R.id.envio_contratonf, contrato.getContrato_envio_cont());
            mostra(view, R.id.retorno_contratonf, contrato.getContrato_retorno_cont());
            mostraFlag(view, R.id.fechado_contratonf, contrato.getFechado_ped());
            mostraFlag(view, R.id.reserva_contratonf, contrato.getReserva_ped());

            // Each link is set up on its own, so a contract with only the sent file gets one
            // active link and two default rows.
            link((TextView) view.findViewById(R.id.ecaminho_contratonf), contrato.getContrato_ecaminho_cont());
            link((TextView) view.findViewById(R.id.rcaminho_contratonf), contrato.getContrato_rcaminho_cont());
            link((TextView) view.findViewById(R.id.notacaminho_contratonf), contrato.getNota_caminho_cont());
        }

        return view;
    }

    /**
     * Turns the TextView into an underlined "Visualizar" link that opens the url, as
     * DadospagFragment does for a receipt. An absent url keeps the default text and no link.
     */
    private void link(TextView textView, final String url) {

        // Checked before touching the view, so an absent path leaves no click listener and the
        // default text and color.
        if (isAusente(url)) return;

        SpannableString content = new SpannableString("Visualizar");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        // The blue marks the text as clickable and is set only together with the listener.
        textView.setTextColor(Color.parseColor("#02A8FB"));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The url must be a full address the device can open; startActivity throws
                // ActivityNotFoundException when no app handles the Uri.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });
    }
}
