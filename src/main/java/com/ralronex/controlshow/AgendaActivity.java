/*
 * Shows a month-by-month event agenda built from a month spinner, a year spinner and a ViewPager
 * that holds a single ListcalendarFragment. onCreate restores the date to open from PrefUtil, or
 * uses today plus the intent extras, and derives a busca filter from the view permissions. It then
 * either calls RetrofitConverterTodosEventos or lays out the spinners locally. The network success
 * path rebuilds the spinner ranges, replaces the pager adapter and attaches the button and spinner
 * listeners. The month spinner and onScroll keep the list position and the selected month in step,
 * loading each month once through ListaFragment's static state, while onStop saves the shown month
 * for the next onCreate.
 */
package com.ralronex.controlshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Agenda.AgendaFragmentAdapter;
import com.ralronex.controlshow.Agenda.ListcalendarFragment;
import com.ralronex.controlshow.Eventos.TodosEventosResponse;
import com.ralronex.controlshow.Financas.TabsFinancasAdapter;
import com.ralronex.controlshow.FinancasClasses.Categorias;
import com.ralronex.controlshow.FinancasClasses.CategoriasAux;
import com.ralronex.controlshow.FinancasClasses.CategoriasResponse;
import com.ralronex.controlshow.Lista.ListaFragment;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.StickyService;
import com.github.akashandroid90.imageletter.MaterialLetterIcon;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jpeng.jpspringmenu.MenuListener;
import com.jpeng.jpspringmenu.SpringMenu;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Receives list scroll positions through onScroll to drive the month spinner; the three
 * MenuListener callbacks are left empty.
 */
public class AgendaActivity extends AppCompatActivity implements ListaFragment.OnScrollListener, MenuListener {

    private Spinner spinnermes, spinnerano;
    private ImageView calendar, menu, selec_art, financas;
    private ProgressBar loading, loadingFin;
    private RelativeLayout rlMesAno, rlFin, rlViewPager, rlFinancas;
    private ArrayAdapter<String> dataAdapterM;
    private ArrayAdapter<String> dataAdapterA;
    private int itemmes;
    private int itemano;
    private int year;
    private int month;
    /**
     * Number of years listed from the current year onward; 6 when no forward month count is
     * stored, otherwise derived from that count.
     */
    private int anopos;
    /**
     * Index in anos of the current calendar year, or 0 if the listed range does not contain it.
     */
    private int posano;
    private int posmes;
    /**
     * Number of entries in the year spinner, counted from anocadastro.
     */
    private int qtano;
    private int lastpage;
    private int qtmesesvisiveis = 0;  //Quantidade de meses para exibir na agenda
    /**
     * Forward span passed to ListcalendarFragment.newInstance together with qtmesesvisiveis; it is
     * 60 by default, otherwise the stored forward count times 12.
     */
    private int qtmesesvisiveisprox = 0;
    private int auxmes = 0;
    private int auxano = 0;
    /**
     * Added to qtmesesvisiveis on each pager rebuild after the first successful fetch; it starts
     * at 0.
     */
    private int contmes = 0;
    private int contano = 0;
    public static Toolbar toolbar;
    private ImageView voltar_menu;
    private FoldingCell foldingCell;
    /**
     * Month labels whose order must match mesnumSpinnerMes and the spinner switch cases: index k
     * is month k + 1.
     */
    private List<String> meses;
    /**
     * Year labels, each with a trailing space.
     */
    private List<String> anos;
    /**
     * First year of the year spinner, kept as text.
     */
    private String anocadastro;
    /**
     * True until the first successful fetch, which builds the pager with qtmesesvisiveis alone.
     */
    private boolean primeira = true;
    /**
     * Offline notice with a retry action; it is created in onCreate before verificaConexao can
     * show it.
     */
    private TSnackbar snackbar;
    private TSnackbar snackbarinternet;
    private AgendaFragmentAdapter agendaFragmentAdapter;
    private PrefUtil prefUtil;
    private FloatingActionButton addEvento;
    private FloatingActionButton addCompr;
    public static TextView mesano;
    public static int scrollmes = 0;

    /**
     * Body of the latest events response, shared statically; each onResponse replaces it, with
     * null on an HTTP error.
     */
    public static TodosEventosResponse todosEventosResponse;


