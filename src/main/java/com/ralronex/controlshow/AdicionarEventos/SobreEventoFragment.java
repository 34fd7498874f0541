/*
 * Runs a form for one event: artist, booking status, date, time, cancel flag, city, and either a
 * yearly event with its place or a free-named event with place and type. onCreateView fills the
 * local spinners and then starts a chain of asynchronous requests. Countries lead to states,
 * states to cities, a city to events or places, and places to event types; each callback rebuilds
 * one adapter and wires the listeners for the next step. When a dadosevento argument is present,
 * each callback preselects the stored value. Widgets, responses and chosen values live in static
 * fields, which the static Completo, getErro and initCor read.
 */
package com.ralronex.controlshow.AdicionarEventos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.CidadesResponse;
import com.ralronex.controlshow.AdicionarClasses.EstadosResponse;
import com.ralronex.controlshow.AdicionarClasses.EventosResponse;
import com.ralronex.controlshow.AdicionarClasses.LocaisResponse;
import com.ralronex.controlshow.AdicionarClasses.PaisesResponse;
import com.ralronex.controlshow.AdicionarClasses.TipoEventoResponse;
import com.ralronex.controlshow.AdicionarEventoActivity;
import com.ralronex.controlshow.AlterarEventos.DadosEventoResponse;
import com.ralronex.controlshow.Eventos.ArtistaTodosResponse;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself as both picker callbacks, so the date and time dialogs built in onCreateView
 * report back through onDateSet and onTimeSet. Those methods write the formatted text into the
 * static data and hora views.
 */
public class SobreEventoFragment extends Fragment implements DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener {
    //Globais
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    /**
     * Created in onCreateView from the fragment's context. It supplies the artist codes shown on
     * the artist spinner and the client key sent with every events and places request.
     */
    private PrefUtil prefUtil;

