/*
 * Lets the user create a new event or edit an existing one across five swipeable pages (event,
 * business, production, notes, payments), then submit it to a remote service. onCreate looks at
 * the launch intent. With an event code it loads that event through RetrofitDadosEvento, which
 * then loads the artist list. Without one it loads the artist list directly. RetrofitTodosArtistas
 * builds the pager and wires OK. OK copies the fragments' static values, normalizes numbers and
 * sends them to RetrofitInserirAgenda or RetrofitAlterarAgenda. A successful save reloads the
 * event with tipo 0, which restarts the activity; the static dadosEventoResponse and codigoevento
 * carry the saved state into the new instance.
 */
package com.ralronex.controlshow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.InserirAgendaResponse;
import com.ralronex.controlshow.AdicionarClasses.Pagamento;
import com.ralronex.controlshow.AdicionarEventos.AdicionarEventoAdapter;
import com.ralronex.controlshow.AdicionarEventos.FormaPagamentoFragment;
import com.ralronex.controlshow.AdicionarEventos.NegocioFragment;
import com.ralronex.controlshow.AdicionarEventos.ObservacaoNegocioFragment;
import com.ralronex.controlshow.AdicionarEventos.ProducaoNegocioFragment;
import com.ralronex.controlshow.AdicionarEventos.SobreEventoFragment;
import com.ralronex.controlshow.AlterarClasses.AlterarAgendaResponse;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AdicionarEventoActivity extends AppCompatActivity {

    /**
     * Base address shared by every Retrofit builder in this class. It is read from the system
     * property "controlshow.url" and falls back to a built-in default when the property is unset.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    /**
     * Result of the latest verificaConexao check. Only that method reads it, so it does not gate
     * any request.
     */
    private boolean conectado;
    /**
     * Offline banner, created once in onCreate. It must exist before the first verificaConexao or
     * erroCarregamento call, because both show it.
     */
    private TSnackbar snackbarinternet;
    private PrefUtil prefUtil;
    private TextView titulo;
    /**
     * Replaced by the payments fragment's list on every OK tap, so it never accumulates entries
     * across taps.
     */
    private ArrayList<Pagamento> listaPag = new ArrayList<>();
    /**
     * Public and static so code outside this activity can reach the pager. Each onCreate reassigns
     * it to the new instance's view.
     */
    public static ViewPager viewpager;
    /**
     * Static, so it survives finish() and the restart after a save. Null means OK inserts a new
     * event; non-null means OK alters that event. Every cancel path sets it back to null.
     */
    private static DadosEventoResponse dadosEventoResponse = null;
    /**
     * Last artist list returned by the service. It is handed to the adapter and later checked for
     * status "200" in a delayed runnable.
     */
    public static ArtistaTodosResponse artistaTodosResponse;
    /**
     * Pager adapter built from the artist list and the current event data (null for a new event).
     */
    public static AdicionarEventoAdapter adapter;
    /**
     * Most recent validation or success banner. The success path assigns it before the tipo 0
     * reload, and RetrofitDadosEvento dismisses it on that reload.
     */
    private TSnackbar snackbar;
    private CircleIndicator indicator;
    private ImageView ok, cancel;
    /**
     * Set when any payment row lacks a type or value. OK clears it at the start of each tap.
     */
    private boolean pagerro = false;
    /**
     * Accumulated payment error lines, one per incomplete row. It is appended to the validation
     * banner text.
     */
    private String msgpagerro = "";
    /**
     * Progress bar with a maximum of 50, animated in stages. It runs 1→25 at start, to 40 or 50 as
     * loads finish, and is recoloured when a stage ends.
     */
    private ProgressBar loading;

    /**
     * Raw "codigoevento" extra from the launching intent; null or empty means insert mode.
     */
    private String codigoeve;
    /**
     * Static code of the event being edited. It is set from the intent or from the insert
     * response, and the alter call and its reload both use it.
     */
    private static String codigoevento = "";
    /**
     * Static flag set when OK takes the alter path. A later cancel then also closes the
     * DetalhesActivity instance.
     */
    private static boolean tipoEditar = false;
    /**
     * Working copies of every form field, filled from the fragments' static fields when OK passes
     * validation. They are passed positionally to the insert or alter call.
     */
    private String anualevento, reserva, cidade, tipoevento, localevento, nomeevento, evento, datashow, hora, artista, statuscomissao, comissaovalor, comissaodinheiro,
            impostocolocado, cache, portariapercentual, portariagarantia,
            diaria, hospedagem, translocal, transonibus, transaereo, transaereobagagem, repasse, statuscacheportaria, desconto, acrescimo, impostototal, impostopercentual,
            comissaopercentual, obsrepasse, obspedido, obscancelamento, aereas, vans, carros, palco, camarim, som, carregadores, equipe, vendedor, contratante, bagagemexcesso, cancelado;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, including the banner's root view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_evento);

        // Clears fullscreen so the status bar shows on this form.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Pan mode shifts the window so the focused field stays above the soft keyboard instead of
        // resizing the pager.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );

        // Indefinite length keeps the offline banner up until its action is used.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Novamente" retries by finishing and relaunching with the same intent. The whole
                // load sequence then reruns from onCreate, including the event-or-artists
                // decision.
                finish();
                startActivity(getIntent());
            }
        });

        // Styles the offline banner: action colour, black background, white centred text.
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View sbView2 = snackbarinternet.getView();
        sbView2.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) sbView2.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Must run after snackbarinternet is built, since it may show it. It only warns; the loads
        // below still start when offline.
        verificaConexao();

        viewpager = findViewById(R.id.viewpager_addEvento);
        indicator = findViewById(R.id.indicator);
        cancel = findViewById(R.id.close_addevento);
        titulo = findViewById(R.id.titulo);
        ok = findViewById(R.id.ok_addevento);
        loading = findViewById(R.id.loading_AddEvento);

        // The first animation fills half of the 50-step bar (1→25). Later stages animate from 25
        // onward.
        loading.setMax(50);
        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        anim.setDuration(1000);
        anim.start();

        // Supplies getKeyCodigo, used as the user key for every request, and getKeyCliente, sent
        // as the client on save.
        prefUtil = new PrefUtil(getApplicationContext());

        // A non-empty "codigoevento" extra selects edit mode.
        codigoeve = getIntent().getStringExtra("codigoevento");

        // Edit mode stores the code in the static field and loads the event with tipo 1, whose
        // success then calls RetrofitTodosArtistas. Otherwise the artists are loaded at once.
        // dadosEventoResponse may still hold data from a post-save restart, in which case the
        // pager opens filled in.
        if (codigoeve != null && !codigoeve.equals("")){

            codigoevento = codigoeve;
            // tipo 1 means a normal load, not the reload after saving.
            RetrofitDadosEvento(prefUtil.getKeyCodigo(), codigoeve,1);
        }else {
            RetrofitTodosArtistas(prefUtil.getKeyCodigo());
        }
    }

    /**
     * Loads the artist list and builds the pager around it. The same usuario string is used as the
     * user key for the insert, alter and reload calls set up here. The OK button is wired only
     * when the list is non-empty and status is "200". Otherwise only cancel is wired, and when the
     * list could not be loaded at all the offline banner is shown too.
     */
    public void RetrofitTodosArtistas(final String usuario){
        // Only shows the offline banner when there is no network; the request is sent anyway and
        // failure is handled in onFailure.
        verificaConexao();
        // A new Retrofit instance is built per call, with Gson turning the JSON body into
        // ArtistaTodosResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(usuario);

        artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {
                // response.body() is null when the HTTP status is not successful, which is treated
                // like a load failure below.
                artistaTodosResponse = response.body();

                // A null body shows the offline banner and wires cancel through erroCarregamento.
                if (artistaTodosResponse == null){
                    erroCarregamento();
                }else if (artistaTodosResponse.getArtistas().size() > 0){
                    // A limit of 5 keeps all five pages alive while swiping. Their views and
                    // static values therefore still exist when OK reads them.
                    viewpager.setOffscreenPageLimit(5);
                    // Passing dadosEventoResponse lets the fragments prefill an existing event;
                    // null gives an empty form.
                    adapter = new AdicionarEventoAdapter(getSupportFragmentManager(), artistaTodosResponse, dadosEventoResponse);
                    viewpager.setAdapter(adapter);
                    indicator.setViewPager(viewpager);

                    // Sets the title for the page shown right after the adapter is attached. The
                    // page listener added later keeps it in sync on swipes.
                    switch (viewpager.getCurrentItem()){
                        case 0:
                            titulo.setText("EVENTO:");
                            break;
                        case 1:
                            titulo.setText("NEGÓCIO:");
                            break;
                        case 2:
                            titulo.setText("PRODUÇÃO:");
                            break;
                        case 3:
                            titulo.setText("OBSERVAÇÕES:");
                            break;
                        case 4:
                            titulo.setText("PAGAMENTOS:");
                            break;
                    }

                    // Second loading stage, 25→40, lasting as long as the 1 s delay that follows.
                    ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 25, 40);
                    anim.setDuration(1000);
                    anim.start();

                    // Created on the main thread inside the Retrofit callback, so the delayed work
                    // runs on the UI thread and may touch views.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // OK, cancel and the page listener are wired only when the service
                            // reports status "200".
                            if (artistaTodosResponse.getStatus().equals("200")){
                                // Final stage, 40→50 over 3 s. Cancel becomes active only after
                                // that delay.
                                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 40, 50);
                                anim.setDuration(3000);
                                anim.start();

                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Recolouring the bar marks loading as finished.
                                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Resets the shared state so the next opening starts
                                                // clean: SobreEventoFragment.primeiro returns to
                                                // true, the stored event is dropped, and initCor
                                                // resets both fragments' colours.
                                                SobreEventoFragment.primeiro = true;
                                                dadosEventoResponse = null;
                                                SobreEventoFragment.initCor();
                                                NegocioFragment.initCor();
                                                finish();

                                                // In edit mode the details screen that launched this
                                                // one is closed too.
                                                if (tipoEditar){
                                                    DetalhesActivity.getInstance().finish();
                                                }

                                            }
                                        });
                                    }
                                }, 3000);

                                // Maps page index to title, matching the initial switch above: 0
                                // event, 1 business, 2 production, 3 notes, 4 payments.
                                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        switch (position){
                                            case 0:
                                                titulo.setText("EVENTO:");
                                                break;
                                            case 1:
                                                titulo.setText("NEGÓCIO:");
                                                break;
                                            case 2:
                                                titulo.setText("PRODUÇÃO:");
                                                break;
                                            case 3:
                                                titulo.setText("OBSERVAÇÕES:");
                                                break;
                                            case 4:
                                                titulo.setText("PAGAMENTOS:");
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });

                                // Gathers all pages, validates them, and submits either an insert
                                // or an alter.
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cleared on each tap so errors from an earlier attempt do
                                        // not carry into this validation.
                                        msgpagerro = "";
                                        pagerro = false;
                                        //PEGAR VALORES DOS FRAGMENTS
                                        ProducaoNegocioFragment.recebeValores();
                                        // Only these two fragments are asked to refresh their
                                        // static values here. The SobreEvento and Negocio statics
                                        // are read as they are, with Completo checking them below.
                                        ObservacaoNegocioFragment.recebeValores();



                                        //CAPTURA FRAGMENT PAGAMENTO
                                        listaPag = FormaPagamentoFragment.pagamentoLista;
                                        // Builds indexed form keys per payment row. For two rows:
                                        // data_pagamento[0], tipo_pagamento[0],
                                        // valor_pagamento[0], then the same with [1]. Every row is
                                        // put, even an incomplete one.
                                        HashMap<String,String> pagamentos = new HashMap<>();
                                        for (int j = 0; j < listaPag.size(); j++) {

                                            pagamentos.put("data_pagamento[" +j+"]", listaPag.get(j).getData());
                                            pagamentos.put("tipo_pagamento[" +j+"]", listaPag.get(j).getPagamento());
                                            pagamentos.put("valor_pagamento[" +j+"]", listaPag.get(j).getValor());

                                            // A row with a null or empty type or value adds a
                                            // 1-based error line, so row j = 0 reports "Pagamento
                                            // #1", and blocks the save.
                                            if (listaPag.get(j).getPagamento() == null || listaPag.get(j).getPagamento().equals("")
                                                    || listaPag.get(j).getValor() == null || listaPag.get(j).getValor().equals("")){
                                                msgpagerro = msgpagerro+ "\n- Pagamento #"+(j+1)+": valor ou tipo de pagamento não foram preenchidos";
                                                pagerro = true;
                                            }

                                        }
                                        //CAPTURA ULTIMOS DADOS PARA INSERIR NO DB



                                        if (SobreEventoFragment.Completo() && NegocioFragment.Completo() && pagerro == false){
                                            // Disabled so a second tap cannot send a duplicate
                                            // request. Both response paths and onFailure enable it
                                            // again.
                                            ok.setEnabled(false);

                                            // Event-page values are copied exactly as the fragment
                                            // holds them.
                                            anualevento = SobreEventoFragment.anualeventoStatic;
                                            reserva = SobreEventoFragment.reservaStatic;
                                            cidade = SobreEventoFragment.cidadeStatic;
                                            tipoevento = SobreEventoFragment.tipoeventoStatic;
                                            localevento = SobreEventoFragment.localeventoStatic;
                                            nomeevento = SobreEventoFragment.nomeeventoStatic;
                                            evento = SobreEventoFragment.eventoStatic;
                                            datashow = SobreEventoFragment.datashowStatic;
                                            hora = SobreEventoFragment.horaStatic;
                                            artista = SobreEventoFragment.artistaStatic;
                                            cancelado = SobreEventoFragment.canceladoStatic;

                                            statuscomissao = NegocioFragment.statuscomissaoStatic;

                                            // Converts Brazilian money text to dot-decimal. If a
                                            // "." is present it is taken as the thousands
                                            // separator and dropped, then "," becomes ".":
                                            // "1.234,56" → "1234.56". With only a comma: "12,5" →
                                            // "12.5". The same rule is applied to each numeric
                                            // field down to repasse.
                                            if (NegocioFragment.comissaovalorStatic.contains(".")){
                                                comissaovalor =NegocioFragment.comissaovalorStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.comissaovalorStatic.contains(",")){
                                                comissaovalor =NegocioFragment.comissaovalorStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.comissaodinheiroStatic.contains(".")){
                                                comissaodinheiro =NegocioFragment.comissaodinheiroStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.comissaodinheiroStatic.contains(",")){
                                                comissaodinheiro =NegocioFragment.comissaodinheiroStatic.replace(",",".");
                                            }
                                            // impostocolocado is copied without number
                                            // normalization, like portariapercentual, contratante
                                            // and vendedor below.
                                            impostocolocado = NegocioFragment.impostocolocadoStatic;
                                            statuscacheportaria = NegocioFragment.statuscacheportariaStatic;
                                            if (NegocioFragment.cacheStatic.contains(".")){
                                                cache =NegocioFragment.cacheStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.cacheStatic.contains(",")){
                                                cache =NegocioFragment.cacheStatic.replace(",",".");
                                            }
                                            portariapercentual = NegocioFragment.portariapercentualStatic;
                                            if (NegocioFragment.portariagarantiaStatic.contains(".")){
                                                portariagarantia =NegocioFragment.portariagarantiaStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.portariagarantiaStatic.contains(",")){
                                                portariagarantia =NegocioFragment.portariagarantiaStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.diariaStatic.contains(".")){
                                                diaria =NegocioFragment.diariaStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.diariaStatic.contains(",")){
                                                diaria =NegocioFragment.diariaStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.hospedagemStatic.contains(".")){
                                                hospedagem =NegocioFragment.hospedagemStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.hospedagemStatic.contains(",")){
                                                hospedagem =NegocioFragment.hospedagemStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.transonibusStatic.contains(".")){
                                                transonibus =NegocioFragment.transonibusStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.transonibusStatic.contains(",")){
                                                transonibus =NegocioFragment.transonibusStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.transaereoStatic.contains(".")){
                                                transaereo =NegocioFragment.transaereoStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.transaereoStatic.contains(",")){
                                                transaereo =NegocioFragment.transaereoStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.transaereobagagemStatic.contains(".")){
                                                transaereobagagem =NegocioFragment.transaereobagagemStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.transaereobagagemStatic.contains(",")){
                                                transaereobagagem =NegocioFragment.transaereobagagemStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.translocalStatic.contains(".")){
                                                translocal =NegocioFragment.translocalStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.translocalStatic.contains(",")){
                                                translocal =NegocioFragment.translocalStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.comissaopercentualStatic.contains(".")){
                                                comissaopercentual =NegocioFragment.comissaopercentualStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.comissaopercentualStatic.contains(",")){
                                                comissaopercentual =NegocioFragment.comissaopercentualStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.descontoStatic.contains(".")){
                                                desconto =NegocioFragment.descontoStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.descontoStatic.contains(",")){
                                                desconto =NegocioFragment.descontoStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.acrescimoStatic.contains(".")){
                                                acrescimo =NegocioFragment.acrescimoStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.acrescimoStatic.contains(",")){
                                                acrescimo =NegocioFragment.acrescimoStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.impostototalStatic.contains(".")){
                                                impostototal =NegocioFragment.impostototalStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.impostototalStatic.contains(",")){
                                                impostototal =NegocioFragment.impostototalStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.impostopercentualStatic.contains(".")){
                                                impostopercentual =NegocioFragment.impostopercentualStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.impostopercentualStatic.contains(",")){
                                                impostopercentual =NegocioFragment.impostopercentualStatic.replace(",",".");
                                            }
                                            if (NegocioFragment.repasseStatic.contains(".")){
                                                repasse =NegocioFragment.repasseStatic.replace(".","").replace(",",".");
                                            }else if (NegocioFragment.repasseStatic.contains(",")){
                                                repasse =NegocioFragment.repasseStatic.replace(",",".");
                                            }
                                            contratante = NegocioFragment.contratanteStatic;
                                            vendedor = NegocioFragment.vendedorStatic;

                                            // Production-page values are sent as the fragment
                                            // holds them.
                                            equipe = ProducaoNegocioFragment.equipeStatic;
                                            aereas = ProducaoNegocioFragment.aereasStatic;
                                            vans = ProducaoNegocioFragment.vansStatic;
                                            carros = ProducaoNegocioFragment.carrosStatic;
                                            palco = ProducaoNegocioFragment.palcoStatic;
                                            camarim = ProducaoNegocioFragment.camarimStatic;
                                            som = ProducaoNegocioFragment.somStatic;
                                            carregadores = ProducaoNegocioFragment.carregadoresStatic;
                                            bagagemexcesso = ProducaoNegocioFragment.bagagemexcessoStatic;

                                            // Note fields, including the cancellation note that
                                            // only the alter call sends.
                                            obsrepasse = ObservacaoNegocioFragment.obsrepasseStatic;
                                            obspedido = ObservacaoNegocioFragment.obspedidoStatic;
                                            obscancelamento = ObservacaoNegocioFragment.obscancelamentoStatic;

                                            // Restarts the bar from 0 with a different tint while
                                            // saving, then runs the 1→25 stage again. The response
                                            // handler completes it to 50.
                                            loading.setProgress(0);
                                            loading.getProgressDrawable().setColorFilter(Color.parseColor("#63417F"), PorterDuff.Mode.SRC_IN);
                                            loading.setMax(50);

                                            ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                            anim.setDuration(1000);
                                            anim.start();

                                            // No loaded event means a new record; otherwise the
                                            // loaded event is altered.
                                            if (dadosEventoResponse == null){
                                                tipoEditar = false;

                                                // Arguments are positional and must keep the exact
                                                // order of RetrofitInserirAgenda's parameters.
                                                // cliente comes from preferences, and usuario is the
                                                // key this method received.
                                                RetrofitInserirAgenda(anualevento, reserva, evento, cidade, tipoevento, localevento, nomeevento,
                                                        prefUtil.getKeyCliente(), statuscomissao, comissaovalor, comissaodinheiro, impostocolocado, usuario,
                                                        datashow, hora, statuscacheportaria, cache, portariapercentual, portariagarantia,
                                                        diaria, hospedagem, transonibus, transaereo, transaereobagagem, translocal, comissaopercentual,
                                                        desconto, acrescimo, obspedido, impostototal, impostopercentual, repasse, obsrepasse, contratante,
                                                        vendedor, artista, equipe, aereas, vans, carros, palco, camarim, som, carregadores, bagagemexcesso, obspedido, pagamentos);


                                            }else
                                            {
                                                // Marks edit mode so a later cancel also finishes
                                                // the details screen.
                                                tipoEditar = true;
                                                // Same positional order as the insert, plus the
                                                // static event code, the cancelled flag and the
                                                // cancellation note at the end.
                                                RetrofitAlterarAgenda(anualevento, reserva, evento, cidade, tipoevento, localevento, nomeevento,
                                                        prefUtil.getKeyCliente(), statuscomissao, comissaovalor, comissaodinheiro, impostocolocado, usuario,
                                                        datashow, hora, statuscacheportaria, cache, portariapercentual, portariagarantia,
                                                        diaria, hospedagem, transonibus, transaereo, transaereobagagem, translocal, comissaopercentual,
                                                        desconto, acrescimo, obspedido, impostototal, impostopercentual, repasse, obsrepasse, contratante,
                                                        vendedor, artista, equipe, aereas, vans, carros, palco, camarim, som, carregadores, bagagemexcesso, obspedido, pagamentos, codigoevento,
                                                        cancelado, obscancelamento);

                                            }

                                        }else {
                                            SobreEventoFragment.Completo();
                                            // Picks the banner text by which check failed, always
                                            // adding the payment lines. Example: SobreEvento
                                            // complete, Negocio incomplete, row 2 missing a value
                                            // → Negocio's error text followed by "- Pagamento
                                            // #2…".
                                            if (!SobreEventoFragment.Completo() && !NegocioFragment.Completo()){
                                                snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View sbView = snackbar.getView();
                                                sbView.setBackgroundColor(Color.BLACK);
                                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                // Multi-line input type with setSingleLine(false)
                                                // lets the long error list wrap instead of being cut
                                                // to one line.
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + SobreEventoFragment.getErro() + NegocioFragment.getErro() + msgpagerro);
                                                snackbar.show();
                                            }else if(!SobreEventoFragment.Completo()){
                                                snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View sbView = snackbar.getView();
                                                sbView.setBackgroundColor(Color.BLACK);
                                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + SobreEventoFragment.getErro() + msgpagerro);
                                                snackbar.show();
                                            }else if (!NegocioFragment.Completo()){
                                                snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View sbView = snackbar.getView();
                                                sbView.setBackgroundColor(Color.BLACK);
                                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + NegocioFragment.getErro() + msgpagerro);
                                                snackbar.show();
                                            }else if(pagerro){

                                                snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View sbView = snackbar.getView();
                                                sbView.setBackgroundColor(Color.BLACK);
                                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + msgpagerro);
                                                snackbar.show();
                                            }
                                        }


                                    }
                                });

                            }
                        }
                    }, 1000);
                }else {
                    // An empty artist list skips straight to 50. Only cancel is wired, so OK stays
                    // inert and nothing can be saved.
                    ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                    anim.setDuration(1000);
                    anim.start();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Drops any stored event so the next opening starts in insert
                                    // mode.
                                    dadosEventoResponse = null;
                                    finish();
                                }
                            });
                        }
                    }, 1000);
                }

            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                // Network or parsing failure: logged, then handled like a null body.
                Log.d("ArtistaTodos", "onFailure: " + t.getMessage());
                erroCarregamento();
            }
        });
    }

    /**
     * Sends a new event. usuario is also the user key passed to the reload after success. On a
     * "200" body the success banner stays up. After 2 s the event is reloaded with tipo 0, which
     * restarts the screen in edit mode. Any other status, or an HTTP error, re-enables OK and shows
     * nothing more; a failed request re-enables OK and says there is no connection.
     */
    public void RetrofitInserirAgenda(String anual, String reserva, String evento_variado, String cidade_evento,
                                      String tipo_evento, String local_evento, String nome_evento, String cliente,
                                      String comissao, String comissao_valor, String comissao_dinheiro, String imposto_colocado,
                                      String usuario, String data_show, String data_hora, String cachet, String cachet_valor,
                                      String cachet_percentual,String cachet_garantia, String diaria, String hospedagem,
                                      String transporte_onibus, String transporte_aereo, String transporte_aereo_bagagem,
                                      String transporte_local, String comissao_percentual, String desconto_valor, String acrescimo_valor,
                                      String observacao_negocio, String imposto_valor, String imposto_percentual, String repasse,
                                      String obs_repasse, String contratante, String comercial, String artista_responsavel, String equipe_transporte,
                                      String equipe_aereas, String equipe_van, String equipe_carro, String palco, String camarim, String som,
                                      String carregadores, String bagagem_excesso, String observacao_pedidos, HashMap<String, String> pagamentos){
        // Warns when offline but still sends the request.
        verificaConexao();

        // Retrofit tries converter factories in the order added, so Gson is consulted before
        // Scalars for each type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // The service method takes the same field order as this method's parameters, with the
        // payment map last.
        Call<InserirAgendaResponse> inserirAgendaResponseCall = service.getInserirAgenda(anual, reserva, evento_variado, cidade_evento,
                tipo_evento, local_evento, nome_evento, cliente, comissao, comissao_valor, comissao_dinheiro,
                imposto_colocado, usuario, data_show, data_hora, cachet, cachet_valor, cachet_percentual, cachet_garantia,
                diaria, hospedagem, transporte_onibus, transporte_aereo, transporte_aereo_bagagem, transporte_local,
                comissao_percentual, desconto_valor, acrescimo_valor, observacao_negocio, imposto_valor, imposto_percentual, repasse,
                obs_repasse, contratante, comercial, artista_responsavel, equipe_transporte, equipe_aereas, equipe_van, equipe_carro,
                palco, camarim, som, carregadores, bagagem_excesso, observacao_pedidos, pagamentos);

        inserirAgendaResponseCall.enqueue(new Callback<InserirAgendaResponse>() {
            @Override
            public void onResponse(Call<InserirAgendaResponse> call, final Response<InserirAgendaResponse> response) {
                // Completes the bar to 50 whatever the outcome. Result handling waits 1 s so the
                // animation finishes first.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                anim.setDuration(1000);
                anim.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        // OK is enabled again on every response, so a failed save can be retried.
                        ok.setEnabled(true);
                        // The body is read inside the delayed runnable. A null body (HTTP error)
                        // or a status other than "200" ends here with no message.
                        final InserirAgendaResponse inserirAgendaResponse = response.body();
                        if (inserirAgendaResponse != null && inserirAgendaResponse.getStatus().equals("200")) {

                            // Indefinite length keeps the success banner up until the tipo 0
                            // reload dismisses it.
                            snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados.");

                            snackbar.show();

                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // Takes the code the server assigned to the new event. When it
                                    // is absent, the static codigoevento keeps its previous value.
                                    if (inserirAgendaResponse.getCodigo() != null){
                                        codigoevento = inserirAgendaResponse.getCodigo();
                                    }
                                    // tipo 0 reloads the saved event and then restarts the screen.
                                    // usuario is the same key used for the artist load.
                                    RetrofitDadosEvento(usuario, codigoevento,0);
                                }
                            }, 2000);
                        }
                    }
                }, 1000);


            }

            @Override
            public void onFailure(Call<InserirAgendaResponse> call, Throwable t) {
                // Transport failure: restore the bar tint, re-enable OK and show a temporary
                // no-connection message.
                Log.d("InserirAgenda", "onFailure: " + t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                Mensagem.mostra(findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_LONG, Gravity.LEFT);
            }

        });
    }

    /**
     * Loads one event into the static dadosEventoResponse. tipo 0 is used after a save: it
     * dismisses the success banner and restarts the activity, which picks the stored data back up.
     * Any other tipo continues by loading the artists for the same user key, or, when the event
     * could not be loaded, shows the offline banner and wires cancel. The codigoevento
     * parameter hides the static field, and the field is not changed here.
     */
    public void RetrofitDadosEvento(final String codigoagenda, String codigoevento, final int tipo){

        // Warns when offline; the request is still sent.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // codigoagenda is the user key. It is reused as the usuario argument when the artist list
        // is loaded next.
        Call<DadosEventoResponse> dadosEventoResponseCall = service.getRecuperaDadosEvento(codigoagenda, codigoevento);

        dadosEventoResponseCall.enqueue(new Callback<DadosEventoResponse>() {
            @Override
            public void onResponse(Call<DadosEventoResponse> call, Response<DadosEventoResponse> response) {
                // Stored before branching, so after a tipo 0 reload a null body leaves the
                // restarted screen in insert mode unless the intent carries a code.
                dadosEventoResponse = response.body();

                // After a save, the success banner set by the insert or alter path is dismissed
                // and the activity relaunched with the same intent. The new onCreate rebuilds the
                // pager from the static data, and refetches the event if the intent has a code.
                if (tipo == 0){
                    snackbar.dismiss();
                    finish();
                    startActivity(getIntent());
                }else if (dadosEventoResponse == null){
                    erroCarregamento();
                }else {
                    // A normal load that succeeded continues the chain: the artist list is loaded
                    // and the pager is built with this event's data.
                    RetrofitTodosArtistas(codigoagenda);
                }
            }

            @Override
            public void onFailure(Call<DadosEventoResponse> call, Throwable t) {
                Log.d("DadosAgenda", "onFailure: " + t.getMessage());
                // On a failed post-save reload nothing happens: the success banner stays and the
                // screen is not restarted.
                if (tipo != 0){
                    erroCarregamento();
                }
            }
        });
    }

    /**
     * Alters an existing event. It carries the same fields as the insert call, plus the event
     * code, the cancelled flag and the cancellation note. On a "200" body it reloads the event
     * after 2 s and restarts the screen, and handles errors, the same way the insert path does.
     */
    public void RetrofitAlterarAgenda(String anual, String reserva, String evento_variado, String cidade_evento,
                                      String tipo_evento, String local_evento, String nome_evento, String cliente,
                                      String comissao, String comissao_valor, String comissao_dinheiro, String imposto_colocado,
                                      String usuario, String data_show, String data_hora, String cachet, String cachet_valor,
                                      String cachet_percentual,String cachet_garantia, String diaria, String hospedagem,
                                      String transporte_onibus, String transporte_aereo, String transporte_aereo_bagagem,
                                      String transporte_local, String comissao_percentual, String desconto_valor, String acrescimo_valor,
                                      String observacao_negocio, String imposto_valor, String imposto_percentual, String repasse,
                                      String obs_repasse, String contratante, String comercial, String artista_responsavel, String equipe_transporte,
                                      String equipe_aereas, String equipe_van, String equipe_carro, String palco, String camarim, String som,
                                      String carregadores, String bagagem_excesso, String observacao_pedidos, HashMap<String, String> pagamentos,
                                      String codigoevento, String cancelado, String observacao_cancelamento){

        // Warns when offline; the request is still sent.
        verificaConexao();

        // Only Gson is registered here, unlike the insert call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // Positional arguments must follow the service method's order, with the payment map, code,
        // cancelled flag and cancellation note last.
        Call<AlterarAgendaResponse> alterarAgendaResponseCall = service.getAlterarAgenda(anual, reserva, evento_variado, cidade_evento,
                tipo_evento, local_evento, nome_evento, cliente, comissao, comissao_valor, comissao_dinheiro,
                imposto_colocado, usuario, data_show, data_hora, cachet, cachet_valor, cachet_percentual, cachet_garantia,
                diaria, hospedagem, transporte_onibus, transporte_aereo, transporte_aereo_bagagem, transporte_local,
                comissao_percentual, desconto_valor, acrescimo_valor, observacao_negocio, imposto_valor, imposto_percentual, repasse,
                obs_repasse, contratante, comercial, artista_responsavel, equipe_transporte, equipe_aereas, equipe_van, equipe_carro,
                palco, camarim, som, carregadores, bagagem_excesso, observacao_pedidos, pagamentos, codigoevento, cancelado,
                observacao_cancelamento);

        alterarAgendaResponseCall.enqueue(new Callback<AlterarAgendaResponse>() {
            @Override
            public void onResponse(Call<AlterarAgendaResponse> call, final Response<AlterarAgendaResponse> response) {
                // Completes the bar to 50 on any response; results are handled after the 1 s
                // animation.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                anim.setDuration(1000);
                anim.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        // Re-enabled on every response so a failed alter can be retried.
                        ok.setEnabled(true);
                        final AlterarAgendaResponse alterarAgendaResponse = response.body();
                        // A null body or a status other than "200" shows nothing more.
                        if (alterarAgendaResponse != null && alterarAgendaResponse.getStatus().equals("200")) {

                            // Stays up until the tipo 0 reload dismisses it.
                            snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados.");

                            snackbar.show();

                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    // The class name is needed because the codigoevento parameter
                                    // hides the static field. The reload uses the static value,
                                    // and the saved event is reloaded before the screen restarts.
                                    RetrofitDadosEvento(usuario, AdicionarEventoActivity.codigoevento,0);
                                }
                            }, 2000);
                        }
                    }
                }, 1000);


            }

            @Override
            public void onFailure(Call<AlterarAgendaResponse> call, Throwable t) {
                // Transport failure: restore the bar tint, re-enable OK and show a temporary
                // no-connection message.
                Log.d("AlterarAgenda", "onFailure: " + t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                Mensagem.mostra(findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_LONG, Gravity.LEFT);
            }

        });

    }

    /**
     * The event or the artists could not be loaded: the offline banner offers "Novamente", and
     * cancel closes the screen, as when the artist list is empty.
     */
    private void erroCarregamento() {
        // The banner's "Novamente" action relaunches the activity and retries the whole load.
        snackbarinternet.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored event so the next opening starts in insert mode.
                dadosEventoResponse = null;
                finish();
            }
        });
    }

    /**
     * Sets conectado from the active network and shows the offline banner when there is none, or
     * when it is not available and connected. It never blocks the caller, and it needs
     * snackbarinternet to exist already.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, which counts as
        // offline.
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            // Both checks must pass: the network is available and a connection is established.
            if (conectivtyManager.getActiveNetworkInfo().isAvailable()
                    && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;

            } else {
                conectado = false;

            }
        } else {

            conectado = false;
        }

        // Shows the indefinite offline banner; the request that follows still goes out.
        if (conectado == false) {
            snackbarinternet.show();

        }
    }

    /**
     * The empty override makes the back key do nothing. The screen can be left only through a
     * wired cancel button or the banner's restart action.
     */
    @Override
    public void onBackPressed() {

    }
}
