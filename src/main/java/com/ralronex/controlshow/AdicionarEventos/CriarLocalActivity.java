/*
 * Lets the user create a place from a name and a numeric capacity, in the city passed in by the
 * caller. The save click checks both fields, then disables Save and sends an insert request with
 * the client key from PrefUtil. A 200 reply finishes the screen with a result. Any other reply
 * shows a message bar, and a network failure is only logged.
 */
package com.ralronex.controlshow.AdicionarEventos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.InserirLocalResponse;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates a place in the city given by the "cidade" extra. Started for a result by
 * SobreEventoFragment: on success it returns RESULT_OK with "codigolocal" and "cidade", and the
 * close icon or Back returns RESULT_CANCELED.
 */
public class CriarLocalActivity extends AppCompatActivity {

    /**
     * Base address for the Retrofit builder below, taken from the controlshow.url system property
     * when it is set and from the built-in fallback otherwise.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private String cidade;
    private EditText nome, capacidade;
    private ImageView salvar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_local);

        prefUtil = new PrefUtil(getApplicationContext());
        cidade = getIntent().getStringExtra("cidade");
        // An absent extra becomes "", so neither the request nor the returned "cidade" extra
        // carries null.
        if (cidade == null) cidade = "";

        nome = (EditText) findViewById(R.id.nome_criarlocal);
        capacidade = (EditText) findViewById(R.id.capacidade_criarlocal);
        salvar = (ImageView) findViewById(R.id.salvar_criarlocal);
        ImageView fechar = (ImageView) findViewById(R.id.close_criarlocal);

        fechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String erro = "";
                if (nome.getText().toString().trim().equals("")) erro = erro + "\n-Nome";
                // The place details parse the capacity as an integer, so digits are required.
                if (!capacidade.getText().toString().matches("[0-9]+")) erro = erro + "\n-Capacidade";
                if (!erro.equals("")) {
                    mensagem("Todos os campos devem ser preenchidos.\n" + erro);
                } else {
                    // Stays disabled until one of the insert callbacks runs, so repeated taps
                    // don't send a second insert while one is pending.
                    salvar.setEnabled(false);
                    // Arguments go in the order RetrofitInserirLocal takes them: name, capacity,
                    // city, then client key.
                    RetrofitInserirLocal(nome.getText().toString().trim(), capacidade.getText().toString(), cidade, prefUtil.getKeyCliente());
                }
            }
        });
    }

    /**
     * A black message bar at the top of the screen, as on the event form.
     */
    private void mensagem(String texto) {
        Mensagem.mostra(findViewById(R.id.root_criarlocal), texto, TSnackbar.LENGTH_LONG, Gravity.LEFT);
    }

    //Conexao com a api -> InserirLocal
    public void RetrofitInserirLocal(String nome, String capacidade, final String cidade, String cliente) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<InserirLocalResponse> inserirLocalResponseCall = retro.getInserirLocal(nome, capacidade, cidade, cliente);

        inserirLocalResponseCall.enqueue(new Callback<InserirLocalResponse>() {
            @Override
            public void onResponse(Call<InserirLocalResponse> call, Response<InserirLocalResponse> response) {
                salvar.setEnabled(true);
                InserirLocalResponse inserirLocalResponse = response.body();
                // Only status "200" counts as success; any other status, or a null body, keeps the
                // screen open.
                if (inserirLocalResponse != null && inserirLocalResponse.getStatus().equals("200")) {
                    // Returns the new place's code together with the same city that was sent,
                    // through the final parameter.
                    setResult(RESULT_OK, new Intent().putExtra("codigolocal", inserirLocalResponse.getCodigo()).putExtra("cidade", cidade));
                    finish();
                } else if (inserirLocalResponse != null && inserirLocalResponse.getMensagem() != null) {
                    mensagem(inserirLocalResponse.getMensagem());
                } else {
                    mensagem("Não foi possível cadastrar o local.");
                }
            }

            @Override
            public void onFailure(Call<InserirLocalResponse> call, Throwable t) {
                // On a network failure Save is only re-enabled and the error logged; no message
                // bar appears.
                salvar.setEnabled(true);
                Log.d("InserirLocal", "onFailure: " + t.getMessage());
            }
        });
    }
}
