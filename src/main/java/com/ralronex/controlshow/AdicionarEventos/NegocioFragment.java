package com.ralronex.controlshow.AdicionarEventos;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.controlshow.AdicionarClasses.Contatos;
import com.ralronex.controlshow.AdicionarClasses.ContratanteAdapter;
import com.ralronex.controlshow.AdicionarClasses.ContratantesResponse;
import com.ralronex.controlshow.AdicionarClasses.ListContratante;
import com.ralronex.controlshow.AlterarClasses.PedidoAlt;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.PrefUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Business page of the event form: contratante and vendedor, cachê or portaria, commission, tax,
 * travel costs, discount, extra and repasse. Like SobreEventoFragment it keeps its widgets in
 * static fields, so the static Completo can copy them into the public statics that
 * AdicionarEventoActivity sends.
 */
public class NegocioFragment extends Fragment {
    //Globais
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private static DadosEventoResponse dadosEventoResponse;

    /**
     * Read by AdicionarEventoActivity after Completo runs. Amounts are pt-BR text ("1.500,00") and
     * always hold a comma, because the activity converts only text that has a separator.
     * portariapercentualStatic is sent as it is, so it holds dot-decimal text. The three status
     * fields hold spinner positions: status_comissao "0" percentual and "1" dinheiro,
     * imposto_colocado "0" não and "1" sim, status_cache_portaria "0" cachê and "1" portaria.
     */
    public static String statuscomissaoStatic = "0";
    public static String comissaovalorStatic = "0,00";
    public static String comissaodinheiroStatic = "0,00";
    public static String impostocolocadoStatic = "0";
    public static String statuscacheportariaStatic = "0";
    public static String cacheStatic = "0,00";
    public static String portariapercentualStatic = "0";
    public static String portariagarantiaStatic = "0,00";
    public static String diariaStatic = "0,00";
    public static String hospedagemStatic = "0,00";
    public static String transonibusStatic = "0,00";
    public static String transaereoStatic = "0,00";
    public static String transaereobagagemStatic = "0,00";
    public static String translocalStatic = "0,00";
    public static String comissaopercentualStatic = "0,00";
    public static String descontoStatic = "0,00";
    public static String acrescimoStatic = "0,00";
    public static String impostototalStatic = "0,00";
    public static String impostopercentualStatic = "0,00";
    public static String repasseStatic = "0,00";
    public static String contratanteStatic = "";
    public static String vendedorStatic = "";
    private static String camposerro = "";

    //Spinner
    private static Spinner spinnercomissao, spinnerimposto, spinnercacheportaria;
    //EditText
    private static EditText cache, portariapercentual, portariagarantia, diaria, hospedagem, transonibus, transaereo,
            transaereobagagem, translocal, comissaopercentual, comissaodinheiro, desconto, acrescimo, impostototal,
            impostopercentual, repasse;
    //AutoCompleteTextView
    private static AutoCompleteTextView contratante, vendedor;
    //LinearLayout
    private LinearLayout llCache, llPortaria, llComissaoPercentual, llComissaoDinheiro;

    /**
     * The code and the name of the last contratante and vendedor picked from the suggestions. A
     * code counts only while the field still shows that name.
     */
    private static String codigocontratante = "", nomecontratante = "", codigovendedor = "", nomevendedor = "";

    public NegocioFragment() {
    }

