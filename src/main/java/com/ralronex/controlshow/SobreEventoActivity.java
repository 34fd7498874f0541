package com.ralronex.controlshow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.ralronex.controlshow.AdicionarClasses.Pagamento;
import com.ralronex.controlshow.DetalhesClasses.Pagamentos;
import com.ralronex.controlshow.SobreEvento.SobreEventoDetalhesFragment;
import com.ralronex.controlshow.SobreEventosClasses.RecyclerPagSobreEventoAdapter;
import com.ralronex.controlshow.SobreEventosClasses.SalvarSobreEventoResponse;
import com.ralronex.controlshow.SobreEventosClasses.SobreEventoResponse;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Closing figures of one show ("Sobre evento"). Started by DetalhesActivity with the extras
 * evento, mes, ano and artista. It loads the figures and payments, shows them in
 * SobreEventoDetalhesFragment and a RecyclerPagSobreEventoAdapter list, and saves both back in one
 * multipart request.
 */
public class SobreEventoActivity extends AppCompatActivity {

    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private String evento, mes, ano, artista;
    private SobreEventoResponse sobreEventoResponse;
    /**
     * Kept by reference by the adapter, so row saves and removals made there show up here.
     */
    private ArrayList<Pagamento> listaPag = new ArrayList<>();
    private RecyclerView recyclerPag;
    private RecyclerPagSobreEventoAdapter adapter;
    private Button salvar, addPagamento;
    private ImageView close;
    private TSnackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre_evento);

        prefUtil = new PrefUtil(getApplicationContext());

        evento = getIntent().getStringExtra("evento");
        mes = getIntent().getStringExtra("mes");
        ano = getIntent().getStringExtra("ano");
        artista = getIntent().getStringExtra("artista");

        recyclerPag = findViewById(R.id.recycler_pagsobreevento);
        salvar = findViewById(R.id.salvar_sobreevento);
        addPagamento = findViewById(R.id.addpag_sobreevento);
        close = findViewById(R.id.close_sobreevento);

        recyclerPag.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the page's scroll view, which does the scrolling.
        recyclerPag.setNestedScrollingEnabled(false);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RetrofitSobreEvento(prefUtil.getKeyCodigo(), evento, mes, ano, artista);
    }

    /**
     * Loads the show's closing figures. On a "200" body the form fragment and the payment list
     * are shown, and only then are the add and save buttons wired, because save reads the
     * fragment's views.
     */
    public void RetrofitSobreEvento(String usuario, String evento, String mes, String ano, String artista) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<SobreEventoResponse> sobreEventoResponseCall = service.getAgendaSobreEvento(usuario, evento, mes, ano, artista);

        sobreEventoResponseCall.enqueue(new Callback<SobreEventoResponse>() {
            @Override
            public void onResponse(Call<SobreEventoResponse> call, Response<SobreEventoResponse> response) {
                sobreEventoResponse = response.body();

                if (sobreEventoResponse != null && sobreEventoResponse.getStatus().equals("200")) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_sobreevento, SobreEventoDetalhesFragment.newInstance(sobreEventoResponse))
                            .commit();

                    // One row per stored payment: no new file yet, and the server path kept as
                    // the old attachment.
                    listaPag = new ArrayList<>();
                    if (sobreEventoResponse.getDados().getPagamentos() != null) {
                        for (Pagamentos p : sobreEventoResponse.getDados().getPagamentos()) {
                            listaPag.add(new Pagamento(p.getData_pagamento(), p.getTipo_pag(), p.getValor_pag(),
                                    p.getDatarec_pag(), Integer.parseInt(p.getRecebido_pag()), null, p.getCaminho_pag()));
                        }
                    }

                    adapter = new RecyclerPagSobreEventoAdapter(SobreEventoActivity.this, listaPag, SobreEventoActivity.this);
                    recyclerPag.setAdapter(adapter);

                    addPagamento.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listaPag.add(new Pagamento());
                            adapter.notifyItemInserted(listaPag.size() - 1);
                        }
                    });

                    salvar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            salvarSobreEvento();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SobreEventoResponse> call, Throwable t) {
                Log.d("SobreEvento", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Collects the form and the payment rows. A row never confirmed with its own "adicionar"
     * button has no type or valor; any such row stops the save with a message naming it, numbered
     * from 1.
     */
    private void salvarSobreEvento() {
        SobreEventoDetalhesFragment.recebeValores();

        String msgpagerro = "";
        boolean pagerro = false;
        // Each payment goes as indexed keys, e.g. data_pagamento[0] ... caminho_pagamento[0] for
        // the first row. Values are never null (Retrofit refuses null map values); dates lose the
        // leading space the row editor writes.
        HashMap<String, String> pagamentos = new HashMap<>();
        ArrayList<MultipartBody.Part> arquivos = new ArrayList<>();
        for (int j = 0; j < listaPag.size(); j++) {
            Pagamento p = listaPag.get(j);

            if (p.getPagamento() == null || p.getValor() == null) {
                msgpagerro = msgpagerro + "\n- Pagamento #" + (j + 1) + ": valor ou tipo de pagamento não foram preenchidos";
                pagerro = true;
                continue;
            }

            pagamentos.put("data_pagamento[" + j + "]", p.getData() == null ? "" : p.getData().trim());
            pagamentos.put("tipo_pagamento[" + j + "]", p.getPagamento());
            pagamentos.put("valor_pagamento[" + j + "]", p.getValor());
            pagamentos.put("datarec_pagamento[" + j + "]", p.getDatarecebido() == null ? "" : p.getDatarecebido().trim());
            pagamentos.put("recebido_pagamento[" + j + "]", p.getRecebido() + "");
            pagamentos.put("caminho_pagamento[" + j + "]", p.getAnexoantigo() == null ? "" : p.getAnexoantigo());

            // A newly picked receipt goes as a file part carrying the row index in its name.
            if (p.getAnexo() != null) {
                File f = p.getAnexo();
                arquivos.add(MultipartBody.Part.createFormData("comprovante[" + j + "]", f.getName(),
                        RequestBody.create(MediaType.parse("image/*"), f)));
            }
        }

        if (pagerro) {
            mostraMensagem("Todos os campos devem ser preenchidos.\n" + msgpagerro, TSnackbar.LENGTH_LONG, Gravity.LEFT);
            return;
        }

        // The two notes have no field on this screen, so the loaded ones are sent back unchanged.
        String obsdescevento = sobreEventoResponse.getDados().getObs_desc_bruto_rec() == null ? "" : sobreEventoResponse.getDados().getObs_desc_bruto_rec();
        String obsdescartista = sobreEventoResponse.getDados().getObs_desc_artista_rec() == null ? "" : sobreEventoResponse.getDados().getObs_desc_artista_rec();

        salvar.setEnabled(false);
        RetrofitSalvarSobreEvento(prefUtil.getKeyCodigo(), evento, pagamentos,
                arquivos.toArray(new MultipartBody.Part[arquivos.size()]), obsdescevento, obsdescartista);
    }

    /**
     * Sends the closing figures. Money values go as the fragment shows them (pt-BR, "1.234,56");
     * fechado is "1"/"0" and tipo_comissao_paga the spinner index. On a "200" body the success
     * message shows and the screen closes after 2 s.
     */
    public void RetrofitSalvarSobreEvento(String usuario, String evento, HashMap<String, String> pagamentos,
                                          MultipartBody.Part[] arquivos, String obsdescevento, String obsdescartista) {
        // Scalars must come before Gson, or each map value would be sent JSON-quoted.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<SalvarSobreEventoResponse> salvarSobreEventoResponseCall = service.getSalvarSobreEvento(
                texto(usuario),
                texto(evento),
                pagamentos,
                arquivos,
                texto(SobreEventoDetalhesFragment.repasseStatic),
                texto(SobreEventoDetalhesFragment.impostonfeStatic),
                texto(SobreEventoDetalhesFragment.impostoretidoStatic),
                texto(SobreEventoDetalhesFragment.fecharpedidoStatic),
                texto(SobreEventoDetalhesFragment.pubTotalStatic),
                texto(SobreEventoDetalhesFragment.pubPagantesStatic),
                texto(SobreEventoDetalhesFragment.totBrutoStatic),
                texto(SobreEventoDetalhesFragment.descEventoStatic),
                texto(SobreEventoDetalhesFragment.recEstradaStatic),
                texto(SobreEventoDetalhesFragment.diariaStatic),
                texto(SobreEventoDetalhesFragment.transporteStatic),
                texto(SobreEventoDetalhesFragment.hospedagemStatic),
                texto(SobreEventoDetalhesFragment.comissaoStatic),
                texto(SobreEventoDetalhesFragment.descArtistaStatic),
                texto(obsdescevento),
                texto(obsdescartista),
                texto(SobreEventoDetalhesFragment.tipocomissaoStatic));

        salvarSobreEventoResponseCall.enqueue(new Callback<SalvarSobreEventoResponse>() {
            @Override
            public void onResponse(Call<SalvarSobreEventoResponse> call, Response<SalvarSobreEventoResponse> response) {
                salvar.setEnabled(true);
                SalvarSobreEventoResponse salvarSobreEventoResponse = response.body();
                if (salvarSobreEventoResponse != null && salvarSobreEventoResponse.getStatus().equals("200")) {
                    mostraMensagem("Sucesso! Os dados foram atualizados.", TSnackbar.LENGTH_INDEFINITE, Gravity.CENTER);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            snackbar.dismiss();
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFailure(Call<SalvarSobreEventoResponse> call, Throwable t) {
                salvar.setEnabled(true);
                Log.d("SalvarSobreEvento", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * A plain-text multipart value.
     */
    private RequestBody texto(String valor) {
        return RequestBody.create(MediaType.parse("text/plain"), valor);
    }

    /**
     * Shows a message at the top of the screen: black bar, white multi-line text.
     */
    private void mostraMensagem(String mensagem, int duracao, int gravidade) {
        snackbar = Mensagem.mostra(findViewById(R.id.root_sobreevento), mensagem, duracao, gravidade);
    }

    /**
     * The picker opened by a payment row answers here (request code RC_CODE_PICKER of
     * RecyclerPagSobreEventoAdapter). The picked file becomes that row's new attachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RecyclerPagSobreEventoAdapter.RC_CODE_PICKER && resultCode == RESULT_OK) {
            List<Image> images = ImagePicker.getImages(data);
            File arquivo = new File(images.get(0).getPath());
            listaPag.get(RecyclerPagSobreEventoAdapter.itemposition).setAnexo(arquivo);
            adapter.notifyItemChanged(RecyclerPagSobreEventoAdapter.itemposition);
        }
    }
}
