/*
 * Password change screen. onCreate binds the three password fields and the save button and creates
 * a PrefUtil on the application context. Each tap on save reads the stored user code and the three
 * texts and sends them in one asynchronous call. The answer's message, or a fallback text when no
 * body comes back, appears in a top bar. A network failure is only logged, and no check is done on
 * the device, so empty or different passwords go out as typed.
 */
package com.ralronex.controlshow.Menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * Password change screen opened from the side menu. The current password, the new one and its
 * confirmation go to usuario_alterar_senha, which checks them; its message is shown.
 */
public class AlterarSenhaActivity extends AppCompatActivity {

    /**
     * The base URL comes from the controlshow.url system property, with a fixed default. Retrofit
     * requires it to end with a slash.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private EditText etSenhaAtual;
    private EditText etSenha;
    private EditText etConfirmar;
    private Button salvar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_senha);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_alterarsenha);
        etSenhaAtual = (EditText) findViewById(R.id.senhaatual_alterarsenha);
        etSenha = (EditText) findViewById(R.id.novasenha_alterarsenha);
        etConfirmar = (EditText) findViewById(R.id.confirmar_alterarsenha);
        salvar = (Button) findViewById(R.id.salvar_alterarsenha);

        // PrefUtil supplies the stored user code that every save sends.
        prefUtil = new PrefUtil(getApplicationContext());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code and texts are read at tap time, so each tap sends the current values.
                // Repeated taps send repeated requests.
                RetrofitAlterarSenha(prefUtil.getKeyCodigo(), etSenhaAtual.getText().toString(),
                        etSenha.getText().toString(), etConfirmar.getText().toString());
            }
        });
    }

    /**
     * The answer's mensagem is shown whatever the status; an HTTP error (no body) gets a
     * message of its own.
     */
    public void RetrofitAlterarSenha(String usuario, String senha_atual, String senha, String confirmar){
        // A new client is built on every call, and the Gson converter turns the JSON body into
        // AlterarSenhaResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<AlterarSenhaResponse> alterarSenhaResponseCall = service.getAlterarSenha(usuario, senha_atual, senha, confirmar);
        alterarSenhaResponseCall.enqueue(new Callback<AlterarSenhaResponse>() {
            @Override
            public void onResponse(Call<AlterarSenhaResponse> call, Response<AlterarSenhaResponse> response) {
                AlterarSenhaResponse alterarSenhaResponse = response.body();
                // Retrofit gives a null body for a non-2xx HTTP code, which selects the fallback
                // text.
                mostraMensagem(alterarSenhaResponse == null ? "Não foi possível alterar a senha. Tente novamente." : alterarSenhaResponse.getMensagem());
            }

            @Override
            public void onFailure(Call<AlterarSenhaResponse> call, Throwable t) {
                // A network or conversion failure shows nothing to the user; it is only written to
                // the debug log.
                Log.d("AlterarSenha", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * A 5 s bar at the top, styled like the login screen's messages.
     */
    private void mostraMensagem(String mensagem){
        // The bar attaches to the root view and is given 5000 ms and centred gravity.
        Mensagem.mostra(findViewById(R.id.root_alterarsenha), mensagem, 5000, Gravity.CENTER);
    }
}
