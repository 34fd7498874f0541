/*
 * Shows a left slide-in menu over the previous screen. The panel is sized to three quarters of the
 * screen width and slides in, and a second later the area around it darkens. It shows the user's
 * name, e-mail and photo from PrefUtil, with a letter icon when no photo is stored. The back arrow
 * or a tap on the root slides the panel out and closes the screen after a second. The other rows
 * open profile editing, password change, a support e-mail draft, or log out.
 */
package com.ralronex.controlshow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Menu.AlterarSenhaActivity;
import com.ralronex.controlshow.Menu.EditarPerfilActivity;
import com.ralronex.controlshow.Util.PrefUtil;
import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MenuLeftActivity extends AppCompatActivity {

    private RelativeLayout menu;
    private RelativeLayout root;
    private RelativeLayout logout;
    private RelativeLayout perfil;
    private RelativeLayout altSenha;
    private RelativeLayout meajuda;
    private ImageView voltar_menu;
    private ImageView imgperfil;
    private MaterialLetterIcon letterIcon;
    private TextView usuarionome;
    private TextView email;
    private PrefUtil prefUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_left);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        root = (RelativeLayout) findViewById(R.id.root_menu);
        menu = (RelativeLayout) findViewById(R.id.rlmenu);
        logout = (RelativeLayout) findViewById(R.id.logout_menu);
        voltar_menu = (ImageView) findViewById(R.id.menusair_agenda);
        imgperfil = (ImageView) findViewById(R.id.imgperfil_menu);
        letterIcon = (MaterialLetterIcon) findViewById(R.id.lettericon);
        usuarionome = (TextView) findViewById(R.id.usuario_menuperfil);
        email = (TextView) findViewById(R.id.email_menuperfil);
        perfil = (RelativeLayout) findViewById(R.id.editarperfil_menu);
        altSenha = (RelativeLayout) findViewById(R.id.alterarsenha_menu);
        meajuda = (RelativeLayout) findViewById(R.id.meajuda_menu);

        prefUtil = new PrefUtil(getApplicationContext());

        // The screen width in pixels, read from the default display, sizes the panel.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        // Integer halves are used, for example a width of 1080 gives 540 + 270 = 810 pixels, and
        // 1081 also gives 810. requestLayout makes the new width take effect.
        int metadetela = width/2;

        // The menu takes three quarters of the screen width
        menu.getLayoutParams().width = metadetela + (metadetela/2);
        menu.requestLayout();

        // The whole root slides in, with the panel and its backdrop together.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
        root.startAnimation(animation);

        // The dim backdrop color is applied a second after the slide starts, not during it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run(){
                root.setBackgroundColor(Color.parseColor("#33000000"));
            }
        }, 1000);

        usuarionome.setText(prefUtil.getKeyNome());
        email.setText(prefUtil.getKeyEmail());

        // A stored photo value equal to the text "null" means there is no photo. The photo view
        // and the letter icon swap visibility, so only one of them shows.
        String url = prefUtil.getKeyFoto();
        if(!url.equals("null")){
            imgperfil.setVisibility(View.VISIBLE);
            letterIcon.setVisibility(View.INVISIBLE);
            // Universal Image Loader must be initialised before displayImage, so it is set up here
            // with default settings each time a photo is shown.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
            ImageLoader.getInstance().init(config);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(url, imgperfil);
        }else{
            imgperfil.setVisibility(View.INVISIBLE);
            letterIcon.setVisibility(View.VISIBLE);
            // Without a photo, the letter icon is given the user's name.
            letterIcon.setLetter(prefUtil.getKeyNome());
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is cleared before the login screen opens, so LoginActivity finds no
                // saved login. The login screen starts a fresh task, so Back cannot bring the
                // signed-in screens back.
                prefUtil.clearSession();
                finish();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        voltar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the panel out and clears the dim at once. finish waits 1000 ms for the
                // slide, and overridePendingTransition(0,0) stops a system close animation from
                // playing on top of it.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
                root.startAnimation(animation);
                root.setBackgroundColor(Color.parseColor("#00000000"));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run(){
                        finish();
                        overridePendingTransition(0,0);
                    }
                }, 1000);
            }
        });

        // A tap on the root view closes the menu exactly as the back arrow does.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
                root.startAnimation(animation);
                root.setBackgroundColor(Color.parseColor("#00000000"));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run(){
                        finish();
                        overridePendingTransition(0,0);
                    }
                }, 1000);
            }
        });

        perfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), EditarPerfilActivity.class);
                startActivity(intent);
            }
        });

        altSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AlterarSenhaActivity.class);
                startActivity(intent);
            }
        });

        meajuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a mailto URI with a bcc, a subject and a body. The subject and body go
                // through Uri.encode, so spaces and the colon are escaped.
                String uriText =
                        "mailto:suporte@helpdesk.example" +
                                "?bcc=equipe@helpdesk.example" +
                                "&subject=" + Uri.encode("Suporte: Problema no Aplicativo Android") +
                                "&body=" + Uri.encode("Descreva o problema aqui ...");
                Uri uri = Uri.parse(uriText);
                // ACTION_SENDTO with mailto data is offered only to apps that handle mailto links.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(uri);
                // With no such app, startActivity throws ActivityNotFoundException and an
                // indefinite bar asks the user to set up an e-mail account.
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // The bar is created with empty text, and its message is set afterwards on the
                    // inner TextView together with the multi-line settings.
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_menu), "", TSnackbar.LENGTH_INDEFINITE);
                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    textView.setText("Configure uma conta de email para continuar com essa ação.");
                    snackbar.show();
                }
            }
        });
    }
}