    private FloatingActionMenu fabmenu;
    /**
     * Selected artist code sent with the events request; it is replaced and saved when a non-empty
     * artist comes back from SelecionaartistaActivity.
     */
    public static String artpadrao;

    public static boolean verificadoassinatura;
    /**
     * Set by a touch on the month spinner and cleared by the next month selection, so only
     * user-driven selections move the list.
     */
    private static boolean selectmes = false;
    /**
     * Day, month (1 to 12) and year strings of the date to open, either today's date or the saved
     * one.
     */
    private String[] data;
    private String usuario;
    private String anocad;
    /**
     * Event filter code sent to the server; an empty value means onCreate makes no fetch.
     */
    private String busca;

    private boolean continuarconectado;

    private LinearLayoutManager mLayoutManager;

    private SpringMenu mSpringMenu;

    private MaterialLetterIcon letterIcon;

    private TextView email, usuarionome;

    private RelativeLayout altSenha, meajuda, logout, perfil;

    private Button sair;

    private ImageView imgperfil;

    private Dialog alertDialog;
    /**
     * Result of the latest verificaConexao call.
     */
    private boolean conectado;

    //Variaveis para controle de tela de inicio da agenda
    private boolean f = false;

    //Controle de Financas

    private String baseurl = System.getProperty("controlshow.url", "http://service.example/aplicativo/");

    public TabsFinancasAdapter adapterFin;
    private ArrayList<Fragment> fragmentsFin = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private TabLayout tabLayoutFin;
    private ViewPager viewPagerFin;
    public ViewPager viewPager;
    private int cont = 0;
    private int size = 0;
    private ArrayList<Categorias> categorias = new ArrayList<>();
    private ArrayList<Categorias> cat = new ArrayList<>();
    private CategoriasResponse categoriasResponse;
    private ArrayList<CategoriasAux> categaux = new ArrayList<>();
    private ArrayList<String> str = new ArrayList<>();


