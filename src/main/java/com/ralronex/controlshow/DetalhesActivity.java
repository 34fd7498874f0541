/*
 * Shows the details of one agenda entry or commitment passed in through the launching Intent, and
 * decides from stored user permissions which of the info, edit and delete buttons appear. onCreate
 * reads the extras and sets the floating buttons for tipo "0", "1" or "2". It then starts half of
 * the progress animation and either requests the details with Retrofit or builds empty tabs
 * through emptyDetalhesAgenda, which is also the fallback when a response has no body or a status
 * other than "200". Delete goes through CustomAlertDialog, whose positive button comes back to
 * onClickPositiveButton with 0 for agenda or 1 for commitment. A successful delete sets the static
 * exclusao flag and finishes the screen.
 */
package com.ralronex.controlshow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Detalhes.ContratanteFragment;
import com.ralronex.controlshow.Detalhes.ContratoNFFragment;
import com.ralronex.controlshow.Detalhes.DetalhesFragment;
import com.ralronex.controlshow.Detalhes.FinancasFragment;
import com.ralronex.controlshow.Detalhes.FormapagFragment;
import com.ralronex.controlshow.Detalhes.LogsFragment;
import com.ralronex.controlshow.Detalhes.ObservacoesFragment;
import com.ralronex.controlshow.Detalhes.ProducaoFragment;
import com.ralronex.controlshow.Detalhes.ResponsabilidadeFragment;
import com.ralronex.controlshow.Detalhes.VendedorFragment;
import com.ralronex.controlshow.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.FragDetalhes;
import com.ralronex.controlshow.ExcluirClasses.ExcluirAgendaResponse;
import com.ralronex.controlshow.ExcluirClasses.ExcluirCompromissoResponse;
import com.ralronex.controlshow.Util.CustomAlertDialog;
import com.ralronex.controlshow.Util.DialogClickInterface;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.TabsAdapter;
import com.github.akashandroid90.imageletter.MaterialLetterIcon;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jpeng.jpspringmenu.MenuListener;
import com.jpeng.jpspringmenu.SpringMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetalhesActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, MenuListener, DialogClickInterface {

    /**
     * Base address for every Retrofit builder in this class; the system property "controlshow.url"
     * overrides the built-in default.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private ProgressBar loading;
    /**
     * dataaux holds data split on "-" (day, month, year), and its indexes 1 and 2 travel as mes
     * and ano. data uses dashes while data_fixado uses slashes, and both are read day first. tipo
     * is the raw Intent extra and selects the button rules and the request in onCreate.
     */
    private String dataaux[], data, nome_evento, cod_usu, cod_art, data_fixado, artista, tipo;
    private TextView data_detalhes, artista_detalhes;
    private TextView evento, evento_detalhes;
    private ViewPager viewPager;
    private ImageView menu, menuTool, sair, sairTool, imgperfil;
    private MaterialLetterIcon letterIcon;
    private TabLayout tabLayout;
    private RelativeLayout rltoolbar, perfil, altSenha, logout, meajuda;
    private Toolbar title;
    /**
     * Built once in onCreate and shown by verificaConexao and by both detail onFailure handlers;
     * it stays up until its retry action relaunches the screen.
     */
    private TSnackbar snackbar;
    /**
     * Written only by verificaConexao, and read only there to decide whether to show the snackbar.
     */
    private boolean conectado;
    /**
     * Total scroll range of the app bar. It can still be 0 when read in onCreate, before layout,
     * so onOffsetChanged reads it again while it is 0.
     */
    private int mMaxScrollSize;
    /**
     * Collapse threshold in percent of mMaxScrollSize at which the custom toolbar row gives way to
     * the Toolbar title.
     */
    private int PERCENTAGE_TO_ANIMATE = 20;
    /**
     * Reset to false in every onCreate and set to true only by a delete whose response status is
     * "200", just before finish(). Because it is public and static, the value outlives this
     * instance.
     */
    public static boolean exclusao = false;
    private FloatingActionMenu fabmenu;
    private FloatingActionButton sobreevento, excluir, editar;
    /**
     * Inserter's user code and group code from the Intent. Agenda ownership rules run only when
     * both are non-null; otherwise the ownership branches set no flags.
     */
    private String quemInseriuUsu, quemInseriuGru;
    private SpringMenu mSpringMenu;
    private PrefUtil prefUtil;
    /**
     * Tab list handed to TabsAdapter. It is replaced with a new list each time a layout is chosen,
     * so an adapter never shares a list with a later one.
     */
    private ArrayList<FragDetalhes> fragments = new ArrayList<>();
    /**
     * Set in onCreate and returned by getInstance, so it always holds the instance from the latest
     * onCreate.
     */
    private static DetalhesActivity detalhesActivity;
    /**
     * Event code from the Intent, kept static. onClickPositiveButton sends it to whichever delete
     * request the dialog picked.
     */
    private static String cod_ev;

    /**
     * Sets up the views, reads the extras, applies the permission rules for the floating buttons
     * and then starts the detail load. tipo must be present, and data must be present with three
     * dash-separated parts, because both are used without null checks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes);

        detalhesActivity = this;

        // Indefinite, so it stays until its action is pressed. The "Novamente" action finishes and
        // restarts with the same Intent, which reruns every check and request from scratch.
        snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() comes first so the relaunch replaces this screen instead of stacking a
                // second copy over it.
                finish();
                startActivity(getIntent());
            }
        });

        snackbar.setActionTextColor(Color.parseColor("#ffffff"));

        // The snackbar's own view is restyled here, black with centered white text, because
        // TSnackbar only offers a setter for the action color.
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        //verifica se tem conexão com a internet
        verificaConexao();

        //Exibe a barra de notificação
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // All views are looked up before any branch runs, because the permission blocks and every
        // load path use them.
        tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);

        AppBarLayout appbarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);

        menu = (ImageView) findViewById(R.id.menu_detalhes);
        sair = (ImageView) findViewById(R.id.sair_detalhes);

        menuTool = (ImageView) findViewById(R.id.menutool_detalhes);
        sairTool = (ImageView) findViewById(R.id.sairtool_detalhes);

        rltoolbar = (RelativeLayout) findViewById(R.id.rltoolbarDetalhes);

        evento = (TextView) findViewById(R.id.evento);
        data_detalhes = (TextView) findViewById(R.id.data_detalhes);
        artista_detalhes = (TextView) findViewById(R.id.artista_detalhes);
        evento_detalhes = (TextView) findViewById(R.id.evento_detalhes);

        loading = (ProgressBar) findViewById(R.id.loading_detalhes);

        title = (Toolbar) findViewById(R.id.materialup_title_container);

        // The menu and its three buttons are white on a fixed purple. Their visibility is decided
        // only by the tipo blocks below.
        fabmenu = (FloatingActionMenu) findViewById(R.id.fabmenu_detalhes);

        sobreevento = (FloatingActionButton) findViewById(R.id.addSobreEvento_detalhes);
        editar = (FloatingActionButton) findViewById(R.id.editSobreEvento_detalhes);
        excluir = (FloatingActionButton) findViewById(R.id.excSobreEvento_detalhes);

        fabmenu.setMenuButtonColorNormal(Color.parseColor("#63417F"));
        fabmenu.setMenuButtonColorPressed(Color.parseColor("#63417F"));
        // Touching outside the open menu closes it.
        fabmenu.setClosedOnTouchOutside(true);
        sobreevento.setColorNormal(Color.WHITE);
        editar.setColorNormal(Color.WHITE);
        excluir.setColorNormal(Color.WHITE);

        // The listener drives the swap between the custom toolbar row and the Toolbar title. The
        // range read here may be 0 until layout, which onOffsetChanged handles.
        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        // PrefUtil supplies the logged-in user's code, group, client and per-action permission
        // flags used by every rule below.
        prefUtil = new PrefUtil(getApplicationContext());

        //pegar artista, evento e data recebidos pela intent
        artista = getIntent().getStringExtra("artista");
        // data is split on "-" further down, while data_fixado is split on "/". Both are read as
        // day, month, year.
        data = getIntent().getStringExtra("data");
        nome_evento = getIntent().getStringExtra("nome_evento");
        // cod_art is tested against the artist lists from PrefUtil (finance, agenda line,
        // commitment line) to grant tabs and buttons.
        cod_art = getIntent().getStringExtra("cod_art");

        // The user code sent to the detail requests comes from stored preferences, not from the
        // Intent.
        cod_usu = prefUtil.getKeyCodigo();

        //se for agenda confirmada, reservada ou compromisso
        tipo = getIntent().getStringExtra("tipo");

        // Kept in the static field so the delete callback can reach it after the dialog returns.
        cod_ev = getIntent().getStringExtra("cod_ev");
        quemInseriuUsu = getIntent().getStringExtra("quemInseriuUsu");
        quemInseriuGru = getIntent().getStringExtra("quemInseriuGru");
        // Cut-off date, compared with data further down to detect a closed event.
        data_fixado = getIntent().getStringExtra("data_fixado");

        //setar texto da data, artista, evento
        data_detalhes.setText(data);
        // The event name fills both the expanded header and the collapsed toolbar text.
        artista_detalhes.setText(artista);
        evento_detalhes.setText(nome_evento);
        evento.setText(nome_evento);


        //verificar permisões de usuários e grupos
        List<String> permissoes_out_usu = prefUtil.loadOutrosUsu();
        // Artist codes for which the user holds finance permission. This gates the info button
        // here and the payment and finance tabs in RetrofitConverterDadosEvento.
        List<String> permissoes_art = prefUtil.loadFinancasArt();
        boolean permissao_outros_usuarios;

        //=============================================================================================================================
         /*
         * EXIBIR FAB
         * Agenda Confirmado
         */
        boolean AflagSobre = false, AflagAlt = false, AflagExc = false;

        // Confirmed agenda. An entry of the user's own, or of an allowed user, gets the info
        // button if the artist is in the finance list. It gets edit when the alter flag is "1" and
        // the group is one of "1", "2", "4", "12" or "18", and delete only for group "1".
        if (tipo.equals("0")) {
            permissao_outros_usuarios = false;

            if (quemInseriuUsu != null && quemInseriuGru != null) {

                if (permissoes_out_usu.contains(quemInseriuUsu)) {
                    permissao_outros_usuarios = true;
                }

                // The inserter's user code is compared with the stored code, so an entry the
                // current user created counts as owned even when the list above does not hold it.
                if (quemInseriuUsu.equals(prefUtil.getKeyCodigo()) || permissao_outros_usuarios) {
                    if (permissoes_art.contains(cod_art)) {
                        AflagSobre = true;
                    }

                    // Only these group codes may edit an owned confirmed entry, and then only with
                    // the stored alter flag "1".
                    ArrayList<String> arrayPermissao = new ArrayList<>();
                    arrayPermissao.add("1");
                    arrayPermissao.add("2");
                    arrayPermissao.add("4");
                    arrayPermissao.add("12");
                    arrayPermissao.add("18");

                    if (prefUtil.getKeyAAlterar().equals("1") && arrayPermissao.contains(prefUtil.getKeyGrupo())) {
                        AflagAlt = true;
                    }

                    if (prefUtil.getKeyGrupo().equals("1")) {
                        AflagExc = true;
                    }

                } else {
                    // Entry of another user: the info button needs the finance permission and a
                    // user code other than "11". Edit needs the alter flag plus group "2" both for
                    // the inserter and for the user.
                    if (!prefUtil.getKeyCodigo().equals("11") && permissoes_art.contains(cod_art)) {
                        AflagSobre = true;
                    }

                    if (prefUtil.getKeyAAlterar().equals("1")) {
                        if (quemInseriuGru.equals("2") && prefUtil.getKeyGrupo().equals("2")) {
                            AflagAlt = true;
                        }
                    }

                }
            } else {
                // Without inserter data no ownership rule applies, so all three flags start off.
                // The group override and the closed check below still run.
                AflagAlt = false;
                AflagSobre = false;
                AflagExc = false;
            }

            // Groups "1" and "9" may always edit a confirmed entry, even without inserter data.
            // This runs before the closed check, which can still clear it.
            if (prefUtil.getKeyGrupo().equals("1") || prefUtil.getKeyGrupo().equals("9")) {
                AflagAlt = true;
            }

            // Groups that lose every action once the event is closed.
            ArrayList<String> arrayPermissoes_fechado = new ArrayList<>();
            arrayPermissoes_fechado.add("1");
            arrayPermissoes_fechado.add("2");
            arrayPermissoes_fechado.add("10");

            //verificar se o evento está fechado e não ter permissão

            if (data != null && data_fixado != null) {

                // Both strings are read as day, month, year; the month gets minus 1 because
                // Calendar months count from zero. A string with fewer than three parts, or with
                // non-numeric parts, throws here.
                String[] auxData = data.split("-");
                String[] auxDataFix = data_fixado.split("/");

                // One Calendar serves both dates. set(year, month, day) leaves the time of day
                // from getInstance untouched, so both dates share it and the comparison covers
                // only the calendar date.
                Calendar cal = Calendar.getInstance();

                cal.set(Integer.parseInt(auxData[2]), Integer.parseInt(auxData[1]) - 1, Integer.parseInt(auxData[0]));
                Date dateData = cal.getTime();

                cal.set(Integer.parseInt(auxDataFix[2]), Integer.parseInt(auxDataFix[1]) - 1, Integer.parseInt(auxDataFix[0]));
                Date dateDataFix = cal.getTime();

                // An event date on or before the fixed date counts as closed. For groups "1", "2"
                // and "10" this clears all three flags, including the override above.
                if (dateData.compareTo(dateDataFix) <= 0) {
                    if (arrayPermissoes_fechado.contains(prefUtil.getKeyGrupo())) {
                        AflagSobre = false;
                        AflagAlt = false;
                        AflagExc = false;
                    }
                }
            }


            // With no flag set, the whole menu and its buttons are hidden. Otherwise the menu
            // shows and only buttons with a true flag are made visible; the others keep whatever
            // visibility the layout gave them.
            if (AflagSobre == false && AflagAlt == false && AflagExc == false) {
                fabmenu.setVisibility(View.GONE);
                sobreevento.setVisibility(View.GONE);
                excluir.setVisibility(View.GONE);
                editar.setVisibility(View.GONE);
            } else {
                fabmenu.setVisibility(View.VISIBLE);

                if (AflagSobre == true) {
                    sobreevento.setVisibility(View.VISIBLE);
                }

                if (AflagAlt == true) {
                    editar.setVisibility(View.VISIBLE);
                }

                if (AflagExc == true) {
                    excluir.setVisibility(View.VISIBLE);
                }

            }
        }

        //=======================================================================================================================

         /*
         * EXIBIR FAB
         * Agenda Reservado
         */
        boolean RflagAlt = false, RflagExc = false;

        // Reserved agenda. Same structure as the confirmed block but without the info button,
        // which is hidden explicitly further down.
        if (tipo.equals("1")) {
            permissao_outros_usuarios = false;

            if (quemInseriuUsu != null && quemInseriuGru != null) {

                if (permissoes_out_usu.contains(quemInseriuUsu)) {
                    permissao_outros_usuarios = true;
                }

                // Owned or allowed entry: edit needs the alter flag "1" and a group from the same
                // five codes, and delete needs group "1".
                if (quemInseriuUsu.equals(prefUtil.getKeyCodigo()) || permissao_outros_usuarios) {
                    ArrayList<String> arrayPermissao = new ArrayList<>();
                    arrayPermissao.add("1");
                    arrayPermissao.add("2");
                    arrayPermissao.add("4");
                    arrayPermissao.add("12");
                    arrayPermissao.add("18");

                    if (prefUtil.getKeyAAlterar().equals("1") && arrayPermissao.contains(prefUtil.getKeyGrupo())) {
                        RflagAlt = true;
                    }

                    if (prefUtil.getKeyGrupo().equals("1")) {
                        RflagExc = true;
                    }

                } else {
                    // Both branches need an inserter in group "2". Together they grant edit to any
                    // user whose group is not "1" when the alter flag is "1".
                    if (prefUtil.getKeyAAlterar().equals("1")) {
                        if (quemInseriuGru.equals("2") && prefUtil.getKeyGrupo().equals("2")) {
                            RflagAlt = true;
                        } else if (quemInseriuGru.equals("2") && !prefUtil.getKeyGrupo().equals("2") && !prefUtil.getKeyGrupo().equals("1")) {
                            RflagAlt = true;
                        }
                    }
                }
            } else {
                RflagAlt = false;
                RflagExc = false;
            }

            // Unlike the confirmed block, only group "1" gets the unconditional edit here. The
            // closed check can still clear it.
            if (prefUtil.getKeyGrupo().equals("1")) {
                RflagAlt = true;
            }

            ArrayList<String> arrayPermissoes_fechado = new ArrayList<>();
            arrayPermissoes_fechado.add("1");
            arrayPermissoes_fechado.add("2");
            arrayPermissoes_fechado.add("10");

            //verificar se o evento está fechado e não ter permissão

            if (data != null && data_fixado != null) {

                // Same closed-event test as for confirmed entries; this block clears only the two
                // flags it has.
                String[] auxData = data.split("-");
                String[] auxDataFix = data_fixado.split("/");

                Calendar cal = Calendar.getInstance();

                cal.set(Integer.parseInt(auxData[2]), Integer.parseInt(auxData[1]) - 1, Integer.parseInt(auxData[0]));
                Date dateData = cal.getTime();

                cal.set(Integer.parseInt(auxDataFix[2]), Integer.parseInt(auxDataFix[1]) - 1, Integer.parseInt(auxDataFix[0]));
                Date dateDataFix = cal.getTime();

                if (dateData.compareTo(dateDataFix) <= 0) {
                    if (arrayPermissoes_fechado.contains(prefUtil.getKeyGrupo())) {
                        RflagAlt = false;
                        RflagExc = false;
                    }
                }
            }

            // Same visibility rule as above, except that the info button is always hidden when the
            // menu shows.
            if (RflagAlt == false && RflagExc == false) {
                fabmenu.setVisibility(View.GONE);
                sobreevento.setVisibility(View.GONE);
                excluir.setVisibility(View.GONE);
                editar.setVisibility(View.GONE);
            } else {
                fabmenu.setVisibility(View.VISIBLE);
                sobreevento.setVisibility(View.GONE);

                if (RflagAlt == true) {
                    editar.setVisibility(View.VISIBLE);
                }

                if (RflagExc == true) {
                    excluir.setVisibility(View.VISIBLE);
                }
            }
        }
        //=======================================================================================================

         /*
         * EXIBIR FAB
         * COMPROMISSO
         */

        boolean CflagAlt = false, CflagExc = false;

        // Commitment. Rights come only from the commitment-line artist list and the stored alter
        // and delete flags; there is no ownership or closed-date check.
        if (tipo.equals("2")) {
            List<String> permissoes_lco = prefUtil.loadLinhaCompr();

            if (permissoes_lco.contains(cod_art)) {
                if (prefUtil.getKeyCAlterar().equals("1")) {
                    CflagAlt = true;
                }

                if (prefUtil.getKeyCExcluir().equals("1")) {
                    CflagExc = true;
                }
            }

            if (CflagAlt == false && CflagExc == false) {
                fabmenu.setVisibility(View.GONE);
                sobreevento.setVisibility(View.GONE);
                excluir.setVisibility(View.GONE);
                editar.setVisibility(View.GONE);
            } else {
                fabmenu.setVisibility(View.VISIBLE);
                sobreevento.setVisibility(View.GONE);

                if (CflagAlt == true) {
                    editar.setVisibility(View.VISIBLE);
                }

                if (CflagExc == true) {
                    excluir.setVisibility(View.VISIBLE);
                }
            }
        }
        //===================================================================================================

        exclusao = false;

        //inicio da progress bar
        loading.setMax(50);
        ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        animator.setDuration(1000);
        animator.start();

        // Artist codes whose agenda or commitment details the user may view. Without them the
        // empty tabs are shown instead of a request.
        List<String> linha_agenda = prefUtil.loadLinhaAg();
        List<String> linha_compr = prefUtil.loadLinhaCompr();

        // Indexes 1 and 2 are month and year, sent as mes and ano. The day at index 0 is not sent.
        dataaux = data.split("-");

        // Both agenda types call the request and the empty layout with the literal "1" as tipo, so
        // inside those methods tipo is "1" for confirmed entries too.
        if (tipo.equals("0") || tipo.equals("1")) {
            if (prefUtil.getKeyADetalhar().equals("1")) {
                if (linha_agenda.contains(cod_art)) {
                    RetrofitConverterDadosEvento(cod_ev, cod_usu, "1", dataaux[1], dataaux[2], cod_art);
                } else {
                    emptyDetalhesAgenda(cod_ev, cod_usu, "1", dataaux[1], dataaux[2], cod_art);
                }
            } else {
                emptyDetalhesAgenda(cod_ev, cod_usu, "1", dataaux[1], dataaux[2], cod_art);
            }
        } else if (tipo.equals("2")) {
            // If CDetalhar is not "1", no request is made and the empty four tabs are shown.
            if (prefUtil.getKeyCDetalhar().equals("1")) {
                // A commitment needs the view flag "1" and the artist in the commitment line.
                // Otherwise four empty tabs are built with tipo "2".
                if (linha_compr.contains(cod_art)) {
                    RetrofitConverterDadosEventoCompromisso(cod_ev, cod_usu, tipo);
                } else {
                    emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
                }
            } else {
                emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
            }
        }
    }


    /**
     * Fills the pager without server data and wires every button. The parameter evento shadows the
     * TextView field, so the bundles below carry the event code. The load paths call this when no
     * request is allowed or a request fails, and any tipo other than "0", "1" or "2" sets no
     * adapter.
     */
    public void emptyDetalhesAgenda(final String evento, final String usuario, String tipo, final String mes, final String ano, final String artista) {

        // Completes the progress bar from 25 to 50 with no delay, as there is nothing to wait for.
        ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
        animator.setDuration(1000);
        animator.start();

        if (tipo.equals("0") || tipo.equals("1")) {
            // Ten tabs, each given a null response, so every tab opens without data. The count
            // passed to TabsAdapter matches the ten fragments added.
            fragments = new ArrayList<>();

            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(null, tipo), "Detalhes"));
            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(null, new DetalhesCompromissoResponse(), tipo), "Contratante"));
            fragments.add(new FragDetalhes(VendedorFragment.newInstance(null, tipo), "Vendedor"));
            fragments.add(new FragDetalhes(FormapagFragment.newInstance(null, tipo), "Forma de Pagamento"));
            fragments.add(new FragDetalhes(FinancasFragment.newInstance(null, tipo, cod_art), "Finanças"));
            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(null, tipo), "Contrato e Nota Fiscal"));
            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(null, tipo), "Observações"));
            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(null, tipo), "Responsabilidade"));
            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(null, tipo), "Produção"));
            fragments.add(new FragDetalhes(LogsFragment.newInstance(null, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), null, tipo, 10, fragments));
            tabLayout.setupWithViewPager(viewPager);
        } else if (tipo.equals("2")) {
            // Commitments use the four-argument adapter with a tab count of 4 and no fragment
            // list.
            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), null, tipo, 4));
            tabLayout.setupWithViewPager(viewPager);
        }

        // Both exit icons, in the expanded header and in the collapsed toolbar, just finish this
        // screen, since the back button is disabled.
        sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sairTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //chamar menu da esquerda
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        menuTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        // Passes the event code with month, year and artist. Those are the values this method
        // received, not the Intent extras.
        sobreevento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SobreEventoActivity.class);

                Bundle bundle = new Bundle();

                bundle.putString("evento", evento);
                bundle.putString("mes", mes);
                bundle.putString("ano", ano);
                bundle.putString("artista", artista);

                intent.putExtras(bundle);

                startActivity(intent);
            }
        });

        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit target follows tipo: commitments go to AdicionarCompromissoActivity,
                // agenda entries to AdicionarEventoActivity. Both receive only the event code.
                Intent intent = new Intent(getApplicationContext(), tipo.equals("2") ? AdicionarCompromissoActivity.class : AdicionarEventoActivity.class);

                Bundle bundle = new Bundle();

                bundle.putString("codigoevento", evento);

                intent.putExtras(bundle);

                startActivity(intent);
            }
        });

        excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the dialog id read by onClickPositiveButton: 1 deletes a
                // commitment, 0 deletes an agenda entry.
                CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão", "Você deseja realmente excluir este evento?", "Confirmar", "Cancela", DetalhesActivity.this, tipo.equals("2") ? 1 : 0);
            }
        });
    }

    /**
     * Requests agenda details and builds a tab set that depends on the user's group, on whether a
     * seller is present, on tipo and on the finance permission. The connectivity check only shows
     * the snackbar; the request is sent either way, and onFailure handles a real outage. Buttons
     * get no listeners until this method or the empty fallback wires them.
     */
    public void RetrofitConverterDadosEvento(final String evento, final String usuario, final String tipo, final String mes, final String ano, final String artista) {

        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // A new Retrofit instance and service are built on each call; the base address comes from
        // baseurl.
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<DetalhesResponse> detalhesResponseCall = service.getDadosEvento(evento, usuario, tipo, mes, ano, artista);

        detalhesResponseCall.enqueue(new Callback<DetalhesResponse>() {
            @Override
            public void onResponse(Call<DetalhesResponse> call, final Response<DetalhesResponse> response) {

                ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animator.setDuration(1000);
                animator.start();

                // The tabs are built one second later, which matches the duration of the 25 to 50
                // animation. The bar therefore finishes just as the tabs appear.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        final DetalhesResponse detalhesResponse = response.body();

                        // "200" is a status field inside the JSON body, not the HTTP code. An HTTP
                        // error (no body) or any other value shows the empty tabs and a message.
                        if (detalhesResponse != null && detalhesResponse.getStatus().equals("200")) {
                            // Groups in this list get the full tab logic below. Any other group
                            // sees only Detalhes and Contratante, plus Vendedor when the response
                            // has a seller.
                            List<String> listausu = new ArrayList<>();

                            listausu.add("1");
                            listausu.add("2");
                            listausu.add("3");
                            listausu.add("4");
                            listausu.add("7");
                            listausu.add("9");
                            listausu.add("10");
                            listausu.add("11");
                            listausu.add("12");
                            listausu.add("18");
                            listausu.add("20");

                            if (!listausu.contains(prefUtil.getKeyGrupo())) {

                                // Count 2 without a seller, count 3 with one. Both lists are built
                                // fresh so the count always matches the entries.
                                if (detalhesResponse.getDados().getVendedor() == null) {
                                    fragments = new ArrayList<>();
                                    fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                    fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 2, fragments));
                                } else {
                                    fragments = new ArrayList<>();
                                    fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                    fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                    fragments.add(new FragDetalhes(VendedorFragment.newInstance(detalhesResponse, tipo), "Vendedor"));
                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 3, fragments));
                                }
                            } else {
                                // The full ten-tab list is built first and used as is when no
                                // narrower case below replaces it.
                                fragments = new ArrayList<>();
                                fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                fragments.add(new FragDetalhes(VendedorFragment.newInstance(detalhesResponse, tipo), "Vendedor"));
                                fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
                                fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo, cod_art), "Finanças"));
                                fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

                                // Artists with finance permission keep the Forma de Pagamento and
                                // Finanças tabs. Without it those two tabs are dropped, unless
                                // tipo is "0".
                                List<String> financasart = prefUtil.loadFinancasArt();

                                // With a seller and tipo "1", an artist outside the finance list
                                // gives 8 tabs, while a listed artist keeps all 10. tipo "0"
                                // always keeps 10. Any other tipo sets no new adapter in this
                                // branch.
                                if (detalhesResponse.getDados().getVendedor() != null) {
                                    if (tipo.equals("0") || tipo.equals("1")) {
                                        if (!financasart.contains(cod_art) && !tipo.equals("0")) {
                                            fragments = new ArrayList<>();
                                            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                            fragments.add(new FragDetalhes(VendedorFragment.newInstance(detalhesResponse, tipo), "Vendedor"));
                                            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                            fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));
                                            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                                        } else {
                                            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                                        }
                                    }
                                } else {
                                    // A tipo other than "0" or "1" pairs count 4 with the
                                    // ten-entry list.
                                    if (!tipo.equals("0") && !tipo.equals("1")) {
                                        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 4, fragments));
                                    } else {
                                        // Without a seller the Vendedor tab is dropped. For
                                        // example, tipo "1" with the artist outside the finance
                                        // list gives 7 tabs, and with the artist inside it gives
                                        // 9.
                                        if (!financasart.contains(cod_art) && !tipo.equals("0")) {
                                            fragments = new ArrayList<>();
                                            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                            fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));
                                            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                                        } else {
                                            fragments = new ArrayList<>();
                                            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                            fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
                                            fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo, cod_art), "Finanças"));
                                            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                            fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));
                                            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                        }
                                    }
                                }
                            }

                            // Binds the tabs to whichever adapter was set above.
                            tabLayout.setupWithViewPager(viewPager);

                            // On success the empty fallback never runs, so these listeners are the
                            // only ones the buttons get. Each one mirrors the fallback's agenda
                            // behavior.
                            sair.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });

                            sairTool.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });

                            //chamar menu da esquerda
                            menu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                                    startActivity(intent);
                                }
                            });

                            menuTool.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                                    startActivity(intent);
                                }
                            });

                            sobreevento.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), SobreEventoActivity.class);

                                    Bundle bundle = new Bundle();

                                    bundle.putString("evento", evento);
                                    bundle.putString("mes", mes);
                                    bundle.putString("ano", ano);
                                    bundle.putString("artista", artista);

                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                }
                            });

                            // This path only serves agenda entries, so edit always opens
                            // AdicionarEventoActivity.
                            editar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), AdicionarEventoActivity.class);

                                    Bundle bundle = new Bundle();

                                    bundle.putString("codigoevento", evento);

                                    intent.putExtras(bundle);

                                    startActivity(intent);
                                }
                            });

                            excluir.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dialog id 0, so confirming runs the agenda delete.
                                    CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão", "Você deseja realmente excluir este evento?", "Confirmar", "Cancela", DetalhesActivity.this, 0);
                                }
                            });
                        } else {
                            // Falls back with the same arguments. With tipo "1" that means ten
                            // empty tabs, followed by a five-second centered message.
                            emptyDetalhesAgenda(evento, usuario, tipo, mes, ano, artista);
                            Mensagem.mostra(findViewById(R.id.root_detalhes), "Não foi possível carregar os detalhes do evento.", 5000, Gravity.CENTER);
                        }
                    }
                }, 1000);
            }

            // Network or parse failure: logs it, shows empty tabs and raises the indefinite
            // snackbar whose action relaunches the screen.
            @Override
            public void onFailure(Call<DetalhesResponse> call, Throwable t) {
                Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
                emptyDetalhesAgenda(evento, usuario, tipo, mes, ano, artista);
                snackbar.show();
            }
        });
    }

    /**
     * Commitment version of the detail load. The tabs are built at once, without the one-second
     * delay, while the 25 to 50 animation is still running. No info button listener is set here,
     * as that button is hidden for commitments.
     */
    public void RetrofitConverterDadosEventoCompromisso(final String evento, final String usuario, final String tipo) {

        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<DetalhesCompromissoResponse> detalhesResponseCall = service.getDadosEventoCompromisso(evento, usuario, tipo);

        detalhesResponseCall.enqueue(new Callback<DetalhesCompromissoResponse>() {
            @Override
            public void onResponse(Call<DetalhesCompromissoResponse> call, Response<DetalhesCompromissoResponse> response) {

                ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animator.setDuration(1000);
                animator.start();

                // As above, status "200" is a field of the JSON body. A body that is null after an
                // HTTP error leads to the fallback.
                final DetalhesCompromissoResponse detalhesResponse = response.body();

                //se o status for 200, monta as abas do compromisso
                if (detalhesResponse != null && detalhesResponse.getStatus().equals("200")) {
                    // Four commitment tabs, built by the four-argument adapter from the response.
                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 4));
                    tabLayout.setupWithViewPager(viewPager);

                    sair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    sairTool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    //chamar menu da esquerda
                    menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                            startActivity(intent);
                        }
                    });

                    menuTool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                            startActivity(intent);
                        }
                    });

                    // Edit always opens AdicionarCompromissoActivity here, with only the event
                    // code.
                    editar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), AdicionarCompromissoActivity.class);

                            Bundle bundle = new Bundle();

                            bundle.putString("codigoevento", evento);

                            intent.putExtras(bundle);

                            startActivity(intent);
                        }
                    });

                    excluir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialog id 1, so confirming runs the commitment delete.
                            CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão", "Você deseja realmente excluir este evento?", "Confirmar", "Cancelar", DetalhesActivity.this, 1);
                        }
                    });
                } else {
                    // This method has no month, year or artist parameters, so the fallback reads
                    // the dataaux and cod_art fields set in onCreate.
                    emptyDetalhesAgenda(evento, usuario, tipo, dataaux[1], dataaux[2], cod_art);
                    Mensagem.mostra(findViewById(R.id.root_detalhes), "Não foi possível carregar os detalhes do evento.", 5000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailure(Call<DetalhesCompromissoResponse> call, Throwable t) {
                // Same outage handling as the agenda request: log, empty tabs, retry snackbar.
                Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
                emptyDetalhesAgenda(evento, usuario, tipo, dataaux[1], dataaux[2], cod_art);
                snackbar.show();
            }
        });
    }

    /**
     * Deletes an agenda entry. On status "200" it sets exclusao and closes this screen; any other
     * status, an HTTP error or a failure leaves the screen open.
     */
    public void RetrofitConverterExcluirAgenda(String usuario, String cliente, String evento) {
        // Only raises the snackbar when offline; the request is still sent.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // cliente comes from stored preferences through onClickPositiveButton, together with the
        // user code and the static event code.
        Call<ExcluirAgendaResponse> excluirAgendaResponseCall = service.getExcluirAgenda(usuario, cliente, evento);

        excluirAgendaResponseCall.enqueue(new Callback<ExcluirAgendaResponse>() {
            @Override
            public void onResponse(Call<ExcluirAgendaResponse> call, Response<ExcluirAgendaResponse> response) {
                ExcluirAgendaResponse excluirAgendaResponse = response.body();
                if (excluirAgendaResponse != null && excluirAgendaResponse.getStatus().equals("200")) {
                    // The flag is set before finish() so it already holds true once this screen
                    // closes.
                    DetalhesActivity.exclusao = true;
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ExcluirAgendaResponse> call, Throwable t) {
                Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Commitment counterpart of the agenda delete. Status "200" sets exclusao and finishes; any
     * other status, a missing body or a failure only logs or does nothing, and the screen stays.
     */
    public void RetrofitConverterExcluirCompromisso(String usuario, String cliente, String evento) {
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<ExcluirCompromissoResponse> excluirCompromissoResponseCall = service.getExcluirCompromisso(usuario, cliente, evento);

        excluirCompromissoResponseCall.enqueue(new Callback<ExcluirCompromissoResponse>() {
            @Override
            public void onResponse(Call<ExcluirCompromissoResponse> call, Response<ExcluirCompromissoResponse> response) {
                ExcluirCompromissoResponse excluirCompromissoResponse = response.body();
                if (excluirCompromissoResponse != null && excluirCompromissoResponse.getStatus().equals("200")) {
                    DetalhesActivity.exclusao = true;
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ExcluirCompromissoResponse> call, Throwable t) {
                Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * The offset i is 0 when fully expanded and grows negative while collapsing. With a range of
     * 400 and i of -100, the percentage is 25, so the title replaces the toolbar row. With i of
     * -79, integer division gives 19 and the row stays.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The range may read 0 in onCreate before layout, so it is read again here while still 0.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
        int percentage = (Math.abs(i)) * 100 / mMaxScrollSize;

        if (percentage >= PERCENTAGE_TO_ANIMATE) {
            rltoolbar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }

        // At exactly 20 percent both tests pass and this one runs last, so the toolbar row stays
        // visible.
        if (percentage <= PERCENTAGE_TO_ANIMATE) {
            rltoolbar.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Whenever the user comes back from another screen, such as the menu or an edit form, the
     * activity finishes and relaunches with its original Intent. The permission checks and the
     * detail request then run again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * The SpringMenu listener callbacks have no behavior in this activity.
     */
    @Override
    public void onMenuOpen() {

    }

    @Override
    public void onMenuClose() {

    }

    @Override
    public void onProgressUpdate(float value, boolean bouncing) {

    }

    /**
     * Back is consumed without calling super. The user leaves only through the exit icons, the
     * snackbar retry or the finish() after a successful delete.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sets conectado from the active network's state and shows the snackbar when offline. Callers
     * continue after it returns whatever the result, so it only warns.
     */
    public void verificaConexao() {
        ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // No ConnectivityManager or no active network counts as offline.
        if (CM != null && CM.getActiveNetworkInfo() != null) {
            if (CM.getActiveNetworkInfo().isAvailable() && CM.getActiveNetworkInfo().isConnected())
                conectado = true;
            else {
                conectado = false;
            }
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbar.show();
        }
    }

    /**
     * Called by CustomAlertDialog on confirm. The id chosen when the dialog opened picks the
     * delete endpoint, and both use the stored user and client codes with the static event code.
     * Any other id does nothing.
     */
    @Override
    public void onClickPositiveButton(DialogInterface pDialog, int pDialogIntefier) {

        if (pDialogIntefier == 0) {
            RetrofitConverterExcluirAgenda(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(), cod_ev);
        } else if (pDialogIntefier == 1) {
            RetrofitConverterExcluirCompromisso(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(), cod_ev);
        }
    }

    /**
     * Cancel only closes the dialog; no request is made.
     */
    @Override
    public void onClickNegativeButton(DialogInterface pDialog, int pDialogIntefier) {
        pDialog.dismiss();
    }

    /**
     * Returns the instance saved by the latest onCreate. It is null before the first one and is
     * not cleared when the activity finishes.
     */
    public static DetalhesActivity getInstance() {
        return detalhesActivity;
    }
}
