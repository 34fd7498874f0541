/*
 * Runs as a form whose data arrives asynchronously: onCreate wires every view, then either loads
 * the stored compromisso and, inside that answer, the lists, or loads the lists at once. The
 * country answer fills its spinner, and through that spinner's listener it starts the states
 * request, whose listener starts the cities request, so the place lists form a chain of requests.
 * compromissoAlt is shared by all list answers to preselect stored codes. The lista fields are
 * shared with salvar, which turns spinner positions back into codes. salvar validates, disables OK
 * and sends one insert or alter, and trataResposta either closes the form or re-enables OK.
 */
package com.ralronex.controlshow;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.Cidades;
import com.ralronex.controlshow.AdicionarClasses.CidadesResponse;
import com.ralronex.controlshow.AdicionarClasses.Contatos;
import com.ralronex.controlshow.AdicionarClasses.ContratanteAdapter;
import com.ralronex.controlshow.AdicionarClasses.ContratantesResponse;
import com.ralronex.controlshow.AdicionarClasses.Estados;
import com.ralronex.controlshow.AdicionarClasses.EstadosResponse;
import com.ralronex.controlshow.AdicionarClasses.InserirCompromissoResponse;
import com.ralronex.controlshow.AdicionarClasses.ListContratante;
import com.ralronex.controlshow.AdicionarClasses.Paises;
import com.ralronex.controlshow.AdicionarClasses.PaisesResponse;
import com.ralronex.controlshow.AdicionarClasses.TipoEventoResponse;
import com.ralronex.controlshow.AdicionarClasses.Tipos;
import com.ralronex.controlshow.AlterarClasses.AlterarCompromissoResponse;
import com.ralronex.controlshow.AlterarClasses.CompromissoAlt;
import com.ralronex.controlshow.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;
import com.ralronex.controlshow.Login.ArtistaPadrao;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One-screen form for a compromisso: artist, one day or a period, hours, description, note,
 * contratante (searched on the server as it is typed), country, state and city, and type. Without
 * extras it inserts; with "codigoevento" it loads that compromisso first and alters it on OK.
 */
public class AdicionarCompromissoActivity extends AppCompatActivity {

    /**
     * System.getProperty returns the given default when the property is unset. Every request
     * builder below uses this base, and Retrofit rejects a base URL that does not end in a slash.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    /**
     * Supplies the user code, client code and current artist code that the requests below are
     * built from; it is created in onCreate before any request starts.
     */
    private PrefUtil prefUtil;
    /**
     * Null when inserting; the loaded compromisso when editing.
     */
    private CompromissoAlt compromissoAlt;
    /**
     * Holds the "codigoevento" intent extra. A non-empty value selects edit mode and is also sent
     * as the last argument of the alter request.
     */
    private String codigoevento;

    private Spinner spinnerart, spinnerduracao, spinnerpais, spinnerest, spinnercid, spinnertipo;
    /**
     * ok is a TextView used as the save button. salvar disables it while a request is in flight,
     * and only the failure paths enable it again.
     */
    private TextView data, datainicio, datafim, horainicio, horafim, ok;
    private EditText descricao, observacao;
    private AutoCompleteTextView contratante;
    private LinearLayout llUmDia, llPeriodo;
    private ImageView close;

    /**
     * The server lists behind the spinners. Spinners other than the artist one have a
     * "Selecione" entry in front, so their position minus one is the list index.
     */
    private List<ArtistaPadrao> listaArtistas;
    private List<Paises> listaPaises;
    private List<Estados> listaEstados;
    /**
     * Stays null until the cities of a picked state arrive, and is reset to null when the country
     * or the state returns to Selecione; salvar reports that as a missing city.
     */
    private List<Cidades> listaCidades;
    private List<Tipos> listaTipos;

    /**
     * The picked contratante. Any edit of the text that does not match nomeContratante clears
     * the code, so only a picked row is sent.
     */
    private String codigoContratante = "";
    /**
     * Name of the last picked row, or of the stored contratante in edit mode. Text equal to it
     * neither clears codigoContratante nor starts a search.
     */
    private String nomeContratante = "";

