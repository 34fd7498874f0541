/*
 * Drives the compromisso form through activities built from the intents each screen starts, then
 * checks the backend's compromissos rows. The first test adds a compromisso from the agenda. It
 * picks state, city and type through escolhe and is refused while the other fields are empty. It
 * then saves and finds the row in a freshly requested agenda response. The second test seeds a
 * row, opens it in the details screen and follows its edit button into the same form with the
 * row's code. It checks that only the edited fields change.
 */
package com.ralronex.controlshow;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.controlshow.Eventos.Compromissos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** A compromisso added from the agenda, and edited from its details. */
@RunWith(RobolectricTestRunner.class)
public class CompromissoTest {

    @Test
    public void aCompromissoAddedFromTheAgendaIsListedInItsMonth() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        final AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The add button is tapped only after its click listener is set, because
                // performClick on a view without one does nothing and no form would be started.
                return shadowOf((View) activity.findViewById(R.id.addCompromisso_agenda)).getOnClickListener() != null;
            }
        });
        activity.findViewById(R.id.addCompromisso_agenda).performClick();
        Intent novo = TestSupport.nextStarted(activity);
        // With no codigoevento extra, the form starts empty for a new compromisso. The edit path
        // below passes the row's code under that key.
        assertNull(novo.getStringExtra("codigoevento"));
        final AdicionarCompromissoActivity form = Robolectric.buildActivity(AdicionarCompromissoActivity.class, novo).setup().get();
        // The state list has answered its own first selection ("Selecione") before a state is picked.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Aguardando Estado".equals(((Spinner) form.findViewById(R.id.spinnercid_compromisso)).getSelectedItem());
            }
        });
        // The order matters. The city list shows Aguardando Estado until a state is picked, so
        // Campinas can only be found after São Paulo is chosen. escolhe waits for each item to
        // appear.
        escolhe(form, R.id.spinnerest_compromisso, "São Paulo");
        escolhe(form, R.id.spinnercid_compromisso, "Campinas");
        escolhe(form, R.id.spinnertipo_compromisso, "Ensaio");

        int antes = backend.Backend.table("compromissos").size();
        form.findViewById(R.id.ok_addcompromisso).performClick();
        String recusa = TestSupport.snackbar(form);
        assertTrue(recusa, recusa.startsWith("Todos os campos devem ser preenchidos."));
        // Only the empty fields are named, each after a dash. City and type were already picked,
        // so they must not appear. The unchanged row count shows that a refused form writes
        // nothing.
        assertTrue(recusa, recusa.contains("-Data") && recusa.contains("-Hora início") && recusa.contains("-Hora fim") && recusa.contains("-Descrição"));
        assertFalse(recusa, recusa.contains("-Cidade") || recusa.contains("-Tipo"));
        assertEquals(antes, backend.Backend.table("compromissos").size());

        // The date uses the dd/MM/yyyy pattern, so it compares as a string with the stored data
        // field and with the date the agenda lists.
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        ((TextView) form.findViewById(R.id.data_compromisso)).setText(hoje);
        ((TextView) form.findViewById(R.id.horainicio_compromisso)).setText("14:00");
        ((TextView) form.findViewById(R.id.horafim_compromisso)).setText("15:30");
        TestSupport.type(form, R.id.descricao_compromisso, "Passagem de som");
        form.findViewById(R.id.ok_addcompromisso).performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sucesso! Os dados foram atualizados.".equals(TestSupport.snackbar(form));
            }
        });
        // The new row is found by its description. codigo_art must be 12, the artpadrao the admin
        // sign-in hands to the agenda.
        JsonObject salvo = TestSupport.row("compromissos", "descricao_com", "Passagem de som");
        assertEquals(asList(hoje, "14:00", "15:30", "12", "102", "7"), asList(salvo.get("data").getAsString(),
                salvo.get("hora_inicio_com").getAsString(), salvo.get("hora_fim_com").getAsString(),
                salvo.get("codigo_art").getAsString(), salvo.get("codigo_cid").getAsString(), salvo.get("codigo_tip").getAsString()));

        // The agenda asks again for this month (it reopens itself on return) and lists it.
        AgendaActivity.todosEventosResponse = null;
        // The static response is cleared first, and the loop waits for it to be set again. This
        // makes the loop read the answer to this new request, not one from before the save.
        Robolectric.buildActivity(AgendaActivity.class, agenda).setup();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AgendaActivity.todosEventosResponse != null;
            }
        });
        String listado = null;
        // listado stays null if no listed compromisso carries the saved codigo_com, so the
        // assertion then fails showing null.
        for (Compromissos c : AgendaActivity.todosEventosResponse.getCompromissos()) {
            if (c.getCodigo_com().equals(salvo.get("codigo_com").getAsString())) listado = c.getDescricao_com() + " " + c.getData();
        }
        assertEquals("Passagem de som " + hoje, listado);
        salvo.addProperty("ativo_com", "0"); // leaves this month's list as seeded for other tests
    }

    @Test
    public void aCompromissoOpensItsFourTabsAndIsEditedFromThem() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        String hoje = DetalhesTest.hoje();
        String codigo = TestSupport.addRow("compromissos", "codigo_com", "{codigo_art:'12',codigo_cli:'3',codigo_usu:'7',data:'" + hoje + "',"
                + "data_fim_com:'',duracao_com:'0',hora_inicio_com:'14:00',hora_fim_com:'16:00',descricao_com:'Ensaio aberto',"
                + "observacao_com:'Levar o repertório',codigo_tip:'7',codigo_con:'70',codigo_cid:'101',ativo_com:'1'}");
        DetalhesActivity detalhes = DetalhesTest.abre(agenda, codigo);
        // A compromisso gets four tabs, not a show's ten. Its first three tabs show the seeded
        // description, contractor and observation.
        assertEquals(asList("Detalhes", "Contratante", "Observações", "Log de Ações"), DetalhesTest.titulos(detalhes, 4));
        assertEquals("Ensaio aberto", DetalhesTest.texto(DetalhesTest.aba(detalhes, 0), R.id.descricao_compromisso));
        assertEquals("Prefeitura de São Paulo", DetalhesTest.texto(DetalhesTest.aba(detalhes, 1), R.id.nome_con));
        assertEquals("Levar o repertório", DetalhesTest.texto(DetalhesTest.aba(detalhes, 2), R.id.observacao_observacoes));

        detalhes.findViewById(R.id.editSobreEvento_detalhes).performClick();
        Intent editar = TestSupport.nextStarted(detalhes);
        // The edit button starts the same form as the agenda's add button, but it carries the
        // row's code so that the form loads and updates that row.
        assertEquals(codigo, editar.getStringExtra("codigoevento"));
        final AdicionarCompromissoActivity form = Robolectric.buildActivity(AdicionarCompromissoActivity.class, editar).setup().get();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both spinners past position 0 means the stored city and type are selected, so
                // the edits below start from the loaded row.
                return ((Spinner) form.findViewById(R.id.spinnercid_compromisso)).getSelectedItemPosition() > 0
                        && ((Spinner) form.findViewById(R.id.spinnertipo_compromisso)).getSelectedItemPosition() > 0;
            }
        });
        assertEquals(hoje, DetalhesTest.texto(form.getWindow().getDecorView(), R.id.data_compromisso));
        TestSupport.type(form, R.id.descricao_compromisso, "Ensaio fechado");
        ((TextView) form.findViewById(R.id.horafim_compromisso)).setText("17:30");
        form.findViewById(R.id.ok_addcompromisso).performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sucesso! Os dados foram atualizados.".equals(TestSupport.snackbar(form));
            }
        });
        JsonObject salvo = TestSupport.row("compromissos", "codigo_com", codigo);
        // Only the description and end hour change. The date, start hour 14:00, city 101, type 7
        // and codigo_con 70 keep their seeded values through the update.
        assertEquals(asList("Ensaio fechado", hoje, "14:00", "17:30", "101", "7", "70"), asList(salvo.get("descricao_com").getAsString(),
                salvo.get("data").getAsString(), salvo.get("hora_inicio_com").getAsString(), salvo.get("hora_fim_com").getAsString(),
                salvo.get("codigo_cid").getAsString(), salvo.get("codigo_tip").getAsString(), salvo.get("codigo_con").getAsString()));
        salvo.addProperty("ativo_com", "0"); // leaves this month's list as seeded for other tests
    }

    /** Waits for the spinner's list and picks the item with that text. */
    private static void escolhe(AdicionarCompromissoActivity form, int id, final String item) throws Exception {
        final Spinner spinner = form.findViewById(id);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The spinner's items are scanned on each poll. Returning false while the item is
                // missing lets waitUntil try again once a later answer fills the list.
                for (int i = 0; i < spinner.getCount(); i++) {
                    if (item.equals(spinner.getItemAtPosition(i))) {
                        spinner.setSelection(i);
                        return true;
                    }
                }
                return false;
            }
        });
        // A pick may ask for the next list twice: both answers are in before the next pick, which a late one resets.
        TestSupport.quiet();
    }
}
