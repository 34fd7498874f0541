/*
 * Shows one payment record. newInstance puts a Pagamentos into the arguments bundle, and
 * onCreateView reads it back, finds the labels and fills each one only when its source value is
 * present. A value counts as absent when it is null or empty, and for dates and the receipt path
 * also when it is the string "0"; an absent value leaves the label with the text the layout gives
 * it. When a receipt path exists, the receipt label becomes an underlined link that opens the path
 * in another app.
 */
package com.ralronex.controlshow.Detalhes;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.controlshow.DetalhesClasses.Pagamentos;
import com.ralronex.controlshow.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class DadospagFragment extends Fragment{

    private TextView data_combinado, tipo_pag, valor, data_recebido, recebido, comprovante;
    private ImageView true_icon, false_icon;
    private Pagamentos pagamentos;
    /**
     * Holds the parsed payment amount so that a zero amount can be skipped.
     */
    private double auxdouble = 0;

    /**
     * The arguments must be set before the fragment is attached, and onCreateView reads the record
     * back under the same "pagamentos" key, so the two keys must stay equal.
     */
    public static DadospagFragment newInstance(Pagamentos pagamentos){
        Bundle args = new Bundle();
        DadospagFragment fragment = new DadospagFragment();

        args.putParcelable("pagamentos", pagamentos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dadospag, container, false);

        // Assumes the fragment was built through newInstance; without arguments, getArguments
        // returns null and this line throws.
        pagamentos = getArguments().getParcelable("pagamentos");

        data_combinado = (TextView) view.findViewById(R.id.datacomb_formapag);
        tipo_pag = (TextView) view.findViewById(R.id.tipopag_formapag);
        valor = (TextView) view.findViewById(R.id.valor_formapag);
        data_recebido = (TextView) view.findViewById(R.id.datarec_formapag);
        recebido = (TextView) view.findViewById(R.id.recebido_formapag);

        comprovante = (TextView) view.findViewById(R.id.comprovante_formapag);

        // The pt-BR locale groups thousands with '.' and uses ',' for decimals, and setting both
        // digit limits to two forces exactly two places, so 1234.5 becomes "1.234,50".
        Locale l = new Locale("pt", "BR");
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        if(pagamentos.getData_pagamento() != null && !pagamentos.getData_pagamento().equals("") && !pagamentos.getData_pagamento().equals("0")) data_combinado.setText(pagamentos.getData_pagamento());

        if(pagamentos.getTipo_pag() != null && !pagamentos.getTipo_pag().equals("")) tipo_pag.setText(pagamentos.getTipo_pag());

        if(pagamentos.getValor_pag() != null && !pagamentos.getValor_pag().equals("")) {

            // The amount arrives as text, so a non-numeric string makes parseDouble throw
            // NumberFormatException. Zero counts as absent: "0" or "0.00" leaves the label
            // unchanged, while "1500" shows "R$1.500,00".
            auxdouble = Double.parseDouble(pagamentos.getValor_pag());

            if(auxdouble != 0){

                valor.setText("R$" + decimalFormat.format(Double.parseDouble(pagamentos.getValor_pag())));
            }
        }

        // The received date is shown only when a receipt path also exists, so a date without a
        // receipt stays hidden.
        if(pagamentos.getDatarec_pag() != null && !pagamentos.getDatarec_pag().equals("") && !pagamentos.getDatarec_pag().equals("0") && pagamentos.getCaminho_pag() != null && !pagamentos.getCaminho_pag().equals("") && !pagamentos.getCaminho_pag().equals("0")){

            data_recebido.setText(pagamentos.getDatarec_pag());
        }

        // recebido_pag is a "0"/"1" flag.
        if(pagamentos.getRecebido_pag() != null && !pagamentos.getRecebido_pag().equals("")) recebido.setText(pagamentos.getRecebido_pag().equals("1") ? "SIM" : "NÃO");

        if(pagamentos.getCaminho_pag() != null && !pagamentos.getCaminho_pag().equals("") && !pagamentos.getCaminho_pag().equals("0")){

            comprovante.setText("Visualizar");

            // The span is built from the text just set, so it underlines the whole word from index
            // 0 to its full length.
            SpannableString content = new SpannableString(comprovante.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            comprovante.setText(content);
            comprovante.setTextColor(Color.parseColor("#02A8FB"));
        }


       // Attached whether or not a receipt was shown. A click opens the path with ACTION_VIEW
       // only when a receipt was shown.
       comprovante.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // The path is read again at click time from the record field rather than taken from
               // the earlier check.
               String url = pagamentos.getCaminho_pag();
               if (url != null && !url.equals("") && !url.equals("0")){

                   // Uri.parse accepts any string, and the scheme of the path decides which app
                   // handles the view intent.
                   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                   startActivity(browserIntent);

               }
           }
       });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