    /**
     * Wires views and listeners before any request, so every answer finds them in place. The
     * listeners for the country and state spinners are attached later, inside the answers that
     * fill those spinners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_compromisso);

        prefUtil = new PrefUtil(getApplicationContext());

        close = (ImageView) findViewById(R.id.close_addcompromisso);
        ok = (TextView) findViewById(R.id.ok_addcompromisso);
        spinnerart = (Spinner) findViewById(R.id.spinnerart_compromisso);
        spinnerduracao = (Spinner) findViewById(R.id.spinnerduracao_compromisso);
        llUmDia = (LinearLayout) findViewById(R.id.llUmDia_compromisso);
        llPeriodo = (LinearLayout) findViewById(R.id.llPeriodo_compromisso);
        data = (TextView) findViewById(R.id.data_compromisso);
        datainicio = (TextView) findViewById(R.id.datainicio_compromisso);
        datafim = (TextView) findViewById(R.id.datafim_compromisso);
        horainicio = (TextView) findViewById(R.id.horainicio_compromisso);
        horafim = (TextView) findViewById(R.id.horafim_compromisso);
        descricao = (EditText) findViewById(R.id.descricao_compromisso);
        observacao = (EditText) findViewById(R.id.observacao_compromisso);
        contratante = (AutoCompleteTextView) findViewById(R.id.contratante_compromisso);
        spinnerpais = (Spinner) findViewById(R.id.spinnerpais_compromisso);
        spinnerest = (Spinner) findViewById(R.id.spinnerest_compromisso);
        spinnercid = (Spinner) findViewById(R.id.spinnercid_compromisso);
        spinnertipo = (Spinner) findViewById(R.id.spinnertipo_compromisso);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; nothing typed is kept.
                finish();
            }
        });

        // Position 0 is one day (duracao "0"), position 1 a period (duracao "1").
        List<String> duracoes = new ArrayList<>();
        duracoes.add("Um dia");
        duracoes.add("Período");
        // salvar reads this spinner's position as the duracao string sent to the server, so the
        // order of these two entries must not change.
        preencheSpinner(spinnerduracao, duracoes);
        spinnerduracao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one of the two date blocks is visible. The hidden block's fields keep
                // their text, but salvar neither checks nor sends them.
                llUmDia.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                llPeriodo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date field opens its own picker, which starts at that field's current date
                // and writes back only into that field.
                abreData(data);
            }
        });
        datainicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abreData(datainicio);
            }
        });
        datafim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abreData(datafim);
            }
        });
        horainicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hours follow the same pattern: each picker is tied to one field.
                abreHora(horainicio);
            }
        });
        horafim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abreHora(horafim);
            }
        });

        contratante.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String termo = s.toString();
                // Text equal to the picked name keeps the code, and any other text invalidates it.
                // Example: after picking a row named Ana, typing Anab clears the code and searches
                // for Anab. Erasing back to Ana does not bring the code back; only a new pick
                // does.
                if (!termo.equals(nomeContratante)) {
                    codigoContratante = "";
                    // An empty field starts no search, but the code is still cleared; salvar
                    // accepts this because an empty contratante is allowed.
                    if (!termo.equals("")) {
                        RetrofitContratantes(termo, prefUtil.getKeyCliente());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        contratante.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter set in RetrofitContratantes holds ListContratante rows, so this cast
                // matches what the field was given.
                ListContratante escolhido = (ListContratante) parent.getItemAtPosition(position);
                codigoContratante = escolhido.getCodigo();
                // Code and name are set together, so later text equal to this name keeps the code.
                nomeContratante = escolhido.getContato();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salvar();
            }
        });

        codigoevento = getIntent().getStringExtra("codigoevento");
        // Both null and empty mean insert. In edit mode the lists wait for the stored compromisso
        // so their answers can preselect its codes, and if that request fails no list is loaded.
        if (codigoevento != null && !codigoevento.equals("")) {
            RetrofitDadosCompromisso(prefUtil.getKeyCodigo(), codigoevento);
        } else {
            carregaListas();
        }
    }

    /**
     * Starts the three independent lists. The state and city lists follow the country spinner.
     */
    private void carregaListas() {
        // The three requests run in parallel and may answer in any order; none of them depends on
        // the others.
        RetrofitArtistas(prefUtil.getKeyCodigo());
        RetrofitPaises();
        RetrofitTipos();
    }

