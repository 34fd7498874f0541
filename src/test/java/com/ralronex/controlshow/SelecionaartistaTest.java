/*
 * Checks the artist picker started from the agenda. It covers loading the list, filtering with the
 * search bar, keeping the choice across the filter, and handing the choice back. The agenda then
 * stores the choice in PrefUtil and reloads for that artist. One test adds a temporary order row
 * that only the chosen artist's agenda shows, so the reload can be seen, and removes the row
 * afterwards. The other test makes the list endpoint fail through Backend.FAULTS and checks that
 * the screen reports the failure yet still returns.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralronex.controlshow.Util.PrefUtil;

import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Choosing the artist: list, filter by name, pick, and the agenda reloads for that artist. */
@RunWith(RobolectricTestRunner.class)
public class SelecionaartistaTest {

    @Test
    public void pickedArtistIsSavedAndTheAgendaReloads() throws Exception {
        Calendar now = Calendar.getInstance();
        // The new order starts as a copy of order row 3 and gets its own code, 9020, so it is a
        // separate order and can be removed afterwards without touching the original.
        JsonObject p = Backend.table("pedidos").get(3).deepCopy();
        p.addProperty("codigo_ped", "9020");
        // The date is written as dd/MM/yyyy. Calendar.MONTH is zero-based, so a month value of 2
        // becomes "03".
        p.addProperty("data_show", String.format("%02d/%02d/%d", AgendaTest.days(now.get(Calendar.DAY_OF_MONTH))[0],
                now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)));
        p.addProperty("nome_eve", "Show Teste Trio");
        Backend.table("pedidos").add(p);
        try {
            Intent open = TestSupport.signIn("admin@controlshow.example", "senha123");
            final AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
            AgendaTest.waitForRow(agenda, null);
            // -1 means the copied order is absent from the current artist's agenda before the
            // pick; that absence is what makes the reload at the end observable.
            assertEquals(-1, AgendaTest.index("Show Teste Trio"));
            agenda.findViewById(R.id.selecart_agenda).performClick();
            Intent pick = shadowOf(agenda).getNextStartedActivity();
            assertEquals(SelecionaartistaActivity.class.getName(), pick.getComponent().getClassName());
            // The picker receives the artist currently in use, code 12, in "artpadrao".
            assertEquals("12", pick.getStringExtra("artpadrao"));

            final SelecionaartistaActivity sel = Robolectric.buildActivity(SelecionaartistaActivity.class, pick).setup().get();
            final RecyclerView lista = sel.findViewById(R.id.listaartpadrao);
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Once the list has loaded it shows three artists.
                    return lista.getChildCount() == 3;
                }
            });
            assertEquals("Banda Aurora", radio(lista, 0).getText().toString());
            // The row for the artist passed in "artpadrao" is the one that starts checked.
            assertTrue(radio(lista, 0).isChecked());
            assertFalse(radio(lista, 1).isChecked());

            // The search item opens the bar; typing filters by name, case-insensitively.
            Toolbar toolbar = sel.findViewById(R.id.toolbar_selecart);
            // The search item is fired through the toolbar's menu, as a tap would do.
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
            MaterialSearchView search = sel.findViewById(R.id.search_view);
            assertTrue(search.isSearchOpen());
            ((EditText) find(search, EditText.class)).setText("MARÉ");
            TestSupport.idleFor(100);
            // The filter leaves only one row.
            assertEquals(1, lista.getChildCount());
            assertEquals("Trio Maré", radio(lista, 0).getText().toString());
            radio(lista, 0).performClick();
            TestSupport.idleFor(100);
            // After the click, the filtered row is the checked one.
            assertTrue(radio(lista, 0).isChecked());

            // Back closes the search and the whole list comes back, the pick kept.
            sel.onBackPressed();
            TestSupport.idleFor(100);
            assertFalse(search.isSearchOpen());
            assertFalse(sel.isFinishing());
            // The full list is back with all three rows.
            assertEquals(3, lista.getChildCount());
            assertFalse(radio(lista, 0).isChecked());
            // In the full list Trio Maré sits at position 1. The check moved with the artist
            // rather than staying on position 0, where the filtered row had been.
            assertTrue(radio(lista, 1).isChecked());

            // The navigation icon returns the pick; the agenda saves it and reloads for that artist.
            find(toolbar, ImageButton.class).performClick();
            assertTrue(sel.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
            Intent result = shadowOf(sel).getResultIntent();
            // The result carries Trio Maré's code, 13, in "artista".
            assertEquals("13", result.getStringExtra("artista"));
            // The picker's result is delivered to the agenda as if the picker had just closed.
            shadowOf(agenda).receiveResult(pick, Activity.RESULT_OK, result);
            AgendaTest.waitForRow(agenda, "Show Teste Trio");
            // The agenda stored the chosen code, so later screens use artist 13.
            assertEquals("13", new PrefUtil(agenda.getApplicationContext()).getKeyCodigoArt());
        } finally {
            // The copied order is taken out again so other tests see the orders table as seeded.
            Backend.table("pedidos").remove(p);
        }
    }

    @Test
    public void aFailedListSaysSoAndTheArrowStillGoesBack() throws Exception {
        Intent open = TestSupport.signIn("admin@controlshow.example", "senha123");
        AgendaActivity agenda = Robolectric.buildActivity(AgendaActivity.class, open).setup().get();
        AgendaTest.waitForRow(agenda, null);
        // An HTTP error, then a dropped connection.
        Object[][] cases = {
                {500, "Não foi possível carregar os artistas."},
                {0, "Sem conexão com a internet."},
        };
        for (Object[] c : cases) {
            // Backend.FAULTS maps an endpoint name to the status it should answer with; each case
            // sets a different status for the artist list endpoint.
            Backend.FAULTS.put("artista_lista_todos", (Integer) c[0]);
            try {
                agenda.findViewById(R.id.selecart_agenda).performClick();
                SelecionaartistaActivity sel = Robolectric.buildActivity(SelecionaartistaActivity.class,
                        shadowOf(agenda).getNextStartedActivity()).setup().get();
                // Each failure kind shows its own message.
                TestSupport.waitForSnackbar(sel, (String) c[1]);
                find(sel.findViewById(R.id.toolbar_selecart), ImageButton.class).performClick();
                assertTrue(sel.isFinishing());
                // The arrow still ends the screen with RESULT_OK even though no list was shown.
                assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
            } finally {
                // The fault is cleared after every case, so the next case and the other tests get
                // normal answers.
                Backend.FAULTS.remove("artista_lista_todos");
            }
        }
    }

    /**
     * i counts the RecyclerView's laid-out children, not adapter positions; the callers only use
     * lists short enough to be fully laid out.
     */
    private static RadioButton radio(RecyclerView lista, int i) {
        return (RadioButton) lista.getChildAt(i).findViewById(R.id.rbArtista);
    }

    /**
     * Searches depth-first, with v itself checked first, and returns the first view of the given
     * type, or null if there is none. On the toolbar, the first ImageButton found is taken to be
     * the navigation icon.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
