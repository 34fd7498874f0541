/*
 * Shows a whole year as one scrolling list with a row per day and sticky headers, and fills the
 * requested month with events fetched from a server. onCreateView reads a month-and-year string
 * from ListcalendarFragment, builds the day rows and a table of each month's first row, jumps to
 * that month and calls buscaEventos. buscaEventos picks a search code from preferences, checks the
 * network and calls RetrofitConverterTodosEventos. Its async callback turns matching compromissos
 * and pedidos into rows, merges them into the month, shifts the later month offsets and rebuilds
 * the adapter. Most state is static and shared by the fragment and the static methods, so
 * onCreateView must run before any of them. Each scroll reports the first visible row and the
 * month table to the host through OnScrollListener.
 */
package com.ralronex.controlshow.Lista;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.Agenda.ListcalendarFragment;
import com.ralronex.controlshow.AgendaActivity;
import com.ralronex.controlshow.Eventos.Eventos;
import com.ralronex.controlshow.Eventos.TodosEventosResponse;
import com.ralronex.controlshow.ListaSection.ListaSectionAdapter;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.EventoClickListener;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.VerticalViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ListaFragment extends Fragment {


    /**
     * Set on every onCreateView and read by the static methods, so verificaConexao, loading and
     * the snackbar act on the activity of the most recently built view; the Retrofit callback uses
     * context to build the new adapter.
     */
    private static Activity activity;
    private static Context context;
    /**
     * Per-month scratch lists filled by initlista: index o holds day o + 1 as a zero-padded
     * number, its weekday label and its Date. initlista replaces the lists, so callers read them
     * straight after calling it for the month they need.
     */
    private static ArrayList<String> dia=new ArrayList<>();
    private static ArrayList<String> diasemana=new ArrayList<>();
    private static ArrayList<Date> data=new ArrayList<>();
    private static EventoClickListener eventoClickListener;

    private List<String> d=new ArrayList<String>();
    private DateTime dateTime;
    private String diaaux;
    private static final String CURRENT_TIME = "TIME";

    /**
     * Events from the last status 200 reply whose artist code matches, later sorted by day and
     * grouped into event.
     */
    private static List<Eventos> diaevento=new ArrayList<>();
    /**
     * Rows behind the adapter. onCreateView puts in one row per day of the year, in order, and the
     * callback overwrites or inserts rows inside the fetched month. A row's index is its month's
     * offset plus the rows before it in that month, inserted event rows included.
     */
    private static ArrayList<Eventos> lista=new ArrayList<>();
    /**
     * Every row the callback writes is appended here, in write order, across calls.
     */
    private static ArrayList<Eventos> listaclick=new ArrayList<>();

    /**
     * Set once a day's event group has been written, to end the scan of groups for that day; reset
     * after each day.
     */
    private static boolean diaexibido=false;
    /**
     * Groups of diaevento that share one dia, in sorted order. For example, days 03, 03, 10 give
     * two groups of sizes 2 and 1; item is the group being filled.
     */
    private static ArrayList<ArrayList> event = new ArrayList<>();
    private static ArrayList<Eventos> item;

    /**
     * Server root for Retrofit, taken from the controlshow.url system property when it is set,
     * else the default shown.
     */
    private static String baseurl = System.getProperty("controlshow.url", "https://app-server.example/aplicativo/");
    private static ListaSectionAdapter adapterEv;
    /**
     * Result of the last verificaConexao; buscaEventos sends a request only when it is true.
     */
    public static boolean conectado;
    public static TSnackbar snackbar;
    private static PrefUtil prefUtil;
    public static StickyListHeadersListView listaEventos;
    /**
     * The host activity when it implements OnScrollListener; otherwise onAttach leaves it unset.
     */
    OnScrollListener mCallback;
    private static int daysInYear;
    /**
     * Length of each month of the shown year, index 0 being January. daysinmonth1 starts as a
     * copy, and the callback replaces the fetched month's length with its row count, so it drives
     * section sizes after events are merged.
     */
    private static ArrayList<Integer> daysinmonth;
    private static ArrayList<Integer> daysinmonth1;
    /**
     * Month and year of the last month passed to initlista.
     */
    private static int mes;
    private static int ano;
    private TodosEventosResponse todoseventos;
    /**
     * Loading dialog built in onCreateView, shown by loading and dismissed by destroyLoading.
     */
    public static Dialog alertDialog;
    /**
     * onCreateView uses a local of the same name, so its month jump does not change this field.
     */
    public static int pos;
    /**
     * Index in lista of each month's first row, January at index 0. onCreateView sets them from
     * the month lengths, and the callback rebuilds them after inserting rows.
     */
    public static int[] mesSection = new int[12];
    public static boolean selectmes = false;
    /**
     * One flag per month, index 0 being January; onCreateView starts them all false and marks the
     * month it fetches.
     */
    public static ArrayList<Boolean> mesescarregado;


    /**
     * Host callback. On each scroll it gets the first visible row, the month start table and the
     * year, so it can find the month in view as the last mesSection entry not above that row.
     */
    public interface OnScrollListener{
        public void onScroll(int position,int meses[], int ano);
    }
    /**
     * Keeps the host as the scroll target only when it implements OnScrollListener; the instanceof
     * test guards the cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnScrollListener) {
            try {
                mCallback = (OnScrollListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }
    /**
     * Builds a fragment with the given pager stored in its arguments under the key viewpager.
     * Bundle.putSerializable takes only Serializable values.
     */
    public static ListaFragment newInstance(VerticalViewPager dummyViewPager) {
        ListaFragment fragment = new ListaFragment();
        Bundle args = new Bundle();
        args.putSerializable("viewpager",dummyViewPager);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this
     * constructor must stay.
     */
    public ListaFragment() {

    }


    /**
     * Builds the year list each time the view is created. It reads the requested month and year,
     * lays out the day rows and month offsets, jumps to the month and starts the fetch of its
     * events. It also resets the static state that the static methods read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lista, container, false);
        activity = getActivity();
        context=getContext();

        // The response kept by AgendaActivity goes to the first adapter, before any fetch started
        // here finishes.
        todoseventos = AgendaActivity.todosEventosResponse;

        // Back press and outside touches cannot cancel the dialog, so it stays until
        // destroyLoading dismisses it. The transparent window background leaves only the loading
        // layout visible.
        alertDialog = new Dialog(getContext());
        alertDialog.setCancelable(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.loading);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(drawable);

        listaEventos = (StickyListHeadersListView)rootView.findViewById(R.id.listaEventos);
        // trocamesano holds the month number, then the year, separated by a comma. Index 0 picks
        // the month to show and fetch; index 1 is the year used for every row and calendar below.
        String[] datastr =  ListcalendarFragment.trocamesano.split(",");
        int pos;
        // Scroll events go to the host on every onScroll call, which happens many times during a
        // fling.
        listaEventos.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The year is parsed again on each call from the text read when the view was
                // built.
                mCallback.onScroll(firstVisibleItem,mesSection,Integer.parseInt(datastr[1]));
            }
        });

        // Restores the value that onSaveInstanceState wrote, in epoch milliseconds.
        if (savedInstanceState != null) {
            dateTime = new DateTime(savedInstanceState.getLong(CURRENT_TIME));
        }
        // buscaEventos reads its preference keys through this static instance.
        prefUtil = new PrefUtil(getContext());

        // Rebuilt each time the view is created, so flags from an earlier view are dropped.
        mesescarregado = new ArrayList<>();
        for (int i = 0;i<12; i++){
            mesescarregado.add(false);
        }

        // A new list drops the rows of any earlier view before the day rows are added.
        lista = new ArrayList<Eventos>();
        // This local hides the static daysInYear field; the sum here goes only to the first
        // adapter.
        int daysInYear = 0;
        daysinmonth = new ArrayList<>();
        // Each entry is the previous start plus the previous month's length. In a non-leap year
        // this gives 0, 31, 59, 90, 120 and so on; in a leap year every start from March on is one
        // higher.
        mesSection[0] = 0;
        int aux = mesSection[0];

        for (int i =0; i<12;i++) {
            // GregorianCalendar months count from 0, so i is the month index; getActualMaximum
            // gives 28 to 31 for that month in that year.
            GregorianCalendar cal1m = new GregorianCalendar(Integer.parseInt(datastr[1]), i, 1);

            daysinmonth.add(cal1m.getActualMaximum(Calendar.DAY_OF_MONTH));
            daysInYear = daysInYear + cal1m.getActualMaximum(Calendar.DAY_OF_MONTH);
            if ((i+1) <12) {
                mesSection[(i + 1)] = cal1m.getActualMaximum(Calendar.DAY_OF_MONTH) + aux;
                aux = mesSection[(i + 1)];
            }
        }
        Eventos ev;

        int mesnumero = Integer.parseInt(datastr[0]);
        String anotexto = datastr[1];
        String d = "1";
        // One row per day for all twelve months, in date order, so lista ends with one row per day
        // of the year and the mesSection values index into it.
        for (int i =0; i<daysinmonth.size();i++) {
            // Joda months count from 1, hence i + 1. initlista then fills diasemana and data for
            // that month before the inner loop reads them by day index.
            DateTime dateTime = new DateTime(Integer.parseInt(anotexto), (i + 1), 1, 0, 0, 0);
            ListaFragment.initlista(dateTime);
            for (int o = 0; o < daysinmonth.get(i); o++) {
                 // data is the static list that initlista just filled, reached through this.
                 ev = new Eventos("" + (o + 1), diasemana.get(o), this.data.get(o));
                if (o == 0) {
                    ev.setTipo(0);
                    lista.add(ev);
                } else {
                    // d holds the day number of the previous row, so tipo 1 marks a row that
                    // repeats the previous row's day and tipo 0 starts a new day. Here each day
                    // gets one row, so the test compares o + 1 with o and the rows get tipo 0.
                    if ((o + 1) == Integer.parseInt(d)) {
                        ev.setTipo(1);
                        lista.add(ev);
                    } else {
                        ev.setTipo(0);
                        lista.add(ev);
                    }
                }
                d = "" + (o + 1);
            }
        }

        // The first adapter gets the calendar month lengths, since no events have been merged yet.
        adapterEv = new ListaSectionAdapter(getContext(),lista,eventoClickListener,todoseventos,daysInYear,daysinmonth);

        listaEventos.setAdapter(adapterEv);

        // Jumps to the first row of the requested month. The text must be exactly 1 to 12, so a
        // padded value such as 05 matches no case and no jump happens.
        switch (datastr[0]) {
            case "1":
                pos = mesSection[0];
                listaEventos.setSelection(pos);
                break;
            case "2":
                pos = mesSection[1];
                listaEventos.setSelection(pos);
                break;
            case "3":
                pos = mesSection[2];
                listaEventos.setSelection(pos);
                break;
            case "4":
                pos = mesSection[3];
                listaEventos.setSelection(pos);
                break;
            case "5":
                pos = mesSection[4];
                listaEventos.setSelection(pos);
                break;
            case "6":
                pos = mesSection[5];
                listaEventos.setSelection(pos);
                break;
            case "7":
                pos = mesSection[6];
                listaEventos.setSelection(pos);
                break;
            case "8":
                pos = mesSection[7];
                listaEventos.setSelection(pos);
                break;
            case "9":
                pos = mesSection[8];
                listaEventos.setSelection(pos);
                break;
            case "10":
                pos = mesSection[9];
                listaEventos.setSelection(pos);
                break;
            case "11":
                pos = mesSection[10];
                listaEventos.setSelection(pos);
                break;
            case "12":
                pos = mesSection[11];
                listaEventos.setSelection(pos);
                break;
        }

        // A separate copy lets the callback change a month's size while daysinmonth keeps the
        // calendar lengths.
        daysinmonth1 = new ArrayList<Integer>();
        for (int i = 0; i<daysinmonth.size();i++){
            daysinmonth1.add(daysinmonth.get(i));
        }
        // Marks only the month being fetched; month 3, for example, sets index 2.
        for (int i = 0; i<mesescarregado.size();i++) {
            if (i+1 == mesnumero) {
                mesescarregado.set(i, true);
            }
        }

        // load 0 means no loading dialog is shown for this first fetch.
        buscaEventos(mesnumero,Integer.parseInt(anotexto),0);

        return rootView;
    }

    /**
     * Starts a fetch of one month's events if the preferences allow any kind and the device is
     * online. With load 1 the loading dialog is shown first, and the response or failure handler
     * closes it. prefUtil and activity are set in onCreateView, so that must run first.
     */
    public static void buscaEventos(int mes,int ano,int load){

        String busca="";

        // The search code comes from three flags. With getKeyAVer and getKeyCVer both 1, it is 2
        // when getKeyVerCompromisso is 1 and 0 otherwise. With only getKeyAVer at 1 it is 0. With
        // only getKeyCVer at 1 it is 1 when getKeyVerCompromisso is 1 and empty otherwise. With
        // neither, it stays empty.
        if(prefUtil.getKeyAVer().equals("1") && prefUtil.getKeyCVer().equals("1")){
            if(prefUtil.getKeyVerCompromisso().equals("1")){
                busca = "2";
            }else{
                busca = "0";
            }
        }else if(prefUtil.getKeyAVer().equals("1")){
            busca = "0";
        }else if(prefUtil.getKeyCVer().equals("1")){
            if(prefUtil.getKeyVerCompromisso().equals("1")){
                busca = "1";
            }else{
                busca = "";
            }
        }

        // An empty code means nothing is to be shown, so no connectivity check, dialog or request
        // happens.
        if(!busca.equals("")) {
            verificaConexao();
            if (conectado) {
                if(load == 1){
                    loading();
                }
                // The artist code from AgendaActivity and the saved user code go with the request;
                // load is passed on so the callback knows whether to close the dialog.
                RetrofitConverterTodosEventos(mes + "", ano + "", AgendaActivity.artpadrao, prefUtil.getKeyCodigo(), null, busca,load);
            }
        }
    }

    /**
     * Saves dateTime as milliseconds for onCreateView to restore; dateTime is set by setDateTime
     * or by that restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(CURRENT_TIME,dateTime.getMillis());
    }

    /**
     * Fills dia, diasemana and data with every day of the month that contains selectedDate, and
     * records that month and year in mes and ano. Only the year and month of the input affect the
     * lists, because the calendar is moved to day 1.
     */
    public static void initlista(DateTime selectedDate) {

        // Destructure DateTime object into fields
        int year = selectedDate.getYear();
        int month = selectedDate.getMonthOfYear();
        int day = selectedDate.getDayOfMonth();
        mes = month;
        ano = year;
        // Lists that hold the day number, the weekday name and the Date of each day in the month
        dia=new ArrayList<>();
        diasemana=new ArrayList<>();
        data=new ArrayList<>();
        // Builds the current DateTime object to be used in list generation
        DateTime currentDateTime = new DateTime(year, month, day, 3, 0,0);

        // Builds a Date object from the DateTime object
        Date myDate = currentDateTime.toDate();
        // Instantiate and set a calendar with MyDate
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(myDate);

        // Set the date of the calendar back to the first day of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int myMonth = calendar.get(Calendar.MONTH);

        // j counts the days as the calendar steps, so it equals the day of the month. The loop
        // ends when adding a day rolls into the next month, which gives 28 to 31 entries.
        int j=1;
        while(myMonth == calendar.get(Calendar.MONTH)) {
            Log.d("dia:", calendar.getTime().toString());
            // Days below 10 get a leading zero, so day 7 becomes 07.
            if(j < 10){
                dia.add("0" + j);
            }else{
                dia.add(j+"");
            }
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and diasemana maps it
            // to a label.
            diasemana.add(diasemana(calendar.get(Calendar.DAY_OF_WEEK)));
            data.add(calendar.getTime());
            // Move to the next day
            calendar.add(Calendar.DATE, 1);
            j++;
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value, from 1 for Sunday to 7 for Saturday, to a three-letter
     * label; any other number gives an empty string.
     */
    public static String diasemana(int diasemana){
        String dia="";
        switch(diasemana){
            case 1:
                dia = "DOM";
                break;
            case 2:
                dia = "SEG";
                break;
            case 3:
                dia = "TER";
                break;
            case 4:
                dia = "QUA";
                break;
            case 5:
                dia = "QUI";
                break;
            case 6:
                dia = "SEX";
                break;
            case 7:
                dia = "SAB";
                break;
        }

        return dia;
    }

    /**
     * Maps a three-letter upper-case month label to its number, JAN to 1 through DEZ to 12. Any
     * other text gives 0, and a null argument throws, as a switch on a String does.
     */
    public int mesnum(String mes){
        int m=0;
        switch(mes){
            case "JAN":
                m = 1;
                break;
            case "FEV":
                m = 2;
                break;
            case "MAR":
                m = 3;
                break;
            case "ABR":
                m = 4;
                break;
            case "MAI":
                m = 5;
                break;
            case "JUN":
                m = 6;
                break;
            case "JUL":
                m = 7;
                break;
            case "AGO":
                m = 8;
                break;
            case "SET":
                m = 9;
                break;
            case "OUT":
                m = 10;
                break;
            case "NOV":
                m = 11;
                break;
            case "DEZ":
                m = 12;
                break;
        }
        return m;
    }

    /**
     * Sets the instant that onSaveInstanceState writes out.
     */
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Fetches a month's events asynchronously. On a status 200 reply it merges the events for the
     * given artist into that month's rows, shifts the later month offsets and rebuilds the
     * adapter. Retrofit on Android runs the callback on the main thread, so list and view changes
     * happen there. tipo 1 means a loading dialog is open and must be closed.
     */
    public static void RetrofitConverterTodosEventos(String mes, String ano, String artistas, String usuario, String anocad, String busca,final int tipo)
    {
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventos(mes,ano,artistas,usuario,busca);
        todosEventosResponseCall.enqueue(new Callback<TodosEventosResponse>() {
            @Override
            public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {
                // The dialog is closed before the body is checked, so it is closed even when the
                // status is not "200" or the body is null. onFailure closes it the same way.
                if(tipo == 1){
                    destroyLoading();
                }
                // body() is null for a non-2xx HTTP status, and the check below treats that like a
                // status field other than 200.
                TodosEventosResponse todosEventosResponse= response.body();
                int ini;
                if(todosEventosResponse != null && todosEventosResponse.getStatus().equals("200")) {
                    // Rebuilt for each response, so only this reply's events are merged.
                    diaevento = new ArrayList<>();
                    Eventos e;
                    for(int i = 0; i< todosEventosResponse.getCompromissos().size(); i++){
                        // Keeps only entries whose artist code equals the requested one; entries
                        // without a code are dropped.
                        if(todosEventosResponse.getCompromissos().get(i).getCodigo_art() != null
                                && artistas.equals(todosEventosResponse.getCompromissos().get(i).getCodigo_art())) {
                            e = new Eventos();
                            if (todosEventosResponse.getCompromissos().get(i).getDescricao_com() != null) {
                                e.setEvento(todosEventosResponse.getCompromissos().get(i).getDescricao_com());
                            }
                            if (todosEventosResponse.getCompromissos().get(i).getCodigo_com() != null) {
                                e.setCodigo_com(todosEventosResponse.getCompromissos().get(i).getCodigo_com());
                            }
                            if (todosEventosResponse.getCompromissos().get(i).getDescricao_com() != null) {
                                e.setDescricao_com(todosEventosResponse.getCompromissos().get(i).getDescricao_com());
                            }
                            if (todosEventosResponse.getCompromissos().get(i).getHora_inicio() != null) {
                                e.setHora_inicio(todosEventosResponse.getCompromissos().get(i).getHora_inicio());
                            }
                            if (todosEventosResponse.getCompromissos().get(i).getHora_fim() != null) {
                                e.setHora_fim(todosEventosResponse.getCompromissos().get(i).getHora_fim());
                            }

                            // datatxt keeps the whole date text, while dia below keeps the day
                            // part used for sorting and matching.
                            if (todosEventosResponse.getCompromissos().get(i).getData() != null) {
                                e.setDatatxt(todosEventosResponse.getCompromissos().get(i).getData());
                            }

                            if (todosEventosResponse.getCompromissos().get(i).getNome_cid() != null) {
                                e.setNome_cid(todosEventosResponse.getCompromissos().get(i).getNome_cid());
                            }

                            if (todosEventosResponse.getCompromissos().get(i).getUf_est() != null) {
                                e.setUf_est(todosEventosResponse.getCompromissos().get(i).getUf_est());
                            }

                            if (todosEventosResponse.getCompromissos().get(i).getNome_art() != null) {
                                e.setNome_art(todosEventosResponse.getCompromissos().get(i).getNome_art());
                            }

                            if (todosEventosResponse.getCompromissos().get(i).getCor_art() != null) {
                                e.setCor_art(todosEventosResponse.getCompromissos().get(i).getCor_art());
                            }

                            // dia is the text before the first slash, so a value starting 07/
                            // gives 07.
                            if (todosEventosResponse.getCompromissos().get(i).getData() != null) {
                                e.setDia(todosEventosResponse.getCompromissos().get(i).getData().split("/")[0]);
                            }
                            // Marks the row as a compromisso; the pedido rows below get agenda or
                            // reserva instead.
                            e.setTipo_evento("compromisso");
                            e.setTipoE("2");

                            diaevento.add(e);
                        }
                    }
                    // Pedidos pass the same artist filter and are copied field by field in the
                    // same way.
                    for(int i = 0; i< todosEventosResponse.getPedidos().size(); i++){
                        if(todosEventosResponse.getPedidos().get(i).getCodigo_art() != null
                                && artistas.equals(todosEventosResponse.getPedidos().get(i).getCodigo_art())) {
                            e = new Eventos();
                            if (todosEventosResponse.getPedidos().get(i).getNome_eve() != null) {
                                e.setEvento(todosEventosResponse.getPedidos().get(i).getNome_eve());
                            }
                            if (todosEventosResponse.getPedidos().get(i).getCodigo_ped() != null) {
                                e.setCodigo_ped(todosEventosResponse.getPedidos().get(i).getCodigo_ped());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getFechado_ped() != null) {
                                e.setFechado_ped(todosEventosResponse.getPedidos().get(i).getFechado_ped());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getCancel_ped() != null) {
                                e.setCancel_ped(todosEventosResponse.getPedidos().get(i).getCancel_ped());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getAprovado_ped() != null) {
                                e.setAprovado_ped(todosEventosResponse.getPedidos().get(i).getAprovado_ped());
                            }

                            // A pedido has a single time, which is stored as the start time.
                            if (todosEventosResponse.getPedidos().get(i).getHora() != null) {
                                e.setHora_inicio(todosEventosResponse.getPedidos().get(i).getHora());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getData() != null) {
                                e.setDatatxt(todosEventosResponse.getPedidos().get(i).getData());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getNome_cid() != null) {
                                e.setNome_cid(todosEventosResponse.getPedidos().get(i).getNome_cid());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getUf_est() != null) {
                                e.setUf_est(todosEventosResponse.getPedidos().get(i).getUf_est());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getNome_art() != null) {
                                e.setNome_art(todosEventosResponse.getPedidos().get(i).getNome_art());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getCor_art() != null) {
                                e.setCor_art(todosEventosResponse.getPedidos().get(i).getCor_art());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getData() != null) {
                                e.setDatatxt(todosEventosResponse.getPedidos().get(i).getData());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getNome_eve() != null) {
                                e.setNome_eve(todosEventosResponse.getPedidos().get(i).getNome_eve());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getData() != null) {
                                e.setDia(todosEventosResponse.getPedidos().get(i).getData().split("/")[0]);
                            }

                            // Tipo 0 marks an agenda entry and 1 a reserva; any other value leaves
                            // tipo_evento unset.
                            if (todosEventosResponse.getPedidos().get(i).getTipo() != null) {
                                if (todosEventosResponse.getPedidos().get(i).getTipo().equals("0")) {
                                    e.setTipo_evento("agenda");
                                }
                                if (todosEventosResponse.getPedidos().get(i).getTipo().equals("1")) {
                                    e.setTipo_evento("reserva");
                                }
                            }

                            if (todosEventosResponse.getPedidos().get(i).getCancel_ped() != null) {
                                e.setCancel_ped(todosEventosResponse.getPedidos().get(i).getCancel_ped());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getQuem_inseriu_cod_usu() != null) {
                                e.setQuem_inseriu_cod_usu(todosEventosResponse.getPedidos().get(i).getQuem_inseriu_cod_usu());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getQuem_inseriu_cod_gru() != null) {
                                e.setQuem_inseriu_cod_gru(todosEventosResponse.getPedidos().get(i).getQuem_inseriu_cod_gru());
                            }

                            if (todosEventosResponse.getPedidos().get(i).getData_fixado() != null) {
                                e.setData_fixado(todosEventosResponse.getPedidos().get(i).getData_fixado());
                            }
                            diaevento.add(e);
                        }
                    }

                    // Sorting compares dia as text, so the order matches day order when both
                    // values have the same number of digits: 09 comes before 10, but 9 would come
                    // after 10.
                    Collections.sort(diaevento, new Comparator<Eventos>() {
                        @Override
                        public int compare(Eventos eventos, Eventos t1) {
                            return eventos.getDia().compareTo(t1.getDia());
                        }
                    });
                    // Group the sorted events by day
                    int l =0;
                    // Each run of equal dia becomes one group. After the sort, equal values are
                    // adjacent, so all events of a day end up in one group.
                    event = new ArrayList();
                    while (l < diaevento.size()) {
                        String aux = diaevento.get(l).getDia();
                        item = new ArrayList<Eventos>();
                        while (l < diaevento.size() && aux.equals(diaevento.get(l).getDia())) {
                            item.add(diaevento.get(l));
                            l++;
                        }
                        event.add(item);

                    }

                    // ini starts at the fetched month's first row and moves one row for each row
                    // written, so it points at the next row to fill.
                    ini = mesSection[Integer.parseInt(mes) - 1];
                    int mesnumero = Integer.parseInt(mes);
                    String anotexto = "" + ano;
                    int cont = 0;

                    // diasindex counts the days whose first event took over the day's existing
                    // row. d is the day of the last row written and starts at 0, so the month's
                    // first row is never tipo 1.
                    int diasindex = 0;
                    String d = "0";
                    // All twelve months are stepped through so that initlista refreshes diasemana
                    // and data, but only the fetched month is changed.
                    for (int i =0; i<daysinmonth.size();i++) {
                        DateTime dateTime = new DateTime(Integer.parseInt(anotexto), (i + 1), 1, 0, 0, 0);
                        ListaFragment.initlista(dateTime);
                        for (int o = 0; o < daysinmonth.get(i); o++) {
                            // anotexto is built from ano, so the year test matches and only the
                            // month number selects the month.
                            if ((i+1) == mesnumero && ano.equals(anotexto)) {
                                // With no matching events, the month's rows are left as they are.
                                if(event.size() > 0) {
                                    // For day o + 1 the groups are scanned until that day's group
                                    // is written. Each day of the month is written once, either as
                                    // its events or as a plain row.
                                    for (int j = 0; j < event.size(); j++) {
                                        Eventos event1;
                                        event1 = (Eventos) event.get(j).get(0);
                                        // cont counts the groups whose first event falls on this
                                        // day; zero means the day has no events.
                                        for (int k = 0; k < event.size(); k++) {
                                            Eventos eventteste = (Eventos) event.get(k).get(0);
                                            if (Integer.parseInt(eventteste.getDia()) == (o + 1)) {
                                                cont++;
                                            }
                                        }
                                        if (cont != 0) {
                                            cont = 0;
                                            // The group is written only when group j belongs to
                                            // this day; otherwise the scan goes on to the next j.
                                            if (o < daysinmonth.get(i) && (o) + 1 == Integer.parseInt(event1.getDia())) {
                                                for (int k = 0; k < event.get(j).size(); k++) {
                                                    diaexibido = true;
                                                    Eventos eventos = (Eventos) event.get(j).get(k);

                                                    eventos.setDiasemana(diasemana.get(o));
                                                    eventos.setData(data.get(o));

                                                    // A day's first event finds d at an earlier day, so
                                                    // it overwrites the day's row at ini. Each further
                                                    // event finds d equal to its own day, gets tipo 1
                                                    // and is inserted, pushing the later rows down. For
                                                    // two events on day 3 of month 4, the first replaces
                                                    // row 92 and the second is inserted at 93, which
                                                    // moves day 4 to row 94.
                                                    if (o == 0) {
                                                        if ((o + 1) == Integer.parseInt(d)) {
                                                            eventos.setTipo(1);
                                                            lista.add(ini, eventos);
                                                            listaclick.add(eventos);
                                                        } else {
                                                            eventos.setTipo(0);
                                                            lista.set(ini, eventos);
                                                            listaclick.add(eventos);
                                                            // Only the overwrite case counts here, so diasindex
                                                            // ends as the number of days that have events.
                                                            diasindex++;
                                                        }
                                                    } else {
                                                        if ((o + 1) == Integer.parseInt(d)) {
                                                            eventos.setTipo(1);
                                                            lista.add(ini, eventos);
                                                            listaclick.add(eventos);
                                                        } else {
                                                            eventos.setTipo(0);
                                                            lista.set(ini, eventos);
                                                            listaclick.add(eventos);
                                                            diasindex++;
                                                        }
                                                    }

                                                    d = "" + (o + 1);

                                                    ini++;
                                                }
                                            }
                                            // Setting j past the end leaves the group scan once
                                            // the day is written.
                                            if (diaexibido) {
                                                j = event.size();
                                            }
                                        } else {
                                            cont = 0;
                                            // A day without events gets a fresh plain row that
                                            // overwrites the one at ini, because d holds the day
                                            // before.
                                            Eventos ev = new Eventos("" + (o + 1), diasemana.get(o), data.get(o));
                                            if (o == 0) {
                                                if ((o + 1) == Integer.parseInt(d)) {
                                                    ev.setTipo(1);
                                                    lista.add(ini, ev);
                                                    listaclick.add(ev);
                                                } else {
                                                    ev.setTipo(0);
                                                    lista.set(ini, ev);
                                                    listaclick.add(ev);
                                                }
                                            } else {
                                                if ((o + 1) == Integer.parseInt(d)) {
                                                    ev.setTipo(1);
                                                    lista.add(ini, ev);
                                                    listaclick.add(ev);
                                                } else {
                                                    ev.setTipo(0);
                                                    lista.set(ini, ev);
                                                    listaclick.add(ev);
                                                }
                                            }
                                            d = "" + (o + 1);
                                            // Ends the scan for this day once its plain row is
                                            // written.
                                            j = event.size();
                                            ini++;
                                        }
                                    }
                                    // Cleared so the next day starts a fresh scan.
                                    diaexibido = false;
                                }
                            }
                        }
                    }
                    // The month start offsets are rebuilt from daysinmonth1, so every month after
                    // the requested one moves down by the rows that were inserted. In the example
                    // below, with month 4 requested in a non-leap year, mesSection[4] goes from
                    // 120 to 122.
                    mesSection[0] = 0;
                    int aux = mesSection[0];
                    for (int i =0; i<daysinmonth1.size();i++) {
                        if(i==(Integer.parseInt(mes)-1)) {
                            // The fetched month's size becomes its days plus all pedidos and
                            // compromissos in the reply, minus the days whose first event replaced
                            // a row. These sizes count the whole reply, including entries the
                            // artist filter dropped. For month 4 with four events, two on day 3
                            // and two on day 10, diasindex is 2, so the size is 30 + 4 - 2 = 32
                            // and the next month starts at 90 + 32.
                            int val = daysinmonth1.get(i) + todosEventosResponse.getPedidos().size() + todosEventosResponse.getCompromissos().size();
                            daysinmonth1.set(i, val - diasindex);
                        }

                        if ((i + 1) < 12) {
                            // Every offset is rebuilt from daysinmonth1, so sizes changed by
                            // earlier fetches of other months also count.
                            mesSection[(i + 1)] = daysinmonth1.get(i) + aux;
                            aux = mesSection[(i + 1)];
                        }
                    }

                    // The new adapter gets the merged rows, the reply and the adjusted month
                    // sizes, so its sections line up with the inserted rows.
                    adapterEv = new ListaSectionAdapter(context, lista, eventoClickListener, todosEventosResponse,daysInYear,daysinmonth1);
                    listaEventos.setAdapter(adapterEv);

                    // Scrolls to the fetched month's first row at its new offset; mes must be 1 to
                    // 12 without padding to match a case.
                    switch (mes) {
                        case "1":
                            listaEventos.setSelection(mesSection[0]);
                            break;
                        case "2":
                            listaEventos.setSelection(mesSection[1]);
                            break;
                        case "3":
                            listaEventos.setSelection(mesSection[2]);
                            break;
                        case "4":
                            listaEventos.setSelection(mesSection[3]);
                            break;
                        case "5":
                            listaEventos.setSelection(mesSection[4]);
                            break;
                        case "6":
                            listaEventos.setSelection(mesSection[5]);
                            break;
                        case "7":
                            listaEventos.setSelection(mesSection[6]);
                            break;
                        case "8":
                            listaEventos.setSelection(mesSection[7]);
                            break;
                        case "9":
                            listaEventos.setSelection(mesSection[8]);
                            break;
                        case "10":
                            listaEventos.setSelection(mesSection[9]);
                            break;
                        case "11":
                            listaEventos.setSelection(mesSection[10]);
                            break;
                        case "12":
                            listaEventos.setSelection(mesSection[11]);
                            break;
                    }
                }
            }
            @Override
            public void onFailure(Call<TodosEventosResponse> call, Throwable t) {
                Log.d("TodosEventos", "onFailure: "+t.getMessage());
                if(tipo == 1){
                    destroyLoading();
                }
            }
        });
    }


    /**
     * Sets conectado from the active network. When offline, it shows a lasting snackbar on the
     * agenda root view whose action restarts the activity. It uses the static activity, so
     * onCreateView must have run.
     */
    public static void verificaConexao() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The device counts as connected only when a manager exists and its active network is both
        // available and connected; every other case counts as offline.
        if(mConnectivityManager!=null){
            if(mConnectivityManager.getActiveNetworkInfo()!=null){
                if(mConnectivityManager.getActiveNetworkInfo().isAvailable()&&
                        mConnectivityManager.getActiveNetworkInfo().isConnected()){
                    conectado=true;
                }else{
                    conectado=false;
                }
            }else{
                conectado=false;
            }
        }else{
            conectado=false;
        }
        if(!conectado){
            // LENGTH_INDEFINITE keeps the message up until the action is used or code dismisses
            // it.
            snackbar = TSnackbar.make (activity.findViewById(R.id.root_agenda), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);

            snackbar.setAction("Novamente", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes the activity and starts it again with the intent that first started
                    // it.
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                }
            });

            snackbar.setActionTextColor(Color.parseColor("#ffffff"));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            int snackbarTextId = R.id.snackbar_text;
            // The snackbar's text view is found by its id inside the snackbar layout, then
            // centered in white on the black bar.
            TextView textView = (TextView)snackbarView.findViewById(snackbarTextId);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);

            snackbar.show();
        }
    }

    /**
     * Shows the loading dialog unless the activity is finishing.
     */
    public static void loading(){
        if (activity.isFinishing()) {
        } else {
            alertDialog.show();
        }

    }

    /**
     * Dismisses the loading dialog two seconds later, and only if it is showing when this is
     * called. new Handler() binds to the calling thread's looper, which is the main thread in the
     * Retrofit callbacks.
     */
    public static void destroyLoading(){
        final Handler handler  = new Handler();
        if (alertDialog != null && alertDialog.isShowing()) {
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                        }
                    }, 2000);
        }
    }

}
