package com.ralronex.controlshow.Login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralronex.controlshow.LoginActivity;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.Mensagem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Forgot-password screen opened from the login link. It sends the typed e-mail to
 * login_recuperar_senha and shows the server's message.
 */
public class EsqueceusenhaActivity extends AppCompatActivity {

    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private EditText etEmail;
    private Button enviar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esqueceusenha);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_esqueceusenha);
        etEmail = (EditText) findViewById(R.id.email_esqueceusenha);
        enviar = (Button) findViewById(R.id.enviar_esqueceusenha);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetrofitEsqueceuSenha(etEmail.getText().toString());
            }
        });
    }

    /**
     * Posts the e-mail; the answer's mensagem is shown whatever the status; an HTTP error (no body) gets a
     * message of its own.
     */
    public void RetrofitEsqueceuSenha(String email){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<EsqueceuSenhaResponse> esqueceuSenhaResponseCall = service.getEsqueceuSenha(email);
        esqueceuSenhaResponseCall.enqueue(new Callback<EsqueceuSenhaResponse>() {
            @Override
            public void onResponse(Call<EsqueceuSenhaResponse> call, Response<EsqueceuSenhaResponse> response) {
                EsqueceuSenhaResponse esqueceuSenhaResponse = response.body();
                mostraMensagem(esqueceuSenhaResponse == null ? "Não foi possível enviar o pedido. Tente novamente." : esqueceuSenhaResponse.getMensagem());
            }

            @Override
            public void onFailure(Call<EsqueceuSenhaResponse> call, Throwable t) {
                Log.d("EsqueceuSenha", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * A 5 s bar at the top, styled like the login screen's messages.
     */
    private void mostraMensagem(String mensagem){
        Mensagem.mostra(findViewById(R.id.root_esqueceusenha), mensagem, 5000, Gravity.CENTER);
    }

    /**
     * LoginActivity paints its "forgot password" link black on tap; the colour activity_login gives
     * it (#63417F) is restored here.
     */
    @Override
    protected void onDestroy() {
        if (LoginActivity.esquecersenha != null) {
            LoginActivity.esquecersenha.setTextColor(Color.parseColor("#63417F"));
        }
        super.onDestroy();
    }
}
