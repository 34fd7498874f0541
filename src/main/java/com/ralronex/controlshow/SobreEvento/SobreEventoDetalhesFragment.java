/*
 * Shows and edits the money and audience figures of one event. newInstance stores a
 * SobreEventoResponse in the arguments; onCreateView reads it back, fills each field from its
 * getDados() strings and only then attaches listeners, so loaded values are shown exactly as
 * written. Focus listeners show tooltips with agreed and suggested amounts, TextWatchers hold the
 * money fields in a cents mask, and plus/minus buttons step the two audience counts. The views
 * live in static fields so the static recebeValores can copy their current text into public static
 * strings, which needs onCreateView to have run first.
 */
package com.ralronex.controlshow.SobreEvento;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.controlshow.R;
import com.ralronex.controlshow.SobreEventosClasses.SobreEventoResponse;
import com.ralronex.controlshow.Util.RepeatListener;
import com.venmo.view.TooltipView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SobreEventoDetalhesFragment extends Fragment {

    /**
     * Event data taken from the arguments in onCreateView. Besides supplying the initial field
     * values, it is read again each time a field with a tooltip gains focus, to build that
     * tooltip's text.
     */
    private SobreEventoResponse sobreEventoResponse;
    /**
     * Formats server amounts for display with pt-BR separators and exactly two fraction digits, so
     * 1234.5 is shown as "1.234,50" and 3 as "3,00". It is used for the initial field values and
     * every tooltip amount, not by the typing mask.
     */
    private DecimalFormat decimalFormat;
    /**
     * Static so the static recebeValores can reach them without an instance. The ones onCreateView
     * looks up are overwritten on each call, so recebeValores reads the views of the most recently
     * inflated layout.
     */
    private static Spinner spinnerimposto,spinnerrepasse,spinnerfecharpedido,spinnercomissaotipo;
    /**
     * Static for the same reason as the spinners: recebeValores reads their text directly. The two
     * count fields hold plain integers; the others hold pt-BR money text such as "1.234,56".
     */
    private static EditText pubtotal,desc_evento,pubpagante,rec_estrada,diaria,transporte,hospedagem,desc_artista,comissao,totBruto,
            repassevalor,impostoretido,impostonfe;
    /**
     * Scratch values for the loading blocks in onCreateView: auxvalores holds a parsed amount and
     * val a parsed count, each set back to 0 at the end of the block that used it.
     */
    double auxvalores = 0;
    int val = 0;
    /**
     * recebeValores fills these from the views. Money values keep the displayed pt-BR text rather
     * than a number, counts keep their digits, fecharpedidoStatic is "1" or "0", and
     * tipocomissaoStatic is the commission spinner position as text.
     */
    public static String repasseStatic,fecharpedidoStatic,pubTotalStatic,pubPagantesStatic,totBrutoStatic,descEventoStatic,
            recEstradaStatic,diariaStatic,transporteStatic,hospedagemStatic,comissaoStatic,tipocomissaoStatic,descArtistaStatic,
            impostoretidoStatic,impostonfeStatic,pendGeraisStatic;
    /**
     * Item lists behind the spinners. Their order matters: the loading code selects by list
     * position, and recebeValores stores positions rather than the item text.
     */
    private ArrayList<String> comissaotipo,fecharped,imposto,repasse;
    private LinearLayout llTotBruto;
    private ArrayAdapter<String> arrayAdapterCT,arrayAdapterFP,arrayAdapterI,arrayAdapterR;
    /**
     * Step buttons for the two audience counts; each gets a click listener and a RepeatListener
     * touch listener that run the same step code.
     */
    private Button pubtotal_increment,pubtotal_decrement,pubpag_increment,pubpag_decrement;
    private RatingBar avaliacaoContratante;
    /**
     * Filled with agreed and suggested amounts when the matching field gains focus; hidden when
     * that field loses focus or when the commission spinner is touched.
     */
    private TooltipView tip_recestrada,tip_diariaalim,tip_transporte,tip_hospedagem,
            tip_comissao,tip_imposto,tip_repasse;
    /**
     * Shared by every money TextWatcher below rather than kept per watcher. It is reset to empty
     * before each watcher is attached and, once the user types, holds the text of whichever field
     * was reformatted most recently.
     */
    private String current;



    /**
     * Passes the response through the arguments Bundle under the key "sobreevento", the key
     * onCreateView reads. The framework keeps the arguments when it recreates the fragment, so the
     * data is still there after a configuration change.
     */
    public static SobreEventoDetalhesFragment newInstance(SobreEventoResponse sobreEventoResponse) {
        Bundle args = new Bundle();
        SobreEventoDetalhesFragment fragment = new SobreEventoDetalhesFragment();
        args.putParcelable("sobreevento",sobreEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The framework adds the returned view to container itself, so it is not attached here.
        View view = inflater.inflate(R.layout.fragment_sobre_evento_detalhes, container, false);

        pubtotal = (EditText) view.findViewById(R.id.pubtotal_sobreevento);
        pubtotal_increment = (Button) view.findViewById(R.id.pubtotal_increment);
        pubtotal_decrement = (Button) view.findViewById(R.id.pubtotal_decrement);
        pubpagante = (EditText) view.findViewById(R.id.pubpagante_sobreevento);
        pubpag_increment = (Button) view.findViewById(R.id.pubpagante_increment);
        pubpag_decrement = (Button) view.findViewById(R.id.pubpagante_decrement);
        totBruto = (EditText) view.findViewById(R.id.totbilheteria_sobreevento);
        desc_evento = (EditText) view.findViewById(R.id.descevento_sobreevento);
        rec_estrada = (EditText) view.findViewById(R.id.recestrada_sobreevento);
        diaria = (EditText) view.findViewById(R.id.diariaalim_sobreevento);
        transporte = (EditText) view.findViewById(R.id.transporte_sobreevento);
        hospedagem = (EditText) view.findViewById(R.id.hospedagem_sobreevento);
        spinnercomissaotipo = (Spinner) view.findViewById(R.id.spinnercomissaotipo);
        comissao = (EditText) view.findViewById(R.id.comissao_sobreevento);
        desc_artista = (EditText) view.findViewById(R.id.descontoart_sobreevento);
        tip_recestrada = (TooltipView) view.findViewById(R.id.tip_recestrada);
        tip_diariaalim = (TooltipView) view.findViewById(R.id.tip_diariaalim);
        tip_transporte = (TooltipView) view.findViewById(R.id.tip_transporte);
        tip_hospedagem = (TooltipView) view.findViewById(R.id.tip_hospedagem);
        tip_comissao = (TooltipView) view.findViewById(R.id.tip_comissao);
        tip_repasse = (TooltipView) view.findViewById(R.id.tip_repasse);
        tip_imposto = (TooltipView) view.findViewById(R.id.tip_imposto);
        // Row around the ticket gross field; the status check during loading decides whether it is
        // hidden.
        llTotBruto = (LinearLayout) view.findViewById(R.id.lltotbilheteria);
        repassevalor = (EditText) view.findViewById(R.id.repasse_sobreevento);
        spinnerfecharpedido = (Spinner) view.findViewById(R.id.spinnerfechartipo);
        impostoretido = (EditText) view.findViewById(R.id.imposto_sobreevento);
        impostonfe = (EditText) view.findViewById(R.id.impostonfe_sobreevento);
        // Brazilian locale shared by decimalFormat and by every currency formatter in the
        // TextWatchers, so display and typing both use "." for thousands and "," for decimals. It
        // is final so the anonymous listeners can capture it.
        final Locale l = new Locale("pt", "BR");
        decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        // Expects the fragment to have been built by newInstance. Every later block calls
        // getDados() on this object, both while loading here and again inside the focus listeners.
        sobreEventoResponse = getArguments().getParcelable("sobreevento");

        //Tipo comissao
        comissaotipo = new ArrayList<>();
        // Position 0 is "Pago na Estrada" and position 1 is "Pago por Depósito";
        // combinado_comissao_paga_rec and tipocomissaoStatic carry these positions as numbers.
        comissaotipo.add("Pago na Estrada");
        comissaotipo.add("Pago por Depósito");
        // Subclassed only to color the drop-down rows black. The cast to TextView relies on
        // spinner_dropdown_item_evento having a TextView as its root view.
        arrayAdapterCT = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, comissaotipo) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnercomissaotipo.setAdapter(arrayAdapterCT);
        arrayAdapterCT.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        fecharped = new ArrayList<>();
        // Position 0 ("Sim") stands for editafinanceiro "1" and position 1 ("Não") for "0", both
        // when loading below and in recebeValores.
        fecharped.add("Sim");
        fecharped.add("Não");
        arrayAdapterFP = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, fecharped) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnerfecharpedido.setAdapter(arrayAdapterFP);
        arrayAdapterFP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);


        // Counts arrive as integer strings. Null or empty shows "0"; otherwise the parsed value is
        // written back, so "007" is shown as "7".
        if (sobreEventoResponse.getDados().getPublico_total_rec()==null||sobreEventoResponse.getDados().getPublico_total_rec().equals(""))
            pubtotal.setText("0");
        else{
            val = Integer.parseInt(sobreEventoResponse.getDados().getPublico_total_rec());
            if (val == 0)
                pubtotal.setText("0");
            else
                pubtotal.setText(val + "");
            val = 0;
        }

        if (sobreEventoResponse.getDados().getPublico_pag_rec()==null||sobreEventoResponse.getDados().getPublico_pag_rec().equals(""))
            pubpagante.setText("0");
        else{
            val = Integer.parseInt(sobreEventoResponse.getDados().getPublico_pag_rec());
            if (val == 0)
                pubpagante.setText("0");
            else
                pubpagante.setText(val + "");
            val = 0;
        }

        // The gross row depends on status_cache_portaria_ped: null, empty or a value parsing to
        // zero hides it. A nonzero status with a total shows the row with the total formatted,
        // e.g. "2500" as "2.500,00"; a nonzero status without a total only sets the text to
        // "0,00".
        if (sobreEventoResponse.getDados().getStatus_cache_portaria_ped()==null||sobreEventoResponse.getDados().getStatus_cache_portaria_ped().equals(""))
            llTotBruto.setVisibility(View.GONE);
        else{
            // Parsed as a double, so "0", "0.0" and "0.00" all count as zero and hide the row.
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getStatus_cache_portaria_ped());
            if (auxvalores == 0.00) {
                llTotBruto.setVisibility(View.GONE);
            } else {
                if (sobreEventoResponse.getDados().getTotal_bruto_rec()==null||sobreEventoResponse.getDados().getTotal_bruto_rec().equals(""))totBruto.setText("0,00");
                else{
                    auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getTotal_bruto_rec());
                    llTotBruto.setVisibility(View.VISIBLE);
                    if (auxvalores == 0.00) {
                        totBruto.setText("0,00");
                    } else {
                        totBruto.setText(decimalFormat.format(auxvalores));
                    }
                }
            }
            auxvalores = 0;
        }


        // Pattern used for each amount below: null, empty or zero shows "0,00"; anything else is
        // parsed with Double.parseDouble, so the server string uses "." as decimal point, and
        // shown through decimalFormat, e.g. "150.5" becomes "150,50".
        if (sobreEventoResponse.getDados().getDesconto_bruto_rec()==null||sobreEventoResponse.getDados().getDesconto_bruto_rec().equals(""))
            desc_evento.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getDesconto_bruto_rec());
            if (auxvalores == 0.00) {
                desc_evento.setText("0,00");
            } else {
                desc_evento.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        if (sobreEventoResponse.getDados().getRecebido_estrada_rec()==null||sobreEventoResponse.getDados().getRecebido_estrada_rec().equals(""))
            rec_estrada.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getRecebido_estrada_rec());
            if (auxvalores == 0.00) {
                rec_estrada.setText("0,00");
            } else {
                rec_estrada.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        if (sobreEventoResponse.getDados().getDiaria_recebida_rec()==null||sobreEventoResponse.getDados().getDiaria_recebida_rec().equals(""))
            diaria.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getDiaria_recebida_rec());
            if (auxvalores == 0.00) {
                diaria.setText("0,00");
            } else {
                diaria.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        // The trans_recebido_rec value loaded here is also the "Sugestão" line of the transport
        // tooltip.
        if (sobreEventoResponse.getDados().getTrans_recebido_rec()==null||sobreEventoResponse.getDados().getTrans_recebido_rec().equals(""))
            transporte.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getTrans_recebido_rec());
            if (auxvalores == 0.00) {
                transporte.setText("0,00");
            } else {
                transporte.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        // hospedagem_recebida_rec is also the suggestion line of the lodging tooltip.
        if (sobreEventoResponse.getDados().getHospedagem_recebida_rec()==null||sobreEventoResponse.getDados().getHospedagem_recebida_rec().equals(""))
            hospedagem.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getHospedagem_recebida_rec());
            if (auxvalores == 0.00) {
                hospedagem.setText("0,00");
            } else {
                hospedagem.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        // comissao_paga_rec is also the suggestion line of the commission tooltip.
        if (sobreEventoResponse.getDados().getComissao_paga_rec()==null||sobreEventoResponse.getDados().getComissao_paga_rec().equals(""))
            comissao.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getComissao_paga_rec());
            if (auxvalores == 0.00) {
                comissao.setText("0,00");
            } else {
                comissao.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        // Stored as the spinner position ("0" or "1"). The empty statement after the condition
        // makes null or empty do nothing, leaving the adapter's first item selected.
        if (sobreEventoResponse.getDados().getCombinado_comissao_paga_rec()==null||sobreEventoResponse.getDados().getCombinado_comissao_paga_rec().equals(""));
        else{
            spinnercomissaotipo.setSelection(Integer.parseInt(sobreEventoResponse.getDados().getCombinado_comissao_paga_rec()));
        }

        if (sobreEventoResponse.getDados().getDesconto_artista_rec()==null||sobreEventoResponse.getDados().getDesconto_artista_rec().equals(""))
            desc_artista.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getDesconto_artista_rec());
            if (auxvalores == 0.00) {
                desc_artista.setText("0,00");
            } else {
                desc_artista.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        if (sobreEventoResponse.getDados().getRepasse_rec()==null||sobreEventoResponse.getDados().getRepasse_rec().equals(""))
            repassevalor.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getRepasse_rec());
            if (auxvalores == 0.00) {
                repassevalor.setText("0,00");
            } else {
                repassevalor.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        if (sobreEventoResponse.getDados().getImposto_retido_rec()==null||sobreEventoResponse.getDados().getImposto_retido_rec().equals(""))
            impostoretido.setText("0,00");
        else{
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getImposto_retido_rec());
            if (auxvalores == 0.00) {
                impostoretido.setText("0,00");
            } else {
                impostoretido.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        if (sobreEventoResponse.getDados().getImposto_sobre_evento_rec()==null||sobreEventoResponse.getDados().getImposto_sobre_evento_rec().equals("")){
            impostonfe.setText("0,00");
        }else{
            auxvalores =Double.parseDouble(sobreEventoResponse.getDados().getImposto_sobre_evento_rec());
            if(auxvalores == 0.00){
                impostonfe.setText("0,00");
            }else{
                impostonfe.setText(decimalFormat.format(auxvalores));
            }
            auxvalores = 0;
        }

        // editafinanceiro "1" or null selects "Sim" and "0" selects "Não"; any other string makes
        // no call, so the spinner stays on its first item, "Sim".
        if(sobreEventoResponse.getDados().getEditafinanceiro()==null)
            spinnerfecharpedido.setSelection(0);
        else if(sobreEventoResponse.getDados().getEditafinanceiro().equals("1")) {
            spinnerfecharpedido.setSelection(0);
        }else if(sobreEventoResponse.getDados().getEditafinanceiro().equals("0")){
            spinnerfecharpedido.setSelection(1);
        }


        // Empty text counts as 0, so "+" on a cleared field shows "1".
        pubtotal_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals(""))
                    valor = Integer.parseInt(pubtotal.getText().toString());
                valor++;
                pubtotal.setText(valor+"");
            }
        });

        // Stops at zero: with "0" or an empty field nothing is written, so this button never takes
        // the count below zero.
        pubtotal_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals(""))
                    valor = Integer.parseInt(pubtotal.getText().toString());
                if(valor!=0){
                    valor--;
                    pubtotal.setText(valor+"");
                }

            }
        });

        // The same increment is also wrapped in a RepeatListener set as the touch listener; the
        // decrement and the paying-audience buttons below are wired the same way.
        pubtotal_increment.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals(""))
                    valor = Integer.parseInt(pubtotal.getText().toString());
                valor++;
                pubtotal.setText(valor+"");
            }
        }));

        pubtotal_decrement.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals(""))
                    valor = Integer.parseInt(pubtotal.getText().toString());
                if(valor!=0){
                    valor--;
                    pubtotal.setText(valor+"");
                }

            }
        }));

        // Leaving the count field empty puts "0" back, so recebeValores reads "0" rather than an
        // empty string after the user clears the field and moves on.
        pubtotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(pubtotal.getText().toString().equals("")){
                        pubtotal.setText("0");
                    }
                }

            }
        });






        // Same step logic as the total-audience buttons, applied to pubpagante; the two counts are
        // stepped independently and nothing here compares them.
        pubpag_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals(""))
                    valor = Integer.parseInt(pubpagante.getText().toString());
                valor++;
                pubpagante.setText(valor+"");
            }
        });

        pubpag_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals(""))
                    valor = Integer.parseInt(pubpagante.getText().toString());
                if(valor!=0){
                    valor--;
                    pubpagante.setText(valor+"");
                }

            }
        });

        pubpag_increment.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals(""))
                    valor = Integer.parseInt(pubpagante.getText().toString());
                valor++;
                pubpagante.setText(valor+"");
            }
        }));

        pubpag_decrement.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals(""))
                    valor = Integer.parseInt(pubpagante.getText().toString());
                if(valor!=0){
                    valor--;
                    pubpagante.setText(valor+"");
                }

            }
        }));

        pubpagante.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(pubpagante.getText().toString().equals("")){
                        pubpagante.setText("0");
                    }
                }
            }
        });







        // Money fields share this focus behaviour: leaving an empty field restores "0,00"; gaining
        // focus turns "0,00" into "0" and hides the transfer and tax tooltips, which belong to
        // other fields.
        totBruto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(totBruto.getText().toString().equals("")){
                        totBruto.setText("0,00");
                    }

                }else{
                    if(totBruto.getText().toString().equals("0,00")){
                        totBruto.setText("0");
                    }
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        // Cents mask: every edit is read as a whole number of cents and rendered again as
        // currency. Starting from "0,00", typing 5, 0 and 1 gives "0,005" → "0,05", then "0,050" →
        // "0,50", then "0,501" → "5,01".
        totBruto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // current holds the last text any money watcher wrote. When the field already
                // shows it nothing is reformatted, which also ends the rewrite cycle. A cleared
                // field stays empty until focus leaves it.
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    // Detached before setText so the rewrite does not call this method again while
                    // it is still running; it is attached again once the text and cursor are set.
                    totBruto.removeTextChangedListener(this);

                    // Strips both separators so the remaining digits read as cents: "1.234,567"
                    // becomes "1234567".
                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    // Dividing by 100 moves the last two digits behind the decimal comma: 1234567
                    // cents gives 12345.67, which the pt-BR currency format renders as "R$
                    // 12.345,67".
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    // Keeps only the digits and separators of the currency string, dropping the
                    // "R$" symbol and the (non-breaking) space after it, so the field holds only
                    // the amount.
                    current = formatted.replaceAll("[^0-9.,]", "");
                    totBruto.setText(current);
                    // The cursor goes to the end of the amount. New digits are therefore always
                    // appended on the right, as the cents mask expects.
                    totBruto.setSelection(current.length());

                    totBruto.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });







        desc_evento.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(desc_evento.getText().toString().equals("")){
                        desc_evento.setText("0,00");
                    }

                }else{
                    if(desc_evento.getText().toString().equals("0,00")){
                        desc_evento.setText("0");
                    }
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });

        current = "";
        // Same cents mask as the gross field. Deleting works the same way: backspace on "5,01"
        // leaves "5,0", read as 50 cents and shown as "0,50".
        desc_evento.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    desc_evento.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    desc_evento.setText(current);
                    desc_evento.setSelection(current.length());

                    desc_evento.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // Besides the shared focus behaviour, this field shows its own tooltip while focused, and
        // the tooltip text is rebuilt from the event data each time focus arrives.
        rec_estrada.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(rec_estrada.getText().toString().equals("")){
                        rec_estrada.setText("0,00");
                    }
                    tip_recestrada.setVisibility(View.GONE);

                }else{
                    if(rec_estrada.getText().toString().equals("0,00")){
                        rec_estrada.setText("0");
                    }
                    tip_recestrada.setVisibility(View.VISIBLE);

                    // Defaults for values the event data lacks. Each amount is later passed to
                    // Double.parseDouble, so "0" and "0.00" both read as zero, while porcentagem
                    // is printed as is, without parsing.
                    String valor = "0";
                    String porcentagem = "0.00";
                    String depositado = "0.00";
                    String recestrada = "0.00";

                    if(sobreEventoResponse.getDados().getSobra_desconto_acrescimo()!=null&&!sobreEventoResponse.getDados().getSobra_desconto_acrescimo().equals("")){
                        valor = sobreEventoResponse.getDados().getSobra_desconto_acrescimo();
                    }
                    if(sobreEventoResponse.getDados().getPortaria_percentual_ped()!=null&&!sobreEventoResponse.getDados().getPortaria_percentual_ped().equals("")){
                        porcentagem = sobreEventoResponse.getDados().getPortaria_percentual_ped();
                    }
                    if(sobreEventoResponse.getDados().getRecebido_total()!=null&&!sobreEventoResponse.getDados().getRecebido_total().equals("")){
                        depositado = sobreEventoResponse.getDados().getRecebido_total();
                    }
                    // A restante_estrada of "0" or "" keeps the "0.00" default.
                    if(sobreEventoResponse.getDados().getRestante_estrada()!=null&&!sobreEventoResponse.getDados().getRestante_estrada().equals("0")&&!sobreEventoResponse.getDados().getRestante_estrada().equals("")){
                        recestrada = sobreEventoResponse.getDados().getRestante_estrada();
                    }

                    // status_cache_portaria_ped "0" selects the "Cachê" layout; any other non-null
                    // status selects the "Portaria Garantia" layout, which adds the percentage
                    // line. With a null status the tooltip is made visible but its text is not set
                    // here.
                    if(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()!=null){
                        if(sobreEventoResponse.getDados().getStatus_cache_portaria_ped().equals("0")){
                            // Amounts go through decimalFormat, so a restante_estrada of "1500"
                            // shows as "R$ 1.500,00" in the suggestion line.
                            tip_recestrada.setText("Cachê: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(valor))+"\n"
                                    +"Depositado: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(depositado))+"\n\n"
                                    +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(recestrada))+" \n\n*Valores com acrescimos/descontos do combinado");
                        }
                        else{
                            tip_recestrada.setText("Portaria Garantia: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(valor))+" \n"
                                    +"Porcentagem: \t\t\t\t\t"+porcentagem+" % \n"
                                    +"Depositado: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(depositado))+"\n\n"
                                    +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(recestrada))+" \n\n*Valores com acrescimos/descontos do combinado");
                        }
                    }

                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        // Same cents mask; thousands dots appear as the number grows: typing 9 after "9.999,99"
        // gives "9.999,999", cleaned to 9999999 cents and shown as "99.999,99".
        rec_estrada.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    rec_estrada.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    rec_estrada.setText(current);
                    rec_estrada.setSelection(current.length());

                    rec_estrada.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // Same focus pattern, but leaving an empty diaria field writes "0.00"; the cents mask then
        // rewrites it as "0,00", since it strips dots and commas alike.
        diaria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(diaria.getText().toString().equals("")){
                        diaria.setText("0.00");
                    }
                    tip_diariaalim.setVisibility(View.GONE);
                }else{
                    if(diaria.getText().toString().equals("0,00")){
                        diaria.setText("0");
                    }
                    tip_diariaalim.setVisibility(View.VISIBLE);
                    // This local String shadows the diaria EditText field, so from here to the end
                    // of the branch the name diaria means the agreed value, not the view.
                    String diaria="0.00";
                    if(sobreEventoResponse.getDados().getCombinado_diaria()!=null&&!sobreEventoResponse.getDados().getCombinado_diaria().equals("")){
                        diaria = sobreEventoResponse.getDados().getCombinado_diaria();
                    }
                    // Both tooltip lines show the same combinado_diaria value, as the agreed
                    // amount and as the suggestion.
                    tip_diariaalim.setText("Diária de Alimentação: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(diaria))+"\n\n"
                            +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(diaria)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        // Same cents mask; typing "12" into an empty field gives 12 cents, shown as "0,12".
        diaria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    diaria.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    diaria.setText(current);
                    diaria.setSelection(current.length());

                    diaria.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        transporte.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(transporte.getText().toString().equals("")){
                        transporte.setText("0,00");
                    }
                    tip_transporte.setVisibility(View.GONE);
                }else{
                    if(transporte.getText().toString().equals("0,00")){
                        transporte.setText("0");
                    }
                    tip_transporte.setVisibility(View.VISIBLE);
                    // combinado defaults to "0" and sugestao to "0.00"; both parse to zero. The
                    // suggestion comes from trans_recebido_rec, the same value the field was
                    // loaded with.
                    String combinado = "0";
                    String sugestao = "0.00";
                    if(sobreEventoResponse.getDados().getCombinado_trans()!=null&&!sobreEventoResponse.getDados().getCombinado_trans().equals(""))combinado = sobreEventoResponse.getDados().getCombinado_trans();
                    if(sobreEventoResponse.getDados().getTrans_recebido_rec()!=null&&!sobreEventoResponse.getDados().getTrans_recebido_rec().equals(""))sugestao = sobreEventoResponse.getDados().getTrans_recebido_rec();
                    tip_transporte.setText("Transportes + Excesso Bagagem: \t"+"R$ "+decimalFormat.format(Double.parseDouble(combinado))+"\n\n"
                            +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(sugestao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        // Same cents mask: typing a 0 after "0,00" gives "0,000", which still reads as 0 cents, so
        // the field shows "0,00" again.
        transporte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    transporte.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    transporte.setText(current);
                    transporte.setSelection(current.length());

                    transporte.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        hospedagem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(hospedagem.getText().toString().equals("")){
                        hospedagem.setText("0,00");
                    }
                    tip_hospedagem.setVisibility(View.GONE);
                }else{
                    if(hospedagem.getText().toString().equals("0,00")){
                        hospedagem.setText("0");
                    }
                    tip_hospedagem.setVisibility(View.VISIBLE);
                    // The agreed combinado_hosp is shown next to hospedagem_recebida_rec, the
                    // value this field itself was loaded with.
                    String combinado = "0.00";
                    String sugestao = "0.00";
                    if(sobreEventoResponse.getDados().getCombinado_hosp()!=null&&!sobreEventoResponse.getDados().getCombinado_hosp().equals(""))combinado = sobreEventoResponse.getDados().getCombinado_hosp();
                    if(sobreEventoResponse.getDados().getHospedagem_recebida_rec()!=null&&!sobreEventoResponse.getDados().getHospedagem_recebida_rec().equals(""))sugestao = sobreEventoResponse.getDados().getHospedagem_recebida_rec();
                    tip_hospedagem.setText("Hospedagem: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(combinado))+"\n\n"
                            +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(sugestao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        // Same cents mask; the formatted result is what recebeValores later copies into
        // hospedagemStatic.
        hospedagem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    hospedagem.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    hospedagem.setText(current);
                    hospedagem.setSelection(current.length());

                    hospedagem.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // No tooltip of its own; gaining focus only hides the transfer and tax tooltips. The
        // commission spinner's touch listener moves focus here.
        desc_artista.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(desc_artista.getText().toString().equals("")){
                        desc_artista.setText("0,00");
                    }

                }else{
                    if(desc_artista.getText().toString().equals("0,00")){
                        desc_artista.setText("0");
                    }
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        desc_artista.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    desc_artista.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    desc_artista.setText(current);
                    desc_artista.setSelection(current.length());

                    desc_artista.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        comissao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(comissao.getText().toString().equals("")){
                        comissao.setText("0,00");
                    }
                    tip_comissao.setVisibility(View.GONE);
                }else{
                    if(comissao.getText().toString().equals("0,00")){
                        comissao.setText("0");
                    }
                    tip_comissao.setVisibility(View.VISIBLE);
                    String combinado = "0";
                    String sugestao = "0.00";
                    // The commission tooltip pairs the agreed combinado_comis with
                    // comissao_paga_rec, the value loaded into this field.
                    if(sobreEventoResponse.getDados().getCombinado_comis()!=null&&!sobreEventoResponse.getDados().getCombinado_comis().equals(""))combinado = sobreEventoResponse.getDados().getCombinado_comis();
                    if(sobreEventoResponse.getDados().getComissao_paga_rec()!=null&&!sobreEventoResponse.getDados().getComissao_paga_rec().equals(""))sugestao = sobreEventoResponse.getDados().getComissao_paga_rec();
                    tip_comissao.setText("Comissão: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(combinado))+"\n\n"
                            +"Sugestão de Recebimento R$ "+decimalFormat.format(Double.parseDouble(sugestao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        comissao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    comissao.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    comissao.setText(current);
                    comissao.setSelection(current.length());

                    comissao.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // Shows only the agreed tax, combinado_impos, and hides the transfer tooltip; losing focus
        // hides its own tooltip.
        impostonfe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(impostonfe.getText().toString().equals("")){
                        impostonfe.setText("0,00");
                    }
                    tip_imposto.setVisibility(View.GONE);
                }else{
                    if(impostonfe.getText().toString().equals("0,00")){
                        impostonfe.setText("0");
                    }
                    tip_imposto.setVisibility(View.VISIBLE);
                    String combinado = "0.00";
                    if(sobreEventoResponse.getDados().getCombinado_impos()!=null&&!sobreEventoResponse.getDados().getCombinado_impos().equals(""))combinado = sobreEventoResponse.getDados().getCombinado_impos();
                    tip_imposto.setText("Impostos: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(combinado)));
                    tip_repasse.setVisibility(View.GONE);
                }

            }
        });

        current = "";
        impostonfe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    impostonfe.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    // As in every money field, the typed value stays formatted text; recebeValores
                    // copies it into impostonfeStatic without converting it to a number.
                    current = formatted.replaceAll("[^0-9.,]", "");
                    impostonfe.setText(current);
                    impostonfe.setSelection(current.length());

                    impostonfe.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // Only the shared empty and zero handling applies: no tooltip is shown or hidden when this
        // field gains or loses focus.
        impostoretido.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(impostoretido.getText().toString().equals("")){
                        impostoretido.setText("0,00");
                    }

                }else{
                    if(impostoretido.getText().toString().equals("0,00")){
                        impostoretido.setText("0");
                    }
                    String sugestao = "0.00";
                    if(sobreEventoResponse.getDados().getImposto_retido_rec()!=null&&!sobreEventoResponse.getDados().getImposto_retido_rec().equals(""))sugestao = sobreEventoResponse.getDados().getImposto_retido_rec();
                }

            }
        });

        current = "";
        impostoretido.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    impostoretido.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    impostoretido.setText(current);
                    impostoretido.setSelection(current.length());

                    impostoretido.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });






        // Shows the agreed transfer, combinado_rep. Unlike the other fields it does not hide
        // tip_imposto on gaining focus; that tooltip goes away when impostonfe loses focus or the
        // spinner is touched.
        repassevalor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(repassevalor.getText().toString().equals("")){
                        repassevalor.setText("0,00");
                    }
                    tip_repasse.setVisibility(View.GONE);
                }else{
                    if(repassevalor.getText().toString().equals("0,00")){
                        repassevalor.setText("0");
                    }
                    tip_repasse.setVisibility(View.VISIBLE);
                    String combinado = "0.00";
                    if(sobreEventoResponse.getDados().getCombinado_rep()!=null&&!sobreEventoResponse.getDados().getCombinado_rep().equals(""))combinado = sobreEventoResponse.getDados().getCombinado_rep();
                    tip_repasse.setText("Repasse: \t\t\t\t\tR$ "+decimalFormat.format(Double.parseDouble(combinado)));
                }

            }
        });

        current = "";
        repassevalor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }



            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!s.toString().equals(current) && !s.toString().equals("")){
                    repassevalor.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed/100));
                    current = formatted.replaceAll("[^0-9.,]", "");
                    repassevalor.setText(current);
                    repassevalor.setSelection(current.length());

                    repassevalor.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });




        // Touching the commission spinner hides all seven tooltips and moves focus to
        // desc_artista, so a previously focused field runs its focus-loss code. Returning false
        // leaves the touch unconsumed, so the spinner still handles it and opens its list.
        spinnercomissaotipo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tip_repasse.setVisibility(View.GONE);
                tip_recestrada.setVisibility(View.GONE);
                tip_diariaalim.setVisibility(View.GONE);
                tip_transporte.setVisibility(View.GONE);
                tip_hospedagem.setVisibility(View.GONE);
                tip_comissao.setVisibility(View.GONE);
                tip_imposto.setVisibility(View.GONE);
                desc_artista.requestFocus();
                return false;
            }
        });




        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Copies the current text of the static views into the public static strings. It reads
     * whatever views the last onCreateView stored, so that call must have happened first; amounts
     * come out as displayed pt-BR text such as "1.234,56", not as numbers.
     */
    public static void recebeValores(){
        repasseStatic = repassevalor.getText().toString();
        impostonfeStatic = impostonfe.getText().toString();
        impostoretidoStatic = impostoretido.getText().toString();
        // Inverse of the loading mapping: position 0 ("Sim") becomes "1", any other position "0".
        if(spinnerfecharpedido.getSelectedItemPosition()==0)fecharpedidoStatic = "1";
        else fecharpedidoStatic = "0";
        pubTotalStatic = pubtotal.getText().toString();
        pubPagantesStatic =  pubpagante.getText().toString();
        // Read whether or not the gross row is visible.
        totBrutoStatic =  totBruto.getText().toString();
        descEventoStatic =  desc_evento.getText().toString();
        recEstradaStatic =  rec_estrada.getText().toString();
        diariaStatic =  diaria.getText().toString();
        transporteStatic =  transporte.getText().toString();
        hospedagemStatic =  hospedagem.getText().toString();
        comissaoStatic =  comissao.getText().toString();
        descArtistaStatic = desc_artista.getText().toString();
        // Position as text, "0" or "1", the same form the loading code expects in
        // combinado_comissao_paga_rec.
        tipocomissaoStatic = spinnercomissaotipo.getSelectedItemPosition()+"";
    }



}
