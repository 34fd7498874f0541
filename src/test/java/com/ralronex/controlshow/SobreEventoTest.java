/*
 * Covers closing a show from its details screen: audience counters, money fields typed as cents,
 * payment rows with their receipts, and the save. Every test reaches the closing screen the way a
 * user does: sign in as admin, open show 100's details, open the actions, then tap the "sobre
 * evento" button. The closing screen is then built from the intent that button started. Saved
 * results are checked by reopening the screen, by reading the details' Finanças tab, or by reading
 * Backend tables directly. The @Before and @After pair keeps show 100 in this month's agenda while
 * the tests run and puts the three tables it writes back as they were.
 */
package com.ralronex.controlshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;

/** Closing a show (SobreEventoActivity) from its details screen. */
@RunWith(RobolectricTestRunner.class)
public class SobreEventoTest {

    /**
     * The snapshot of the pedidos, pagamentos and logs tables taken before each test, which is
     * restored after it.
     */
    private Map<String, List<JsonObject>> kept;

    /**
     * Show 100 is moved to today, so that this month's agenda lists it, and the saves change it; other tests
     * read it: its tables are put back afterwards.
     */
    @Before
    public void keepTables() {
        // The snapshot is taken before the date change below, so the restore also puts back the
        // show's original date.
        kept = TestSupport.keep("pedidos", "pagamentos", "logs");
        TestSupport.row("pedidos", "codigo_ped", "100").addProperty("data_show", DetalhesTest.hoje());
    }

    @After
    public void restoreTables() {
        TestSupport.restore(kept);
    }

