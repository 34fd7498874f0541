/*
 * Runs the login screen. The user types an e-mail and a password, the button spins for two
 * seconds, and then a Retrofit call sends both to the server. The status string in the answer
 * picks the path. "200" saves the stay-connected choice, the login data and five permission lists
 * in PrefUtil, then opens AgendaActivity. "404" explains which field or credential is wrong, "300"
 * opens a browser page, and any other status, HTTP error or network failure brings the button back
 * with a message. The offline snackbar is built before anything else because verificaConexao,
 * called on create and before each request, may show it.
 */
package com.ralronex.controlshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Login.EsqueceusenhaActivity;
import com.ralronex.controlshow.Login.LoginResponse;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity{

    /**
     * Base URL for every Retrofit client built in RetrofitConverterLogin. It is taken from the
     * controlshow.url system property when that is set, otherwise from the fixed default. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://agenda.example/aplicativo/");
    private PrefUtil prefUtil;
    private CircularProgressButton entrar;
    private EditText etLogin;
    private EditText etSenha;
    /**
     * Static, so each onCreate overwrites it with the view of the newest login screen.
     */
    public static TextView esquecersenha;
    private ImageView visibility;
    private ImageView visibilityoff;
    /**
     * Static like esquecersenha. It is read only after a "200" answer, to choose between
     * saveConectado("true") and saveConectado("false").
     */
    public static CheckBox continuarconectado;
    /**
     * Written only by verificaConexao, which reads it straight after to decide whether to show the
     * offline bar.
     */
    private boolean conectado;
    private TSnackbar snackbarinternet;
    private ArrayList<String> arteditar = new ArrayList<>();
    private ArrayList<String> artver = new ArrayList<>();
    /**
     * Working lists that receive the permissions of one login answer and are handed to PrefUtil.
     * They live as fields, so RetrofitConverterLogin clears them before each fill.
     */
    private ArrayList<String> finart = new ArrayList<>();
    private ArrayList<String> passres = new ArrayList<>();
    private ArrayList<String> linag = new ArrayList<>();
    private ArrayList<String> lincompr = new ArrayList<>();
    private ArrayList<String> outrosusu = new ArrayList<>();
    /**
     * Set by the "404" path when a field was empty, so the format and credential messages are
     * skipped. Each click on the button sets it back to false.
     */
    private boolean flag = false;
    /**
     * True while the password is shown as plain text. The focus listener reads it to pick which
     * eye icon to show.
     */
    public boolean clickpw = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Indefinite snackbar that verificaConexao shows while offline, and a failed login request
        // too. Its action restarts this activity with the same intent, which repeats the
        // connection check.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_login), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#ffffff"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Runs before the views are looked up. It touches only snackbarinternet, so the bar must
        // already be built at this point.
        verificaConexao();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        entrar = (CircularProgressButton) findViewById(R.id.progressButton2);
        etLogin = (EditText) findViewById(R.id.email_login);
        etSenha = (EditText) findViewById(R.id.senha_login);
        esquecersenha = (TextView) findViewById(R.id.esquecersenha);
        continuarconectado = (CheckBox) findViewById(R.id.conectado_login);
        visibility = (ImageView) findViewById(R.id.visibility_login);
        visibilityoff = (ImageView) findViewById(R.id.visibilityoff_login);

        // A launch with EXIT set to true, as sent by onBackPressed, closes this screen at once.
        // finish() does not return early, so the rest of onCreate still runs for this instance.
        if(getIntent().getBooleanExtra("EXIT", false)){
            finish();
        }

        prefUtil = new PrefUtil(getApplicationContext());

        // With a saved login, logado is called before any listener is attached.
        if (prefUtil.isLoggedIn()){
            prefUtil.logado();
        }

        // The two eye icons swap: visibilityoff unmasks the password and shows visibility, and
        // visibility masks it again and shows visibilityoff. Only one of them is visible at a
        // time.
        visibilityoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickpw = true;
                etSenha.setInputType(InputType.TYPE_CLASS_TEXT);
                visibilityoff.setVisibility(View.GONE);
                visibility.setVisibility(View.VISIBLE);
            }
        });

        visibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickpw = false;
                // TYPE_TEXT_VARIATION_PASSWORD masks the text only when combined with
                // TYPE_CLASS_TEXT, so both flags are needed.
                etSenha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibilityoff.setVisibility(View.VISIBLE);
                visibility.setVisibility(View.GONE);
            }
        });

        // The icons show only while the password field has focus. On focus clickpw decides which
        // one returns, and on losing focus both are hidden.
        etSenha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if(isFocused){
                    if(!clickpw){
                        visibilityoff.setVisibility(View.VISIBLE);
                    }else{
                        visibility.setVisibility(View.VISIBLE);
                    }
                }else{
                    visibility.setVisibility(View.GONE);
                    visibilityoff.setVisibility(View.GONE);
                }
            }
        });

        // Keeps the link text given in the layout and underlines all of it with a span from 0 to
        // its length.
        SpannableString content = new SpannableString(esquecersenha.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        esquecersenha.setText(content);

        esquecersenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link turns black on click and stays black after the user comes back from
                // EsqueceusenhaActivity.
                esquecersenha.setTextColor(Color.parseColor("#000000"));
                Intent intent = new Intent(getApplicationContext(), EsqueceusenhaActivity.class);
                startActivity(intent);
            }
        });

        // Each click resets flag and starts the spinner. Both fields are read only when the 2000
        // ms delay ends, so text typed during the wait is what gets sent.
        entrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = false;
                entrar.startAnimation();
                Handler handler = new Handler();
                // Define a delay que 2 segundos
                handler.postDelayed(new Runnable(){
                    public void run(){
                        RetrofitConverterLogin(etLogin.getText().toString(), etSenha.getText().toString());
                    }
                }, 2000);

            }
        });


    }
    /**
     * Sends email and senha and handles the answer through enqueue, whose callbacks Retrofit runs
     * on the main thread on Android. A new client is built on every call. verificaConexao only
     * shows the offline bar, so the request is still sent when offline and onFailure then handles
     * it.
     */
    public void RetrofitConverterLogin(final String email, final String senha){

        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<LoginResponse> loginResponseCall = service.getDadosLogin(email, senha);
        loginResponseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                final LoginResponse loginResponse = response.body();
                // An HTTP error has no body: the login failed.
                if (loginResponse == null) {
                    falhaLogin();
                    return;
                }
                // The status string in the body, not the HTTP code, picks the branch. Strings are
                // compared with equals, so "200" and 200 are not interchangeable.
                if (loginResponse.getStatus().equals("200")) {

                    // The stay-connected choice is stored as the text "true" or "false", not as a
                    // boolean.
                    if (continuarconectado.isChecked()) {
                        prefUtil.saveConectado("true");
                    } else {
                        prefUtil.saveConectado("false");
                    }

                    // The whole answer is handed to PrefUtil before the permission lists. The
                    // artist code read below comes after this call.
                    prefUtil.saveDadosLogin(loginResponse);



                    // Each permission list skips null entries. An empty server list saves an empty
                    // list. The lists are emptied first, so a second login on this screen saves
                    // only its own permissions.
                    finart.clear();
                    passres.clear();
                    linag.clear();
                    lincompr.clear();
                    outrosusu.clear();
                    // Each list from getPermissoes is walked by index and copied without its null
                    // entries. For example, a list ["a", null, "b"] is saved as ["a", "b"].
                    for(int i=0; i < loginResponse.getPermissoes().getFinancas_art().size(); i++){
                        if(loginResponse.getPermissoes().getFinancas_art().get(i) != null){
                            finart.add(loginResponse.getPermissoes().getFinancas_art().get(i));
                        }
                    }
                    prefUtil.saveFinancasArt(finart);

                    for (int i=0; i < loginResponse.getPermissoes().getPass_reserva().size(); i++){
                        if (loginResponse.getPermissoes().getPass_reserva().get(i) != null){
                            passres.add(loginResponse.getPermissoes().getPass_reserva().get(i));
                        }
                    }
                    prefUtil.savePassReserva(passres);

                    for (int i=0; i< loginResponse.getPermissoes().getLinha_agenda().size(); i++){
                        if(loginResponse.getPermissoes().getLinha_agenda().get(i) != null){
                            linag.add(loginResponse.getPermissoes().getLinha_agenda().get(i));
                        }
                    }
                    prefUtil.saveLinhaAg(linag);

                    for(int i=0; i < loginResponse.getPermissoes().getLinha_compromisso().size(); i++){
                        if(loginResponse.getPermissoes().getLinha_compromisso().get(i) != null){
                            lincompr.add(loginResponse.getPermissoes().getLinha_compromisso().get(i));
                        }
                    }
                    prefUtil.saveLinhaCompr(lincompr);

                    for (int i=0; i < loginResponse.getPermissoes().getOutros_usuarios().size(); i++){
                        if(loginResponse.getPermissoes().getOutros_usuarios().get(i) != null){
                            outrosusu.add(loginResponse.getPermissoes().getOutros_usuarios().get(i));
                        }
                    }
                    prefUtil.saveOutrosUsu(outrosusu);

                    // Copies the artist code held by PrefUtil into the registration selection, so
                    // each new login starts from that artist.
                    prefUtil.saveArtSelect_Cad(prefUtil.getKeyCodigoArt());

                    // The spinner turns back into the button, which reads "Sucesso" only once the
                    // animation has ended.
                    entrar.revertAnimation(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            entrar.setText("Sucesso");
                        }
                    });
                    // 650 ms later AgendaActivity opens with conectado set to true plus the
                    // default artist, the user code and the sign-up year from the answer. This
                    // screen is not finished here.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("conectado", true);
                            bundle.putString("artpadrao", loginResponse.getArtista_padrao().getCodigo_art());
                            bundle.putString("usuario", loginResponse.getUsuario().getCodigo());
                            bundle.putString("anocad", loginResponse.getUsuario().getAno_cadastro());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }, 650);

                } else if(loginResponse.getStatus().equals("404")){
                    // Shows "Erro" on a red-tinted button, and 650 ms later restores "LOGIN" and
                    // the purple tint before picking exactly one message.
                    entrar.revertAnimation(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            entrar.setText("Erro");
                            entrar.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        }
                    });
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            entrar.setText("LOGIN");
                            entrar.getBackground().setColorFilter(Color.parseColor("#9575CD"), PorterDuff.Mode.SRC_ATOP);

                            // Empty fields are checked first, both before either one. For example,
                            // email "" with senha "abc" fails the first test, matches the second,
                            // sets flag and shows only "O E-mail é obrigatório.".
                            if(email.equals("") && senha.equals("")){
                                flag = true;
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "O E-mail e a Senha são obrigatórios.", 5000);
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.CENTER);
                                snackbar.show();
                            }else if(email.equals("")){
                                flag = true;
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "O E-mail é obrigatório.", 5000);
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.CENTER);
                                snackbar.show();
                            }else if(senha.equals("")){
                                flag = true;
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "A senha é obrigatória.", 5000);
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.CENTER);
                                snackbar.show();
                            }
                            // flag is still false only when both fields were filled. The e-mail
                            // format is checked before the credentials are blamed. For example,
                            // email "abc" fails validaEmail and gets "E-mail inválido.".
                            if (!flag){
                                if(!validaEmail(email)){
                                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "E-mail inválido.", 5000);
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(Color.BLACK);
                                    TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setGravity(Gravity.CENTER);
                                    snackbar.show();
                                }else{
                                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "E-mail e/ou Senha inválidos.", 5000);
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(Color.BLACK);
                                    TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setGravity(Gravity.CENTER);
                                    snackbar.show();
                                }
                            }
                        }
                    }, 650);

                } else if(loginResponse.getStatus().equals("300")){
                    // Inactive account: the button reverts and a 2000 ms notice shows on several
                    // left-aligned lines.
                    reverteBotao();
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                    Handler handler = new Handler();
                    // Once the notice's 2000 ms have passed, the redirect address from the answer
                    // opens in a browser, but only when the answer carries one.
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            if(loginResponse.getRedireciona() != null){
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginResponse.getRedireciona()));
                                startActivity(browserIntent);
                            }
                        }
                    }, 2000);
                } else {
                    // Any status other than "200", "404" or "300" is treated like an HTTP error.
                    falhaLogin();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network and parsing failures are logged; the button comes back and the connection
                // bar is shown.
                Log.d("LoginActivity", "onFailure: " + t.getMessage());
                reverteBotao();
                snackbarinternet.show();
            }
        });
    }

    /**
     * Turns the spinner back into the LOGIN button.
     */
    private void reverteBotao() {
        entrar.revertAnimation(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                entrar.setText("LOGIN");
            }
        });
    }

    /**
     * For an HTTP error or an answer with no known status: the button comes back and a message
     * says the login could not be done.
     */
    private void falhaLogin() {
        reverteBotao();
        Mensagem.mostra(findViewById(R.id.root_login), "Não foi possível fazer o login. Tente novamente.", 5000, Gravity.CENTER);
    }

    /**
     * conectado is true only when a ConnectivityManager exists and its active network is both
     * available and connected. A missing manager or a missing network counts as offline. Only the
     * offline case shows the bar, and nothing hides it here when the device is online.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()){
                conectado = true;
            }else{
                conectado = false;
            }
        }else{
            conectado = false;
        }
        if (!conectado){
            snackbarinternet.show();
        }
    }
    /**
     * Matches the whole string against Android's built-in e-mail pattern, so "" or "abc" returns
     * false.
     */
    public boolean validaEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * super closes this screen first. A new LoginActivity is then started with CLEAR_TOP, which
     * removes activities stacked above any login screen still in the task, and with EXIT set to
     * true, so its onCreate finishes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }
}
