/*
 * Robolectric tests of the agenda's list of days, which lives in ListaFragment's static fields,
 * run against the in-process Backend. Tests insert shows, compromissos or a user into Backend
 * tables through add(), which tags each row with its table so that remove() can delete it in a
 * finally. Helpers find rows by event name in the static adapter, render them with getView to read
 * texts, backgrounds and headers, or click them to capture the intent they start. The cases
 * covered are a month with styled rows, a user without view permission, and requests failed
 * through Backend.FAULTS.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.controlshow.Eventos.Eventos;
import com.ralronex.controlshow.Lista.ListaFragment;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.StickyService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/** The agenda: the month's rows with their styles, a tap to the details, another month. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

    /**
     * Rows this test inserted. JUnit builds a new instance for each test, so the list starts empty
     * each time.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @Test
    public void showsTheMonthOpensDetailsAndLoadsAnotherMonth() throws Exception {
        // Dates are taken from today, so the rows fall in the month the agenda opens on.
        Calendar now = Calendar.getInstance();
        int mes = now.get(Calendar.MONTH) + 1, ano = now.get(Calendar.YEAR);
        // The previous month, or February when it is January; either way it stays in the current
        // year. For example, 7 gives 6 and 1 gives 2.
        int outro = mes == 1 ? 2 : mes - 1;
        int[] dias = days(now.get(Calendar.DAY_OF_MONTH));
        try {
            pedido("9001", dias[0], mes, ano, "Show Teste Agenda", "0", "0");
            pedido("9002", dias[1], mes, ano, "Show Teste Reserva", "1", "0");
            // Two shows on the same day check how a second event is inserted.
            pedido("9003", dias[2], mes, ano, "Show Teste Cancelado", "0", "1");
            pedido("9004", dias[2], mes, ano, "Show Teste Mesmo Dia", "0", "0");
            compromisso("9005", dias[3], mes, ano, "Compromisso Teste");
            pedido("9006", dias[0], outro, ano, "Show Teste Outro Mes", "0", "0");

            Intent open = TestSupport.signIn("admin@controlshow.example", "senha123");
            final AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
            // The compromisso is the last row seeded for this month, so it is the one waited for.
            waitForRow(agenda, "Compromisso Teste");
            Spinner spinnermes = agenda.findViewById(R.id.spinnermes);
            Spinner spinnerano = agenda.findViewById(R.id.spinnerano);
            // Months are zero-based in the spinner, so month 6 sits at position 5.
            assertEquals(mes - 1, spinnermes.getSelectedItemPosition());
            // Year items end in a space, for example "2030 ".
            assertEquals(ano + " ", spinnerano.getSelectedItem());
            assertYears(spinnerano);
            assertEquals(StickyService.class.getName(), shadowOf(agenda).getNextStartedService().getComponent().getClassName());

            // Each event sits on its day, styled by its kind; a second event of a day is inserted under it.
            assertEquals(R.drawable.bg_agenda, row(agenda, "Show Teste Agenda", dias[0]));
            assertEquals(R.drawable.bg_reserva, row(agenda, "Show Teste Reserva", dias[1]));
            assertEquals(R.drawable.bg_cancelado, row(agenda, "Show Teste Cancelado", dias[2]));
            assertEquals(R.drawable.bg_agenda, row(agenda, "Show Teste Mesmo Dia", dias[2]));
            assertEquals(R.drawable.bg_compromisso, row(agenda, "Compromisso Teste", dias[3]));
            // mesSection holds the index of each month's first day, and day d sits at mesSection +
            // d - 1; for example, day 13 sits at mesSection + 12.
            assertEquals(ListaFragment.mesSection[mes - 1] + dias[2] - 1, index("Show Teste Cancelado"));
            assertEquals(index("Show Teste Cancelado") + 1, index("Show Teste Mesmo Dia"));
            // One row per day of the year, plus the extra row for the second show of dias[2]; in a
            // 365-day year that is 366.
            assertEquals(now.getActualMaximum(Calendar.DAY_OF_YEAR) + 1, ListaFragment.listaEventos.getAdapter().getCount());
            // The other month is not loaded until it is chosen.
            assertEquals(-1, index("Show Teste Outro Mes"));
            assertEquals(spinnermes.getItemAtPosition(mes - 1), header(agenda, index("Show Teste Mesmo Dia")));

            // A tap on an event opens its details; a tap on an empty day does nothing.
            Intent det = tap(agenda, "Show Teste Reserva");
            assertEquals(DetalhesActivity.class.getName(), det.getComponent().getClassName());
            assertEquals("Banda Aurora", det.getStringExtra("artista"));
            // The date extra uses dashes, dd-mm-yyyy, while the stored date uses slashes.
            assertEquals(String.format("%02d-%02d-%d", dias[1], mes, ano), det.getStringExtra("data"));
            assertEquals("Show Teste Reserva", det.getStringExtra("nome_evento"));
            assertEquals("12", det.getStringExtra("cod_art"));
            // "1" for a reserve; the ordinary show below gives "0".
            assertEquals("1", det.getStringExtra("tipo"));
            assertEquals("9002", det.getStringExtra("cod_ev"));
            assertEquals("9005", tap(agenda, "Compromisso Teste").getStringExtra("cod_ev"));
            assertEquals("0", tap(agenda, "Show Teste Agenda").getStringExtra("tipo"));
            // dias[0] sits at mesSection + dias[0] - 1, so this index is the next day, which has
            // no event.
            int vazio = ListaFragment.mesSection[mes - 1] + dias[0];
            assertNull(((Eventos) ListaFragment.listaEventos.getAdapter().getItem(vazio)).getEvento());
            ListaFragment.listaEventos.getAdapter().getView(vazio, null, new FrameLayout(agenda)).performClick();
            // Clicking the empty day started nothing.
            assertNull(shadowOf(agenda).getNextStartedActivity());

            // Choosing another month in the spinner loads and merges that month.
            chooseMonth(spinnermes, outro);
            waitForRow(agenda, "Show Teste Outro Mes");
            assertEquals(ListaFragment.mesSection[outro - 1] + dias[0] - 1, index("Show Teste Outro Mes"));
        } finally {
            remove();
        }
    }

    @Test
    public void opensWithoutEitherViewPermission() throws Exception {
        // A user who may see neither shows nor compromissos: the agenda builds its days without a request.
        JsonObject u = Backend.table("usuarios").get(1).deepCopy();
        u.addProperty("codigo", "9010");
        u.addProperty("email", "semver@controlshow.example");
        u.getAsJsonObject("permissoes").getAsJsonObject("agenda").addProperty("visualizar", "0");
        add("usuarios", u);
        try {
            Intent open = TestSupport.signIn("semver@controlshow.example", "senha456");
            final AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
            // null waits only for the list, since this user sees no events.
            waitForRow(agenda, null);
            Calendar now = Calendar.getInstance();
            assertEquals(now.get(Calendar.MONTH), ((Spinner) agenda.findViewById(R.id.spinnermes)).getSelectedItemPosition());
            assertEquals(now.get(Calendar.YEAR) + " ", ((Spinner) agenda.findViewById(R.id.spinnerano)).getSelectedItem());
            assertYears((Spinner) agenda.findViewById(R.id.spinnerano));
            ListAdapter a = ListaFragment.listaEventos.getAdapter();
            // Exactly one row per day, with no extra rows, and every row without an event.
            assertEquals(now.getActualMaximum(Calendar.DAY_OF_YEAR), a.getCount());
            for (int i = 0; i < a.getCount(); i++) {
                assertNull(((Eventos) a.getItem(i)).getEvento());
            }
        } finally {
            remove();
        }
    }

    @Test
    public void failedRequestsCloseTheLoadingDialogAndLeaveTheAgendaUsable() throws Exception {
        Calendar now = Calendar.getInstance();
        // MONTH is zero-based, so its value is the previous month's 1-based number; for example,
        // May (4) gives April (4), and January (0) gives 2.
        int outro = now.get(Calendar.MONTH) == 0 ? 2 : now.get(Calendar.MONTH);
        Intent open = TestSupport.signIn("admin@controlshow.example", "senha123");
        // As when "Continuar conectado" is ticked: stopping the agenda saves the month shown.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveConectado("true");
        AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
        waitForRow(agenda, null);
        try {
            // Another month whose request drops its connection: its loading dialog closes.
            Backend.FAULTS.put("agenda_lista_artista", 0);
            chooseMonth((Spinner) agenda.findViewById(R.id.spinnermes), outro);
            TestSupport.quiet();
            // Gives the failed request time to finish and its dialog time to close.
            TestSupport.idleFor(2500);
            // The month counts as loaded even though its request failed.
            assertTrue(ListaFragment.mesescarregado.get(outro - 1));
            assertFalse(ListaFragment.alertDialog.isShowing());

            // The agenda's own request dropped: the dialog closes and the offline bar offers to try again.
            ActivityController<AgendaActivity> c = Robolectric.buildActivity(AgendaActivity.class, open).setup();
            TestSupport.waitForSnackbar(c.get(), "Sem conexão com a internet.");
            TestSupport.idleFor(2500);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // An HTTP error: the dialog closes, and the screen, built without its spinners, stops.
            Backend.FAULTS.put("agenda_lista_artista", 500);
            c = Robolectric.buildActivity(AgendaActivity.class, open).setup();
            TestSupport.quiet();
            TestSupport.idleFor(2500);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The year spinner was never given an adapter.
            assertNull(((Spinner) c.get().findViewById(R.id.spinnerano)).getAdapter());
            // Pausing and stopping runs the stop-time save that the preference above enables, on a
            // screen whose spinners have no adapters.
            c.pause().stop();
        } finally {
            Backend.FAULTS.remove("agenda_lista_artista");
        }
    }

    /** Picks a month (1 to 12) in the month spinner as a touch would. */
    private static void chooseMonth(Spinner spinnermes, int mes) {
        // A touch-down is dispatched before setSelection, so the change follows a touch as it
        // would on a device.
        long t = SystemClock.uptimeMillis();
        spinnermes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinnermes.setSelection(mes - 1);
    }

    /** The seeded users see from 2008 (qtdmes_usu "0") to the year one month ahead (qtdposmes_usu "1"). */
    private static void assertYears(Spinner spinnerano) {
        Calendar ate = Calendar.getInstance();
        // A month ahead, so in December the last year is the next one.
        ate.add(Calendar.MONTH, 1);
        assertEquals("2008 ", spinnerano.getItemAtPosition(0));
        assertEquals(ate.get(Calendar.YEAR) + " ", spinnerano.getItemAtPosition(spinnerano.getCount() - 1));
    }

    /** Four days of the month, none of them today (today's rows take another background). */
    static int[] days(int hoje) {
        int[] dias = new int[4];
        // Candidates are 3, 8, 13, 18, 23, and so on, skipping today; for example, today 8 gives
        // 3, 13, 18, 23. Every value is at most 23 and so exists in every month.
        for (int i = 0, d = 3; i < dias.length; d += 5) {
            if (d != hoje) {
                dias[i++] = d;
            }
        }
        return dias;
    }

    private void pedido(String codigo, int dia, int mes, int ano, String nome, String reserva, String cancel) {
        // Copies the first seeded row so every other field stays valid, and overwrites only the
        // ones under test; dates are stored as dd/mm/yyyy.
        JsonObject p = Backend.table("pedidos").get(0).deepCopy();
        p.addProperty("codigo_ped", codigo);
        p.addProperty("data_show", String.format("%02d/%02d/%d", dia, mes, ano));
        p.addProperty("nome_eve", nome);
        p.addProperty("reserva_ped", reserva);
        p.addProperty("cancel_ped", cancel);
        add("pedidos", p);
    }

    private void compromisso(String codigo, int dia, int mes, int ano, String descricao) {
        JsonObject c = Backend.table("compromissos").get(0).deepCopy();
        c.addProperty("codigo_com", codigo);
        c.addProperty("data", String.format("%02d/%02d/%d", dia, mes, ano));
        c.addProperty("descricao_com", descricao);
        add("compromissos", c);
    }

    private void add(String table, JsonObject row) {
        // Records the row's table, so remove() knows where to delete it from.
        row.addProperty("tabela_teste", table);
        Backend.table(table).add(row);
        added.add(row);
    }

    private void remove() {
        for (JsonObject r : added) {
            // Deletes each added row from the table named in its tabela_teste property.
            Backend.table(r.get("tabela_teste").getAsString()).remove(r);
        }
    }

    /** Waits until the agenda's list holds the named event (with null: until the list is there). */
    static void waitForRow(final AgendaActivity agenda, final String nome) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The static list may still belong to an agenda from an earlier test, so its
                // context must be this agenda.
                return ListaFragment.listaEventos != null && ListaFragment.listaEventos.getContext() == agenda
                        && ListaFragment.listaEventos.getAdapter() != null && (nome == null || index(nome) >= 0);
            }
        });
    }

    static int index(String nome) {
        // Returns the first row whose event equals nome, or -1 when there is none.
        ListAdapter a = ListaFragment.listaEventos.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (nome.equals(((Eventos) a.getItem(i)).getEvento())) {
                return i;
            }
        }
        return -1;
    }

    /** Checks the row's texts and returns the drawable resource of its event card. */
    private static int row(AgendaActivity agenda, String nome, int dia) {
        // Renders the row off-screen into a throwaway FrameLayout parent.
        View v = ListaFragment.listaEventos.getAdapter().getView(index(nome), null, new FrameLayout(agenda));
        assertEquals(nome, ((TextView) v.findViewById(R.id.nome_evento)).getText().toString());
        assertEquals(String.format("%02d", dia), ((TextView) v.findViewById(R.id.dia)).getText().toString());
        View card = v.findViewById(R.id.com_ev);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The Robolectric shadow reports which drawable resource the background was created from.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    private static String header(AgendaActivity agenda, int position) {
        // The adapter is cast to read the sticky header shown above that position.
        View h = ((StickyListHeadersAdapter) ListaFragment.listaEventos.getAdapter()).getHeaderView(position, null, new FrameLayout(agenda));
        return ((TextView) h.findViewById(R.id.text1)).getText().toString();
    }

    private static Intent tap(AgendaActivity agenda, String nome) {
        // Clicks the rendered row and returns the activity it started, failing when none was
        // started.
        ListaFragment.listaEventos.getAdapter().getView(index(nome), null, new FrameLayout(agenda)).performClick();
        Intent next = shadowOf(agenda).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