    /**
     * data may be null for a new event; otherwise the page is filled from its pedido.
     */
    public static NegocioFragment newInstance(DadosEventoResponse data) {
        Bundle args = new Bundle();
        NegocioFragment fragment = new NegocioFragment();
        args.putParcelable("dadosevento", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_negocio, container, false);
        dadosEventoResponse = getArguments().getParcelable("dadosevento");
        prefUtil = new PrefUtil(getContext());

        spinnercomissao = (Spinner) v.findViewById(R.id.spinnercomissao_negocio);
        spinnerimposto = (Spinner) v.findViewById(R.id.spinnerimposto_negocio);
        spinnercacheportaria = (Spinner) v.findViewById(R.id.spinnercacheportaria_negocio);

        cache = (EditText) v.findViewById(R.id.cache_negocio);
        portariapercentual = (EditText) v.findViewById(R.id.portariapercentual_negocio);
        portariagarantia = (EditText) v.findViewById(R.id.portariagarantia_negocio);
        diaria = (EditText) v.findViewById(R.id.diaria_negocio);
        hospedagem = (EditText) v.findViewById(R.id.hospedagem_negocio);
        transonibus = (EditText) v.findViewById(R.id.transonibus_negocio);
        transaereo = (EditText) v.findViewById(R.id.transaereo_negocio);
        transaereobagagem = (EditText) v.findViewById(R.id.transaereobagagem_negocio);
        translocal = (EditText) v.findViewById(R.id.translocal_negocio);
        comissaopercentual = (EditText) v.findViewById(R.id.comissaopercentual_negocio);
        comissaodinheiro = (EditText) v.findViewById(R.id.comissaodinheiro_negocio);
        desconto = (EditText) v.findViewById(R.id.desconto_negocio);
        acrescimo = (EditText) v.findViewById(R.id.acrescimo_negocio);
        impostototal = (EditText) v.findViewById(R.id.impostototal_negocio);
        impostopercentual = (EditText) v.findViewById(R.id.impostopercentual_negocio);
        repasse = (EditText) v.findViewById(R.id.repasse_negocio);

        contratante = (AutoCompleteTextView) v.findViewById(R.id.autocompleteContratante_negocio);
        vendedor = (AutoCompleteTextView) v.findViewById(R.id.autocompleteVendedor_negocio);

        llCache = (LinearLayout) v.findViewById(R.id.llCache_negocio);
        llPortaria = (LinearLayout) v.findViewById(R.id.llPortaria_negocio);
        llComissaoPercentual = (LinearLayout) v.findViewById(R.id.llComissaoPercentual_negocio);
        llComissaoDinheiro = (LinearLayout) v.findViewById(R.id.llComissaoDinheiro_negocio);

        // The spinner positions are the values sent, so the order of each list matters.
        List<String> comissao = new ArrayList<String>();
        comissao.add("Comissão em percentual");
        comissao.add("Comissão em dinheiro");
        spinnercomissao.setAdapter(criaAdapter(comissao));

        List<String> imposto = new ArrayList<String>();
        imposto.add("Imposto não colocado");
        imposto.add("Imposto colocado");
        spinnerimposto.setAdapter(criaAdapter(imposto));

        List<String> cacheportaria = new ArrayList<String>();
        cacheportaria.add("Cachê");
        cacheportaria.add("Portaria");
        spinnercacheportaria.setAdapter(criaAdapter(cacheportaria));

        // Cachê shows the cachê value; portaria shows its percentage and guarantee.
        spinnercacheportaria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                llCache.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                llPortaria.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnercomissao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                llComissaoPercentual.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                llComissaoDinheiro.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        EditText[] valores = {cache, portariagarantia, diaria, hospedagem, transonibus, transaereo, transaereobagagem,
                translocal, comissaopercentual, comissaodinheiro, desconto, acrescimo, impostototal, impostopercentual, repasse};
        for (EditText campo : valores) {
            moeda(campo);
            campo.setText("0,00");
        }
        portariapercentual.setText("0");

        codigocontratante = "";
        nomecontratante = "";
        codigovendedor = "";
        nomevendedor = "";

        // Edit mode: the pedido's amounts are dot-decimal and are shown in pt-BR.
        if (dadosEventoResponse != null) {
            PedidoAlt pedido = dadosEventoResponse.getDados().getPedido();

            if (pedido.getStatus_comissao_ped() != null && pedido.getStatus_comissao_ped().equals("1"))
                spinnercomissao.setSelection(1);
            if (pedido.getImposto_colocado_ped() != null && pedido.getImposto_colocado_ped().equals("1"))
                spinnerimposto.setSelection(1);
            // Any status other than "0" is portaria, as SobreEventoDetalhesFragment reads it.
            if (pedido.getStatus_cache_portaria_ped() != null && !pedido.getStatus_cache_portaria_ped().equals("")
                    && !pedido.getStatus_cache_portaria_ped().equals("0"))
                spinnercacheportaria.setSelection(1);

            preenche(cache, pedido.getCache_ped());
            preenche(portariagarantia, pedido.getPortaria_garantia_ped());
            preenche(diaria, pedido.getDiaria_ped());
            preenche(hospedagem, pedido.getHospedagem_ped());
            preenche(transonibus, pedido.getTrans_onibus_ped());
            preenche(transaereo, pedido.getTrans_aereo_ped());
            preenche(transaereobagagem, pedido.getTrans_aereo_bagagem_ped());
            preenche(translocal, pedido.getTrans_local_ped());
            preenche(comissaopercentual, pedido.getComissao_percentual_ped());
            preenche(comissaodinheiro, pedido.getComissao_dinheiro_ped());
            preenche(desconto, pedido.getDesconto_ped());
            preenche(acrescimo, pedido.getAcrescimo_ped());
            preenche(impostototal, pedido.getImposto_total_ped());
            preenche(impostopercentual, pedido.getImposto_percentual_ped());
            preenche(repasse, pedido.getRepasse_ped());
            if (pedido.getPortaria_percentual_ped() != null && !pedido.getPortaria_percentual_ped().equals(""))
                portariapercentual.setText(pedido.getPortaria_percentual_ped());

            // Kept as if picked, so Completo accepts them while the fields show these names.
            if (pedido.getCodigo_con() != null && pedido.getNome_contratante() != null) {
                codigocontratante = pedido.getCodigo_con();
                nomecontratante = pedido.getNome_contratante();
                contratante.setText(nomecontratante);
            }
            if (pedido.getCodigo_ven() != null && pedido.getNome_vendedor() != null) {
                codigovendedor = pedido.getCodigo_ven();
                nomevendedor = pedido.getNome_vendedor();
                vendedor.setText(nomevendedor);
            }
        }

        buscaContratante(contratante, false);
        buscaContratante(vendedor, true);

        return v;
    }

