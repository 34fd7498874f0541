/*
 * Shows the artists returned by a remote request for the user code stored in PrefUtil, lets the
 * list be narrowed through a search box, and hands a result back to the screen that opened it.
 * onCreate styles a top snackbar used as the no-connection warning, reads the views and the
 * artpadrao extra, starts a progress animation from 1 to 25 and fires the request. The Retrofit
 * callback fills lista, builds RecyclerArtAdapter, wires the search listener and sets the toolbar
 * navigation, which returns RESULT_OK carrying the static codart. verificaConexao and onFailure
 * share the same snackbar instance.
 */
package com.ralronex.controlshow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;
import com.ralronex.controlshow.Login.ArtistaPadrao;
import com.ralronex.controlshow.Util.ListaArtClickListener;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.RecyclerArtAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SelecionaartistaActivity extends AppCompatActivity implements ListaArtClickListener{

    private Toolbar toolbar;
    /**
     * The base address comes from the controlshow.url system property and falls back to the
     * built-in default when that property is not set.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://service.example/aplicativo/");
    private RecyclerView listaartpadrao;
    /**
     * Full, unfiltered artist list; the search listener reads this field on every query change, so
     * it sees the list assigned in onResponse even though the listener was attached before that
     * assignment.
     */
    private List<ArtistaPadrao> lista = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private MaterialSearchView searchView;
    private RecyclerArtAdapter artAdapter;
    private ListaArtClickListener listaArtClickListener;
    private String artpadrao = "";
    /**
     * Static, so its value is shared by every instance of this activity and is read when the
     * navigation button builds its result.
     */
    public static String codart = "";
    private PrefUtil prefUtil;
    private TSnackbar snackbar;
    private boolean conectado;
    private ProgressBar loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecionaartista);

        // Built before the first verificaConexao call so show() has a snackbar; later checks and a
        // failed artist request reuse this same instance.
        snackbar = TSnackbar
                .make(findViewById(R.id.container), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarts the screen with the same intent, so its extras, including artpadrao,
                // are delivered again and the request is repeated.
                finish();
                startActivity(getIntent());
            }
        });
        snackbar.setActionTextColor(Color.parseColor("#0086F9"));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);


        verificaConexao();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        toolbar = (Toolbar)findViewById(R.id.toolbar_selecart);
        listaartpadrao = (RecyclerView)findViewById(R.id.listaartpadrao);
        loading = (ProgressBar) findViewById(R.id.loading_selecart);
        setSupportActionBar(toolbar);
        listaArtClickListener = this;
        // Requires the starting intent to carry extras: getExtras() returns null otherwise and
        // this call throws, while a missing key only leaves artpadrao null.
        artpadrao = getIntent().getExtras().getString("artpadrao");
        prefUtil = new PrefUtil(getApplicationContext());
        // With a max of 50, the first animation fills the bar halfway (1 to 25) over one second,
        // and the response handler runs the second half, 25 to 50.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 1, 25);
        animation.setDuration (1000); //in milliseconds
        animation.start();


        RetrofitTodosArtistas(prefUtil.getKeyCodigo());
    }

    public void RetrofitTodosArtistas(String usuario){

        verificaConexao();
        // A new Retrofit instance with a Gson converter is built on every call. enqueue runs the
        // request off the main thread, and Retrofit on Android delivers the callback on the main
        // thread, so the views can be changed inside it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //criando o retrofitService onde determinamos a API a ser utilizada
        RetrofitService service = retrofit.create(RetrofitService.class);

        //agora criamos uma CALL para fazer a requisicao da API
        Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(usuario);
        artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {
                ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 25, 50);
                animation.setDuration (1000); //in milliseconds
                animation.start();

                ArtistaTodosResponse artistaTodosResponse = response.body();
                // The list is built only for a body that exists and holds at least one artist.
                // When artists are present but the status is not "200", only the progress
                // animation runs and no navigation listener is attached.
                if (artistaTodosResponse != null && artistaTodosResponse.getArtistas() != null
                        && artistaTodosResponse.getArtistas().size() > 0) {

                    if (artistaTodosResponse.getStatus().equals("200")) {
                        searchView.setVoiceSearch(false);
                        searchView.setTextColor(Color.WHITE);
                        searchView.setCursorDrawable(R.drawable.color_cursor_white);
                        searchView.setBackIcon(getResources().getDrawable(R.drawable.search_icon));
                        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // Case-insensitive substring match against the full list: query
                                // "Ban" becomes "ban" and keeps a name that lowercases to "os
                                // bandidos"; an empty query matches every name and restores the
                                // full list.
                                String busca = newText.toLowerCase();

                                ArrayList<ArtistaPadrao> newList = new ArrayList<>();

                                for (int i = 0; i < lista.size(); i++) {

                                    if (lista.get(i).getNome_art().toLowerCase().contains(busca)) {
                                        newList.add(lista.get(i));
                                    }

                                }

                                artAdapter.setFilter(newList);
                                return true;
                            }
                        });

                        // A fresh list replaces any earlier one, so a repeated call of this method
                        // does not append duplicates.
                        lista = new ArrayList<ArtistaPadrao>();
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        listaartpadrao.setLayoutManager(mLayoutManager);

                        // Each null code, name or color becomes "", so every ArtistaPadrao holds
                        // non-null text and the search listener can call toLowerCase() on any
                        // name.
                        for (int i = 0; i < artistaTodosResponse.getArtistas().size(); i++) {
                            String cod_art = "";
                            String nome_art = "";
                            String cor = "";

                            if (artistaTodosResponse.getArtistas().get(i).getCodigo_art() != null) {
                                cod_art = artistaTodosResponse.getArtistas().get(i).getCodigo_art();
                            }
                            if (artistaTodosResponse.getArtistas().get(i).getNome_art() != null) {
                                nome_art = artistaTodosResponse.getArtistas().get(i).getNome_art();
                            }
                            if (artistaTodosResponse.getArtistas().get(i).getCor() != null) {
                                cor = artistaTodosResponse.getArtistas().get(i).getCor();
                            }
                            lista.add(new ArtistaPadrao(cod_art, nome_art, cor));

                        }

                        // artpadrao is handed to the adapter together with this activity as its
                        // click listener.
                        artAdapter = new RecyclerArtAdapter(getApplicationContext(), lista, listaArtClickListener, artpadrao);
                        listaartpadrao.setAdapter(artAdapter);

                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The intent only carries data back through setResult; naming
                                // AgendaActivity here does not start that activity.
                                Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                                intent.putExtra("artista", codart);
                                setResult(RESULT_OK, intent);
                                finish(); //finishing activity
                            }
                        });
                    }


                }else{
                    // An HTTP error has no body: the user is told the list could not be loaded.
                    if (!response.isSuccessful()) {
                        // After onFailure, the response passed in is a success with a null body,
                        // so this message is skipped on that path and only the snackbar shows.
                        Mensagem.mostra(findViewById(R.id.container), "Não foi possível carregar os artistas.", 5000, Gravity.CENTER);
                    }
                    animation = ObjectAnimator.ofInt (loading, "Progress", 25, 50);
                    animation.setDuration (1000); //in milliseconds
                    animation.start();

                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                            intent.putExtra("artista", codart);
                            setResult(RESULT_OK, intent);
                            finish(); //finishing activity
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                // Failure is logged and shows the connection bar with its retry. It then ends as an
                // answer without artists does: progress filled and the navigation listener attached.
                Log.d("ArtistaTodos", "onFailure: " + t.getMessage());
                snackbar.show();
                onResponse(call, Response.<ArtistaTodosResponse>success(null));
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Binding the search menu item lets the toolbar icon open searchView.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and only a later press leaves the screen. That path
        // calls no setResult here, so unless one was set earlier the caller receives
        // RESULT_CANCELED.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the voice search result: the first recognized phrase, if it is not empty, is
        // placed in the query without submitting it. Every other result goes to the superclass.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void ListaArtClickListener(View v, int position) {
    }

    /**
     * Sets conectado to true only when the ConnectivityManager exists and its active network is
     * both available and connected. In every other case conectado is false and the indefinite
     * snackbar is shown; a true result leaves the snackbar as it is.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;

            }
        } else {
            conectado = false;
        }
        if (!conectado) {
            snackbar.show();
        }

    }
}