    @Test
    public void closingAShowSavesFiguresPaymentsAndReceipt() throws Exception {
        Intent sobre = sobreIntent();
        // The closing screen is ready once show 100's two saved payments are listed.
        final SobreEventoActivity a = openSobre(sobre, 2);

        // The figures start at zero because the show has no closing yet, while its two payments
        // are already there.
        assertEquals("0", text(a, R.id.pubtotal_sobreevento));
        assertEquals("0,00", text(a, R.id.recestrada_sobreevento));
        assertEquals("Deposito", rowText(a, 0, R.id.label_pagamento_sobreevento));
        assertEquals("R$ 25.000,00", rowText(a, 0, R.id.label_valor_sobreevento));
        assertEquals("deposito_400.pdf", rowText(a, 0, R.id.label_anexo_sobreevento));
        assertEquals("Ted", rowText(a, 1, R.id.label_pagamento_sobreevento));

        // Counters: three up, one down; the other one never goes below 0.
        for (int i = 0; i < 3; i++) a.findViewById(R.id.pubtotal_increment).performClick();
        a.findViewById(R.id.pubtotal_decrement).performClick();
        a.findViewById(R.id.pubpagante_decrement).performClick();
        // The total goes 0 + 3 − 1 = 2. The paying-audience counter was already at 0, so the
        // decrement leaves it at 0.
        assertEquals("2", text(a, R.id.pubtotal_sobreevento));
        assertEquals("0", text(a, R.id.pubpagante_sobreevento));

        // Typed digits are cents, shown pt-BR.
        EditText recEstrada = a.findViewById(R.id.recestrada_sobreevento);
        recEstrada.requestFocus();
        // The digits 123450 are read as 123450 cents, which is 1234.50. In pt-BR that is written
        // "1.234,50", with a dot for thousands and a comma for decimals.
        typeDigits(recEstrada, "123450");
        assertEquals("1.234,50", recEstrada.getText().toString());

        // A new payment: Dinheiro, 150,00, received, with a receipt.
        a.findViewById(R.id.addpag_sobreevento).performClick();
        // Lets the new row at position 2 be laid out before it is fetched.
        TestSupport.idleFor(100);
        View row = row(a, 2);
        // Tapping the label brings up the payment-type spinner. Position 5 is the type that the
        // reopened screen shows as "Dinheiro".
        row.findViewById(R.id.label_pagamento_sobreevento).performClick();
        ((Spinner) row.findViewById(R.id.spinnerpagamento_sobreevento)).setSelection(5);
        row.findViewById(R.id.label_valor_sobreevento).performClick();
        // 15000 cents is 150,00.
        typeDigits((EditText) row.findViewById(R.id.valor_pagsobreevento), "15000");
        row.findViewById(R.id.label_recebido_sobreevento).performClick();
        ((Spinner) row.findViewById(R.id.spinnerrecebido_sobreevento)).setSelection(1);
        // Confirming the row turns the typed amount into its label, "R$ 150,00".
        row.findViewById(R.id.adicionar_sobreevento).performClick();
        assertEquals("R$ 150,00", rowText(a, 2, R.id.label_valor_sobreevento));

        row.findViewById(R.id.label_nadaselecionado).performClick();
        row.findViewById(R.id.btnanexar_pagsobreevento).performClick();
        // Attaching asks for a file with ACTION_GET_CONTENT, and the screen waits for the result.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri recibo = Uri.parse("content://com.example.docs/recibo_402.jpg");
        // Registering three bytes under the URI lets the content resolver open the chosen file.
        shadowOf(a.getContentResolver()).registerInputStream(recibo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(recibo));
        TestSupport.idleFor(100);
        // The row's label shows the chosen URI's last path segment as the file name.
        assertEquals("recibo_402.jpg", rowText(a, 2, R.id.label_anexo_sobreevento));

        // A save answered with an HTTP error leaves the screen open, ready to save again.
        final View salvar = a.findViewById(R.id.salvar_sobreevento);
        // With the save endpoint answering 500, the first tap is expected to fail.
        Backend.FAULTS.put("agenda_alterar_sobre_evento", 500);
        try {
            salvar.performClick();
            // The save button being enabled again shows that the failed save has come back.
            TestSupport.waitEnabled(salvar);
        } finally {
            Backend.FAULTS.remove("agenda_alterar_sobre_evento");
        }
        assertFalse(a.isFinishing());

        // The second save goes through with no fault set.
        salvar.performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sucesso! Os dados foram atualizados.".equals(TestSupport.snackbar(a));
            }
        });
        // After the success bar the screen is expected to finish once 2.5 seconds of clock have
        // passed.
        TestSupport.idleFor(2500);
        assertTrue(a.isFinishing());

        // Reopened, the screen shows what was saved; the old receipt stays with its payment.
        SobreEventoActivity again = openSobre(sobre, 3);
        assertEquals("2", text(again, R.id.pubtotal_sobreevento));
        assertEquals("1.234,50", text(again, R.id.recestrada_sobreevento));
        assertEquals("deposito_400.pdf", rowText(again, 0, R.id.label_anexo_sobreevento));
        assertEquals("Dinheiro", rowText(again, 2, R.id.label_pagamento_sobreevento));
        assertEquals("R$ 150,00", rowText(again, 2, R.id.label_valor_sobreevento));
        assertEquals("SIM", rowText(again, 2, R.id.label_recebido_sobreevento));
        assertEquals("recibo_402.jpg", rowText(again, 2, R.id.label_anexo_sobreevento));

        // The details' Finanças tab counts the road money and the received payment.
        DetalhesActivity reloaded = openDetails();
        ((ViewPager) reloaded.findViewById(R.id.materialup_viewpager)).setCurrentItem(4);
        TestSupport.idleFor(500);
        assertEquals("R$1.234,50", text(reloaded, R.id.recebestrada_financas));
        // The deposits figure matches 25.000,00 from the Deposito row plus the 150,00 received
        // payment, which gives 25.150,00.
        assertEquals("R$25.150,00", text(reloaded, R.id.depositos_financas));
    }

    @Test
    public void incompleteRowsAreRefusedAndClearedMoneyFieldsBecomeZero() throws Exception {
        final SobreEventoActivity a = openSobre(sobreIntent(), 2);

        // Clearing a typed amount leaves the field empty; leaving it writes 0,00.
        EditText desconto = a.findViewById(R.id.descevento_sobreevento);
        desconto.requestFocus();
        typeDigits(desconto, "5");
        // Emptying the field leaves it blank while it still has focus.
        desconto.setText("");
        // Moving focus away is what writes 0,00 into the empty field.
        a.findViewById(R.id.pubtotal_sobreevento).requestFocus();
        assertEquals("0,00", desconto.getText().toString());

        a.findViewById(R.id.addpag_sobreevento).performClick();
        TestSupport.idleFor(100);
        // A new row confirmed with nothing filled in lists the two missing fields.
        row(a, 2).findViewById(R.id.adicionar_sobreevento).performClick();
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Pagamento\n-Valor", TestSupport.snackbar(a));
        // Time passes before the save so that the bar read after it is not the row's bar still on
        // screen.
        TestSupport.idleFor(3000);

        a.findViewById(R.id.salvar_sobreevento).performClick();
        TestSupport.idleFor(500);
        // The unfinished row at position 2 is named #3 because the rows are numbered from 1.
        assertEquals("Todos os campos devem ser preenchidos.\n\n- Pagamento #3: valor ou tipo de pagamento não foram preenchidos",
                TestSupport.snackbar(a));
        assertFalse(a.isFinishing());
        int pagamentos = 0;
        for (JsonObject p : Backend.table("pagamentos")) if ("100".equals(p.get("codigo_ped").getAsString())) pagamentos++;
        // Show 100 still has only its two original payments, so the refused save stored nothing.
        assertEquals(2, pagamentos);
    }

    @Test
    public void rowsShowOnlyTheirOwnPaymentAndARemovedReceiptStaysRemoved() throws Exception {
        final SobreEventoActivity a = openSobre(sobreIntent(), 2);

        // The Deposito row goes; the rows added next show nothing of it nor of the Ted row.
        row(a, 0).findViewById(R.id.excluirpag_sobreevento).performClick();
        TestSupport.idleFor(1000);
        // After the Deposito row is removed, Ted sits at position 0, so the two new rows land at
        // positions 1 and 2.
        for (int i = 1; i <= 2; i++) {
            a.findViewById(R.id.addpag_sobreevento).performClick();
            TestSupport.idleFor(1000);
            View nova = row(a, i);
            assertEquals("-", rowText(a, i, R.id.label_pagamento_sobreevento));
            assertEquals("-", rowText(a, i, R.id.label_valor_sobreevento));
            // Besides the labels, each new row also has an empty amount field, shows the "nothing
            // selected" label, and hides the attachment area.
            assertEquals("", ((EditText) nova.findViewById(R.id.valor_pagsobreevento)).getText().toString());
            assertEquals(View.VISIBLE, nova.findViewById(R.id.label_nadaselecionado).getVisibility());
            assertEquals(View.GONE, nova.findViewById(R.id.rlAnexar_sobreevento).getVisibility());
        }

        // Reopened, the Deposito row's receipt is taken off and the closing saved: it stays off.
        final SobreEventoActivity b = openSobre(sobreIntent(), 2);
        row(b, 0).findViewById(R.id.remove_anexo).performClick();
        b.findViewById(R.id.salvar_sobreevento).performClick();
        TestSupport.waitForSnackbar(b, "Sucesso! Os dados foram atualizados.");
        // Every payment of show 100 is checked, so the Ted row must also have an empty receipt
        // path after the save.
        for (JsonObject p : Backend.table("pagamentos")) {
            if ("100".equals(p.get("codigo_ped").getAsString())) assertEquals("", p.get("caminho_pag").getAsString());
        }
    }

    /** Signed in as admin, show 100 opened from its agenda row. */
    private static DetalhesActivity openDetails() throws Exception {
        final DetalhesActivity d = DetalhesTest.abre(TestSupport.signIn("admin@controlshow.example", "senha123"), "100");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tabs are ready once the pager has an adapter; callers read or change pages
                // only after that.
                return ((ViewPager) d.findViewById(R.id.materialup_viewpager)).getAdapter() != null;
            }
        });
        return d;
    }

    /** The intent of the details' "sobre evento" button for show 100, which its inserter of group 1 is offered. */
    private static Intent sobreIntent() throws Exception {
        // Each call opens a fresh details screen, so every intent comes from a real button tap.
        DetalhesActivity detalhes = openDetails();
        DetalhesTest.abreAcoes(detalhes);
        // The button only counts as offered if it is visible once the actions are open.
        assertEquals(View.VISIBLE, detalhes.findViewById(R.id.addSobreEvento_detalhes).getVisibility());
        detalhes.findViewById(R.id.addSobreEvento_detalhes).performClick();
        return TestSupport.nextStarted(detalhes);
    }

    private static SobreEventoActivity openSobre(Intent intent, final int rows) throws Exception {
        // setup() runs the screen through its start, but the content and the payment rows arrive
        // later, so both are waited for.
        final SobreEventoActivity a = Robolectric.buildActivity(SobreEventoActivity.class, intent).setup().get();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = a.findViewById(R.id.recycler_pagsobreevento);
                // The total field is checked too, so the wait covers the screen's content as well
                // as its rows.
                return a.findViewById(R.id.pubtotal_sobreevento) != null && list.getChildCount() == rows;
            }
        });
        return a;
    }

    /** Types digits one at a time at the end of the field. */
    private static void typeDigits(EditText field, String digits) {
        // Appending one character at a time changes the text once per digit, which is how a
        // keyboard would type, rather than setting the whole amount at once.
        for (char c : digits.toCharArray()) {
            field.getText().append(c);
        }
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_pagsobreevento);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers let the list settle before asking for a new row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity a, int position, int id) {
        // The text of a view inside the payment row at that position.
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // The text of a view found by id on the whole screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
