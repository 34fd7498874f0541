/*
 * Profile edit screen for the user whose code PrefUtil stores. onCreate binds the views, wires
 * save and then starts the load, so the fields fill in only after the screen appears. A tap on
 * save before the load arrives sends whatever the fields hold, possibly empty. Both calls build
 * their own Retrofit client, and Retrofit on Android runs callbacks on the main thread, so they
 * may touch the views directly.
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

import com.ralronex.controlshow.Perfil.DadosUsuarioResponse;
import com.ralronex.controlshow.Perfil.SalvarPerfilResponse;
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
 * Profile screen opened from the side menu. It loads the stored user's name and e-mail from
 * usuario_dados and saves the edited pair with usuario_alterar_dados.
 */
public class EditarPerfilActivity extends AppCompatActivity {

    /**
     * The base URL comes from the controlshow.url system property, with a fixed default. Retrofit
     * requires it to end with a slash.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private EditText etNome;
    private EditText etEmail;
    private Button salvar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_perfil);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_editarperfil);
        etNome = (EditText) findViewById(R.id.nome_editarperfil);
        etEmail = (EditText) findViewById(R.id.email_editarperfil);
        salvar = (Button) findViewById(R.id.salvar_editarperfil);

        // PrefUtil supplies the user code used for both the load and every save.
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
                // The stored code and both texts are read at tap time and sent without any local
                // check of the e-mail format.
                RetrofitSalvarPerfil(prefUtil.getKeyCodigo(), etNome.getText().toString(), etEmail.getText().toString());
            }
        });

        // The load starts after the listeners are set, and the two fields stay empty until its
        // answer arrives.
        RetrofitDadosUsuario(prefUtil.getKeyCodigo());
    }

    /**
     * Fills the two fields when the answer is "200" and carries a usuario.
     */
    public void RetrofitDadosUsuario(String usuario){
        // Gson turns the JSON body into DadosUsuarioResponse, including the nested Usuario.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<DadosUsuarioResponse> dadosUsuarioResponseCall = service.getDadosUsuario(usuario);
        dadosUsuarioResponseCall.enqueue(new Callback<DadosUsuarioResponse>() {
            @Override
            public void onResponse(Call<DadosUsuarioResponse> call, Response<DadosUsuarioResponse> response) {
                DadosUsuarioResponse dadosUsuarioResponse = response.body();
                // All three conditions must hold to fill the fields. For example, a body with
                // status "404" shows that body's mensagem and leaves the fields as they were.
                if (dadosUsuarioResponse != null && dadosUsuarioResponse.getStatus().equals("200") && dadosUsuarioResponse.getUsuario() != null) {
                    // setText replaces anything already typed, so edits made before the answer
                    // lands are overwritten.
                    etNome.setText(dadosUsuarioResponse.getUsuario().getNome());
                    etEmail.setText(dadosUsuarioResponse.getUsuario().getEmail());
                } else {
                    mostraMensagem(dadosUsuarioResponse.getMensagem());
                }
            }

            @Override
            public void onFailure(Call<DadosUsuarioResponse> call, Throwable t) {
                // A network or conversion failure is only logged, and the fields stay empty.
                Log.d("DadosUsuario", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the edited name and e-mail; the answer's mensagem is shown whatever the status; an HTTP error (no body) gets a
     * message of its own.
     */
    public void RetrofitSalvarPerfil(String usuario, String nome, String email){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<SalvarPerfilResponse> salvarPerfilResponseCall = service.getSalvarPerfil(usuario, nome, email);
        salvarPerfilResponseCall.enqueue(new Callback<SalvarPerfilResponse>() {
            @Override
            public void onResponse(Call<SalvarPerfilResponse> call, Response<SalvarPerfilResponse> response) {
                SalvarPerfilResponse salvarPerfilResponse = response.body();
                // A non-2xx HTTP code gives a null body, which selects the fallback text.
                // Otherwise the server's mensagem is shown whatever the status.
                mostraMensagem(salvarPerfilResponse == null ? "Não foi possível salvar o perfil. Tente novamente." : salvarPerfilResponse.getMensagem());
            }

            @Override
            public void onFailure(Call<SalvarPerfilResponse> call, Throwable t) {
                // A network or conversion failure shows nothing to the user; it is only logged.
                Log.d("SalvarPerfil", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * A 5 s bar at the top, styled like the login screen's messages.
     */
    private void mostraMensagem(String mensagem){
        // The bar attaches to the root view and is given 5000 ms and centred gravity.
        Mensagem.mostra(findViewById(R.id.root_editarperfil), mensagem, 5000, Gravity.CENTER);
    }
}
