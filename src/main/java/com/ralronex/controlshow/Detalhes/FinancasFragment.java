/*
 * Shows the money figures of an event. newInstance stores a DetalhesResponse, a type code and an
 * artist code in the arguments, and onCreateView reads them back and takes the first Calendario
 * entry from the response's finances. For type codes "0" and "1", each label is filled from one
 * field of that entry, and a field equal to zero is treated as absent, so its label keeps the
 * layout text. Most amounts show as "R$" plus a pt-BR number with two decimals; a few show as
 * Java's plain double text or as a grouped whole number.
 */
package com.ralronex.controlshow.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralronex.controlshow.DetalhesClasses.Calendario;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class FinancasFragment extends Fragment{

    /**
     * Each label is filled from one Calendario field; the labels with the RN suffix take the
     * trans_rec, diaria_rec and hosp_rec values.
     */
    private TextView cp, porcent, valor, trans, exbag, diaria, hosp, acresc, desc, imposto, comissao, repasse, total, pagtes, brutoshow, descevento, comissaoRec, repassepg, impostopg, impostoretido, descart, depositos, recebestrada, transRN, diariaRN, hospRN, recebidoart, recebidobruto, pendenciasgerais, restante;
    private Calendario financas;
    private LinearLayout llcondicaonegociada;
    private ImageView impFalse, impTrue, repFalse, repTrue;
    private DetalhesResponse detalhes;
    private String tipoEv, codart;
    /**
     * Holds the parsed percentage so that a zero value can be skipped.
     */
    private double auxdouble = 0;


    /**
     * All three values go into the arguments bundle under the keys that onCreateView reads back,
     * so the keys must stay equal on both sides.
     */
    public static FinancasFragment newInstance(DetalhesResponse detalhesResponse, String tipo, String codart){

        Bundle args = new Bundle();
        FinancasFragment fragment = new FinancasFragment();

        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo", tipo);
        args.putString("codart", codart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financas, container, false);

        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");
        codart = getArguments().getString("codart");

        if(detalhes != null){

            // Only the first Calendario entry is shown. An empty list makes get(0) throw
            // IndexOutOfBoundsException, and a null data or finances object throws
            // NullPointerException.
            financas = detalhes.getDados().getFinancas().getCalendario().get(0);

            cp = (TextView) view.findViewById(R.id.cp_financas);
            porcent = (TextView) view.findViewById(R.id.porcent_financas);
            valor = (TextView) view.findViewById(R.id.valor_financas);
            trans = (TextView) view.findViewById(R.id.trans_financas);
            exbag = (TextView) view.findViewById(R.id.exbag_financas);
            diaria = (TextView) view.findViewById(R.id.diaria_financas);
            hosp = (TextView) view.findViewById(R.id.hosp_financas);
            acresc = (TextView) view.findViewById(R.id.acresc_financas);
            imposto = (TextView) view.findViewById(R.id.imposto_financas);
            desc = (TextView) view.findViewById(R.id.desc_financas);
            comissao = (TextView) view.findViewById(R.id.comissao_financas);
            repasse = (TextView) view.findViewById(R.id.repasse_financas);
            total = (TextView) view.findViewById(R.id.total_financas);
            pagtes = (TextView) view.findViewById(R.id.pagtes_financas);
            brutoshow = (TextView) view.findViewById(R.id.brutoshow_financas);
            descevento = (TextView) view.findViewById(R.id.descevento_financas);
            comissaoRec = (TextView) view.findViewById(R.id.comissaoSE_financas);
            repassepg = (TextView) view.findViewById(R.id.repassepago_financas);
            impostopg = (TextView) view.findViewById(R.id.impostonfe_financas);
            impostoretido = (TextView) view.findViewById(R.id.impostoretido_financas);
            descart = (TextView) view.findViewById(R.id.descart_financas);
            llcondicaonegociada = (LinearLayout) view.findViewById(R.id.llcondicaonegociada);
            depositos = (TextView) view.findViewById(R.id.depositos_financas);
            recebestrada = (TextView) view.findViewById(R.id.recebestrada_financas);
            transRN = (TextView) view.findViewById(R.id.transRN_financas);
            diariaRN = (TextView) view.findViewById(R.id.diariaRN_financas);
            hospRN = (TextView) view.findViewById(R.id.hospRN_financas);
            recebidoart = (TextView) view.findViewById(R.id.recebidoart_financas);
            recebidobruto = (TextView) view.findViewById(R.id.recebidobruto_financas);
            pendenciasgerais = (TextView) view.findViewById(R.id.pendenciasGerais_financas);
            restante = (TextView) view.findViewById(R.id.restante_financas);

            // With the pt-BR locale and both digit limits at two, 1234.5 becomes "1.234,50" and is
            // shown as "R$1.234,50".
            Locale l = new Locale("pt", "BR");
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);

            // This second formatter keeps the default fraction limits, so a whole count prints
            // without decimals: 12.0 gives "12" and 1500.0 gives "1.500".
            DecimalFormat decimalFormatint = (DecimalFormat) DecimalFormat.getInstance(l);

            // Any other type code skips every label. The code must not be null, since equals is
            // called on it.
            if(tipoEv.equals("0") || tipoEv.equals("1")){

                // Only "C" and "P" change the label; any other letter leaves the layout text.
                if(financas.getCp() != null && !financas.getCp().equals("")){

                    if(financas.getCp().equals("C")) cp.setText("Cache");
                    if(financas.getCp().equals("P")) cp.setText("Portaria");
                }

                // The percentage is parsed only to test it for zero and is then shown as the
                // original string, so "10.5" shows "10.5" and "0" changes nothing.
                if(financas.getPorcentagem() != null && !financas.getPorcentagem().equals("")) {

                    auxdouble = Double.parseDouble(financas.getPorcentagem());

                    if(auxdouble != 0) porcent.setText(financas.getPorcentagem());
                }

                // Amounts are compared with zero exactly, so a tiny value such as 0.001 still
                // counts as present and formats as "R$0,00".
                if(financas.getValor_cache_portaria() != 0.00) valor.setText("R$" + decimalFormat.format(financas.getValor_cache_portaria()));

                if(financas.getTransporte() != 0.00) trans.setText("R$" + decimalFormat.format(financas.getTransporte()));

                // The baggage excess is joined to an empty string, giving Java double text with no
                // currency sign or grouping, so 50.0 shows "50.0".
                if(financas.getEx_bagagem() != 0.00) exbag.setText(""+financas.getEx_bagagem());

                if(financas.getDiaria() != 0.00) diaria.setText("R$" + decimalFormat.format(financas.getDiaria()));

                if(financas.getHospedagem() != 0.00) hosp.setText("R$" + decimalFormat.format(financas.getHospedagem()));

                // The surcharge, tax, discount and transfer values are shown the same plain way,
                // so 1234.5 shows "1234.5" rather than a pt-BR amount.
                if(financas.getAcrescismo() != 0.00) acresc.setText(""+financas.getAcrescismo());

                if(financas.getImposto() != 0.00) imposto.setText(""+financas.getImposto());

                if(financas.getDesconto() != 0.00) desc.setText(""+financas.getDesconto());

                if(financas.getComissao() != 0.00) comissao.setText("R$" + decimalFormat.format(financas.getComissao()));

                if(financas.getRepasse() != 0.00) repasse.setText(""+financas.getRepasse());

                if(financas.getTotal() != 0.00) total.setText("R$" + decimalFormat.format(financas.getTotal()));

                // The payment count uses the whole-number formatter and gets no "R$" prefix.
                if(financas.getPagtes() != 0.00) pagtes.setText(decimalFormatint.format(financas.getPagtes()));

                if(financas.getBruto_show() != 0.00) brutoshow.setText("R$" + decimalFormat.format(financas.getBruto_show()));

                if(financas.getDesc_evento() != 0.00) descevento.setText("R$" + decimalFormat.format(financas.getDesc_evento()));

                if(financas.getComissao_rec() != 0.00) comissaoRec.setText("R$" + decimalFormat.format(financas.getComissao_rec()));

                if(financas.getRepasse_pago_ped() != 0.00) repassepg.setText("R$" + decimalFormat.format(financas.getRepasse_pago_ped()));

                if(financas.getImposto_sobre_evento_ped() != 0.00) impostopg.setText("R$" + decimalFormat.format(financas.getImposto_sobre_evento_ped()));

                if(financas.getImposto_retido_ped() != 0.00) impostoretido.setText("R$" + decimalFormat.format(financas.getImposto_retido_ped()));

                if(financas.getDesc_artista() != 0.00) descart.setText("R$" + decimalFormat.format(financas.getDesc_artista()));

                if(financas.getDepositos() != 0.00) depositos.setText("R$" + decimalFormat.format(financas.getDepositos()));

                if(financas.getRec_estrada() != 0.00) recebestrada.setText("R$" + decimalFormat.format(financas.getRec_estrada()));

                if(financas.getTrans_rec() != 0.00) transRN.setText("R$" + decimalFormat.format(financas.getTrans_rec()));

                if(financas.getDiaria_rec() != 0.00) diariaRN.setText("R$" + decimalFormat.format(financas.getDiaria_rec()));

                if(financas.getHosp_rec() != 0.00) hospRN.setText("R$" + decimalFormat.format(financas.getHosp_rec()));

                if(financas.getRecebido_artista() != 0.00) recebidoart.setText("R$" + decimalFormat.format(financas.getRecebido_artista()));

                if(financas.getRecebido_bruto() != 0.00) recebidobruto.setText("R$" + decimalFormat.format(financas.getRecebido_bruto()));

                if(financas.getPendencias_gerais() != 0.00) pendenciasgerais.setText("R$" + decimalFormat.format(financas.getPendencias_gerais()));

                if(financas.getRestante() != 0.00) restante.setText("R$" + decimalFormat.format(financas.getRestante()));

            }
        }

        // The same view is returned whether or not any label was filled.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
