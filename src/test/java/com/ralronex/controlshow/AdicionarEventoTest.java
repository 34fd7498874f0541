/*
 * Robolectric tests that drive the show form against an in-process Backend, reading its tables
 * directly and injecting failures through its FAULTS map. Each test signs in, opens the agenda and
 * taps its add button to get the form's intent, then fills spinners, autocompletes, dates and
 * payment rows through helpers. Because lists arrive from asynchronous requests, the helpers poll
 * with TestSupport.waitUntil before they act. Results are checked in the backend tables through
 * pedido and lastCodigo, and through a Retrofit client aimed at the same backend. The @Before
 * method clears the form's static state and snapshots four tables, which the @After method puts
 * back, so one test's rows and form mode do not leak into the next.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.controlshow.AdicionarEventos.CriarEventoActivity;
import com.ralronex.controlshow.AdicionarEventos.CriarLocalActivity;
import com.ralronex.controlshow.AdicionarEventos.SobreEventoFragment;
import com.ralronex.controlshow.DetalhesClasses.DetalhesResponse;
import com.ralronex.controlshow.DetalhesClasses.Pagamentos;
import com.ralronex.controlshow.Eventos.Pedidos;
import com.ralronex.controlshow.Eventos.TodosEventosResponse;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Adding a show through the five pages (from the agenda's add button), creating an event and a place from it,
 * editing and cancelling a show (from its details' Editar).
 */
@RunWith(RobolectricTestRunner.class)
public class AdicionarEventoTest {

    /**
     * Snapshot of the four tables taken before each test and handed to TestSupport.restore
     * afterwards.
     */
    private Map<String, List<JsonObject>> kept;

    /**
     * The form keeps its mode and its first-artist flag in statics that outlive a test; only the close
     * X clears them, and after an edit X also needs a DetalhesActivity to finish.
     */
    @Before
    public void formStartsEmpty() throws Exception {
        // The field is reached by reflection with setAccessible, and cleared with a null target
        // because it belongs to the class rather than an instance.
        Field dados = AdicionarEventoActivity.class.getDeclaredField("dadosEventoResponse");
        dados.setAccessible(true);
        dados.set(null, null);
        // Puts the first-artist flag back to its starting value, as the close X would.
        SobreEventoFragment.primeiro = true;
        // Taken before any test inserts rows, so restore brings back the pre-test contents.
        kept = TestSupport.keep("pedidos", "pagamentos", "eventos", "locais");
    }

    /** The shows, events and places added here are put back afterwards. */
    @After
    public void restoreTables() {
        TestSupport.restore(kept);
    }