    /**
     * Builds a fresh Retrofit client and service for each request; nothing is kept between calls.
     */
    private RetrofitService servico() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitService.class);
    }

    /**
     * Edit mode: fills the texts from the stored compromisso, then loads the lists, which select
     * its artist, place and type.
     */
    public void RetrofitDadosCompromisso(String usuario, String evento) {
        Call<DadosCompromissoResponse> call = servico().getRecuperaDadosCompromisso(usuario, evento);
        call.enqueue(new Callback<DadosCompromissoResponse>() {
            @Override
            public void onResponse(Call<DadosCompromissoResponse> call, Response<DadosCompromissoResponse> response) {
                DadosCompromissoResponse dadosCompromissoResponse = response.body();
                // A missing body (an HTTP error) or a status other than "200" leaves the texts
                // empty and compromissoAlt null.
                if (dadosCompromissoResponse != null && dadosCompromissoResponse.getStatus().equals("200")) {
                    // Set before carregaListas below, so every list answer sees it and selects the
                    // stored artist, country, state, city and type.
                    compromissoAlt = dadosCompromissoResponse.getDados().getCompromisso();
                    // A stored compromisso has a single date, so it stays on "Um dia".
                    data.setText(compromissoAlt.getData());
                    horainicio.setText(compromissoAlt.getHora_inicio_com());
                    horafim.setText(compromissoAlt.getHora_fim_com());
                    descricao.setText(compromissoAlt.getDescricao_com());
                    observacao.setText(compromissoAlt.getObservacao_com());
                    // A compromisso without a contratante leaves the field empty, which salvar
                    // accepts.
                    if (compromissoAlt.getCodigo_con() != null && compromissoAlt.getNome_contratante() != null) {
                        // The name is set first so the text watcher does not start a search.
                        codigoContratante = compromissoAlt.getCodigo_con();
                        nomeContratante = compromissoAlt.getNome_contratante();
                        contratante.setText(nomeContratante);
                    }
                }
                // Runs whatever the status, so the lists still load after an unusable answer; with
                // compromissoAlt still null they preselect as they would for an insert.
                carregaListas();
            }

            @Override
            public void onFailure(Call<DadosCompromissoResponse> call, Throwable t) {
                // On failure the lists are never loaded, so the spinners stay empty and salvar
                // reports the artist, city and type as missing.
                Log.d("DadosCompromisso", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Artists have no "Selecione" entry. The compromisso's artist is selected when editing,
     * the agenda's current artist otherwise.
     */
    public void RetrofitArtistas(String usuario) {
        Call<ArtistaTodosResponse> call = servico().getArtistas(usuario);
        call.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {
                ArtistaTodosResponse artistaTodosResponse = response.body();
                if (artistaTodosResponse != null && artistaTodosResponse.getStatus().equals("200")) {
                    listaArtistas = artistaTodosResponse.getArtistas();
                    // In edit mode this is the stored artist; otherwise it is the artist saved in
                    // the preferences.
                    String art = compromissoAlt != null ? compromissoAlt.getCodigo_art() : prefUtil.getKeyCodigoArt();
                    List<String> nomes = new ArrayList<>();
                    // Stays 0, the first artist, when no code matches. With duplicate codes the
                    // last match wins.
                    int selecao = 0;
                    for (int i = 0; i < listaArtistas.size(); i++) {
                        nomes.add(texto(listaArtistas.get(i).getNome_art()));
                        if (listaArtistas.get(i).getCodigo_art() != null && listaArtistas.get(i).getCodigo_art().equals(art)) {
                            selecao = i;
                        }
                    }
                    preencheSpinner(spinnerart, nomes);
                    // Position equals the list index here, which salvar relies on when it reads
                    // the artist code.
                    spinnerart.setSelection(selecao);
                }
            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                Log.d("ArtistaTodos", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * "Brasil" is preselected when inserting, the stored country when editing. Each country
     * pick loads its states.
     */
    public void RetrofitPaises() {
        Call<PaisesResponse> call = servico().getPaises();
        call.enqueue(new Callback<PaisesResponse>() {
            @Override
            public void onResponse(Call<PaisesResponse> call, Response<PaisesResponse> response) {
                PaisesResponse paisesResponse = response.body();
                if (paisesResponse != null && paisesResponse.getStatus().equals("200")) {
                    listaPaises = paisesResponse.getPaises();
                    List<String> nomes = new ArrayList<>();
                    // The placeholder at position 0 shifts every country by one. Example:
                    // countries [Argentina, Brasil] give rows [Selecione, Argentina, Brasil], and
                    // Brasil at index 1 is selected as position 2.
                    nomes.add("Selecione");
                    int selecao = 0;
                    for (int i = 0; i < listaPaises.size(); i++) {
                        nomes.add(texto(listaPaises.get(i).getNome_pai()));
                        // In edit mode only the stored code counts, so an unmatched code leaves
                        // Selecione even when Brasil is in the list.
                        if (compromissoAlt != null) {
                            if (listaPaises.get(i).getCodigo_pai() != null && listaPaises.get(i).getCodigo_pai().equals(compromissoAlt.getCodigo_pai())) {
                                selecao = i + 1;
                            }
                        } else if ("Brasil".equals(listaPaises.get(i).getNome_pai())) {
                            selecao = i + 1;
                        }
                    }
                    preencheSpinner(spinnerpais, nomes);
                    // The selection is made before the listener below is attached. AdapterView
                    // reports the selection on its next layout pass, after the listener exists, so
                    // the preselected country still loads its states.
                    spinnerpais.setSelection(selecao);
                    spinnerpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position > 0) {
                                // position - 1 undoes the placeholder offset. When the states
                                // request answers, it replaces spinnerest and listaEstados.
                                RetrofitEstados(listaPaises.get(position - 1).getCodigo_pai());
                            } else {
                                // Clearing both lists makes salvar report the city as missing
                                // until a full country, state and city chain is picked again.
                                listaEstados = null;
                                listaCidades = null;
                                preencheSpinner(spinnerest, umItem("Aguardando País"));
                                preencheSpinner(spinnercid, umItem("Aguardando Estado"));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PaisesResponse> call, Throwable t) {
                Log.d("Paises", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The stored state is selected when editing. Each state pick loads its cities.
     */
    public void RetrofitEstados(String pais) {
        Call<EstadosResponse> call = servico().getEstados(pais);
        call.enqueue(new Callback<EstadosResponse>() {
            @Override
            public void onResponse(Call<EstadosResponse> call, Response<EstadosResponse> response) {
                EstadosResponse estadosResponse = response.body();
                if (estadosResponse != null && estadosResponse.getStatus().equals("200")) {
                    listaEstados = estadosResponse.getEstados();
                    List<String> nomes = new ArrayList<>();
                    nomes.add("Selecione");
                    int selecao = 0;
                    for (int i = 0; i < listaEstados.size(); i++) {
                        nomes.add(texto(listaEstados.get(i).getNome_est()));
                        // When the user later picks another country in edit mode, the stored state
                        // code matches only if the new list contains it; otherwise Selecione
                        // stays.
                        if (compromissoAlt != null && listaEstados.get(i).getCodigo_est() != null && listaEstados.get(i).getCodigo_est().equals(compromissoAlt.getCodigo_est())) {
                            selecao = i + 1;
                        }
                    }
                    preencheSpinner(spinnerest, nomes);
                    // As with countries, the listener attached next still receives this
                    // preselection on the next layout pass, which loads the cities of the stored
                    // state.
                    spinnerest.setSelection(selecao);
                    spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position > 0) {
                                // Loads the cities of the picked state, using the same offset rule
                                // as the countries.
                                RetrofitCidades(listaEstados.get(position - 1).getCodigo_est());
                            } else {
                                // Only the cities are cleared; the state list stays valid for the
                                // current country.
                                listaCidades = null;
                                preencheSpinner(spinnercid, umItem("Aguardando Estado"));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EstadosResponse> call, Throwable t) {
                Log.d("Estados", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The stored city is selected when editing.
     */
    public void RetrofitCidades(String estado) {
        Call<CidadesResponse> call = servico().getCidades(estado);
        call.enqueue(new Callback<CidadesResponse>() {
            @Override
            public void onResponse(Call<CidadesResponse> call, Response<CidadesResponse> response) {
                CidadesResponse cidadesResponse = response.body();
                if (cidadesResponse != null && cidadesResponse.getStatus().equals("200")) {
                    listaCidades = cidadesResponse.getCidades();
                    List<String> nomes = new ArrayList<>();
                    nomes.add("Selecione");
                    int selecao = 0;
                    for (int i = 0; i < listaCidades.size(); i++) {
                        nomes.add(texto(listaCidades.get(i).getNome_cid()));
                        // Matches the stored code the same way the states do, so after a changed
                        // state the stored city is found only if the new list contains it.
                        if (compromissoAlt != null && listaCidades.get(i).getCodigo_cid() != null && listaCidades.get(i).getCodigo_cid().equals(compromissoAlt.getCodigo_cid())) {
                            selecao = i + 1;
                        }
                    }
                    preencheSpinner(spinnercid, nomes);
                    // salvar reads this position minus one as the city index, and position 0
                    // counts as no city.
                    spinnercid.setSelection(selecao);
                }
            }

            @Override
            public void onFailure(Call<CidadesResponse> call, Throwable t) {
                Log.d("Cidades", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Types come from select_tipos_eventos with anual "1"; the stored type is selected when
     * editing.
     */
    public void RetrofitTipos() {
        Call<TipoEventoResponse> call = servico().getTipoEventos("1");
        call.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, Response<TipoEventoResponse> response) {
                TipoEventoResponse tipoEventoResponse = response.body();
                if (tipoEventoResponse != null && tipoEventoResponse.getStatus().equals("200")) {
                    listaTipos = tipoEventoResponse.getTipos();
                    List<String> nomes = new ArrayList<>();
                    nomes.add("Selecione");
                    int selecao = 0;
                    for (int i = 0; i < listaTipos.size(); i++) {
                        nomes.add(texto(listaTipos.get(i).getNome_tip()));
                        if (compromissoAlt != null && listaTipos.get(i).getCodigo_tip() != null && listaTipos.get(i).getCodigo_tip().equals(compromissoAlt.getCodigo_tip())) {
                            selecao = i + 1;
                        }
                    }
                    preencheSpinner(spinnertipo, nomes);
                    // Position 0 stays on Selecione when inserting, and salvar reports that as a
                    // missing type.
                    spinnertipo.setSelection(selecao);
                }
            }

            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                Log.d("Tipos", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Searches contratantes by the typed text. An answer is used only if the text is still the
     * same and not an already picked name; each answer gets a new adapter, because
     * ContratanteAdapter copies its list when built.
     */
    public void RetrofitContratantes(final String termo, String cliente) {
        // Each text change starts one request, so several may be in flight and their answers can
        // arrive in any order.
        Call<ContratantesResponse> call = servico().getContratantes(termo, cliente);
        call.enqueue(new Callback<ContratantesResponse>() {
            @Override
            public void onResponse(Call<ContratantesResponse> call, Response<ContratantesResponse> response) {
                ContratantesResponse contratantesResponse = response.body();
                // Drops stale answers. Example: typing Jo and then Joa starts two searches; if the
                // Jo answer arrives last, the field reads Joa and that answer is ignored. Answers
                // are also ignored once a row has been picked and the field shows its name.
                if (contratantesResponse != null && contratantesResponse.getStatus().equals("200") && termo.equals(contratante.getText().toString())
                        && !termo.equals(nomeContratante)) {
                    List<ListContratante> lista = new ArrayList<>();
                    for (Contatos c : contratantesResponse.getContratantes()) {
                        // Rows without a name are skipped, so the list can be shorter than the
                        // server's answer.
                        if (c.getNome_con() != null) {
                            lista.add(new ListContratante(c.getCodigo_con(), c.getNome_con(), c.getAvaliacao_con()));
                        }
                    }
                    // A fresh adapter each time replaces the previous suggestions.
                    contratante.setAdapter(new ContratanteAdapter(AdicionarCompromissoActivity.this, R.layout.list_item_contratante, R.id.nome_listcontratante, lista));
                    // An empty result opens no dropdown.
                    if (lista.size() > 0) {
                        contratante.showDropDown();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContratantesResponse> call, Throwable t) {
                Log.d("Contratantes", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Lists every missing field, or sends the insert (or the alter when editing).
     */
    private void salvar() {
        // Position 0 gives "0" (one day) and position 1 gives "1" (a period); the same string is
        // sent as duracao.
        String duracao = "" + spinnerduracao.getSelectedItemPosition();
        String erro = "";
        // The artist spinner has no placeholder, so a loaded, non-empty list is enough.
        if (listaArtistas == null || listaArtistas.size() == 0) {
            erro = erro + "\n-Artista";
        }
        // Only the dates of the visible block are checked.
        if (duracao.equals("0")) {
            if (data.getText().toString().equals("")) {
                erro = erro + "\n-Data";
            }
        } else {
            if (datainicio.getText().toString().equals("")) {
                erro = erro + "\n-Data início";
            }
            if (datafim.getText().toString().equals("")) {
                erro = erro + "\n-Data fim";
            }
        }
        if (horainicio.getText().toString().equals("")) {
            erro = erro + "\n-Hora início";
        }
        if (horafim.getText().toString().equals("")) {
            erro = erro + "\n-Hora fim";
        }
        // Only the description is trimmed, so text made only of blanks fails here. Dates and hours
        // come from pickers and are compared as they are, and the note is optional.
        if (descricao.getText().toString().trim().equals("")) {
            erro = erro + "\n-Descrição";
        }
        // A typed name that was not picked from the list has no code.
        if (!contratante.getText().toString().equals("") && codigoContratante.equals("")) {
            erro = erro + "\n-Contratante";
        }
        // Country and state are not checked on their own: a picked city requires both, since
        // listaCidades exists only after a state has been picked.
        if (listaCidades == null || spinnercid.getSelectedItemPosition() < 1) {
            erro = erro + "\n-Cidade";
        }
        if (listaTipos == null || spinnertipo.getSelectedItemPosition() < 1) {
            erro = erro + "\n-Tipo";
        }
        // Every missing field is reported at once. Example: on one day with an empty form and the
        // lists loaded, the lines are -Data, -Hora início, -Hora fim, -Descrição, -Cidade and
        // -Tipo.
        if (!erro.equals("")) {
            mostraMensagem("Todos os campos devem ser preenchidos.\n" + erro, TSnackbar.LENGTH_LONG);
            return;
        }

        // The dates of the hidden block are sent as empty strings, so the server gets either data
        // or the início and fim pair.
        String data_compromisso = duracao.equals("0") ? data.getText().toString() : "";
        String data_inicio = duracao.equals("1") ? datainicio.getText().toString() : "";
        String data_fim = duracao.equals("1") ? datafim.getText().toString() : "";
        // Artists take no offset; cities and types subtract one for their placeholder.
        String artista = listaArtistas.get(spinnerart.getSelectedItemPosition()).getCodigo_art();
        String cidade = listaCidades.get(spinnercid.getSelectedItemPosition() - 1).getCodigo_cid();
        String tipo = listaTipos.get(spinnertipo.getSelectedItemPosition() - 1).getCodigo_tip();

        // OK is disabled before sending so a second tap cannot send twice. It is re-enabled on
        // failure or on a status other than "200", and on success it stays off until the form
        // closes.
        ok.setEnabled(false);
        RetrofitService service = servico();
        // compromissoAlt, not codigoevento, decides between insert and alter.
        if (compromissoAlt == null) {
            // The user code and client code come first, then the form values in the order the
            // service declares them; codigoContratante may be empty.
            Call<InserirCompromissoResponse> call = service.getInserirCompromisso(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(),
                    duracao, data_compromisso, data_inicio, data_fim, horainicio.getText().toString(), horafim.getText().toString(),
                    descricao.getText().toString(), observacao.getText().toString(), codigoContratante, artista, cidade, tipo);
            call.enqueue(new Callback<InserirCompromissoResponse>() {
                @Override
                public void onResponse(Call<InserirCompromissoResponse> call, Response<InserirCompromissoResponse> response) {
                    // An HTTP error has no body: OK works again, as after a failed request.
                    trataResposta(response.body() == null ? "" : response.body().getStatus(),
                            response.body() == null ? null : response.body().getMensagem());
                }

                @Override
                public void onFailure(Call<InserirCompromissoResponse> call, Throwable t) {
                    ok.setEnabled(true);
                    Log.d("InserirCompromisso", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Takes the same arguments as the insert, plus codigoevento at the end to name the
            // compromisso being changed.
            Call<AlterarCompromissoResponse> call = service.getAlterarCompromisso(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(),
                    duracao, data_compromisso, data_inicio, data_fim, horainicio.getText().toString(), horafim.getText().toString(),
                    descricao.getText().toString(), observacao.getText().toString(), codigoContratante, artista, cidade, tipo, codigoevento);
            call.enqueue(new Callback<AlterarCompromissoResponse>() {
                @Override
                public void onResponse(Call<AlterarCompromissoResponse> call, Response<AlterarCompromissoResponse> response) {
                    // An HTTP error has no body: OK works again, as after a failed request.
                    trataResposta(response.body() == null ? "" : response.body().getStatus(),
                            response.body() == null ? null : response.body().getMensagem());
                }

                @Override
                public void onFailure(Call<AlterarCompromissoResponse> call, Throwable t) {
                    ok.setEnabled(true);
                    Log.d("AlterarCompromisso", "onFailure: " + t.getMessage());
                }
            });
        }
    }

    /**
     * "200" shows the success bar and closes the screen 2 s later; otherwise the server's message
     * is shown and OK works again.
     */
    private void trataResposta(String status, String mensagem) {
        // An empty status, which comes from a missing body, takes the failure branch.
        if (status.equals("200")) {
            mostraMensagem("Sucesso! Os dados foram atualizados.", TSnackbar.LENGTH_INDEFINITE);
            // Created inside a Retrofit callback, which on Android runs on the main thread, so
            // finish runs there too.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // OK stays disabled during the wait, so nothing is sent again before the
                    // screen closes.
                    finish();
                }
            }, 2000);
        } else {
            ok.setEnabled(true);
            // Without a message, OK is re-enabled and no bar appears.
            if (mensagem != null) {
                mostraMensagem(mensagem, TSnackbar.LENGTH_LONG);
            }
        }
    }

    /**
     * Opens a date picker at the field's dd/MM/yyyy date (today when empty) and writes the pick
     * back as dd/MM/yyyy.
     */
    private void abreData(final TextView campo) {
        Calendar c = Calendar.getInstance();
        // Expects the dd/MM/yyyy text this picker writes, and each part must parse as a number or
        // Integer.parseInt throws. Example: "09/03/…" gives day 9 and Calendar month 2, because
        // Calendar months start at 0.
        String aux[] = campo.getText().toString().split("/");
        // Any text without exactly two slashes keeps today's date.
        if (aux.length == 3) {
            c.set(Integer.parseInt(aux[2].trim()), Integer.parseInt(aux[1].trim()) - 1, Integer.parseInt(aux[0].trim()));
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, hence the +1; day and month are zero-padded.
                campo.setText(doisDigitos(dayOfMonth) + "/" + doisDigitos(monthOfYear + 1) + "/" + year);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setAccentColor(Color.parseColor("#7948A3"));
        datePickerDialog.show(getFragmentManager(), "DatePicker");
    }

    /**
     * Opens a 24-hour picker at the field's HH:mm time (now when empty) and writes HH:mm.
     */
    private void abreHora(final TextView campo) {
        Calendar c = Calendar.getInstance();
        int hora = c.get(Calendar.HOUR_OF_DAY);
        int minuto = c.get(Calendar.MINUTE);
        // Example: "14:30" gives 14 and 30. A third part such as seconds is ignored, and a
        // non-numeric part makes parseInt throw.
        String aux[] = campo.getText().toString().split(":");
        if (aux.length >= 2) {
            hora = Integer.parseInt(aux[0].trim());
            minuto = Integer.parseInt(aux[1].trim());
        }
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                // Seconds are dropped, so the text keeps only hours and minutes.
                campo.setText(doisDigitos(hourOfDay) + ":" + doisDigitos(minute));
            }
        }, hora, minuto, true);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        timePickerDialog.setAccentColor(Color.parseColor("#7948A3"));
        timePickerDialog.show(getFragmentManager(), "TimePicker");
    }

    private String doisDigitos(int n) {
        // Pads single digits: 7 gives "07", while 12 stays "12".
        return n < 10 ? "0" + n : "" + n;
    }

    private String texto(String s) {
        // Keeps null names out of the spinner rows, so every row the ArrayAdapter shows has a
        // string.
        return s != null ? s : "";
    }

    private List<String> umItem(String s) {
        // Builds a one-row placeholder list. Because it sits at position 0, salvar treats it like
        // Selecione.
        List<String> lista = new ArrayList<>();
        lista.add(s);
        return lista;
    }

    private void preencheSpinner(Spinner spinner, List<String> itens) {
        // A new adapter resets the selection to 0, so callers make any selection after this call;
        // listeners already on the spinner remain.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_evento, itens);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
        spinner.setAdapter(adapter);
    }

    /**
     * A bar at the top of the form, styled like the event form's messages.
     */
    private void mostraMensagem(String texto, int duracao) {
        // Every message is anchored to the form's root view.
        Mensagem.mostra(findViewById(R.id.root_addcompromisso), texto, duracao, Gravity.LEFT);
    }
}