    //Instancias
    private DatePickerDialog datePickerDialog;
    /**
     * Month names in Portuguese. Index 0 is Janeiro, matching the zero-based month numbers that
     * Calendar and the date picker use.
     */
    public static final String[] MONTHS =
            {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho","Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    private TimePickerDialog timePickerDialog;
    /**
     * Null for a new event and set when editing one. It is read from the arguments in onCreateView
     * and is static so Completo can tell the two modes apart. Every network callback checks it to
     * decide whether to preselect the stored values as its list arrives.
     */
    private static DadosEventoResponse dadosEventoResponse;
    /**
     * The artist list from the arguments. Its order is the spinnerart order, so an index into one
     * names the same artist in the other.
     */
    private static ArtistaTodosResponse artistaTodosResponse;
    private DatePickerDialog.OnDateSetListener listener;
    private TimePickerDialog.OnTimeSetListener listenerTime;

    /**
     * Android recreates fragments through this empty constructor, so all input must travel in the
     * arguments set by newInstance rather than in constructor parameters.
     */
    public SobreEventoFragment() {
    }

    /**
     * Packs both objects into the arguments under "dadosartistas" and "dadosevento", the keys
     * onCreateView reads back. A null data2 comes back as null there, which puts the form in
     * new-event mode.
     */
    public static SobreEventoFragment newInstance(ArtistaTodosResponse data, DadosEventoResponse data2) {
        Bundle args = new Bundle();
        SobreEventoFragment fragment = new SobreEventoFragment();
        args.putParcelable("dadosartistas", data);
        args.putParcelable("dadosevento", data2);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentActivity myContext;

    /**
     * Keeps the host only when it is a FragmentActivity; with any other context myContext stays
     * null.
     */
    @Override
    public void onAttach(Context activity) {
        if(activity instanceof FragmentActivity){
            myContext=(FragmentActivity) activity;
        }
        super.onAttach(activity);
    }

    //TextView
    private static TextView data;
    /**
     * The date and time views are static so Completo and initCor can reach them. Each onCreateView
     * overwrites them with the newest views, so those static methods act on the form that was
     * built last.
     */
    private static TextView hora;

    //LinearLayout
    private LinearLayout rlArtista,llcancelado;
    private LinearLayout llPadrao;
    /**
     * llAnual holds the event and place choices for Anual, and llOutros holds the name, place and
     * type for Outros. Completo reads their visibility to decide which values to collect.
     */
    private static LinearLayout llAnual;
    private static LinearLayout llOutros;

    //Spinner
   public static Spinner spinnerart;
    /**
     * Static for the same reason as the views above: Completo reads the selected positions of
     * these spinners.
     */
    private static Spinner spinnerstatus,spinnerpadrao,spinnerpais,spinnerest,spinnerevento,spinnerlocais,spinnerlocaisO,spinnertipoevO,spinnercancelado;

    //AutoCompleteTextView
    private static AutoCompleteTextView autocompletecidades;

    //RelativeLayouts
    private RelativeLayout rlEstados;
    private RelativeLayout rlCidades;
    private RelativeLayout rlLoadEst,rlLoadCid;
    /**
     * Separator lines under the pickers. Completo paints them red for a missing choice, and
     * Completo and initCor both reset them to gray.
     */
    private static RelativeLayout lineart;
    private static RelativeLayout lineEv,lineLocal,lineLocalO,lineTipoO;
    //EditText
    private static EditText nomeevento;

    //Listas
    private List<String> artistas;
    private List<String> status;
    private List<String> padrao;
    private List<String> paises;
    private List<String> tipoev;
    private List<String> showcancelado;
    private List<String> estados;
    private List<String> cidades;
    private List<String> evento;
    private List<String> locais;

    //Adapters
    private ArrayAdapter<String> dataAdapterA,dataAdapterS,dataAdapterSC;
    private ArrayAdapter<String> dataAdapterP;
    private ArrayAdapter<String> dataAdapterE;
    private ArrayAdapter<String> dataAdapterC;
    private ArrayAdapter<String> dataAdapterEv;
    private ArrayAdapter<String> dataAdapterLoc;
    private ArrayAdapter<String> dataAdapterTip;
    private ArrayAdapter<String> dataAdapterPad;

    //Respostas
    private static CidadesResponse cidadesResponse;
    /**
     * The latest responses, kept so listeners and Completo can map a selected name back to its
     * code. Each one is replaced when its request answers with a body.
     */
    private static EventosResponse eventosResponse;
    private static LocaisResponse locaisResponse;
    private static TipoEventoResponse tipoEventoResponse;

    /**
     * Code of an event created in CriarEventoActivity, stored by onActivityResult; an empty string
     * means none. While it is non-empty, each later events response selects that event if it is in
     * the list.
     */
    private String codigonovoevento="";
    /**
     * Code of a place created in CriarLocalActivity, used the same way by the places callback to
     * select the new place.
     */
    private String codigonovolocal="";
    /**
     * Written by verificaConexao before each request. It is true only when an active network is
     * available and connected.
     */
    private boolean conectado;
    private TSnackbar snackbarinternet;

    //Globais para pegar do fragment
    private static final String CIDADE = "cidade";
    /**
     * Output values for the host, filled by Completo from the current selections. reservaStatic
     * and canceladoStatic hold spinner positions as text, such as "0" or "1".
     */
    public static String reservaStatic;
    public static String datashowStatic;
    public static String horaStatic;
    /**
     * True only after the city text has matched a name in the loaded cities. Completo requires it,
     * so a typed city that is not in the list fails validation.
     */
    private static boolean isCidade = false;
    public static String cidadeStatic;
    public static String anualeventoStatic;
    public static String artistaStatic;
    public static String nomeeventoStatic;
    public static String localeventoStatic;
    public static String tipoeventoStatic;
    public static String eventoStatic;
    public static String canceladoStatic;
    /**
     * Missing fields from the last Completo call, each written as a newline and a dash before the
     * name, for example "\n-Data\n-Cidade". getErro returns this text.
     */
    private static String camposerro="";
    private boolean flag=false;
    /**
     * Static switch read by the artist spinner listener. While it is true, the next selection only
     * clears it; once it is false, a selection restarts the host activity. onCreateView uses it to
     * choose which saved artist code to show.
     */
    public static boolean primeiro =true;
    /**
     * Inflates the form, reads both arguments, binds every view, fills the artist, status and
     * cancel spinners, and sets up both pickers. In edit mode it then applies the stored values.
     * Last, it starts the countries request that feeds the rest of the form.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sobre_evento, container, false);
        // getArguments is null when the fragment was not created through newInstance, so these
        // reads assume that factory was used.
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosEventoResponse = getArguments().getParcelable("dadosevento");

        //Snackbar
        snackbarinternet = TSnackbar
                .make(getActivity().findViewById(R.id.root_addevento), "Sem conexão com a internet.",  TSnackbar.LENGTH_INDEFINITE);
        // The retry action finishes the host and starts it again with the same intent. That
        // rebuilds the whole form and repeats every request.
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#ffffff"));

        // Styles the offline bar as black with centred white text. The message view is looked up
        // by id inside the snackbar's own view.
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        //Spinners
       spinnerart =(Spinner) v.findViewById(R.id.spinnerart);
        spinnerstatus = (Spinner) v.findViewById(R.id.spinnerstatus);
        spinnerpais = (Spinner)v.findViewById(R.id.spinnerpais);
        spinnerest = (Spinner)v.findViewById(R.id.spinnerest);

        //TextView
        data = (TextView)v.findViewById(R.id.data_cad);
        hora = (TextView)v.findViewById(R.id.hora_cad);
        lineEv = (RelativeLayout) v.findViewById(R.id.lineevento_evento);
        lineLocal = (RelativeLayout) v.findViewById(R.id.linelocal_evento);
        lineLocalO = (RelativeLayout) v.findViewById(R.id.linelocalO_evento);
        lineTipoO = (RelativeLayout) v.findViewById(R.id.linetipoO_evento);
        //RelativeLayouts
        rlEstados = (RelativeLayout) v.findViewById(R.id.rlGetEstados);
        rlCidades = (RelativeLayout)v.findViewById(R.id.rlGetCidades);
        rlLoadEst = (RelativeLayout)v.findViewById(R.id.rlLoadEst);
        rlLoadCid = (RelativeLayout)v.findViewById(R.id.rlLoadCid);

        llAnual = (LinearLayout)v.findViewById(R.id.llAnual);
        llOutros = (LinearLayout) v.findViewById(R.id.llOutros);

        spinnerpadrao = (Spinner)v.findViewById(R.id.spinnerPadrao);
        llPadrao = (LinearLayout)v.findViewById(R.id.llPadrao);

        spinnerevento = (Spinner)v.findViewById(R.id.spinnerEvento);
        spinnerlocais = (Spinner)v.findViewById(R.id.spinnerLocal);
        spinnerlocaisO = (Spinner)v.findViewById(R.id.spinnerLocalO);
        spinnertipoevO = (Spinner)v.findViewById(R.id.spinnerTipoO);

        autocompletecidades=(AutoCompleteTextView)v.findViewById(R.id.autocompleteCidades);

        spinnercancelado = (Spinner)v.findViewById(R.id.spinnercancelado);
        nomeevento = (EditText)v.findViewById(R.id.etNomeevento);

        llcancelado = (LinearLayout) v.findViewById(R.id.llCancelado);
        rlArtista = (LinearLayout)v.findViewById(R.id.rlArtista);
        lineart =  (RelativeLayout) v.findViewById(R.id.lineart_evento);

        // Created here rather than earlier because getContext is only usable once the fragment is
        // attached.
        prefUtil = new PrefUtil(getContext());
        listener = this;
        listenerTime = this;
        // Removing the key listener keeps the keyboard from editing these fields, so only the
        // pickers change their text.
        data.setKeyListener(null);
        hora.setKeyListener(null);

        // Builds today's date as a two-digit day, a two-digit month and the year. Calendar months
        // start at 0, hence the +1: day 5 of month index 2 becomes "05" and "03".
        String d,m,a;
        if(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)<10)
            d="0"+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        else d=""+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        if(Calendar.getInstance().get(Calendar.MONTH)+1<10)
            m="0"+(Calendar.getInstance().get(Calendar.MONTH)+1);
        else m=""+(Calendar.getInstance().get(Calendar.MONTH)+1);

        a=""+Calendar.getInstance().get(Calendar.YEAR);
        // The leading space matches what onDateSet writes, so the default and picked dates share
        // one format.
        data.setText(" "+d+"/"+m+"/"+a);

        // Default time until the user picks one, in the same " HH:mm" form that onTimeSet writes.
        hora.setText(" 23:59");

        // Without focus the fields respond only to clicks, and a click opens the picker.
        data.setFocusable(false);
        hora.setFocusable(false);

        // A transparent filter hides the state spinner's background while states load. The states
        // callback paints it black again, on success and on failure.
        spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
        // Both loaders stay visible until their requests answer. rlLoadEst is hidden in the states
        // callback and rlLoadCid in the cities callback.
        rlLoadEst.setVisibility(View.VISIBLE);
        rlLoadCid.setVisibility(View.VISIBLE);

            // Every artist from the arguments is added in the same order, so spinner position i is
            // artist i.
            artistas = new ArrayList<String>();
            for(int y=0;y<artistaTodosResponse.getArtistas().size();y++){
                if(artistaTodosResponse.getArtistas()!=null)
                    artistas.add(artistaTodosResponse.getArtistas().get(y).getNome_art());
            }
            if(getActivity()!=null) {
                // Overrides only the dropdown rows, to draw black text; the closed spinner keeps
                // the layout's style. The same override repeats for the other plain adapters
                // below.
                dataAdapterA = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, artistas) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };

                spinnerart.setAdapter(dataAdapterA);
                dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                String art ="";
                // On a first pass, the code from getKeyCodigoArt becomes the saved selection.
                // After an artist change has restarted the activity, primeiro is false: it is set
                // back to true and the code from getKeyArtselectCad is shown instead.
                if(primeiro) {
                    prefUtil.saveArtSelect_Cad(prefUtil.getKeyCodigoArt());
                    art=prefUtil.getKeyCodigoArt();
                }
                else {
                    primeiro=true;
                    prefUtil.saveArtSelect_Cad(prefUtil.getKeyArtselectCad());
                    art = prefUtil.getKeyArtselectCad();
                }
                // Selects the artist whose code equals art; with no match the spinner stays on
                // position 0. This runs before the listener is attached, and Android still reports
                // the resulting selection to that listener once the spinner is laid out.
                for(int i=0;i<artistaTodosResponse.getArtistas().size();i++){
                    if(artistaTodosResponse.getArtistas().get(i).getCodigo_art()!=null) {
                        if (art.equals(artistaTodosResponse.getArtistas().get(i).getCodigo_art())) {
                            spinnerart.setSelection(i);
                        }
                    }
                }
                Locale l = new Locale("pt", "BR");
                DecimalFormat decimalFormat=(DecimalFormat) DecimalFormat.getInstance(l);
                decimalFormat.setMaximumFractionDigits(2);
                decimalFormat.setMinimumFractionDigits(2);

                //OnclickListener para mudar o artista ativo
                spinnerart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Saves the code of the artist whose name matches the selected item; with
                    // repeated names, the last match wins. The first call, Android's report of the
                    // initial selection, only clears primeiro. Any later choice finishes and
                    // restarts the host, so the whole form reloads for the new artist.
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long idl) {

                        for (int i=0;i<artistaTodosResponse.getArtistas().size();i++) {
                            if (artistaTodosResponse.getArtistas().get(i).getNome_art()!=null) {
                                if (spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString().equals(artistaTodosResponse.getArtistas().get(i).getNome_art())) {
                                    prefUtil.saveArtSelect_Cad(artistaTodosResponse.getArtistas().get(i).getCodigo_art());
                                }
                            }
                        }
                        if(primeiro)primeiro=false;
                        else {
                            getActivity().finish();
                            Intent intent = new Intent(getContext(), AdicionarEventoActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            // Position 0 is Agenda and 1 is Reserva. Completo stores the position itself in
            // reservaStatic, and edit mode maps reserva_ped "0" to position 0 and any other
            // non-empty value to 1.
            status = new ArrayList<String>();
            status.add("Agenda");
            status.add("Reserva");
            if(getActivity()!=null){
                dataAdapterS = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, status) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };

                spinnerstatus.setAdapter(dataAdapterS);
                dataAdapterS.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                // Opens on today. The month is zero-based here, as in Calendar.
                datePickerDialog = DatePickerDialog.newInstance(this,
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.setAccentColor(Color.parseColor("#7948A3"));

                //Verifica os eventos de clicar no campo data
                data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");                    }
                });
                data.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                        }
                    }
                });
                // The final true asks for a 24-hour clock, matching the HH:mm text written by
                // onTimeSet.
                timePickerDialog = TimePickerDialog.newInstance(this,Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar.getInstance().get(Calendar.MINUTE),true);

                timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                timePickerDialog.setAccentColor(Color.parseColor("#7948A3"));

                //Verifica os eventos de clicar no campo hora
                hora.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");                    }
                });
                hora.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                        }
                    }
                });

            // Position 0 is Não and 1 is Sim. canceladoStatic is the selected position, so "1"
            // means cancelled.
            showcancelado = new ArrayList<String>();
            showcancelado.add("Não");
            showcancelado.add("Sim");
            if(getActivity()!=null){
                dataAdapterSC = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, showcancelado) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };

                spinnercancelado.setAdapter(dataAdapterSC);
                dataAdapterSC.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                // Edit mode shows the cancel choice and hides the artist picker. artistaStatic
                // takes the pedido's artist code when it is non-empty; Completo leaves it
                // untouched in this mode.
                if(dadosEventoResponse!=null){
                    llcancelado.setVisibility(View.VISIBLE);

                    if(dadosEventoResponse.getDados().getPedido().getCodigo_art()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_art().equals(""))
                    artistaStatic = dadosEventoResponse.getDados().getPedido().getCodigo_art();

                    lineart.setVisibility(View.GONE);
                    rlArtista.setVisibility(View.GONE);

                    if(dadosEventoResponse.getDados().getPedido().getReserva_ped()!=null && !dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("")) {
                        if (dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("0"))
                            spinnerstatus.setSelection(0);
                        else spinnerstatus.setSelection(1);
                    }
                    // The stored date is shown as it is, without the leading space the pickers
                    // add.
                    if(dadosEventoResponse.getDados().getPedido().getData_show()!=null && !dadosEventoResponse.getDados().getPedido().getData_show().equals("")) {
                        data.setText(dadosEventoResponse.getDados().getPedido().getData_show());

                        // data_show is split as day/month/year: aux[2] is the year, aux[1] - 1 the
                        // zero-based month and aux[0] the day. So "07/11/…" opens the picker on
                        // day 7 of month index 10. A value not in that form makes parseInt or the
                        // array indexing throw.
                        String aux[] = dadosEventoResponse.getDados().getPedido().getData_show().split("/");
                        // The picker is replaced so it opens on the stored date instead of today.
                        // Click listeners read the field at click time, so they show this new
                        // dialog.
                        datePickerDialog = DatePickerDialog.newInstance(this,
                                Integer.parseInt(aux[2]),
                                Integer.parseInt(aux[1]) -1,
                                Integer.parseInt(aux[0])
                        );
                        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                        datePickerDialog.setAccentColor(Color.parseColor("#019ae8"));
                            data.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                                }
                            });

                    }
                    if(dadosEventoResponse.getDados().getPedido().getHora()!=null && !dadosEventoResponse.getDados().getPedido().getHora().equals("")) {

                        hora.setText(dadosEventoResponse.getDados().getPedido().getHora());


                        // hora is split on ':': aux[0] is the hour and aux[1] the minute, so
                        // "21:30" opens the picker at 21:30. Any further parts, such as seconds,
                        // are ignored.
                        String aux[] = dadosEventoResponse.getDados().getPedido().getHora().split(":");
                        timePickerDialog = TimePickerDialog.newInstance(this,
                                Integer.parseInt(aux[0]),
                                Integer.parseInt(aux[1]),
                                true
                        );
                        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                        timePickerDialog.setAccentColor(Color.parseColor("#019ae8"));

                            hora.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");                    }
                            });
                    }

                    // cancel_ped is used directly as the spinner position, so it is expected to be
                    // "0" for Não or "1" for Sim.
                    if(dadosEventoResponse.getDados().getPedido().getCancel_ped()!=null && !dadosEventoResponse.getDados().getPedido().getCancel_ped().equals(""))
                        spinnercancelado.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getCancel_ped()));
                }
            }
            }

            // Starts the request chain in both modes. The rest of the form fills in as responses
            // arrive.
            RetrofitConverterPaises();
            }
        return v;
    }

    //Conexao com a api -> Paises
    public void RetrofitConverterPaises(){
        // Requests the country list and fills spinnerpais with "Selecione" first. It then picks
        // the pedido's country in edit mode, or Brasil otherwise, and asks for that country's
        // states. verificaConexao only shows the offline bar; the request is sent either way.
        verificaConexao();
        // A new Retrofit client is built for each request. The Gson converter turns the JSON body
        // into the response class.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<PaisesResponse> paisesResponseCall = retro.getPaises();

        // enqueue runs the request off the main thread. Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        paisesResponseCall.enqueue(new Callback<PaisesResponse>() {
            @Override
            public void onResponse(Call<PaisesResponse> call, Response<PaisesResponse> response) {
                // An HTTP error has no body: the form is left as it was, as for a status other
                // than "200".
                if (response.body() == null) return;
                final PaisesResponse paisesResponse = response.body();
                // The status is compared as the text "200"; any other value leaves the country
                // spinner as it was.
                if (paisesResponse.getStatus().equals("200")) {

                    paises = new ArrayList<String>();

                    // The placeholder takes position 0, so country i is shown at position i + 1.
                    paises.add("Selecione");
                    for(int y=0;y<paisesResponse.getPaises().size();y++){
                        if(paisesResponse.getPaises()!=null)
                            paises.add(paisesResponse.getPaises().get(y).getNome_pai());
                    }
                    if(getActivity()!=null) {
                        dataAdapterP = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, paises) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                // In the open list, position 0 shows a gray prompt; the closed
                                // spinner still shows "Selecione".
                                if (position == 0) {
                                    // Set the hint text color gray
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um País:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        spinnerpais.setAdapter(dataAdapterP);
                        dataAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                        // Edit mode selects the pedido's country and requests its states with the
                        // stored code, whether or not a listed country matched it.
                        if(dadosEventoResponse!=null){
                            if(dadosEventoResponse.getDados().getPedido().getCodigo_pai()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_pai().equals("")) {
                                for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                                    if (paisesResponse.getPaises().get(i).getCodigo_pai().equals(dadosEventoResponse.getDados().getPedido().getCodigo_pai())) {
                                        spinnerpais.setSelection(i + 1);
                                    }
                                }
                                RetrofitConverterEstados(dadosEventoResponse.getDados().getPedido().getCodigo_pai(), paisesResponse);
                            }
                        }else{
                            // For a new event, selects Brasil and, in the same pass, reads the
                            // code of whatever is now selected. With no Brasil entry the
                            // placeholder stays selected, and the states request goes out with an
                            // empty code.
                            String codigo_pais = "";

                            for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                                if(paisesResponse.getPaises().get(i).getNome_pai()!=null){
                                    if (paisesResponse.getPaises().get(i).getNome_pai().equals("Brasil")) {
                                        spinnerpais.setSelection(i + 1);
                                    }
                                }
                                if (paisesResponse.getPaises().get(i).getNome_pai() != null && spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(paisesResponse.getPaises().get(i).getNome_pai())) {
                                    codigo_pais = paisesResponse.getPaises().get(i).getCodigo_pai();
                                }
                            }

                            RetrofitConverterEstados(codigo_pais, paisesResponse);
                        }
                        // While no country is chosen, the state spinner gets a single "Aguardando
                        // País" entry.
                        if(spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                            estados = new ArrayList<String>();
                            estados.add("Aguardando País");
                            if (getActivity() != null) {

                                dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        if (position == 0) {
                                            tv.setTextColor(Color.GRAY);
                                            tv.setText("Selecione um Estado:");
                                        } else {
                                            tv.setTextColor(Color.BLACK);
                                        }
                                        return view;
                                    }
                                };

                                spinnerest.setAdapter(dataAdapterE);
                                dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                            }
                        }

                    }
                }

            }
            @Override
            public void onFailure(Call<PaisesResponse> call, Throwable t) {
                Log.d("Paises", "onFailure: " + t.getMessage());
            }
        });

    }

    //Conexao com a api -> Estados
    public void RetrofitConverterEstados(final String pais, final PaisesResponse listPaises){
        // Requests the states of one country code and rebuilds spinnerest. In edit mode it selects
        // the stored state, and in both modes it asks for the cities of the chosen state. It also
        // installs the country and state listeners, which need listPaises and the states just
        // received to map names to codes.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<EstadosResponse> estadosResponseCall = retro.getEstados(pais);

        estadosResponseCall.enqueue(new Callback<EstadosResponse>() {
            @Override
            public void onResponse(Call<EstadosResponse> call, Response<EstadosResponse> response) {
                // The loader and spinner color are restored before the body check, so an HTTP
                // error does not leave the state spinner looking busy.
                rlLoadEst.setVisibility(View.GONE);
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                if (response.body() == null) return;
                final EstadosResponse estadosResponse = response.body();
                if (estadosResponse.getStatus().equals("200")) {

                    estados = new ArrayList<String>();

                    // The placeholder takes position 0, so state i is selected at position i + 1
                    // below.
                    estados.add("Selecione");
                    for(int y=0;y<estadosResponse.getEstados().size();y++){
                        if(estadosResponse.getEstados().get(y).getNome_est()!=null)
                            estados.add(estadosResponse.getEstados().get(y).getNome_est());
                    }
                    if(getActivity()!=null) {
                        dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color gray
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Estado:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        spinnerest.setAdapter(dataAdapterE);
                        dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                        // Edit mode selects the pedido's state and loads cities for its stored
                        // code.
                        if(dadosEventoResponse!=null){
                            if(dadosEventoResponse.getDados().getPedido().getCodigo_est()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_est().equals("")) {
                                for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                    if (estadosResponse.getEstados().get(i).getCodigo_est().equals(dadosEventoResponse.getDados().getPedido().getCodigo_est())) {
                                        spinnerest.setSelection(i + 1);
                                    }
                                }
                                RetrofitConverterCidades(dadosEventoResponse.getDados().getPedido().getCodigo_est(), estadosResponse);
                            }
                        }else{
                            // For a new event, looks up the code of the selected state name; it
                            // stays empty while the placeholder is selected. The city loader is
                            // shown only for a real state, but the cities request is sent in both
                            // cases.
                            String codigo_estado = "";

                            for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                if(estadosResponse.getEstados().get(i).getNome_est()!=null){
                                    if(spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                        codigo_estado = estadosResponse.getEstados().get(i).getCodigo_est();
                                    }
                                }

                            }

                            if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);
                            }

                            RetrofitConverterCidades(codigo_estado, estadosResponse);
                        }
                        // Installed here rather than in RetrofitConverterPaises because it needs
                        // listPaises to turn the picked name into a code. A real country shows the
                        // state block with its loader and requests states. Choosing "Selecione"
                        // resets states to "Aguardando País", clears the city text and list, and
                        // hides the Anual/Outros choice.
                        spinnerpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    String codigo_pais = "";
                                    for (int i = 0; i < listPaises.getPaises().size(); i++) {
                                        if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(listPaises.getPaises().get(i).getNome_pai())) {
                                            codigo_pais = listPaises.getPaises().get(i).getCodigo_pai();
                                        }
                                    }


                                    if(!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                        rlEstados.setVisibility(View.VISIBLE);
                                        rlLoadEst.setVisibility(View.VISIBLE);
                                        spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
                                    }

                                    RetrofitConverterEstados(codigo_pais,listPaises);
                                }else{
                                    spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                                    estados = new ArrayList<String>();
                                    estados.add("Aguardando País");
                                    if(getActivity()!=null) {

                                        dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                                            @Override
                                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                                View view = super.getDropDownView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                if (position == 0) {
                                                    // Set the hint text color gray
                                                    tv.setTextColor(Color.GRAY);
                                                    tv.setText("Selecione um Estado:");
                                                } else {
                                                    tv.setTextColor(Color.BLACK);
                                                }
                                                return view;
                                            }
                                        };

                                        spinnerest.setAdapter(dataAdapterE);
                                        dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                                        autocompletecidades.setHint("Aguardando Estado");
                                        autocompletecidades.setText("");
                                        cidades = new ArrayList<String>();
                                        dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                        autocompletecidades.setAdapter(dataAdapterC);
                                        llPadrao.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Replaces any earlier state listener. A real state clears the city text
                        // and isCidade, shows the city loader and requests that state's cities.
                        // The placeholder clears the city list and hides the Anual/Outros choice.
                        // RetrofitConverterCidades installs an equivalent listener again when
                        // cities arrive.
                        spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    autocompletecidades.setText("");
                                    isCidade=false;
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                    String codigo_estado = "";

                                    for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                        if (estadosResponse.getEstados().get(i).getNome_est() != null && spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                            codigo_estado = estadosResponse.getEstados().get(i).getCodigo_est();
                                        }
                                    }

                                    if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                        rlCidades.setVisibility(View.VISIBLE);
                                        rlLoadCid.setVisibility(View.VISIBLE);
                                    }
                                    RetrofitConverterCidades(codigo_estado,estadosResponse);
                                }else{
                                    isCidade=false;
                                    autocompletecidades.setHint("Aguardando Estado");
                                    autocompletecidades.setText("");
                                    cidades = new ArrayList<String>();
                                    if(getActivity()!=null) {
                                        dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                        autocompletecidades.setAdapter(dataAdapterC);
                                        llPadrao.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }

            }
            @Override
            public void onFailure(Call<EstadosResponse> call, Throwable t) {
                Log.d("Estados", "onFailure: " + t.getMessage());
                // Unlike the other failure handlers, this one also restores the spinner look and
                // shows the offline bar.
                rlLoadEst.setVisibility(View.GONE);
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                snackbarinternet.show();
            }
        });
    }
    //Conexao com a api -> Cidades
    public void RetrofitConverterCidades(String estado, final EstadosResponse listEstados){
        // Requests the cities of one state code and feeds their names to the autocomplete. It sets
        // up the Anual/Outros spinner and the city, text and padrao listeners. It then loads
        // events or places for the stored city in edit mode, or for the typed city otherwise.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<CidadesResponse> cidadesResponseCall = retro.getCidades(estado);

        cidadesResponseCall.enqueue(new Callback<CidadesResponse>() {
            @Override
            public void onResponse(Call<CidadesResponse> call, Response<CidadesResponse> response) {
                rlLoadCid.setVisibility(View.GONE);
                // The city listeners keep reading the cities loaded before an HTTP error.
                if (response.body() == null) return;
                // Stored in the static field, where the city listeners and Completo look up codes
                // by name.
                cidadesResponse = response.body();
                if (cidadesResponse.getStatus().equals("200")) {
                    // The hint also serves as a marker: "Selecione" means cities are loaded, and
                    // "Aguardando Estado" means no state is chosen.
                    autocompletecidades.setHint("Selecione");

                    cidades = new ArrayList<String>();

                    // As with states, an entry with a null name is left out. The autocomplete offers
                    // only what is in this list.
                    for(int y=0;y<cidadesResponse.getCidades().size();y++){
                        if(cidadesResponse.getCidades().get(y).getNome_cid()!=null)
                            cidades.add(cidadesResponse.getCidades().get(y).getNome_cid());
                    }

                    if(getActivity()!=null) {
                        dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);

                        autocompletecidades.setAdapter(dataAdapterC);

                        // Position 0 is Anual and 1 is Outros. A fresh adapter starts on Anual
                        // again, so each cities response resets this choice.
                        padrao = new ArrayList<String>();
                        padrao.add("Anual");
                        padrao.add("Outros");

                        if(getActivity()!=null) {

                            dataAdapterPad = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, padrao) {
                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    TextView tv = (TextView) view;
                                    tv.setTextColor(Color.BLACK);
                                    return view;
                                }
                            };

                            spinnerpadrao.setAdapter(dataAdapterPad);
                            dataAdapterPad.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                            // Behaves like the state listener installed with the states and
                            // replaces it, but it maps names to codes through listEstados.
                            spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                        autocompletecidades.setText("");
                                        isCidade=false;
                                        rlCidades.setVisibility(View.VISIBLE);
                                        rlLoadCid.setVisibility(View.VISIBLE);
                                        String codigo_estado = "";

                                        for (int i = 0; i < listEstados.getEstados().size(); i++) {
                                            if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(listEstados.getEstados().get(i).getNome_est())) {
                                                codigo_estado = listEstados.getEstados().get(i).getCodigo_est();
                                            }
                                        }

                                        if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                            rlCidades.setVisibility(View.VISIBLE);
                                            rlLoadCid.setVisibility(View.VISIBLE);
                                        }

                                        RetrofitConverterCidades(codigo_estado,listEstados);
                                    }else{
                                        isCidade=false;
                                        autocompletecidades.setHint("Aguardando Estado");
                                        autocompletecidades.setText("");
                                        cidades = new ArrayList<String>();
                                        if(getActivity()!=null) {
                                            dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                            autocompletecidades.setAdapter(dataAdapterC);
                                            llPadrao.setVisibility(View.GONE);
                                        }
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            // The hint was just set to "Selecione", so when city text is already
                            // present the padrao block is hidden until a city is chosen from the
                            // list again.
                            if(autocompletecidades.getHint().toString().equals("Selecione") || autocompletecidades.getHint().toString().equals("Aguardando Estado")) {
                                if (!autocompletecidades.getText().toString().equals(""))
                                    llPadrao.setVisibility(View.GONE);
                            }
                            else if(!autocompletecidades.getText().toString().equals(""))
                                llPadrao.setVisibility(View.VISIBLE);

                            // Choosing a suggestion shows the Anual/Outros block, stores the
                            // matching city code in cidadeStatic and sets isCidade. It then loads
                            // events for Anual or places for Outros. If no name matches,
                            // cidadeStatic keeps its previous value.
                            autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    if(!autocompletecidades.getText().toString().equals(""))
                                        llPadrao.setVisibility(View.VISIBLE);
                                    else llPadrao.setVisibility(View.GONE);
                                    for(int i=0;i<cidadesResponse.getCidades().size();i++){
                                        if(cidadesResponse.getCidades().get(i).getNome_cid()!=null && cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())){
                                            cidadeStatic =cidadesResponse.getCidades().get(i).getCodigo_cid();
                                            isCidade=true;
                                        }
                                    }
                                    if(spinnerpadrao.getSelectedItemPosition()==0)
                                        RetrofitConverterEventos(cidadeStatic,prefUtil.getKeyCliente());
                                    else RetrofitConverterLocais(cidadeStatic,prefUtil.getKeyCliente());

                                }
                            });

                            // addTextChangedListener adds a watcher without removing earlier ones,
                            // so each cities and types response adds another; all of them do the
                            // same work. Clearing the text hides the padrao block and clears
                            // isCidade. An exact city name shows the block but leaves isCidade as
                            // it is; Completo sets it from the text later.
                            autocompletecidades.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    if(s.toString().equals("")){
                                        llPadrao.setVisibility(View.GONE);
                                        isCidade=false;
                                    }else {
                                        for (int o = 0; o < cidadesResponse.getCidades().size(); o++) {
                                            if (cidadesResponse.getCidades().get(o).getNome_cid() != null && s.toString().equals(cidadesResponse.getCidades().get(o).getNome_cid())){
                                                llPadrao.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // Finds the code of the typed city, which stays empty when the text
                            // matches no city. Position 0 then shows the Anual block and loads
                            // events; position 1 shows the Outros block and loads places.
                            spinnerpadrao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    String codigo_cidade = "";
                                    for (int i = 0; i < cidadesResponse.getCidades().size(); i++) {
                                        if (cidadesResponse.getCidades().get(i).getNome_cid() != null && autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(i).getNome_cid())) {
                                            codigo_cidade = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                        }
                                    }

                                    if (position == 0) {
                                        llAnual.setVisibility(View.VISIBLE);
                                        llOutros.setVisibility(View.GONE);
                                        RetrofitConverterEventos(codigo_cidade, prefUtil.getKeyCliente());
                                    } else {
                                        llAnual.setVisibility(View.GONE);
                                        llOutros.setVisibility(View.VISIBLE);
                                        RetrofitConverterLocais(codigo_cidade, prefUtil.getKeyCliente());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // Edit mode puts the stored city name in the field. A status_eve of
                            // "0" picks Anual; any other value picks Outros and also fills the
                            // free event name. Events or places are then loaded with the stored
                            // city code.
                            if (dadosEventoResponse != null) {
                                if (dadosEventoResponse.getDados().getPedido().getNome_cid() != null && !dadosEventoResponse.getDados().getPedido().getNome_cid().equals("")) {
                                    autocompletecidades.setText(dadosEventoResponse.getDados().getPedido().getNome_cid());
                                    llPadrao.setVisibility(View.VISIBLE);
                                }
                                if (dadosEventoResponse.getDados().getPedido().getStatus_eve() != null && !dadosEventoResponse.getDados().getPedido().getStatus_eve().equals("")) {
                                    if (dadosEventoResponse.getDados().getPedido().getStatus_eve().equals("0")) {
                                        spinnerpadrao.setSelection(0);
                                        llOutros.setVisibility(View.GONE);
                                        llAnual.setVisibility(View.VISIBLE);
                                        RetrofitConverterEventos(dadosEventoResponse.getDados().getPedido().getCodigo_cid(), prefUtil.getKeyCliente());
                                    } else {
                                        spinnerpadrao.setSelection(1);
                                        llOutros.setVisibility(View.VISIBLE);
                                        llAnual.setVisibility(View.GONE);
                                        if(dadosEventoResponse.getDados().getPedido().getNome_eve()!=null)
                                            nomeevento.setText(dadosEventoResponse.getDados().getPedido().getNome_eve());
                                        RetrofitConverterLocais(dadosEventoResponse.getDados().getPedido().getCodigo_cid(),prefUtil.getKeyCliente());
                                    }
                                }
                            }else{
                                //0 ANUAL -- 1 OUTROS
                                String codigo_cidade = "";

                                // For a new event, the city code comes from the current text. It
                                // is empty if the text matches no city, and that empty code is
                                // still sent.
                                for (int i = 0; i < cidadesResponse.getCidades().size(); i++) {
                                    if (cidadesResponse.getCidades().get(i).getNome_cid() != null && autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(i).getNome_cid())) {
                                        codigo_cidade = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                    }
                                }
                                if(spinnerpadrao.getSelectedItemPosition()==0)
                                    RetrofitConverterEventos(codigo_cidade,prefUtil.getKeyCliente());
                                else RetrofitConverterLocais(codigo_cidade,prefUtil.getKeyCliente());
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CidadesResponse> call, Throwable t) {
                Log.d("Cidades", "onFailure: " + t.getMessage());
            }
        });
    }
    //Conexao com a api -> Eventos
    public void RetrofitConverterEventos(final String cidade, String cliente){
        // Requests the client's events in a city and fills spinnerevento with "Selecione", then
        // "CADASTRE UM EVENTO", then the event names. It then selects the stored or newly created
        // event and continues with the places request for the same city.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<EventosResponse> eventosResponseCall = retro.getEventos(cidade,cliente);

        eventosResponseCall.enqueue(new Callback<EventosResponse>() {
            @Override
            public void onResponse(Call<EventosResponse> call, Response<EventosResponse> response) {
                if (response.body() == null) return;
                eventosResponse = response.body();
                // A city with no events yet answers "404" without a list. It gets the empty list,
                // so its first event can be created from "CADASTRE UM EVENTO".
                if (eventosResponse.getStatus().equals("404")) eventosResponse.setEventos(new ArrayList<>());
                if (eventosResponse.getStatus().equals("200") || eventosResponse.getStatus().equals("404")) {

                    evento = new ArrayList<String>();

                    // Two fixed entries come first, so event i sits at position i + 2; the fourth
                    // event, i = 3, is at position 5.
                    evento.add("Selecione");
                    evento.add("CADASTRE UM EVENTO");
                    for(int y=0;y<eventosResponse.getEventos().size();y++){
                        if(eventosResponse.getEventos().get(y).getNome_eve()!=null)
                            evento.add(eventosResponse.getEventos().get(y).getNome_eve());
                    }

                    if(getActivity()!=null) {
                        dataAdapterEv = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, evento) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the other text color gray
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Evento:");
                                } else if(position == 1){
                                    // The create entry keeps the layout color but is drawn in bold
                                    // so it stands apart from the events.
                                    tv.setTypeface(null, Typeface.BOLD);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        spinnerevento.setAdapter(dataAdapterEv);
                        dataAdapterEv.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                        // Edit mode with Anual chosen selects the matching event at i + 2. With
                        // Outros chosen, the stored event name goes into the free-name field
                        // instead.
                        if(dadosEventoResponse !=null){
                            if(dadosEventoResponse.getDados().getPedido().getCodigo_eve()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_eve().equals("")) {
                                for (int i = 0; i < eventosResponse.getEventos().size(); i++) {
                                    if (dadosEventoResponse.getDados().getPedido().getCodigo_eve()!=null && eventosResponse.getEventos().get(i).getCodigo_eve() != null && spinnerpadrao.getSelectedItemPosition() == 0 && eventosResponse.getEventos().get(i).getCodigo_eve().equals(dadosEventoResponse.getDados().getPedido().getCodigo_eve())) {
                                        spinnerevento.setSelection(i + 2);
                                    }else if (dadosEventoResponse.getDados().getPedido().getCodigo_eve()!=null && eventosResponse.getEventos().get(i).getCodigo_eve() != null && spinnerpadrao.getSelectedItemPosition() == 1 && eventosResponse.getEventos().get(i).getCodigo_eve().equals(dadosEventoResponse.getDados().getPedido().getCodigo_eve())) {
                                        nomeevento.setText(dadosEventoResponse.getDados().getPedido().getNome_eve());
                                    }
                                }
                            }
                        }
                        spinnerevento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 1 opens CriarEventoActivity with request code 0, and
                                // onActivityResult handles the answer. The city code goes under
                                // the key CIDADE.
                                if (position == 1) {
                                    Intent intent;
                                    intent = new Intent(getContext(), CriarEventoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString(CIDADE, cidade);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // After CriarEventoActivity has returned a code, selects that event. The
                        // code stays set, so later events responses select it again when it is
                        // present.
                        if(!codigonovoevento.equals("")) {
                            for (int i = 0; i < eventosResponse.getEventos().size(); i++) {
                                if (eventosResponse.getEventos().get(i).getCodigo_eve() != null) {
                                    if (eventosResponse.getEventos().get(i).getCodigo_eve().equals(codigonovoevento)) {
                                        spinnerevento.setSelection(i + 2);
                                    }
                                }
                            }
                        }

                        // Places are requested once each events list is shown, so the Anual flow
                        // fills both spinners from one city choice.
                        RetrofitConverterLocais(cidade,prefUtil.getKeyCliente());
                    }
                }

            }
            @Override
            public void onFailure(Call<EventosResponse> call, Throwable t) {
                Log.d("Eventos", "onFailure: " + t.getMessage());
            }
        });
    }
    //Conexao com a api -> Locais
    public void RetrofitConverterLocais(final String cidade, String cliente){
        // Requests the client's places in a city and fills a list with "Selecione", "CADASTRE O
        // LOCAL" and the place names. The adapter goes to the Anual or Outros place spinner,
        // depending on spinnerpadrao, and event types are requested next.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<LocaisResponse> locaisResponseCall = retro.getLocais(cidade,cliente);

        locaisResponseCall.enqueue(new Callback<LocaisResponse>() {
            @Override
            public void onResponse(Call<LocaisResponse> call, Response<LocaisResponse> response) {
                if (response.body() == null) return;
                locaisResponse = response.body();
                // Likewise a city with no places yet: its first place is created from "CADASTRE O
                // LOCAL".
                if (locaisResponse.getStatus().equals("404")) locaisResponse.setLocais(new ArrayList<>());
                if (locaisResponse.getStatus().equals("200") || locaisResponse.getStatus().equals("404")) {

                    locais = new ArrayList<String>();

                    // Two fixed entries come first, so place i sits at position i + 2.
                    locais.add("Selecione");
                    locais.add("CADASTRE O LOCAL");
                    for(int y=0;y<locaisResponse.getLocais().size();y++){
                        if(locaisResponse.getLocais().get(y).getLocal_loc()!=null)
                            locais.add(locaisResponse.getLocais().get(y).getLocal_loc());
                    }

                    if(getActivity()!=null) {
                        dataAdapterLoc = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, locais) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Local:");
                                } else if (position == 1) {
                                    tv.setTypeface(null, Typeface.BOLD);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        // Position 1 on either place spinner opens CriarLocalActivity with request
                        // code 1 and the city under CIDADE. onActivityResult reloads the places
                        // when it returns.
                        spinnerlocais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 1) {
                                    Intent intent;
                                    intent = new Intent(getContext(), CriarLocalActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString(CIDADE, cidade);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1);
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spinnerlocaisO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                if (position == 1) {
                                    Intent intent;
                                    intent = new Intent(getContext(), CriarLocalActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString(CIDADE, cidade);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1);
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        // Only the spinner for the current choice gets the new adapter; the other
                        // keeps its previous list.
                        if(spinnerpadrao.getSelectedItemPosition()==0) {
                            spinnerlocais.setAdapter(dataAdapterLoc);
                        }
                        else {
                            spinnerlocaisO.setAdapter(dataAdapterLoc);
                        }
                        // Edit mode selects the stored place on the spinner of the current choice.
                        // It then requests types with "0" for Anual or "1" for Outros; if no place
                        // matches, no types are requested. For a new event, types are requested
                        // for the current choice.
                        if (dadosEventoResponse != null) {
                            if (dadosEventoResponse.getDados().getPedido().getCodigo_loc() != null && !dadosEventoResponse.getDados().getPedido().getCodigo_loc().equals("")) {
                                for (int i = 0; i < locaisResponse.getLocais().size(); i++) {
                                    if (locaisResponse.getLocais().get(i).getCodigo_loc().equals(dadosEventoResponse.getDados().getPedido().getCodigo_loc())) {
                                        if (spinnerpadrao.getSelectedItemPosition() == 0){
                                            spinnerlocais.setSelection(i + 2);
                                            RetrofitConverterTipoEventos("0");
                                        }
                                        else if (spinnerpadrao.getSelectedItemPosition() == 1){
                                            spinnerlocaisO.setSelection(i + 2);
                                            RetrofitConverterTipoEventos("1");
                                        }
                                    }
                                }
                            }
                        }else{

                            if (spinnerpadrao.getSelectedItemPosition() == 0){
                                RetrofitConverterTipoEventos("0");
                            }
                            else {
                                RetrofitConverterTipoEventos("1");
                            }

                        }
                        dataAdapterLoc.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                        // Selects a place just created in CriarLocalActivity, at i + 2 on the
                        // spinner of the current choice.
                        if(!codigonovolocal.equals("")) {
                            for (int i = 0; i < locaisResponse.getLocais().size(); i++) {
                                if (locaisResponse.getLocais().get(i).getCodigo_loc() != null) {
                                    if (locaisResponse.getLocais().get(i).getCodigo_loc().equals(codigonovolocal)) {
                                        if(spinnerpadrao.getSelectedItemPosition()==0)
                                            spinnerlocais.setSelection(i + 2);
                                        else spinnerlocaisO.setSelection(i + 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<LocaisResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: " + t.getMessage());
            }
        });
    }
    //Conexao com a api -> TipoEventos
    public void RetrofitConverterTipoEventos(final String anual){
        // Requests the event types for the flag "0" or "1" and fills a list with "Selecione" and
        // the type names. Only the Outros type spinner shows them. It also registers the city text
        // watcher and item listener again.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<TipoEventoResponse> tipoEventoResponseCall = retro.getTipoEventos(anual);

        tipoEventoResponseCall.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, Response<TipoEventoResponse> response) {
                if (response.body() == null) return;
                tipoEventoResponse = response.body();
                if (tipoEventoResponse.getStatus().equals("200")) {

                    tipoev = new ArrayList<String>();

                    // One placeholder comes first, so type i sits at position i + 1.
                    tipoev.add("Selecione");

                    for(int y=0;y<tipoEventoResponse.getTipos().size();y++){
                        if(tipoEventoResponse.getTipos().get(y).getNome_tip()!=null)
                            tipoev.add(tipoEventoResponse.getTipos().get(y).getNome_tip());
                    }

                    if(getActivity()!=null) {
                        dataAdapterTip = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, tipoev) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the other text color gray
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Tipo:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        // Types are shown only when Outros is chosen.
                        if(spinnerpadrao.getSelectedItemPosition()==1)
                            spinnertipoevO.setAdapter(dataAdapterTip);

                        dataAdapterTip.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                        // Edit mode applies only while the padrao block is on screen; isShown
                        // needs it and all its parents to be visible. The stored type is selected
                        // only when status_eve equals the flag that was requested.
                        if (dadosEventoResponse != null) {
                            if(llPadrao.isShown()) {
                                if (dadosEventoResponse.getDados().getPedido().getCodigo_tip() != null && !dadosEventoResponse.getDados().getPedido().getCodigo_tip().equals("")) {

                                        if (dadosEventoResponse.getDados().getPedido().getStatus_eve().equals(anual)) {
                                            for (int i = 0; i < tipoEventoResponse.getTipos().size(); i++) {
                                                if (tipoEventoResponse.getTipos().get(i).getCodigo_tip().equals(dadosEventoResponse.getDados().getPedido().getCodigo_tip())) {
                                                    spinnertipoevO.setAdapter(dataAdapterTip);
                                                    spinnertipoevO.setSelection(i + 1);
                                                }
                                            }
                                        } else {
                                            spinnertipoevO.setAdapter(dataAdapterTip);
                                        }
                                }
                            }

                        }else if(spinnerpadrao.getSelectedItemPosition()==1) {
                            spinnertipoevO.setAdapter(dataAdapterTip);
                        }
                        // Registers another watcher with the same behavior as the one from the
                        // cities callback. Every registered watcher runs on each change.
                        autocompletecidades.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if(s.toString().equals("")){
                                    llPadrao.setVisibility(View.GONE);
                                    isCidade=false;
                                }else {
                                    for (int o = 0; o < cidadesResponse.getCidades().size(); o++) {
                                        if (cidadesResponse.getCidades().get(o).getNome_cid() != null && s.toString().equals(cidadesResponse.getCidades().get(o).getNome_cid())){
                                            llPadrao.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        // Replaces the item listener with one that does the same as the one in the
                        // cities callback.
                        autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if(!autocompletecidades.getText().toString().equals(""))
                                    llPadrao.setVisibility(View.VISIBLE);
                                else llPadrao.setVisibility(View.GONE);
                                for(int i=0;i<cidadesResponse.getCidades().size();i++){
                                    if(cidadesResponse.getCidades().get(i).getNome_cid()!=null && cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())){
                                        cidadeStatic =cidadesResponse.getCidades().get(i).getCodigo_cid();
                                        isCidade=true;
                                    }
                                }
                                if(spinnerpadrao.getSelectedItemPosition()==0)
                                    RetrofitConverterEventos(cidadeStatic,prefUtil.getKeyCliente());
                                else RetrofitConverterLocais(cidadeStatic,prefUtil.getKeyCliente());

                            }
                        });
                    }
                }

            }
            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Writes " dd/MM/yyyy" with a leading space, padding day and month to two digits. monthOfYear
     * is zero-based, so dayOfMonth 5 with monthOfYear 2 gives " 05/03/" followed by the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String d,m,a;
        if(dayOfMonth<10)
            d="0"+dayOfMonth;
        else d=""+dayOfMonth;

        if(monthOfYear+1<10)
            m="0"+(monthOfYear+1);
        else m=""+(monthOfYear+1);

        a=""+year;
        data.setText(" "+d+"/"+m+"/"+a);
    }
    /**
     * Writes " HH:mm" with a leading space and ignores the seconds. hourOfDay 9 with minute 5
     * gives " 09:05".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String nhour,nmin;
        if(hourOfDay<10)
            nhour = "0"+hourOfDay;
        else nhour=""+hourOfDay;

        if(minute<10)
            nmin = "0"+minute;
        else nmin=""+minute;

        hora.setText(" "+nhour+":"+nmin);
    }
    /**
     * Request code 0 comes from the create-event entry and 1 from the create-place entries. On
     * success, the new code is kept and the list is reloaded for the city the child returns under
     * "cidade". On cancel, the spinners go back to "Selecione", so the create entry is not left
     * selected and choosing it again still fires the listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == FragmentActivity.RESULT_OK) {

                codigonovoevento = data.getStringExtra("codigoevento");
                RetrofitConverterEventos(data.getStringExtra("cidade"),prefUtil.getKeyCliente());
            } else if (resultCode == FragmentActivity.RESULT_CANCELED) {
                spinnerevento.setSelection(0);
            }
        }else if(requestCode==1){
            if (resultCode == FragmentActivity.RESULT_OK) {
               codigonovolocal = data.getStringExtra("codigolocal");
               RetrofitConverterLocais(data.getStringExtra("cidade"),prefUtil.getKeyCliente());

            } else if (resultCode == FragmentActivity.RESULT_CANCELED) {
                spinnerlocais.setSelection(0);
                spinnerlocaisO.setSelection(0);

            }
        }
    }

    /**
     * Collects the form into the public static fields and returns true when the required fields
     * are filled. It reads the static views, so onCreateView must have run first. On false, the
     * missing fields are painted red and listed in camposerro. Date, time and a listed city are
     * always required; Anual also needs an event and a place, and Outros a name, a place and a
     * type.
     */
    public static boolean Completo(){
        // The flag is inverted from the spinner: Anual, at position 0, gives "1", and Outros gives
        // "0".
        if(spinnerpadrao.getSelectedItemPosition()==0)anualeventoStatic="1";
        else anualeventoStatic="0";
        reservaStatic =""+spinnerstatus.getSelectedItemPosition();
        // Recomputes the city code from the text. A matching name sets isCidade; text that matches
        // nothing leaves isCidade and cidadeStatic unchanged.
        if(!autocompletecidades.getText().toString().equals("") && cidadesResponse != null){
            for(int o=0;o<cidadesResponse.getCidades().size();o++){
                if(cidadesResponse.getCidades().get(o).getNome_cid()!=null && cidadesResponse.getCidades().get(o).getNome_cid().equals(autocompletecidades.getText().toString() )){
                    cidadeStatic =cidadesResponse.getCidades().get(o).getCodigo_cid();

                    isCidade=true;
                }
            }
        }
        // Event, place and type values are collected only while one of the two blocks is visible;
        // otherwise they keep the values from the previous call.
        if(llAnual.isShown() || llOutros.isShown()) {
            // For Outros there is no listed event. The place and type come from the Outros
            // spinners, and the name from the free text.
            if (anualeventoStatic.equals("0")) {

                eventoStatic = "";

                localeventoStatic = "";
                if (locaisResponse != null && !locaisResponse.getStatus().equals("404")) {
                    for (int o = 0; o < locaisResponse.getLocais().size(); o++) {
                        if (locaisResponse.getLocais().get(o).getLocal_loc() != null && locaisResponse.getLocais().get(o).getLocal_loc().equals(spinnerlocaisO.getItemAtPosition(spinnerlocaisO.getSelectedItemPosition()).toString())) {
                            // A name match alone could hit a repeated name, so the index must also
                            // equal the position minus the two fixed entries; position 4 maps to
                            // place 2.
                            if (o == spinnerlocaisO.getSelectedItemPosition() - 2)
                                localeventoStatic = locaisResponse.getLocais().get(o).getCodigo_loc();
                        }
                    }
                }

                tipoeventoStatic = "";
                if (tipoEventoResponse != null && !tipoEventoResponse.getStatus().equals("404")) {
                    for (int o = 0; o < tipoEventoResponse.getTipos().size(); o++) {
                        if (tipoEventoResponse.getTipos().get(o).getNome_tip() != null && tipoEventoResponse.getTipos().get(o).getNome_tip().equals(spinnertipoevO.getItemAtPosition(spinnertipoevO.getSelectedItemPosition()).toString())) {
                            // Types have one fixed entry, so the index must equal the position
                            // minus 1.
                            if (o == spinnertipoevO.getSelectedItemPosition() - 1)
                                tipoeventoStatic = tipoEventoResponse.getTipos().get(o).getCodigo_tip();
                        }
                    }
                }

                nomeeventoStatic = "" + nomeevento.getText().toString();

            } else {
                // For Anual, the event code comes from spinnerevento with the same name-and-index
                // check, and the free name is cleared.
                eventoStatic = "";
                if (eventosResponse != null && !eventosResponse.getStatus().equals("404")) {
                    for (int o = 0; o < eventosResponse.getEventos().size(); o++) {
                        if (eventosResponse.getEventos().get(o).getNome_eve() != null && eventosResponse.getEventos().get(o).getNome_eve().equals(spinnerevento.getItemAtPosition(spinnerevento.getSelectedItemPosition()).toString())) {
                            if (o == spinnerevento.getSelectedItemPosition() - 2)
                                eventoStatic = eventosResponse.getEventos().get(o).getCodigo_eve();
                        }
                    }
                }
                nomeeventoStatic = "";
                localeventoStatic = "";
                if (locaisResponse != null && !locaisResponse.getStatus().equals("404")) {
                    for (int o = 0; o < locaisResponse.getLocais().size(); o++) {
                        if (locaisResponse.getLocais().get(o).getLocal_loc() != null && locaisResponse.getLocais().get(o).getLocal_loc().equals(spinnerlocais.getItemAtPosition(spinnerlocais.getSelectedItemPosition()).toString())) {
                            if (o == spinnerlocais.getSelectedItemPosition() - 2)
                                localeventoStatic = locaisResponse.getLocais().get(o).getCodigo_loc();
                        }
                    }
                }
                tipoeventoStatic = "";
                if (tipoEventoResponse != null && !tipoEventoResponse.getStatus().equals("404")) {
                    tipoeventoStatic = null;
                }
            }
        }

        // The texts are passed on as shown, including the leading space the pickers add.
        datashowStatic = data.getText().toString();
        horaStatic = hora.getText().toString();

        // In edit mode artistaStatic keeps the pedido's artist set in onCreateView.
        if (dadosEventoResponse == null) {
        // The artist list has no placeholder, so the artist's index must equal its spinner
        // position.
        for (int o = 0; o < artistaTodosResponse.getArtistas().size(); o++) {
            if (artistaTodosResponse.getArtistas().get(o).getNome_art() != null && artistaTodosResponse.getArtistas().get(o).getNome_art().equals(spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString())) {
                if (o==spinnerart.getSelectedItemPosition())
                    artistaStatic = artistaTodosResponse.getArtistas().get(o).getCodigo_art();
            }
        }
        }
        // Position 0 is Não, so "1" means the show is cancelled.
        canceladoStatic = "" + spinnercancelado.getSelectedItemPosition();
        // Errors and colors are reset first, so marks from an earlier failed call do not linger.
        camposerro="";
        data.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        hora.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        lineEv.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocal.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocalO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineTipoO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        nomeevento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        // Date and time start filled by onCreateView. When this check fails, only the date, time
        // and city are marked; the event fields are checked only once these pass.
        if (!data.getText().toString().equals("") && !hora.getText().toString().equals("") && isCidade) {
            if (spinnerpadrao.getSelectedItemPosition() == 0) {
                // Anual passes when both the event and place positions are past the placeholder.
                if (spinnerevento.getSelectedItemPosition() == 0 || spinnerlocais.getSelectedItemPosition() == 0) {
                    if (eventoStatic.equals("") || spinnerevento.getSelectedItemPosition() == 0) {
                        lineEv.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Evento";
                    }
                    if (localeventoStatic.equals("") || spinnerlocais.getSelectedItemPosition() == 0) {
                        lineLocal.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Local";
                    }
                    return false;
                } else {

                    return true;
                }
            }else if (spinnerpadrao.getSelectedItemPosition() == 1) {
                // Outros passes when the name is filled and both spinners are past the
                // placeholder. Otherwise each missing part is marked and listed.
                if (!nomeevento.getText().toString().equals("") && spinnerlocaisO.getSelectedItemPosition() != 0 && spinnertipoevO.getSelectedItemPosition() != 0) {
                    return true;
                }
                if (nomeevento.getText().toString().equals("")) {
                    nomeevento.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                    camposerro = camposerro + "\n-Nome Evento";
                }
                if (localeventoStatic.equals("") || spinnerlocaisO.getSelectedItemPosition() == 0) {
                    lineLocalO.setBackgroundColor(Color.parseColor("#FF3F30"));
                    camposerro = camposerro + "\n-Local";
                }
                if (tipoeventoStatic.equals("") || spinnertipoevO.getSelectedItemPosition() == 0) {
                    lineTipoO.setBackgroundColor(Color.parseColor("#FF3F30"));
                    camposerro = camposerro + "\n-Tipo";
                }

                return false;
            }

        }else{
            if (data.getText().toString().equals("")) {
                data.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Data";
            }

            if (hora.getText().toString().equals("")) {
                hora.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Hora";
            }

            if (autocompletecidades.getText().toString().equals("") || !isCidade) {
                autocompletecidades.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Cidade";
            }
        }
        return false;
    }

    /**
     * Resets the error list and every marked field to neutral gray without checking anything.
     */
    public static void initCor(){
        camposerro="";
        data.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        hora.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        lineEv.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocal.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocalO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineTipoO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        nomeevento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Returns the list built by the last Completo call. It is empty after a passing call or after
     * initCor.
     */
    public static String getErro(){
        return camposerro;
    }
    /**
     * Sets conectado from the active network and shows the offline bar when there is none. It
     * calls getActivity, so it must run while the fragment is attached.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        if(!conectado){
            snackbarinternet.show();
        }
    }

}