    private static AdicionarEventoActivity open(Intent intent) throws Exception {
        // setup() runs the create, start and resume steps; the artists then load asynchronously.
        final AdicionarEventoActivity a = Robolectric.buildActivity(AdicionarEventoActivity.class, intent).setup().get();
        // OK is wired 1 s after the artists arrive.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls for OK's click listener instead of sleeping a fixed time, since OK is only
                // wired once the artists have arrived.
                return a.findViewById(R.id.ok_addevento).hasOnClickListeners();
            }
        });
        TestSupport.quiet();
        return a;
    }

    /** Opens the signed-in user's agenda, taps its add-show button and returns the intent it starts. */
    private static Intent novo(Intent agenda) throws Exception {
        // The add button must be wired before the click, or performClick does nothing and
        // nextStarted finds no intent.
        final AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.addAgenda_agenda).hasOnClickListeners();
            }
        });
        activity.findViewById(R.id.addAgenda_agenda).performClick();
        // Robolectric records started activities without launching them, so the caller opens the
        // form itself with this intent.
        return TestSupport.nextStarted(activity);
    }

    /** Starts the form with the endpoint failing (an HTTP error, 0 a dropped connection): only X works, under the retry banner. */
    private static void falhaAoAbrir(Intent intent, String endpoint, int falha) throws Exception {
        // The fault is registered before the form is built so its very first request fails; the
        // finally removes it, so a failed assertion does not leave the endpoint broken for later
        // tests.
        Backend.FAULTS.put(endpoint, falha);
        try {
            final AdicionarEventoActivity a = Robolectric.buildActivity(AdicionarEventoActivity.class, intent).setup().get();
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits on the close button rather than OK, because after a failed load OK is
                    // never wired.
                    return a.findViewById(R.id.close_addevento).hasOnClickListeners();
                }
            });
            assertFalse(a.findViewById(R.id.ok_addevento).hasOnClickListeners());
            assertEquals("Sem conexão com a internet.", TestSupport.snackbar(a));
            a.findViewById(R.id.close_addevento).performClick();
            assertTrue(a.isFinishing());
        } finally {
            Backend.FAULTS.remove(endpoint);
        }
    }

    /**
     * Checks both the count and the text at the position, so a half-filled list, or a list still
     * showing older entries, does not satisfy the wait.
     */
    private static void waitItem(final Activity a, final int spinner, final int position, final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Spinner s = a.findViewById(spinner);
                return s.getCount() > position && text.equals(s.getItemAtPosition(position));
            }
        });
    }

    /**
     * Positions count from the spinner's first entry; in these tests position 1 of the event and
     * place lists is the create-new entry and position 2 is an existing item.
     */
    private static void select(Activity a, int spinner, int position, String text) throws Exception {
        waitItem(a, spinner, position, text);
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        TestSupport.quiet();
    }

    /** Types into an autocomplete and picks the first suggestion once the list is shown. */
    private static void pick(final AutoCompleteTextView field, String text) throws Exception {
        field.setText(text);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once the adapter holds suggestions, the drop-down is opened by hand. The wait
                // ends only when the popup is showing, so setListSelection(0) has a row to select.
                if (field.getAdapter() != null && field.getAdapter().getCount() > 0 && !field.isPopupShowing()) field.showDropDown();
                return field.isPopupShowing();
            }
        });
        field.setListSelection(0);
        // performCompletion applies the selected suggestion as if it were tapped.
        field.performCompletion();
        TestSupport.quiet();
    }

    /** Picks the state and then the city on the event page (Brasil is preselected). */
    private static void cidade(Activity a, int estado, String nomeEstado, String cidade) throws Exception {
        // The state is picked before the city because choosing a state loads the city list
        // (select_cidades, as in the failure test).
        select(a, R.id.spinnerest, estado, nomeEstado);
        pick((AutoCompleteTextView) a.findViewById(R.id.autocompleteCidades), cidade);
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        a.findViewById(id).performClick();
        // Gives the dialog time to be shown before it is looked up by its "DatePicker" tag.
        TestSupport.idleFor(300);
        DatePickerDialog dp = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("DatePicker");
        // The listener is called directly instead of tapping the calendar. Months are zero-based,
        // so 2030, 5, 15 becomes 15/06/2030.
        dp.getOnDateSetListener().onDateSet(dp, year, month, day);
        dp.dismiss();
        TestSupport.idleFor(100);
    }

    private static RetrofitService api() {
        // Builds a fresh Gson-backed client on the same backend, so saved data is read back
        // through the app's own RetrofitService endpoints.
        return new Retrofit.Builder().baseUrl(TestSupport.backend()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(RetrofitService.class);
    }

    private static JsonObject pedido(String codigo) {
        // Returns the table's own row object, so changing it changes the stored show; returns null
        // when no row has that code.
        for (JsonObject p : Backend.table("pedidos")) if (codigo.equals(p.get("codigo_ped").getAsString())) return p;
        return null;
    }

    private static String lastCodigo() {
        // The highest codigo_ped read as a number; comparing it before and after a save shows
        // whether a row was inserted. An empty table gives "0".
        long max = 0;
        for (JsonObject p : Backend.table("pedidos")) max = Math.max(max, Long.parseLong(p.get("codigo_ped").getAsString()));
        return String.valueOf(max);
    }

    @Test
    public void showAddedThroughTheFivePagesIsInTheAgendaAndItsDetails() throws Exception {
        final AdicionarEventoActivity a = open(novo(TestSupport.signIn("admin@controlshow.example", "senha123")));
        // The title shows the form is in new-show mode.
        assertEquals("EVENTO:", ((TextView) a.findViewById(R.id.titulo)).getText().toString());

        // A month no other screen's test lists.
        pickDate(a, R.id.data_cad, 2030, 5, 15);
        cidade(a, 1, "São Paulo", "São Paulo");
        select(a, R.id.spinnerEvento, 2, "Réveillon da Cidade");
        select(a, R.id.spinnerLocal, 2, "Arena Central");

        pick((AutoCompleteTextView) a.findViewById(R.id.autocompleteContratante_negocio), "Prefeitura");
        // Typed digits are read as cents: 150000 is stored as 1500.00 and shown as 1.500,00 on
        // reopening; likewise 1000 gives 10.00 and 50000 gives 500.00.
        TestSupport.type(a, R.id.cache_negocio, "150000");
        TestSupport.type(a, R.id.comissaopercentual_negocio, "1000");
        TestSupport.type(a, R.id.equipe_producao, "8");
        TestSupport.type(a, R.id.obspedido_observacao, "Levar banner");
        // Adds one payment row; its fields are reached through the first child of the payments
        // layout.
        a.findViewById(R.id.addpagamento_formapagamento).performClick();
        // Type position 2 is stored as "Ted". The idle lets the selection settle before the value
        // is typed.
        View linha = ((LinearLayout) a.findViewById(R.id.llPagamentos_formapagamento)).getChildAt(0);
        ((Spinner) linha.findViewById(R.id.spinnertipo_formapagamento)).setSelection(2);
        TestSupport.idleFor(100);
        ((EditText) linha.findViewById(R.id.valor_formapagamento)).setText("50000");

        String antes = lastCodigo();
        // The intent returned by save reopens the form, which is used at the end to check edit
        // mode.
        Intent reaberto = save(a);
        String codigo = lastCodigo();
        assertFalse(codigo.equals(antes));

        // Reads back the June 2030 list through the API and looks for the new code in it.
        TodosEventosResponse lista = api().getTodosEventos("6", "2030", "12", "7", "0").execute().body();
        Pedidos achado = null;
        for (Pedidos p : lista.getPedidos()) if (codigo.equals(p.getCodigo_ped())) achado = p;
        assertEquals("Réveillon da Cidade", achado.getNome_eve());
        assertEquals("15/06/2030", achado.getData());
        // No time was picked in the form, yet the stored time is 23:59.
        assertEquals("23:59", achado.getHora());

        DetalhesResponse detalhes = api().getDadosEvento(codigo, "7", "1", "6", "2030", "12").execute().body();
        assertEquals("1500.00", detalhes.getDados().getPedido().getCache_ped());
        assertEquals("10.00", detalhes.getDados().getPedido().getComissao_percentual_ped());
        assertEquals("Arena Central", detalhes.getDados().getPedido().getLocal_loc());
        assertEquals("Prefeitura de São Paulo", detalhes.getDados().getContratante().getNome_contratante());
        assertEquals("8", detalhes.getDados().getPedido().getEquipe_ped());
        assertEquals("Levar banner", detalhes.getDados().getPedido().getObservacao_ped());
        List<Pagamentos> pagamentos = detalhes.getDados().getPagamentos();
        assertEquals(1, pagamentos.size());
        assertEquals("Ted", pagamentos.get(0).getTipo_pag());
        assertEquals("500.00", pagamentos.get(0).getValor_pag());

        // The reopened form is in edit mode: the cancellation row is visible and the date and
        // formatted cachê are filled in.
        AdicionarEventoActivity edicao = open(reaberto);
        assertEquals(View.VISIBLE, edicao.findViewById(R.id.llCancelado).getVisibility());
        assertEquals("15/06/2030", ((TextView) edicao.findViewById(R.id.data_cad)).getText().toString());
        assertEquals("1.500,00", ((TextView) edicao.findViewById(R.id.cache_negocio)).getText().toString());
    }

    @Test
    public void okListsTheMissingFieldsAndSendsNothing() throws Exception {
        final AdicionarEventoActivity a = open(novo(TestSupport.signIn("admin@controlshow.example", "senha123")));
        a.findViewById(R.id.addpagamento_formapagamento).performClick();
        String antes = lastCodigo();

        // Only an empty payment row exists, so the message lists city, contratante, cachê and that
        // payment.
        a.findViewById(R.id.ok_addevento).performClick();
        TestSupport.idleFor(100);
        String pagamento = "\n- Pagamento #1: valor ou tipo de pagamento não foram preenchidos";
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Cidade\n-Contratante\n-Cachê" + pagamento, TestSupport.snackbar(a));

        // Outros needs a name, a place and a type.
        cidade(a, 1, "São Paulo", "Campinas");
        select(a, R.id.spinnerPadrao, 1, "Outros");
        // Waits until the Outros type list has loaded, so the second OK is checked with the Outros
        // fields in place.
        waitItem(a, R.id.spinnerTipoO, 1, "Casamento");
        a.findViewById(R.id.ok_addevento).performClick();
        TestSupport.idleFor(100);
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Nome Evento\n-Local\n-Tipo\n-Contratante\n-Cachê" + pagamento,
                TestSupport.snackbar(a));
        TestSupport.quiet();
        // Neither tap inserted a row.
        assertEquals(antes, lastCodigo());
    }

    @Test
    public void eventAndPlaceCreatedFromTheFormComeBackSelected() throws Exception {
        AdicionarEventoActivity a = open(novo(TestSupport.signIn("admin@controlshow.example", "senha123")));
        // Niterói has no events and no places yet: both lists answer "404", and the form still offers to create them.
        cidade(a, 2, "Rio de Janeiro", "Niterói");

        // Closing the creator puts the list back on "Selecione".
        select(a, R.id.spinnerEvento, 1, "CADASTRE UM EVENTO");
        // Position 1 starts the event creator with the chosen city passed as the "cidade" extra.
        Intent criar = TestSupport.nextStarted(a);
        assertEquals(CriarEventoActivity.class.getName(), criar.getComponent().getClassName());
        assertEquals("202", criar.getStringExtra("cidade"));
        CriarEventoActivity fechado = Robolectric.buildActivity(CriarEventoActivity.class, criar).setup().get();
        fechado.findViewById(R.id.close_criarevento).performClick();
        // Robolectric does not deliver results by itself, so the closed creator's result code is
        // fed back by hand, with no data.
        shadowOf(a).receiveResult(criar, shadowOf(fechado).getResultCode(), null);
        selected(a, R.id.spinnerEvento, "Selecione");

        select(a, R.id.spinnerEvento, 1, "CADASTRE UM EVENTO");
        criar = TestSupport.nextStarted(a);
        CriarEventoActivity evento = Robolectric.buildActivity(CriarEventoActivity.class, criar).setup().get();
        TestSupport.type(evento, R.id.nome_criarevento, "Festa do Mar");
        select(evento, R.id.spinnertipo_criarevento, 1, "Festa Junina");
        // Month 5 is June, so the event runs from 1 to 3 June 2026.
        pickDate(evento, R.id.datainicio_criarevento, 2026, 5, 1);
        pickDate(evento, R.id.datafinal_criarevento, 2026, 5, 3);
        evento.findViewById(R.id.salvar_criarevento).performClick();
        finished(evento);
        // The result intent carries the new event, and the form then selects it in its list.
        shadowOf(a).receiveResult(criar, shadowOf(evento).getResultCode(), shadowOf(evento).getResultIntent());
        selected(a, R.id.spinnerEvento, "Festa do Mar");

        select(a, R.id.spinnerLocal, 1, "CADASTRE O LOCAL");
        criar = TestSupport.nextStarted(a);
        assertEquals("202", criar.getStringExtra("cidade"));
        CriarLocalActivity local = Robolectric.buildActivity(CriarLocalActivity.class, criar).setup().get();
        TestSupport.type(local, R.id.nome_criarlocal, "Praia de Icaraí");
        TestSupport.type(local, R.id.capacidade_criarlocal, "5000");
        local.findViewById(R.id.salvar_criarlocal).performClick();
        finished(local);
        shadowOf(a).receiveResult(criar, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        selected(a, R.id.spinnerLocal, "Praia de Icaraí");
        // The event chosen earlier stays selected after the place is created.
        selected(a, R.id.spinnerEvento, "Festa do Mar");
    }

    @Test
    public void editChangesTheStoredShowAndCancelsIt() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        // A copy of show 100 (with its two payments) today, opened from the agenda.
        final String codigo = String.valueOf(Long.parseLong(lastCodigo()) + 1);
        final String hoje = DetalhesTest.hoje();
        // deepCopy leaves show 100 untouched. Its payments are copied under the new code too, so
        // the copy has two payments.
        JsonObject copia = pedido("100").deepCopy();
        copia.addProperty("codigo_ped", codigo);
        copia.addProperty("data_show", hoje);
        Backend.table("pedidos").add(copia);
        for (JsonObject pag : Backend.table("pagamentos")) {
            if ("100".equals(pag.get("codigo_ped").getAsString())) {
                JsonObject p = pag.deepCopy();
                p.addProperty("codigo_ped", codigo);
                Backend.table("pagamentos").add(p);
            }
        }

        DetalhesActivity detalhes = DetalhesTest.abre(agenda, codigo);
        DetalhesTest.titulos(detalhes, 10);
        DetalhesTest.abreAcoes(detalhes);
        detalhes.findViewById(R.id.editSobreEvento_detalhes).performClick();
        // The intent that the details screen's Editar button starts.
        Intent editar = TestSupport.nextStarted(detalhes);

        // When the show cannot be loaded the form does not open empty, as if adding a show.
        falhaAoAbrir(editar, "agenda_dados", 500);
        // Code 0 stands for a dropped connection, as in falhaAoAbrir.
        falhaAoAbrir(editar, "agenda_dados", 0);

        // Meanwhile the show has passed to another artist than the signed-in default.
        copia.addProperty("codigo_art", "13");
        // copia is the same object that was added to the table, so the artist change above is what
        // the form loads.
        final AdicionarEventoActivity a = open(editar);
        selected(a, R.id.spinnerEvento, "Réveillon da Cidade");
        selected(a, R.id.spinnerLocal, "Arena Central");
        assertEquals(hoje, ((TextView) a.findViewById(R.id.data_cad)).getText().toString());
        assertEquals("Prefeitura de São Paulo", ((TextView) a.findViewById(R.id.autocompleteContratante_negocio)).getText().toString());
        // The loaded cachê is shown formatted, in the same way as 1.500,00 in the first test.
        assertEquals("50.000,00", ((TextView) a.findViewById(R.id.cache_negocio)).getText().toString());

        // 6000000 read as cents is stored as 60000.00.
        TestSupport.type(a, R.id.cache_negocio, "6000000");
        // "Sim" at position 1 is stored as cancel_ped "1".
        select(a, R.id.spinnercancelado, 1, "Sim");
        TestSupport.type(a, R.id.obscancelamento_observacao, "Chuva forte");
        a.findViewById(R.id.addpagamento_formapagamento).performClick();
        // Type position 5 is stored as "Dinheiro", and 100000 becomes 1000.00.
        View linha = ((LinearLayout) a.findViewById(R.id.llPagamentos_formapagamento)).getChildAt(0);
        ((Spinner) linha.findViewById(R.id.spinnertipo_formapagamento)).setSelection(5);
        TestSupport.idleFor(100);
        ((EditText) linha.findViewById(R.id.valor_formapagamento)).setText("100000");
        save(a);

        JsonObject p = pedido(codigo);
        assertEquals("60000.00", p.get("cache_ped").getAsString());
        assertEquals("1", p.get("cancel_ped").getAsString());
        assertEquals("Chuva forte", p.get("observacao_cancel_ped").getAsString());
        // The saved show keeps artist 13 and not the signed-in default; the event, date and time
        // keep the copied values.
        assertEquals("13", p.get("codigo_art").getAsString());
        assertEquals("50", p.get("codigo_eve").getAsString());
        assertEquals(hoje, p.get("data_show").getAsString());
        assertEquals("22:00", p.get("hora").getAsString());
        // hoje reads as dd/mm/yyyy, the format the date field displays, so substring(3, 5) is the
        // month and substring(6) the year; for example, 15/06/2030 gives "06" and "2030".
        List<Pagamentos> pagamentos = api().getDadosEvento(codigo, "7", "1", hoje.substring(3, 5), hoje.substring(6), "13").execute().body()
                .getDados().getPagamentos();
        // The two copied payments plus the new one, with the new one last.
        assertEquals(3, pagamentos.size());
        assertEquals("Dinheiro", pagamentos.get(2).getTipo_pag());
        assertEquals("1000.00", pagamentos.get(2).getValor_pag());
    }

    /**
     * Both kinds of failure on the artist list leave only the close button working.
     */
    @Test
    public void aFailedArtistListLeavesOnlyCancel() throws Exception {
        Intent novo = novo(TestSupport.signIn("admin@controlshow.example", "senha123"));
        falhaAoAbrir(novo, "artista_lista_todos", 500);
        falhaAoAbrir(novo, "artista_lista_todos", 0);
    }

    @Test
    public void failedAnswersLeaveTheFormUsableAndTheShowIsSavedOnRetry() throws Exception {
        final AdicionarEventoActivity a = open(novo(TestSupport.signIn("admin@controlshow.example", "senha123")));
        // An HTTP error on a list leaves the form as it was, and another pick loads it.
        Backend.FAULTS.put("select_cidades", 500);
        try {
            // This state's city list fails; the next step picks a state again, which reloads it.
            select(a, R.id.spinnerest, 2, "Rio de Janeiro");
        } finally {
            Backend.FAULTS.remove("select_cidades");
        }
        cidade(a, 1, "São Paulo", "São Paulo");
        select(a, R.id.spinnerEvento, 2, "Réveillon da Cidade");
        select(a, R.id.spinnerLocal, 2, "Arena Central");
        pick((AutoCompleteTextView) a.findViewById(R.id.autocompleteContratante_negocio), "Prefeitura");
        TestSupport.type(a, R.id.cache_negocio, "150000");
        String antes = lastCodigo();

        final View ok = a.findViewById(R.id.ok_addevento);
        // 500 first, then 0. Each tap disables OK while the request runs, and the failure enables
        // it again.
        for (int falha : new int[]{500, 0}) {
            Backend.FAULTS.put("agenda_inserir", falha);
            try {
                ok.performClick();
                assertFalse(ok.isEnabled());
                TestSupport.waitEnabled(ok);
            } finally {
                Backend.FAULTS.remove("agenda_inserir");
            }
        }
        // The last failure, a dropped connection, leaves this message on screen.
        assertEquals("Sem conexão com a internet.", TestSupport.snackbar(a));
        assertEquals(antes, lastCodigo());
        // With the faults removed, the same filled form saves and inserts a row.
        save(a);
        assertFalse(antes.equals(lastCodigo()));
    }

    /** Taps OK, waits for the success message and returns the restart that follows agenda_dados 2 s later. */
    private static Intent save(final Activity a) throws Exception {
        a.findViewById(R.id.ok_addevento).performClick();
        // Polls the snackbar text because the success message appears only after the request
        // answers.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sucesso! Os dados foram atualizados.".equals(TestSupport.snackbar(a));
            }
        });
        Intent reaberto = TestSupport.nextStarted(a);
        // After the success message the form finishes and starts its replacement.
        assertTrue(a.isFinishing());
        return reaberto;
    }

    /**
     * Waits for the activity to close itself, then checks that it reported success.
     */
    private static void finished(final Activity a) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * The selection arrives after an asynchronous load, so it is polled until the selected item
     * equals text.
     */
    private static void selected(final Activity a, final int spinner, final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((Spinner) a.findViewById(spinner)).getSelectedItem());
            }
        });
    }
}
