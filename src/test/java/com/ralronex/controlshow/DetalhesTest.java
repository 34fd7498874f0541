package com.ralronex.controlshow;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonObject;
import com.ralronex.controlshow.Eventos.Eventos;
import com.ralronex.controlshow.Eventos.Pedidos;
import com.ralronex.controlshow.Lista.ListaFragment;
import com.ralronex.controlshow.Util.PrefUtil;
import com.ralronex.controlshow.Util.TabsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;

/** A show's details and its deletion in DetalhesActivity, opened by a tap on the show's agenda row. */
@RunWith(RobolectricTestRunner.class)
public class DetalhesTest {

    private static final List<String> TODAS = asList("Detalhes", "Contratante", "Vendedor", "Forma de Pagamento", "Finanças",
            "Contrato e Nota Fiscal", "Observações", "Responsabilidade", "Produção", "Log de Ações");
    private Map<String, List<JsonObject>> kept;

    /**
     * The shows and compromissos added in this month, the moved show, the client's closing date and the
     * permissions are put back afterwards.
     */
    @Before
    public void keepTables() {
        kept = TestSupport.keep("pedidos", "pagamentos", "clientes", "compromissos", "usuarios");
    }

    @After
    public void restoreTables() {
        Backend.FAULTS.clear();
        TestSupport.restore(kept);
    }

    @Test
    public void aFullUserSeesEveryTabAndFiguresFromTheStoredShow() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        String show = novoShow("12", hoje());
        // The client is closed up to the show's day: the show counts as closed, so group 1 loses its buttons.
        TestSupport.row("clientes", "codigo_cli", "3").addProperty("data_fixado", hoje());
        DetalhesActivity detalhes = abre(agenda, show);
        assertEquals(TODAS, titulos(detalhes, 10));
        assertEquals(View.GONE, detalhes.findViewById(R.id.fabmenu_detalhes).getVisibility());
        assertEquals("22:00", texto(aba(detalhes, 0), R.id.hora_detalhes));

        // 50000 cache + 7000 transport - 1000 discount + 3000 tax added; 20000 of 30000 received.
        View financas = aba(detalhes, 4);
        assertEquals("Cache", texto(financas, R.id.cp_financas));
        assertEquals("R$50.000,00", texto(financas, R.id.valor_financas));
        assertEquals("R$7.000,00", texto(financas, R.id.trans_financas));
        assertEquals("R$59.000,00", texto(financas, R.id.total_financas));
        assertEquals("R$20.000,00", texto(financas, R.id.depositos_financas));
        assertEquals("R$10.000,00", texto(financas, R.id.pendenciasGerais_financas));
        assertEquals("R$39.000,00", texto(financas, R.id.restante_financas));

        ViewPager pagamentos = aba(detalhes, 3).findViewById(R.id.viewpager_formapag);
        assertEquals(2, pagamentos.getAdapter().getCount());
        List<String> paginas = new ArrayList<>();
        for (int i = 0; i < pagamentos.getChildCount(); i++) {
            View p = pagamentos.getChildAt(i);
            paginas.add(texto(p, R.id.datacomb_formapag) + " " + texto(p, R.id.tipopag_formapag) + " "
                    + texto(p, R.id.valor_formapag) + " " + texto(p, R.id.recebido_formapag));
        }
        assertTrue(paginas.toString(), paginas.containsAll(asList("01/12/2026 Deposito R$20.000,00 SIM", "20/12/2026 Ted R$10.000,00 NÃO")));