    /**
     * Builds the loading dialog and the offline snackbar before anything that may show them,
     * restores the date to open, then picks the event filter and either starts the fetch or lays
     * out the spinners and pager without one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Starts StickyService on every creation of this activity, including the relaunches done
        // by onRestart, the back key and the snackbar retry.
        Intent stickyServiceIntent = new Intent(AgendaActivity.this, StickyService.class);
        startService(stickyServiceIntent);

        snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry finishes this instance and starts it again with its own intent, so
                // onCreate checks the network and fetches again.
                finish();
                startActivity(getIntent());
            }
        });

        snackbar.setActionTextColor(Color.parseColor("#ffffff"));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView snacktextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snacktextView.setTextColor(Color.WHITE);

        snacktextView.setGravity(Gravity.CENTER);

        // Must follow the snackbar setup above, because verificaConexao shows it when offline; it
        // also sets conectado, which gates the fetch further down.
        verificaConexao();

        prefUtil = new PrefUtil(getApplicationContext());

        //Carregando Views

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        spinnermes = (Spinner) findViewById(R.id.spinnermes);
        spinnerano = (Spinner) findViewById(R.id.spinnerano);
        calendar = (ImageView) findViewById(R.id.calendar_ag);
        loading = (ProgressBar) findViewById(R.id.loading_agenda);
        selec_art = (ImageView) findViewById(R.id.selecart_agenda);
        addEvento = (FloatingActionButton) findViewById(R.id.addAgenda_agenda);
        addCompr = (FloatingActionButton) findViewById(R.id.addCompromisso_agenda);
        fabmenu = (FloatingActionMenu) findViewById(R.id.menu);

        financas = (ImageView)findViewById(R.id.financas_ag);

        rlViewPager = (RelativeLayout)findViewById(R.id.rlViewPager);
        rlFinancas = (RelativeLayout)findViewById(R.id.rlFinancas);

        viewPagerFin = (ViewPager) findViewById(R.id.viewpager_financas);
        tabLayoutFin = (TabLayout)findViewById(R.id.tab_financas);

        loadingFin = (ProgressBar)findViewById(R.id.loading_financas);
        rlMesAno = (RelativeLayout) findViewById(R.id.rlMesAno);

        rlFin = (RelativeLayout) findViewById(R.id.rlFin);

        menu = (ImageView) findViewById(R.id.menu_agenda);

        fabmenu.setMenuButtonColorNormal(Color.parseColor("#63417F"));
        fabmenu.setMenuButtonColorPressed(Color.parseColor("#63417F"));
        fabmenu.setClosedOnTouchOutside(true);

        addEvento.setColorNormal(Color.WHITE);
        addCompr.setColorNormal(Color.WHITE);

        // Loading dialog used by loading() and destroyLoading(). Each instance builds its own in
        // onCreate.
        alertDialog = new Dialog(AgendaActivity.this);
        // Not cancelable, so the dialog closes only through destroyLoading.
        alertDialog.setCancelable(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.loading);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each add button is shown only when its insert permission is "1"; if neither is "1", both
        // buttons keep the visibility set in the layout.
        if(prefUtil.getKeyAInserir().equals("1") && prefUtil.getKeyCInserir().equals("1")){
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.VISIBLE);

        }else if(prefUtil.getKeyAInserir().equals("1")){
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.GONE);

        }else if(prefUtil.getKeyCInserir().equals("1")){
            addEvento.setVisibility(View.GONE);
            addCompr.setVisibility(View.VISIBLE);
        }

        //Recebendo dados
        Bundle parametros = getIntent().getExtras();

        // A saved date means an earlier session stored one, here or in onStop; user, registration
        // year and artist then come from preferences instead of the intent extras.
        String d = prefUtil.getKeyDataapp();

        data = new String[3];

        if(d == null){

            data[0] = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Calendar months are 0-based, so 1 is added to match the 1-to-12 month that the
            // spinners and requests use.
            data[1] = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
            data[2] = "" + Calendar.getInstance().get(Calendar.YEAR);

            usuario = parametros.getString("usuario");
            anocad = parametros.getString("anocad");
            artpadrao = getIntent().getStringExtra("artpadrao");

            // Stored as day/month/year, the same format that the else branch splits.
            prefUtil.saveDataApp(data[0] + "/" + data[1] + "/" + data[2]);

        }else {

            // Splitting on "/" yields day, month and year in that order.
            data =  prefUtil.getKeyDataapp().split("/");
            usuario = prefUtil.getKeyCodigo();
            anocad = prefUtil.getKeyAnocadastro();
            artpadrao = prefUtil.getKeyCodigoArt();
        }


        // Static flag set by DetalhesActivity after a removal; it is cleared first so the
        // confirmation appears only once.
        if(DetalhesActivity.exclusao){
            DetalhesActivity.exclusao = false;
            // Shown for 2000 ms with no action button.
            TSnackbar snackbarremocao = TSnackbar.make(findViewById(R.id.root_agenda), "", 2000);
            snackbarremocao.setActionTextColor(Color.parseColor("#ffffff"));
            snackbarView = snackbarremocao.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            TextView snacktextView1 = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snacktextView1.setTextColor(Color.WHITE);
            snacktextView1.setGravity(Gravity.LEFT);
            snacktextView1.setInputType( InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            snacktextView1.setSingleLine(false);
            snacktextView1.setText("Sucesso! O evento foi removido.");
            snackbarremocao.show();
        }

        busca = "";
        // Filter from the two view permissions and the commitment preference: both allowed gives
        // "2" with commitments on, else "0"; only the first allowed gives "0"; only the second
        // gives "1" with commitments on, else empty; neither allowed gives empty.
        if(prefUtil.getKeyAVer().equals("1") && prefUtil.getKeyCVer().equals("1")){


            if(prefUtil.getKeyVerCompromisso().equals("1")){

                busca = "2";
            }else {

                busca = "0";
            }

        }else if(prefUtil.getKeyAVer().equals("1")){

            busca = "0";

        }else if(prefUtil.getKeyCVer().equals("1")){

            if(prefUtil.getKeyVerCompromisso().equals("1")){

                busca = "1";
            }else {

                busca = "";
            }
        }


        // A non-empty filter fetches from the server, but only when online; offline, the spinners
        // and pager stay unbuilt and the snackbar offers a retry.
        if(!busca.equals("")) {

            if (conectado) {

                loading();
                // The year is cut to its first four characters before it is sent.
                RetrofitConverterTodosEventos(data[1], data[2].substring(0, 4), artpadrao, usuario, anocad, busca);

            }
        }else {

            //####  Spinner dos meses  ####

            //Mês e ano atual
            month = Calendar.getInstance().get(Calendar.MONTH);
            // This branch lays out the spinners and the pager without fetching; the button and
            // spinner listeners are attached only in the fetch success path.
            year = Calendar.getInstance().get(Calendar.YEAR);

            //Mês a exibir
            int m = Integer.parseInt(data[1]);

            //Arraylist para os meses
            meses = new ArrayList<>();
            meses.add("Janeiro");
            meses.add("Fevereiro");
            meses.add("Março");
            meses.add("Abril");
            meses.add("Maio");
            meses.add("Junho");
            meses.add("Julho");
            meses.add("Agosto");
            meses.add("Setembro");
            meses.add("Outubro");
            meses.add("Novembro");
            meses.add("Dezembro");

            //Criando o adapter para o spinner dos meses
            dataAdapterM = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, meses);
            spinnermes.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            dataAdapterM.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnermes.setAdapter(dataAdapterM);
            // Spinner indices run 0 to 11 while m runs 1 to 12; for example month 3 selects index
            // 2, Março.
            spinnermes.setSelection(m - 1);
            spinnermes.setGravity(Gravity.END);

            //Ano de cadastro
            anocadastro = anocad;

            //Quantidade de meses para anterior
            if (prefUtil.getKeyQtdmesusu().equals("0")) {
                // A stored count of "0" starts the year list at a fixed year instead of one
                // derived from the count.
                anocadastro = "2008";

            } else {

                //Obtem a data atual
                Date date = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                //Subtrai a quantidade de meses
                c.add(Calendar.MONTH, -Integer.parseInt(prefUtil.getKeyQtdmesusu()));

                anocadastro = c.get(Calendar.YEAR) + "";
            }

            //Quantidade de meses para depois
            if (prefUtil.getKeyQtdposmesusu().equals("0")) {
                // anopos 6 lists the current year and the five years after it.
                anopos = 6;
            } else {

                //Obtem a data atual
                Date date = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                //Adiciona a quantidade de meses
                c.add(Calendar.MONTH, Integer.parseInt(prefUtil.getKeyQtdposmesusu()));

                anopos = c.get(Calendar.YEAR);
                anopos = anopos - year + 1;
            }


            //Quantos anos para baixo e para cima
            qtano = year - Integer.parseInt(anocadastro) + anopos;

            //Arraylist para os anos
            anos = new ArrayList<>();
            posano = 0;
            for (int i = 0, j = Integer.parseInt(anocadastro); i < qtano; i++, j++) {
                // The trailing space added here is why every reader takes substring(0, 4) to
                // recover the year.
                anos.add(j + " ");

                if (j == year)
                    posano = i;
            }

            //Criando o adapter para o spinner dos anos
            dataAdapterA = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, anos);
            spinnerano.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerano.setAdapter(dataAdapterA);

            // Selects the year that matches the date to open; with no match the spinner keeps its
            // first item.
            for (int i = 0; i < anos.size(); i++) {
                if (data[2].equals(anos.get(i).substring(0, 4))) {
                    spinnerano.setSelection(i);
                }
            }

            spinnerano.setGravity(Gravity.END);

            //Listview, mostrando o mes atual
            ListcalendarFragment.trocamesano = data[1] + "," + data[2];

            // Each adapter gets exactly one fragment, so changing month or year replaces the whole
            // adapter.
            agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
            // On this path qtmesesvisiveis and qtmesesvisiveisprox are still 0, since only the
            // fetch success path computes them.
            agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
            viewPager.setAdapter(agendaFragmentAdapter);

        }
    }



    /**
     * Fetches all events for one month and year, filtered by artist, user and busca. On a "200"
     * status it rebuilds both spinners and the pager, then reattaches every click and selection
     * listener. A failure closes the loading dialog and shows the offline snackbar.
     */
    public void RetrofitConverterTodosEventos(final String mes, final String ano, final String artistas, final String usuario, final String anocad, final String busca){

        // Refreshes conectado and shows the snackbar when offline, but the request below is sent
        // either way.
        verificaConexao();

        // A new Retrofit instance is built against baseurl on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // Arguments go in the order month, year, artist, user, filter; anocad is not sent and only
        // serves below as the start of the year list.
        Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventos(mes, ano, artistas, usuario, busca);

        todosEventosResponseCall.enqueue(new retrofit2.Callback<TodosEventosResponse>() {
            @Override
            public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {
                // Closing is requested before any status check, so the dialog also goes away on an
                // error status; destroyLoading delays the dismissal by two seconds.
                destroyLoading();

                todosEventosResponse = response.body();

                // Status is compared as the string "200". Any other value, or no body (an HTTP
                // error), leaves the current screen unchanged.
                if(todosEventosResponse != null && todosEventosResponse.getStatus().equals("200")) {

                    //####  Spinner dos meses  ####

                    //Mês e ano atual
                    month = Calendar.getInstance().get(Calendar.MONTH);
                    year = Calendar.getInstance().get(Calendar.YEAR);

                    //Mês a exibir
                    int m = Integer.parseInt(mes);

                    //Arraylist para os meses
                    meses = new ArrayList<>();
                    meses.add("Janeiro");
                    meses.add("Fevereiro");
                    meses.add("Março");
                    meses.add("Abril");
                    meses.add("Maio");
                    meses.add("Junho");
                    meses.add("Julho");
                    meses.add("Agosto");
                    meses.add("Setembro");
                    meses.add("Outubro");
                    meses.add("Novembro");
                    meses.add("Dezembro");

                    //Criando o adapter para o spinner dos meses
                    dataAdapterM = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, meses);
                    spinnermes.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    dataAdapterM.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spinnermes.setAdapter(dataAdapterM);
                    spinnermes.setSelection(m - 1);
                    spinnermes.setGravity(Gravity.END);

                    //Ano de cadastro
                    anocadastro = anocad;

                    //Quantidade de meses para anterior
                    if (prefUtil.getKeyQtdmesusu().equals("0")) {
                        anocadastro = "2008";

                    } else {

                        //Obtem a data atual
                        Date date = new Date();
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);

                        //Subtrai a quantidade de meses
                        c.add(Calendar.MONTH, -Integer.parseInt(prefUtil.getKeyQtdmesusu()));

                        anocadastro = c.get(Calendar.YEAR) + "";
                    }

                    //Quantidade de meses para depois
                    if (prefUtil.getKeyQtdposmesusu().equals("0")) {
                        anopos = 6;
                    } else {

                        //Obtem a data atual
                        Date date = new Date();
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);

                        //Adiciona a quantidade de meses
                        c.add(Calendar.MONTH, Integer.parseInt(prefUtil.getKeyQtdposmesusu()));

                        anopos = c.get(Calendar.YEAR);
                        anopos = anopos - year + 1;
                    }


                    //Quantos anos para baixo e para cima
                    qtano = year - Integer.parseInt(anocadastro) + anopos;

                    //Arraylist para os anos
                    anos = new ArrayList<>();
                    posano = 0;
                    for (int i = 0, j = Integer.parseInt(anocadastro); i < qtano; i++, j++) {
                        anos.add(j + " ");

                        if (j == year)
                            posano = i;
                    }

                    //Criando o adapter para o spinner dos anos
                    dataAdapterA = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, anos);
                    spinnerano.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spinnerano.setAdapter(dataAdapterA);

                    for (int i = 0; i < anos.size(); i++) {
                        // Selects the requested year, matched against the first four characters of
                        // each entry.
                        if (ano.equals(anos.get(i).substring(0, 4))) {
                            spinnerano.setSelection(i);
                        }
                    }

                    spinnerano.setGravity(Gravity.END);

                    //Quantidades de meses entre os anos
                    qtmesesvisiveis = (year - Integer.parseInt(anocadastro)) * 12;

                    if (prefUtil.getKeyQtdposmesusu().equals("0")) {

                        // 60 equals five years of months; a stored count is multiplied by 12, so
                        // "18" gives 216.
                        qtmesesvisiveisprox = 60;

                    } else {
                        qtmesesvisiveisprox = Integer.parseInt(prefUtil.getKeyQtdposmesusu()) * 12;
                    }

                    //Listview, mostrando o mes atual
                    auxano = posano;
                    auxmes = month;

                    // The first success uses the plain backward span; later ones add contmes.
                    if (primeira) {
                        primeira = false;
                        ListcalendarFragment.trocamesano = m + "," + ano;
                        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
                        viewPager.setAdapter(agendaFragmentAdapter);
                    } else {
                        ListcalendarFragment.trocamesano = m + "," + ano;
                        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis + contmes, qtmesesvisiveisprox));
                        viewPager.setAdapter(agendaFragmentAdapter);

                    }

                    //Botão Seleção de Artistas
                    selec_art.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getApplicationContext(), SelecionaartistaActivity.class);

                            Bundle parametros = new Bundle();
                            parametros.putString("artpadrao", artpadrao);

                            it.putExtras(parametros);

                            // Request code 1 is the one onActivityResult checks to take the chosen
                            // artist.
                            startActivityForResult(it, 1);

                        }
                    });

                    menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent itmenu = new Intent(getApplicationContext(), MenuLeftActivity.class);
                            startActivity(itmenu);
                        }
                    });

                    addEvento.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent itevento = new Intent(getApplicationContext(), AdicionarEventoActivity.class);
                            startActivity(itevento);
                        }
                    });

                    addCompr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent itevento = new Intent(getApplicationContext(), AdicionarCompromissoActivity.class);
                            startActivity(itevento);
                        }
                    });

                    //GERENCIAMENTO SPINNER/ANO
                    spinnermes.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            selectmes = true;
                            return false;
                        }
                    });
                    // Calls to setSelection from onScroll also reach this listener; the selectmes
                    // gate keeps those calls from jumping the list.
                    spinnermes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // The year is read from the year spinner's text without its trailing
                            // space.
                            int ano = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4));

                            if (selectmes) {

                                selectmes = false;

                                // Each case k jumps the list to the first row of month k, loads
                                // that month once with the 1-based number k + 1 and marks it
                                // loaded; for example picking Abril (position 3) scrolls to
                                // mesSection[3] and calls buscaEventos(4, ano, 1) if that month is
                                // not loaded yet.
                                switch (position) {
                                    case 0:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[0]);
                                        if (!ListaFragment.mesescarregado.get(0)) {
                                            ListaFragment.buscaEventos(1, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(0, true);
                                        break;

                                    case 1:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[1]);
                                        if (!ListaFragment.mesescarregado.get(1)) {
                                            ListaFragment.buscaEventos(2, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(1, true);
                                        break;

                                    case 2:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[2]);
                                        if (!ListaFragment.mesescarregado.get(2)) {
                                            ListaFragment.buscaEventos(3, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(2, true);
                                        break;

                                    case 3:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[3]);
                                        if (!ListaFragment.mesescarregado.get(3)) {
                                            ListaFragment.buscaEventos(4, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(3, true);
                                        break;

                                    case 4:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[4]);
                                        if (!ListaFragment.mesescarregado.get(4)) {
                                            ListaFragment.buscaEventos(5, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(4, true);
                                        break;

                                    case 5:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[5]);
                                        if (!ListaFragment.mesescarregado.get(5)) {
                                            ListaFragment.buscaEventos(6, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(5, true);
                                        break;

                                    case 6:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[6]);
                                        if (!ListaFragment.mesescarregado.get(6)) {
                                            ListaFragment.buscaEventos(7, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(6, true);
                                        break;

                                    case 7:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[7]);
                                        if (!ListaFragment.mesescarregado.get(7)) {
                                            ListaFragment.buscaEventos(8, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(7, true);
                                        break;

                                    case 8:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[8]);
                                        if (!ListaFragment.mesescarregado.get(8)) {
                                            ListaFragment.buscaEventos(9, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(8, true);
                                        break;

                                    case 9:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[9]);
                                        if (!ListaFragment.mesescarregado.get(9)) {
                                            ListaFragment.buscaEventos(10, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(9, true);
                                        break;

                                    case 10:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[10]);
                                        if (!ListaFragment.mesescarregado.get(10)) {
                                            ListaFragment.buscaEventos(11, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(10, true);
                                        break;

                                    case 11:
                                        ListaFragment.listaEventos.setSelection(ListaFragment.mesSection[11]);
                                        if (!ListaFragment.mesescarregado.get(11)) {
                                            ListaFragment.buscaEventos(12, ano, 1);
                                        }
                                        ListaFragment.mesescarregado.set(11, true);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });



                    // Changing the year keeps the selected month and rebuilds the pager for it;
                    // month position 0 becomes month 1.
                    spinnerano.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            int ano = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4));

                            ListcalendarFragment.trocamesano = (spinnermes.getSelectedItemPosition() + 1) + "," + ano;

                            agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                            agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis + contmes, qtmesesvisiveisprox));
                            viewPager.setAdapter(agendaFragmentAdapter);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<TodosEventosResponse> call, Throwable t) {
                // Covers network errors and response conversion errors: the dialog closes after
                // its delay and the retry snackbar appears.
                Log.d("TodosEventos", "onFailure: " + t.getMessage());
                destroyLoading();
                snackbar.show();

            }
        });
    }

    public void verificaConexao(){
        // Online means an active network that reports both available and connected; a missing
        // service or no active network counts as offline, and only the offline case shows the
        // snackbar.
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }

        if(!conectado){

            snackbar.show();
        }

    }

    //Trocando o mês/ano
    public void buscaMesAno(final int mes, final int ano){

        // Uses the same backward and forward spans as the current pager, whatever mes and ano are.
        ListcalendarFragment.trocamesano = mes+","+ano;

        // A pager adapter must already be set, because the current one is notified before it is
        // replaced.
        viewPager.getAdapter().notifyDataSetChanged();

        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
        viewPager.setAdapter(agendaFragmentAdapter);

    }

    //Trocando o mês/ano viewpager
    public void buscaMesAnoviewpager(final int mes, final int ano){

        // Same result as buscaMesAno, without notifying the old adapter first.
        ListcalendarFragment.trocamesano = mes+","+ano;

        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
        viewPager.setAdapter(agendaFragmentAdapter);

    }

    /**
     * Maps a month-spinner label to 1 to 12; any other text, including a different spelling or
     * case, returns 0.
     */
    public int mesnumSpinnerMes(String mes){

        int m = 0;

        switch (mes){
            case "Janeiro": { m = 1;    break;}
            case "Fevereiro": { m = 2;    break;}
            case "Março": { m = 3;    break;}
            case "Abril": { m = 4;    break;}
            case "Maio": { m = 5;    break;}
            case "Junho": { m = 6;    break;}
            case "Julho": { m = 7;    break;}
            case "Agosto": { m = 8;    break;}
            case "Setembro": { m = 9;    break;}
            case "Outubro": { m = 10;    break;}
            case "Novembro": { m = 11;    break;}
            case "Dezembro": { m = 12;    break;}
        }

        return m;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling finishes this activity, the same intent is started
        // again, so this screen reopens.
        startActivity(getIntent());
    }

    @Override
    public void onStop() {
        // Saves today's day with the month and year shown, so the next onCreate reopens on that
        // month. This happens only when the stay-connected preference is "true", the last check
        // found a network and the spinners were built.
        super.onStop();

        // The null check guards the string comparison; the adapter check skips saving when the
        // spinners were never built.
        if(prefUtil.getKeyConectado() != null) {
            if (prefUtil.getKeyConectado().equals("true")) {
                if (conectado && spinnerano.getAdapter() != null) {

                    // The month label goes back to 1 to 12 through mesnumSpinnerMes and the year
                    // loses its trailing space, giving the day/month/year form that onCreate
                    // splits; with day 9 and Março selected it saves 9/3/ followed by the selected
                    // year.
                    prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "/" +
                            mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()) + "/" +
                            spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4));
                }
            }
        }
    }

    @Override
    public void onRestart() {
        // Every return to this stopped activity finishes it and starts a fresh instance, so
        // onCreate reloads the date saved by onStop.
        super.onRestart();

        finish();
        startActivity(getIntent());
    }

    /**
     * SpringMenu callbacks required by MenuListener; nothing is done on open, close or progress.
     */
    @Override
    public void onMenuOpen() {

    }

    @Override
    public void onMenuClose() {

    }

    @Override
    public void onProgressUpdate(float v, boolean b) {

    }

    public void loading(){

        // Skips showing the shared dialog while the activity is finishing.
        if(!isFinishing()){

            if(alertDialog != null){
                alertDialog.show();
            }

        }

    }

    public void destroyLoading(){

        // The Handler is bound to the calling thread's looper; Retrofit on Android delivers
        // callbacks on the main thread, so the dismissal runs there too.
        final Handler handler = new Handler();

        // Dismissal happens two seconds later and only if the dialog was showing when this method
        // was called.
        if(alertDialog != null && alertDialog.isShowing()){

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 2000);

        }



    }

    //Controla o mes  ao deslizar a lista
    @Override
    public void onScroll(int position, int[] mesSection, int ano) {
        // mesSection holds the first list position of each month; a position in [mesSection[k],
        // mesSection[k+1]) selects month k, and December is open-ended. For example with
        // mesSection[2] = 40 and mesSection[3] = 55, position 47 selects Março and loads month 3
        // once.
        if(position >= mesSection[0] && position < mesSection[1]){
            spinnermes.setSelection(0);
            // mesescarregado records the months already fetched, so scrolling back to a month does
            // not fetch it again.
            if(!ListaFragment.mesescarregado.get(0)){
                ListaFragment.buscaEventos(1, ano, 1);
            }
            ListaFragment.mesescarregado.set(0, true);
        }

        if(position >= mesSection[1] && position < mesSection[2]){
            spinnermes.setSelection(1);
            if(!ListaFragment.mesescarregado.get(1)){
                ListaFragment.buscaEventos(2, ano, 1);
            }
            ListaFragment.mesescarregado.set(1, true);
        }

        if(position >= mesSection[2] && position < mesSection[3]){
            spinnermes.setSelection(2);
            if(!ListaFragment.mesescarregado.get(2)){
                ListaFragment.buscaEventos(3, ano, 1);
            }
            ListaFragment.mesescarregado.set(2, true);
        }

        if(position >= mesSection[3] && position < mesSection[4]){
            spinnermes.setSelection(3);
            if(!ListaFragment.mesescarregado.get(3)){
                ListaFragment.buscaEventos(4, ano, 1);
            }
            ListaFragment.mesescarregado.set(3, true);
        }

        if(position >= mesSection[4] && position < mesSection[5]){
            spinnermes.setSelection(4);
            if(!ListaFragment.mesescarregado.get(4)){
                ListaFragment.buscaEventos(5, ano, 1);
            }
            ListaFragment.mesescarregado.set(4, true);
        }

        if(position >= mesSection[5] && position < mesSection[6]){
            spinnermes.setSelection(5);
            if(!ListaFragment.mesescarregado.get(5)){
                ListaFragment.buscaEventos(6, ano, 1);
            }
            ListaFragment.mesescarregado.set(5, true);
        }

        if(position >= mesSection[6] && position < mesSection[7]){
            spinnermes.setSelection(6);
            if(!ListaFragment.mesescarregado.get(6)){
                ListaFragment.buscaEventos(7, ano, 1);
            }
            ListaFragment.mesescarregado.set(6, true);
        }

        if(position >= mesSection[7] && position < mesSection[8]){
            spinnermes.setSelection(7);
            if(!ListaFragment.mesescarregado.get(7)){
                ListaFragment.buscaEventos(8, ano, 1);
            }
            ListaFragment.mesescarregado.set(7, true);
        }

        if(position >= mesSection[8] && position < mesSection[9]){
            spinnermes.setSelection(8);
            if(!ListaFragment.mesescarregado.get(8)){
                ListaFragment.buscaEventos(9, ano, 1);
            }
            ListaFragment.mesescarregado.set(8, true);
        }

        if(position >= mesSection[9] && position < mesSection[10]){
            spinnermes.setSelection(9);
            if(!ListaFragment.mesescarregado.get(9)){
                ListaFragment.buscaEventos(10, ano, 1);
            }
            ListaFragment.mesescarregado.set(9, true);
        }

        if(position >= mesSection[10] && position < mesSection[11]){
            spinnermes.setSelection(10);
            if(!ListaFragment.mesescarregado.get(10)){
                ListaFragment.buscaEventos(11, ano, 1);
            }
            ListaFragment.mesescarregado.set(10, true);
        }

        // The last month has no upper bound, so any position from its start onward selects
        // Dezembro.
        if(position >= mesSection[11]){
            spinnermes.setSelection(11);
            if(!ListaFragment.mesescarregado.get(11)){
                ListaFragment.buscaEventos(12, ano, 1);
            }
            ListaFragment.mesescarregado.set(11, true);
        }
    }

    //Gerenciamento da seleção do artista
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the artist picker's result, request code 1, is handled, and only with RESULT_OK.
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){


                    // An empty artista keeps the current artist; otherwise it replaces artpadrao
                    // and is saved through prefUtil.
                    if(!data.getStringExtra("artista").equals("")) {
                        artpadrao = data.getStringExtra("artista");

                        prefUtil.saveArtPadrao(artpadrao);
                    }

                    // Fetches again for the month and year the spinners show, but only while the
                    // finance layout is hidden; the month label is turned back into its number
                    // first.
                    if(rlFinancas.getVisibility() != View.VISIBLE) {

                        loading();
                        RetrofitConverterTodosEventos(mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"", spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }


            }
        }

    }
}
