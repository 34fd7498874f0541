/*
 * Lets the user create a listed event from a name, a type and a start and end date, in the city
 * passed in by the caller. onCreate requests the event types in the background, and their response
 * fills both the type spinner and tipoEventoResponse. The save click later reads that same field
 * to turn the chosen spinner position into a type code. A valid form sends an insert request with
 * the client key from PrefUtil. Only a 200 reply finishes the screen with a result; any other
 * reply shows a message bar and leaves the form open.
 */
package com.ralronex.controlshow.AdicionarEventos;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.controlshow.AdicionarClasses.InserirEventoResponse;
import com.ralronex.controlshow.AdicionarClasses.TipoEventoResponse;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.RetrofitService;
import com.ralronex.controlshow.Util.Mensagem;
import com.ralronex.controlshow.Util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates a listed (Anual) event in the city given by the "cidade" extra. Started for a result by
 * SobreEventoFragment: on success it returns RESULT_OK with "codigoevento" and "cidade", and the
 * close icon or Back returns RESULT_CANCELED.
 */
public class CriarEventoActivity extends AppCompatActivity {

    /**
     * Base address for both Retrofit builders in this class, taken from the controlshow.url system
     * property when it is set and from the built-in fallback otherwise.
     */
    private String baseurl = System.getProperty("controlshow.url", "https://api.example/aplicativo/");
    private PrefUtil prefUtil;
    private String cidade;
    private EditText nome;
    private Spinner spinnertipo;
    private TextView datainicio, datafinal;
    private ImageView salvar;
    /**
     * Set to whatever body the type request returns, even one with a non-200 status; the save
     * click reads getTipos() from it only after the spinner check has passed.
     */
    private TipoEventoResponse tipoEventoResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_evento);

        prefUtil = new PrefUtil(getApplicationContext());
        cidade = getIntent().getStringExtra("cidade");
        // An absent extra becomes "", so neither the insert request nor the returned "cidade"
        // extra carries null.
        if (cidade == null) cidade = "";

        nome = (EditText) findViewById(R.id.nome_criarevento);
        spinnertipo = (Spinner) findViewById(R.id.spinnertipo_criarevento);
        datainicio = (TextView) findViewById(R.id.datainicio_criarevento);
        datafinal = (TextView) findViewById(R.id.datafinal_criarevento);
        salvar = (ImageView) findViewById(R.id.salvar_criarevento);
        ImageView fechar = (ImageView) findViewById(R.id.close_criarevento);

        fechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Both date fields get their own picker and are filled only through it, always as
        // "dd/MM/yyyy".
        data(datainicio);
        data(datafinal);

        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String erro = "";
                if (nome.getText().toString().trim().equals("")) erro = erro + "\n-Nome";
                // Until the types load, or if loading fails, the spinner has no adapter and
                // reports -1, so this check also stops the save from reading a null or empty
                // tipoEventoResponse.
                if (spinnertipo.getSelectedItemPosition() <= 0) erro = erro + "\n-Tipo";
                if (datainicio.getText().toString().equals("")) erro = erro + "\n-Data Início";
                if (datafinal.getText().toString().equals("")) erro = erro + "\n-Data Final";
                if (!erro.equals("")) {
                    mensagem("Todos os campos devem ser preenchidos.\n" + erro);
                } else {
                    // The type list has "Selecione" in front, hence the -1.
                    String tipo = tipoEventoResponse.getTipos().get(spinnertipo.getSelectedItemPosition() - 1).getCodigo_tip();
                    // Stays disabled until one of the insert callbacks runs, so repeated taps
                    // don't send a second insert while one is pending.
                    salvar.setEnabled(false);
                    // The dates are sent as the exact text the pickers wrote, and the name is
                    // trimmed the same way the check trims it.
                    RetrofitInserirEvento(prefUtil.getKeyCliente(), tipo, nome.getText().toString().trim(), cidade,
                            datainicio.getText().toString(), datafinal.getText().toString());
                }
            }
        });

        // "0" asks for the types of listed events, the ones the Anual mode picks from.
        RetrofitConverterTipoEventos("0");
    }

    /**
     * Makes field open a date picker and show the chosen date as "dd/MM/yyyy".
     */
    private void data(final TextView campo) {
        campo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date the field already
                // shows.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        String d, m;
                        // Zero-pads the day and the month; monthOfYear counts from zero, so
                        // dayOfMonth 5 and monthOfYear 2 give "05/03/" followed by the year.
                        if (dayOfMonth < 10) d = "0" + dayOfMonth;
                        else d = "" + dayOfMonth;
                        if (monthOfYear + 1 < 10) m = "0" + (monthOfYear + 1);
                        else m = "" + (monthOfYear + 1);
                        campo.setText(d + "/" + m + "/" + year);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.setAccentColor(Color.parseColor("#7948A3"));
                datePickerDialog.show(getFragmentManager(), "DatePicker");
            }
        });
    }

    /**
     * A black message bar at the top of the screen, as on the event form.
     */
    private void mensagem(String texto) {
        Mensagem.mostra(findViewById(R.id.root_criarevento), texto, TSnackbar.LENGTH_LONG, Gravity.LEFT);
    }

    //Conexao com a api -> TipoEventos
    public void RetrofitConverterTipoEventos(String anual) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<TipoEventoResponse> tipoEventoResponseCall = retro.getTipoEventos(anual);

        tipoEventoResponseCall.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, Response<TipoEventoResponse> response) {
                tipoEventoResponse = response.body();
                // On a null body or a non-200 status the spinner keeps no adapter, so Save keeps
                // reporting "-Tipo".
                if (tipoEventoResponse != null && tipoEventoResponse.getStatus().equals("200")) {
                    // Every type is listed, so position - 1 is the index in getTipos().
                    List<String> tipos = new ArrayList<String>();
                    // Placeholder at position 0, which shifts each type down by one; this offset
                    // is why the save click subtracts 1.
                    tipos.add("Selecione");
                    for (int y = 0; y < tipoEventoResponse.getTipos().size(); y++) {
                        tipos.add("" + tipoEventoResponse.getTipos().get(y).getNome_tip());
                    }
                    // In the open dropdown, position 0 is drawn as gray "Selecione um Tipo:",
                    // while the closed spinner shows the plain "Selecione" item.
                    ArrayAdapter<String> dataAdapterTip = new ArrayAdapter<String>(CriarEventoActivity.this, R.layout.spinner_item_evento, tipos) {
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um Tipo:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnertipo.setAdapter(dataAdapterTip);
                    dataAdapterTip.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                }
            }

            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                // A failed type request is only logged; the spinner stays empty and the user sees
                // no message.
                Log.d("TipoEventos", "onFailure: " + t.getMessage());
            }
        });
    }

    //Conexao com a api -> InserirEvento
    public void RetrofitInserirEvento(String cliente, String tipo, String nome, final String cidade, String data_inicio, String data_final) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService retro = retrofit.create(RetrofitService.class);
        Call<InserirEventoResponse> inserirEventoResponseCall = retro.getInserirEvento(cliente, tipo, nome, cidade, data_inicio, data_final);

        inserirEventoResponseCall.enqueue(new Callback<InserirEventoResponse>() {
            @Override
            public void onResponse(Call<InserirEventoResponse> call, Response<InserirEventoResponse> response) {
                // Re-enabled on every response, including the success path that finishes right
                // after.
                salvar.setEnabled(true);
                InserirEventoResponse inserirEventoResponse = response.body();
                if (inserirEventoResponse != null && inserirEventoResponse.getStatus().equals("200")) {
                    // cidade here is the final parameter, the same value sent to the server, so
                    // the caller gets back the city it passed in, next to the new event's code.
                    setResult(RESULT_OK, new Intent().putExtra("codigoevento", inserirEventoResponse.getCodigo()).putExtra("cidade", cidade));
                    finish();
                } else if (inserirEventoResponse != null && inserirEventoResponse.getMensagem() != null) {
                    mensagem(inserirEventoResponse.getMensagem());
                } else {
                    mensagem("Não foi possível cadastrar o evento.");
                }
            }

            @Override
            public void onFailure(Call<InserirEventoResponse> call, Throwable t) {
                // On a network failure Save is only re-enabled and the error logged; no message
                // bar appears.
                salvar.setEnabled(true);
                Log.d("InserirEvento", "onFailure: " + t.getMessage());
            }
        });
    }
}