        // A payment without a receipt has nothing to open: as on a device, a view intent no app takes would throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pagamentos.getChildAt(0).findViewById(R.id.comprovante_formapag).performClick();
    }

    @Test
    public void aLoadThatFailsSaysSoAndTheScreenCanStillBeLeft() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        String show = novoShow("12", hoje());
        String compromisso = TestSupport.addRow("compromissos", "codigo_com", "{codigo_art:'12',codigo_cli:'3',codigo_usu:'7',data:'"
                + hoje() + "',data_fim_com:'',duracao_com:'0',hora_inicio_com:'14:00',hora_fim_com:'16:00',descricao_com:'Ensaio aberto',"
                + "observacao_com:'',codigo_tip:'7',codigo_con:'70',codigo_cid:'101',ativo_com:'1'}");

        // An HTTP error: the bare tabs and a message, for a show and for a compromisso.
        Backend.FAULTS.put("calendario_dados", 500);
        DetalhesActivity erro = abre(agenda, show);
        TestSupport.waitForSnackbar(erro, "Não foi possível carregar os detalhes do evento.");
        assertEquals(TODAS, titulos(erro, 10));
        sai(erro);
        DetalhesActivity erroCompromisso = abre(agenda, compromisso);
        TestSupport.waitForSnackbar(erroCompromisso, "Não foi possível carregar os detalhes do evento.");
        sai(erroCompromisso);

        // A dropped connection: the offline bar.
        Backend.FAULTS.put("calendario_dados", 0);
        DetalhesActivity semResposta = abre(agenda, show);
        TestSupport.waitForSnackbar(semResposta, "Sem conexão com a internet.");
        sai(semResposta);
        Backend.FAULTS.remove("calendario_dados");

        // Without the right to see a compromisso's details no request is made: its four bare tabs, and the
        // actions it does have are its own. A delete answered with an HTTP error leaves the screen open.
        TestSupport.row("usuarios", "codigo", "7").getAsJsonObject("permissoes").getAsJsonObject("compromisso").addProperty("detalhar", "0");
        DetalhesActivity semDetalhes = abre(TestSupport.signIn("admin@controlshow.example", "senha123"), compromisso);
        titulos(semDetalhes, 4);
        semDetalhes.findViewById(R.id.editSobreEvento_detalhes).performClick();
        assertEquals(AdicionarCompromissoActivity.class.getName(), TestSupport.nextStarted(semDetalhes).getComponent().getClassName());
        Backend.FAULTS.put("compromisso_inativar", 500);
        semDetalhes.findViewById(R.id.excSobreEvento_detalhes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.quiet();
        assertEquals("1", TestSupport.row("compromissos", "codigo_com", compromisso).get("ativo_com").getAsString());
        sai(semDetalhes);
    }

    @Test
    public void aRestrictedUserSeesOnlyTheTabsItsGroupGives() throws Exception {
        Intent agenda = TestSupport.signIn("consulta@controlshow.example", "senha456");
        TestSupport.row("pedidos", "codigo_ped", "103").addProperty("data_show", hoje());
        // Artist 13 is not in its linha_agenda: no request, ten bare tabs.
        DetalhesActivity bare = abre(agenda, "103");
        assertEquals(TODAS, titulos(bare, 10));
        assertEquals("-", texto(aba(bare, 0), R.id.hora_detalhes));

        // With the artist in linha_agenda, group 5 gets Detalhes and Contratante, and Vendedor when there is one.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveLinhaAg(new ArrayList<>(asList("13")));
        DetalhesActivity semVendedor = abre(agenda, "103");
        assertEquals(asList("Detalhes", "Contratante"), titulos(semVendedor, 2));
        assertEquals("21:00", texto(aba(semVendedor, 0), R.id.hora_detalhes));
        assertEquals("Prefeitura de São Paulo", texto(aba(semVendedor, 1), R.id.nome_con));
        assertEquals(asList("Detalhes", "Contratante", "Vendedor"), titulos(abre(agenda, novoShow("13", hoje())), 3));
    }

    @Test
    public void deleteRemovesTheShowFromTheAgendaAndTellsOnce() throws Exception {
        Intent agenda = TestSupport.signIn("admin@controlshow.example", "senha123");
        String show = novoShow("12", hoje());
        // Inserted by this group 1 user, after the client's closing date: every action is offered.
        final DetalhesActivity detalhes = abre(agenda, show);
        titulos(detalhes, 10);
        abreAcoes(detalhes);
        for (int id : new int[]{R.id.addSobreEvento_detalhes, R.id.editSobreEvento_detalhes, R.id.excSobreEvento_detalhes}) {
            assertEquals(View.VISIBLE, detalhes.findViewById(id).getVisibility());
        }
        // A delete answered with an HTTP error keeps the show and the screen.
        Backend.FAULTS.put("agenda_inativar", 500);
        detalhes.findViewById(R.id.excSobreEvento_detalhes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.quiet();
        assertFalse(detalhes.isFinishing());
        assertEquals("1", TestSupport.row("pedidos", "codigo_ped", show).get("ativo_ped").getAsString());
        Backend.FAULTS.remove("agenda_inativar");

        detalhes.findViewById(R.id.excSobreEvento_detalhes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detalhes.isFinishing();
            }
        });

        assertEquals("0", TestSupport.row("pedidos", "codigo_ped", show).get("ativo_ped").getAsString());
        assertEquals("Sucesso! O evento foi removido.", abreAgenda(agenda));
        for (Pedidos p : AgendaActivity.todosEventosResponse.getPedidos()) {
            assertTrue(!p.getCodigo_ped().equals(show));
        }
        assertNull(abreAgenda(agenda));
    }

    /** Adds a show of the artist on that day: cache, transport, discount, tax added, a vendedor and two payments. */
    private static String novoShow(String artista, String dia) {
        String show = TestSupport.addRow("pedidos", "codigo_ped", "{codigo_art:'" + artista + "',codigo_cli:'3',codigo_eve:'50',"
                + "codigo_cid:'101',codigo_loc:'60',codigo_con:'70',codigo_ven:'72',codigo_usu:'7',data_show:'" + dia + "',"
                + "hora:'22:00',reserva_ped:'0',ativo_ped:'1',aprovado_ped:'1',status_cache_portaria_ped:'0',cache_ped:'50000.00',"
                + "trans_onibus_ped:'2000.00',trans_aereo_ped:'5000.00',desconto_ped:'1000.00',imposto_total_ped:'3000.00',imposto_colocado_ped:'1'}");
        TestSupport.addRow("pagamentos", "codigo_pag", "{codigo_ped:'" + show + "',data_pagamento:'01/12/2026',tipo_pag:'Deposito',"
                + "valor_pag:'20000.00',recebido_pag:'1',datarec_pag:'02/12/2026',caminho_pag:''}");
        TestSupport.addRow("pagamentos", "codigo_pag", "{codigo_ped:'" + show + "',data_pagamento:'20/12/2026',tipo_pag:'Ted',"
                + "valor_pag:'10000.00',recebido_pag:'0',datarec_pag:'',caminho_pag:''}");
        return show;
    }

    static String hoje() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** Opens the signed-in user's agenda and taps the row of that show (or compromisso) of this month. */
    static DetalhesActivity abre(Intent agenda, final String codigo) throws Exception {
        final AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        final int[] linha = new int[1];
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (ListaFragment.listaEventos == null || ListaFragment.listaEventos.getContext() != activity
                        || ListaFragment.listaEventos.getAdapter() == null) {
                    return false;
                }
                ListAdapter a = ListaFragment.listaEventos.getAdapter();
                for (linha[0] = 0; linha[0] < a.getCount(); linha[0]++) {
                    Eventos e = (Eventos) a.getItem(linha[0]);
                    if (codigo.equals("compromisso".equals(e.getTipo_evento()) ? e.getCodigo_com() : e.getCodigo_ped())) {
                        return true;
                    }
                }
                return false;
            }
        });
        ListaFragment.listaEventos.getAdapter().getView(linha[0], null, new FrameLayout(activity)).performClick();
        return Robolectric.buildActivity(DetalhesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Taps the exit icon, which closes the screen. */
    private static void sai(DetalhesActivity detalhes) {
        detalhes.findViewById(R.id.sair_detalhes).performClick();
        assertTrue(detalhes.isFinishing());
    }

    /** Opens the details' action menu, as a tap on it does: the buttons it offers show. */
    static void abreAcoes(DetalhesActivity detalhes) {
        ((FloatingActionMenu) detalhes.findViewById(R.id.fabmenu_detalhes)).open(false);
        TestSupport.idleFor(1000);
    }

    /** Waits for the tabs (set up 1 s after the answer) and returns their titles. */
    static List<String> titulos(DetalhesActivity detalhes, final int quantas) throws Exception {
        final TabLayout tabs = detalhes.findViewById(R.id.materialup_tabs);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() == quantas;
            }
        });
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titulos.add(tabs.getTabAt(i).getText().toString());
        }
        return titulos;
    }

    /** Pages to the tab and returns its fragment's view. */
    static View aba(DetalhesActivity detalhes, int posicao) throws Exception {
        ViewPager pager = detalhes.findViewById(R.id.materialup_viewpager);
        pager.setCurrentItem(posicao);
        final TabsAdapter adapter = (TabsAdapter) pager.getAdapter();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItem(posicao).getView() != null;
            }
        });
        return adapter.getItem(posicao).getView();
    }

    static String texto(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the agenda, waits for its month's list and returns the message shown on opening, or null. */
    private static String abreAgenda(Intent agenda) throws Exception {
        AgendaActivity.todosEventosResponse = null;
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        String mensagem = TestSupport.snackbar(activity);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AgendaActivity.todosEventosResponse != null;
            }
        });
        return mensagem;
    }
}