    /**
     * Spinner adapter with the rows and dropdown layouts of the event page.
     */
    private ArrayAdapter<String> criaAdapter(List<String> itens) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, itens) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
        return adapter;
    }

    /**
     * Keeps the field as pt-BR money while typing: the digits are read as cents, so typing 1, 5, 0
     * gives "1,50". An emptied field becomes "0,00".
     */
    private void moeda(final EditText campo) {
        final Locale l = new Locale("pt", "BR");
        campo.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!s.toString().equals(current)) {
                    campo.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    if (cleanString.equals("")) cleanString = "0";

                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance(l).format((parsed / 100));
                    // Only the digits and separators are kept; the currency sign and the space
                    // after it are dropped.
                    current = formatted.replaceAll("[^0-9.,]", "");
                    campo.setText(current);
                    campo.setSelection(current.length());

                    campo.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows a dot-decimal value from the server as pt-BR money; null or empty keeps "0,00".
     */
    private void preenche(EditText campo, String valor) {
        if (valor != null && !valor.equals("")) {
            Locale l = new Locale("pt", "BR");
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            campo.setText(decimalFormat.format(Double.parseDouble(valor)));
        }
    }

    /**
     * Typing in the field drops the code picked before and asks filtro_contratantes for the typed
     * text. Picking a suggestion keeps its code and name.
     */
    private void buscaContratante(final AutoCompleteTextView campo, final boolean ehvendedor) {
        campo.setThreshold(1);
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text set by picking a suggestion is not a search.
                if (campo.isPerformingCompletion()) return;
                String nome = ehvendedor ? nomevendedor : nomecontratante;
                if (!s.toString().equals(nome)) {
                    if (ehvendedor) codigovendedor = "";
                    else codigocontratante = "";
                    if (!s.toString().equals(""))
                        RetrofitContratantes(s.toString(), campo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        campo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListContratante item = (ListContratante) parent.getItemAtPosition(position);
                if (ehvendedor) {
                    codigovendedor = item.getCodigo();
                    nomevendedor = item.getContato();
                } else {
                    codigocontratante = item.getCodigo();
                    nomecontratante = item.getContato();
                }
            }
        });
    }

    //Conexao com a api -> Contratantes
    public void RetrofitContratantes(final String termo, final AutoCompleteTextView campo) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<ContratantesResponse> contratantesResponseCall = retro.getContratantes(termo, prefUtil.getKeyCliente());

        contratantesResponseCall.enqueue(new Callback<ContratantesResponse>() {
            @Override
            public void onResponse(Call<ContratantesResponse> call, Response<ContratantesResponse> response) {
                ContratantesResponse contratantesResponse = response.body();
                // An answer for a text that has since changed is dropped.
                if (contratantesResponse != null && contratantesResponse.getStatus().equals("200") && getActivity() != null
                        && campo.getText().toString().equals(termo)) {
                    List<ListContratante> lista = new ArrayList<>();
                    for (Contatos contato : contratantesResponse.getContratantes()) {
                        String nome = contato.getNome_con();
                        if (nome == null || nome.equals("")) nome = contato.getFantasia_con();
                        if (nome == null || nome.equals("")) nome = contato.getApelido_con();
                        if (nome != null)
                            lista.add(new ListContratante(contato.getCodigo_con(), nome, contato.getAvaliacao_con()));
                    }
                    // The adapter copies its list when built, so each answer gets a new one.
                    campo.setAdapter(new ContratanteAdapter(getContext(), R.layout.list_item_contratante, R.id.nome_listcontratante, lista));
                    if (lista.size() > 0) campo.showDropDown();
                }
            }

            @Override
            public void onFailure(Call<ContratantesResponse> call, Throwable t) {
                Log.d("Contratantes", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * pt-BR money text as a number: "1.500,00" gives 1500.0 and "" gives 0.
     */
    private static double valor(String texto) {
        String limpo = texto.replace(".", "").replace(",", ".");
        if (limpo.equals("")) return 0;
        return Double.parseDouble(limpo);
    }

    /**
     * Copies the widgets into the public statics and checks the page. A contratante picked from
     * the suggestions is required, and so is the cachê value (status "0") or the portaria
     * percentage (status "1"). The fields of the option not chosen are sent as zero.
     * comissao_valor is the commission in money: the percentage of the cachê or of the portaria
     * guarantee, or the amount typed for a commission in dinheiro. Safe to call several times.
     */
    public static boolean Completo() {
        statuscomissaoStatic = "" + spinnercomissao.getSelectedItemPosition();
        impostocolocadoStatic = "" + spinnerimposto.getSelectedItemPosition();
        statuscacheportariaStatic = "" + spinnercacheportaria.getSelectedItemPosition();

        double percentualportaria = 0;
        if (statuscacheportariaStatic.equals("0")) {
            cacheStatic = cache.getText().toString();
            portariapercentualStatic = "0";
            portariagarantiaStatic = "0,00";
        } else {
            cacheStatic = "0,00";
            // Sent without conversion, so a typed comma becomes a dot.
            portariapercentualStatic = portariapercentual.getText().toString().replace(",", ".");
            portariagarantiaStatic = portariagarantia.getText().toString();
            try {
                percentualportaria = Double.parseDouble(portariapercentualStatic);
            } catch (NumberFormatException e) {
                percentualportaria = 0;
            }
        }
        diariaStatic = diaria.getText().toString();
        hospedagemStatic = hospedagem.getText().toString();
        transonibusStatic = transonibus.getText().toString();
        transaereoStatic = transaereo.getText().toString();
        transaereobagagemStatic = transaereobagagem.getText().toString();
        translocalStatic = translocal.getText().toString();
        comissaopercentualStatic = comissaopercentual.getText().toString();
        comissaodinheiroStatic = comissaodinheiro.getText().toString();
        descontoStatic = desconto.getText().toString();
        acrescimoStatic = acrescimo.getText().toString();
        impostototalStatic = impostototal.getText().toString();
        impostopercentualStatic = impostopercentual.getText().toString();
        repasseStatic = repasse.getText().toString();

        if (statuscomissaoStatic.equals("0")) {
            Locale l = new Locale("pt", "BR");
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            double base = statuscacheportariaStatic.equals("0") ? valor(cacheStatic) : valor(portariagarantiaStatic);
            comissaovalorStatic = decimalFormat.format(base * valor(comissaopercentualStatic) / 100);
        } else {
            comissaovalorStatic = comissaodinheiroStatic;
        }

        // A code counts only while the field still shows the name it was picked with.
        if (!nomecontratante.equals("") && contratante.getText().toString().equals(nomecontratante))
            contratanteStatic = codigocontratante;
        else contratanteStatic = "";
        if (!nomevendedor.equals("") && vendedor.getText().toString().equals(nomevendedor))
            vendedorStatic = codigovendedor;
        else vendedorStatic = "";

        initCor();
        boolean completo = true;
        if (contratanteStatic == null || contratanteStatic.equals("")) {
            contratante.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            camposerro = camposerro + "\n-Contratante";
            completo = false;
        }
        if (statuscacheportariaStatic.equals("0") && valor(cacheStatic) == 0) {
            cache.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            camposerro = camposerro + "\n-Cachê";
            completo = false;
        } else if (!statuscacheportariaStatic.equals("0") && percentualportaria <= 0) {
            portariapercentual.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            camposerro = camposerro + "\n-Porcentagem da Portaria";
            completo = false;
        }
        return completo;
    }

    /**
     * Clears the error list and the red markers. Needs a view from onCreateView to exist.
     */
    public static void initCor() {
        camposerro = "";
        contratante.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        cache.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        portariapercentual.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The list from the last Completo call, e.g. "\n-Contratante\n-Cachê".
     */
    public static String getErro() {
        return camposerro;
    }
}
