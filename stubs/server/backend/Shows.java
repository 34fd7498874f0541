/*
 * Part of the small stand-in backend (see Backend.java), written for this project's tests and
 * tries: the endpoints of shows (pedidos), compromissos, their details, inactivation and the
 * closing of a show ("sobre evento"). Every answer is derived from the stored rows.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/** Endpoints of pedidos and compromissos. */
final class Shows {

    private Shows() {
    }

    /** Keys of DetalhesClasses.Pedido (also AlterarClasses.PedidoAlt). */
    static final String[] PEDIDO = ("codigo_ped data_show hora data_pedido limite_ped status_cache_portaria_ped cache_ped"
            + " portaria_percentual_ped portaria_garantia_ped diaria_ped hospedagem_ped trans_onibus_ped trans_aereo_ped"
            + " trans_aereo_bagagem_ped trans_local_ped status_comissao_ped comissao_percentual_ped comissao_dinheiro_ped desconto_ped"
            + " acrescimo_ped observacao_ped imposto_total_ped imposto_percentual_ped imposto_colocado_ped repasse_ped obs_repasse_ped"
            + " fechado_ped reserva_ped equipe_ped aereas_ped vans_ped carros_ped contrato_status_ped ativo_ped palco_ped camarim_ped"
            + " som_ped carregadores_ped bagagem_excesso_ped cancel_ped codigo_ven observacao_cancel_ped codigo_eve nome_eve inicio_eve"
            + " fim_eve observacao_eve status_eve codigo_tip codigo_cid capacidade_eve ativo_eve codigo_loc codigo_con obs_eve nome_tip"
            + " local_loc capacidade_loc site_loc nome_loc proprietario_loc ativo_loc cep_loc endereco_loc numero_loc bairro_loc"
            + " complemento_loc casashow_loc foto_loc nome_cid codigo_est uf_est codigo_pai nome_pai nome_art codigo_art codigo_usu"
            + " nome_contratante apelido_contratante razao_contratante nome_vendedor apelido_vendedor razao_vendedor"
            + " diaria_recebida_ped desconto_artista_ped repasse_pago_ped imposto_retido_ped imposto_sobre_evento_ped total_bruto_ped"
            + " zerarestante_ped recebido_estrada_ped contrato_envio_ped contrato_caminho_envio_ped contrato_retorno_ped"
            + " contrato_caminho_retorno_ped publico_total_ped publico_pag_ped desconto_bruto_ped obs_desc_bruto_ped trans_recebido_ped"
            + " hospedagem_recebida_ped comissao_paga_ped comissao_paga_tipo_ped obs_desc_artista_ped datashow_ped nota_caminho_cont").split(" ");

    /** Keys of DetalhesClasses.Contratante. */
    static final String[] CONTRATANTE = ("codigo_con nome_con apelido_con codigo_cid codigo_gen ativo_con endereco_con numero_con"
            + " bairro_con complemento_con cep_con site_con cpf_con rg_con cnpj_con insc_con fantasia_con razao_con empresa_con"
            + " nomerep_con cpfrep_con rgrep_con nome_contratante telefones emails").split(" ");

    /** Keys of DetalhesClasses.CompromissoCompr. */
    static final String[] COMPROMISSO = ("codigo_com data hora_inicio_com hora_fim_com descricao_com observacao_com codigo_tip"
            + " codigo_con codigo_cid codigo_art ativo_com codigo_cli nome_cid populacao_cid codigo_est uf_est nome_con apelido_con"
            + " codigo_gen ativo_con endereco_con numero_con bairro_con complemento_con cep_con site_con cpf_con rg_con cnpj_con"
            + " insc_con fantasia_con razao_con empresa_con nomerep_con cpfrep_con rgrep_con obsgerais_con nome_tip nome_art nome_pai"
            + " codigo_pai cep_emp_con endereco_emp_con complemento_emp_con bairro_emp_con numero_emp_con codigo_emp_cid status_con"
            + " classificacao_con flag_alt telefonerep_con emailrep_con igestao_con fgestao_con nome_contratante").split(" ");

    /** Keys of AlterarClasses.CompromissoAlt (CompromissoCompr + avaliacao_con), plus the end date and duracao as stored. */
    static final String[] COMPROMISSO_ALT = (String.join(" ", COMPROMISSO) + " avaliacao_con data_fim_com duracao_com").split(" ");

    static final String[] PAGAMENTO = {"data_pagamento", "valor_pag", "tipo_pag", "recebido_pag", "datarec_pag", "caminho_pag", "extensao_pag"};
    static final String[] LOGS = {"codigo_lop", "nome_usu", "data_lop", "acao_lop", "ip_lop", "codigo_ped", "codigo_usu", "data_log"};
    static final String[] LOG = {"codigo_lop", "nome_usu", "data_lop", "acao_lop", "ip_lop", "codigo_usu", "codigo_com"};

    /** agenda_inserir / agenda_alterar field -> pedido column, stored as sent (trimmed). */
    private static final String[][] PED_FIELDS = {{"reserva", "reserva_ped"}, {"cidade", "codigo_cid"}, {"local_evento", "codigo_loc"},
            {"status_comissao", "status_comissao_ped"}, {"imposto_colocado", "imposto_colocado_ped"},
            {"status_cache_portaria", "status_cache_portaria_ped"}, {"observacao", "observacao_ped"}, {"obs_pedido", "observacao_ped"},
            {"obs_repasse", "obs_repasse_ped"}, {"contratante", "codigo_con"}, {"vendedor", "codigo_ven"}, {"equipe", "equipe_ped"},
            {"aereas", "aereas_ped"}, {"vans", "vans_ped"}, {"carros", "carros_ped"}, {"palco", "palco_ped"}, {"camarim", "camarim_ped"},
            {"som", "som_ped"}, {"carregadores", "carregadores_ped"}, {"bagagem_excesso", "bagagem_excesso_ped"},
            {"cancelado", "cancel_ped"}, {"obs_cancelamento", "observacao_cancel_ped"}};

    /** agenda_inserir / agenda_alterar amounts (dot-decimal), stored as <name>_ped with two decimals. */
    private static final String[] PED_MONEY = {"cache", "portaria_percentual", "portaria_garantia", "diaria", "hospedagem", "trans_onibus",
            "trans_aereo", "trans_aereo_bagagem", "trans_local", "comissao_percentual", "comissao_valor", "comissao_dinheiro", "desconto",
            "acrescimo", "imposto_total", "imposto_percentual", "repasse"};

    /** The closing figures of a new pedido. */
    private static final String[] PED_CLOSING = {"diaria_recebida_ped", "desconto_artista_ped", "repasse_pago_ped", "imposto_retido_ped",
            "imposto_sobre_evento_ped", "total_bruto_ped", "recebido_estrada_ped", "desconto_bruto_ped", "trans_recebido_ped",
            "hospedagem_recebida_ped", "comissao_paga_ped"};

    /** Closing ("sobre evento"): saved part, stored column, loaded key, kind (m money pt-BR, i integer, f flag, t text). */
    private static final String[][] SOBRE = {{"publico_total", "publico_total_ped", "publico_total_rec", "i"},
            {"publico_pagante", "publico_pag_ped", "publico_pag_rec", "i"}, {"total_bilheteria", "total_bruto_ped", "total_bruto_rec", "m"},
            {"desconto_evento", "desconto_bruto_ped", "desconto_bruto_rec", "m"},
            {"recebido_estrada", "recebido_estrada_ped", "recebido_estrada_rec", "m"},
            {"diaria_alimentacao", "diaria_recebida_ped", "diaria_recebida_rec", "m"}, {"transporte", "trans_recebido_ped", "trans_recebido_rec", "m"},
            {"hospedagem", "hospedagem_recebida_ped", "hospedagem_recebida_rec", "m"}, {"comissao", "comissao_paga_ped", "comissao_paga_rec", "m"},
            {"tipo_comissao_paga", "comissao_paga_tipo_ped", "combinado_comissao_paga_rec", "f"},
            {"desconto_artista", "desconto_artista_ped", "desconto_artista_rec", "m"}, {"repasse", "repasse_pago_ped", "repasse_rec", "m"},
            {"imposto_retido", "imposto_retido_ped", "imposto_retido_rec", "m"},
            {"imposto_nfe", "imposto_sobre_evento_ped", "imposto_sobre_evento_rec", "m"}, {"fechado", "fechado_ped", "editafinanceiro", "f"},
            {"obs_desconto_evento", "obs_desc_bruto_ped", "obs_desc_bruto_rec", "t"},
            {"obs_desconto_artista", "obs_desc_artista_ped", "obs_desc_artista_rec", "t"}};

    private static final Pattern PAG = Pattern.compile("(data|tipo|valor|datarec|recebido|caminho)_pagamento\\[(\\d+)\\]");
    private static final Pattern FILE = Pattern.compile("comprovante\\[(\\d+)\\]");

    static void register(Map<String, Function<Req, JsonObject>> e) {
        e.put("agenda_lista_artista", Shows::lista);
        e.put("calendario_dados", q -> "2".equals(q.get("tipo")) ? compromissoDetalhes(q) : pedidoDetalhes(q));
        e.put("agenda_inativar", q -> inativar(q, true));
        e.put("compromisso_inativar", q -> inativar(q, false));
        e.put("agenda_inserir", q -> pedidoSalvar(q, true));
        e.put("agenda_alterar", q -> pedidoSalvar(q, false));
        e.put("agenda_dados", Shows::pedidoDados);
        e.put("compromisso_inserir", q -> compromissoSalvar(q, true));
        e.put("compromisso_alterar", q -> compromissoSalvar(q, false));
        e.put("compromisso_dados", Shows::compromissoDados);
        e.put("agenda_dados_sobre_evento", Shows::sobreDados);
        e.put("agenda_alterar_sobre_evento", Shows::sobreSalvar);
    }

    // ---------------------------------------------------------------- lookups

    /** An active pedido whose artist belongs to the client. */
    static JsonObject pedido(String codigo, String cliente) {
        JsonObject p = find("pedidos", "codigo_ped", codigo);
        return p != null && active(p, "ativo_ped") && artist(str(p, "codigo_art"), cliente) != null ? p : null;
    }

    /** An active compromisso whose artist belongs to the client. */
    static JsonObject compromisso(String codigo, String cliente) {
        JsonObject c = find("compromissos", "codigo_com", codigo);
        return c != null && active(c, "ativo_com") && artist(str(c, "codigo_art"), cliente) != null ? c : null;
    }

    /** Copies into m the members of r that m lacks or holds blank. */
    private static void join(JsonObject m, JsonObject r) {
        if (r == null) return;
        for (String k : r.keySet()) if (blank(s(m, k))) m.add(k, r.get(k));
    }

    /** The city, state, country, type and artist joined to a row. */
    private static void joinPlace(JsonObject m) {
        join(m, find("tipos", "codigo_tip", str(m, "codigo_tip")));
        join(m, find("cidades", "codigo_cid", str(m, "codigo_cid")));
        join(m, find("estados", "codigo_est", str(m, "codigo_est")));
        join(m, find("paises", "codigo_pai", str(m, "codigo_pai")));
        join(m, find("artistas", "codigo_art", str(m, "codigo_art")));
    }

    /** A pedido joined with its event, place, type, city, state, country, artist and the names of contratante and vendedor. */
    static JsonObject pedidoJoined(JsonObject p) {
        JsonObject m = new JsonObject();
        join(m, p);
        join(m, find("eventos", "codigo_eve", str(p, "codigo_eve")));
        join(m, find("locais", "codigo_loc", str(m, "codigo_loc")));
        joinPlace(m);
        JsonObject con = find("contratantes", "codigo_con", str(p, "codigo_con"));
        JsonObject ven = find("contratantes", "codigo_con", str(p, "codigo_ven"));
        m.addProperty("nome_contratante", con == null ? "" : nomeCon(con));
        m.addProperty("apelido_contratante", str(con, "apelido_con"));
        m.addProperty("razao_contratante", str(con, "razao_con"));
        m.addProperty("nome_vendedor", ven == null ? "" : nomeCon(ven));
        m.addProperty("apelido_vendedor", str(ven, "apelido_con"));
        m.addProperty("razao_vendedor", str(ven, "razao_con"));
        m.addProperty("datashow_ped", str(p, "data_show"));
        return m;
    }

    /** The pedido with the Pedido keys: amounts dot-decimal, flags and audience counts "0" when unset. */
    static JsonObject pedidoOut(JsonObject p) {
        JsonObject o = pick(pedidoJoined(p), PEDIDO);
        for (String k : PED_MONEY) if (o.has(k + "_ped")) o.addProperty(k + "_ped", money(n(p, k + "_ped")));
        for (String k : PED_CLOSING) o.addProperty(k, money(n(p, k)));
        for (String k : new String[]{"reserva_ped", "cancel_ped", "fechado_ped", "ativo_ped", "zerarestante_ped", "contrato_status_ped",
                "comissao_paga_tipo_ped", "status_cache_portaria_ped", "status_comissao_ped", "imposto_colocado_ped"}) o.addProperty(k, or0(s(p, k)));
        o.addProperty("publico_total_ped", String.valueOf(intOr0(or0(s(p, "publico_total_ped")))));
        o.addProperty("publico_pag_ped", String.valueOf(intOr0(or0(s(p, "publico_pag_ped")))));
        return o;
    }

    /** A compromisso joined with its contratante, type, city, state, country and artist. */
    static JsonObject compromissoJoined(JsonObject c) {
        JsonObject m = new JsonObject();
        join(m, c);
        joinPlace(m);
        JsonObject con = find("contratantes", "codigo_con", str(c, "codigo_con"));
        join(m, con);
        m.addProperty("nome_contratante", con == null ? "" : nomeCon(con));
        return m;
    }

    /** The contratante with the Contratante keys, or JSON null. */
    private static com.google.gson.JsonElement contratante(String codigo) {
        JsonObject c = blank(codigo) ? null : find("contratantes", "codigo_con", codigo);
        if (c == null) return JsonNull.INSTANCE;
        JsonObject o = pick(c, CONTRATANTE);
        o.addProperty("nome_contratante", nomeCon(c));
        return o;
    }

    private static JsonArray pagamentos(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows("pagamentos", "codigo_ped", str(p, "codigo_ped"))) a.add(pick(r, PAGAMENTO));
        return a;
    }

    private static JsonArray logs(String key, String codigo, String[] keys) {
        JsonArray a = new JsonArray();
        for (JsonObject l : rows("logs", key, codigo)) {
            JsonObject o = pick(l, keys);
            o.addProperty("nome_usu", str(find("usuarios", "codigo", str(l, "codigo_usu")), "nome"));
            if (o.has("data_log")) o.addProperty("data_log", str(l, "data_lop"));
            a.add(o);
        }
        return a;
    }

    private static double n(JsonObject r, String k) {
        return num(s(r, k));
    }

    private static void put(JsonObject o, String k, double v) {
        o.addProperty(k, Math.round(v * 100) / 100.0);
    }

    private static int intOr0(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- agenda list

    /** Pedidos and/or compromissos of one artist of the user's client in one month. */
    private static JsonObject lista(Req q) {
        JsonObject u = user(q);
        JsonObject art = u == null ? null : artist(q.get("artista"), str(u, "cliente"));
        int mes = intOr0(q.get("mes")), ano = intOr0(q.get("ano"));
        String busca = q.get("busca");
        List<JsonObject> peds = new ArrayList<>(), comps = new ArrayList<>();
        // The client's closing date (dd/MM/yyyy), null when it has none: shows on or before it are closed.
        String fixado = s(find("clientes", "codigo_cli", str(u, "cliente")), "data_fixado");
        if (art != null && !"1".equals(busca)) {
            for (JsonObject p : rows("pedidos", "codigo_art", str(art, "codigo_art"))) {
                LocalDate d = date(s(p, "data_show"));
                if (!active(p, "ativo_ped") || d == null || d.getMonthValue() != mes || d.getYear() != ano) continue;
                JsonObject m = pedidoJoined(p);
                JsonObject r = pick(m, "codigo_art", "codigo_ped", "nome_eve", "fechado_ped", "cancel_ped", "aprovado_ped", "hora", "data",
                        "nome_cid", "uf_est", "nome_art", "cor_art", "tipo", "quem_inseriu_cod_usu");
                r.addProperty("fechado_ped", or0(s(p, "fechado_ped")));
                r.addProperty("aprovado_ped", or0(s(p, "aprovado_ped")));
                r.addProperty("cancel_ped", or0(s(p, "cancel_ped")));
                r.addProperty("data", d.format(DMY));
                r.addProperty("cor_art", str(art, "cor"));
                r.addProperty("tipo", or0(s(p, "reserva_ped")));
                r.addProperty("quem_inseriu_cod_usu", str(p, "codigo_usu"));
                r.addProperty("quem_inseriu_cod_gru", str(find("usuarios", "codigo", str(p, "codigo_usu")), "grupo"));
                r.addProperty("data_fixado", blank(fixado) ? null : fixado);
                peds.add(r);
            }
        }
        if (art != null && !"0".equals(busca)) {
            for (JsonObject c : rows("compromissos", "codigo_art", str(art, "codigo_art"))) {
                LocalDate d = date(s(c, "data")), fim = date(s(c, "data_fim_com"));
                if (!active(c, "ativo_com") || d == null) continue;
                if (fim == null) fim = d;
                JsonObject m = compromissoJoined(c);
                // A compromisso over a period shows on each of its days.
                for (; !d.isAfter(fim); d = d.plusDays(1)) {
                    if (d.getMonthValue() != mes || d.getYear() != ano) continue;
                    JsonObject r = pick(m, "codigo_art", "codigo_com", "descricao_com", "hora_inicio", "hora_fim", "data", "nome_cid",
                            "uf_est", "nome_art", "cor_art");
                    r.addProperty("hora_inicio", str(c, "hora_inicio_com"));
                    r.addProperty("hora_fim", str(c, "hora_fim_com"));
                    r.addProperty("data", d.format(DMY));
                    r.addProperty("cor_art", str(art, "cor"));
                    comps.add(r);
                }
            }
        }
        Comparator<JsonObject> byDay = Comparator.comparing(r -> date(str(r, "data")));
        peds.sort(byDay.thenComparing(r -> str(r, "hora")));
        comps.sort(byDay.thenComparing(r -> str(r, "hora_inicio")));
        JsonObject o = u == null ? fail("Usuário não encontrado.") : status("200");
        JsonArray a = new JsonArray(), b = new JsonArray();
        peds.forEach(a::add);
        comps.forEach(b::add);
        o.add("pedidos", a);
        o.add("compromissos", b);
        return o;
    }

    // ---------------------------------------------------------------- details

    /** calendario_dados tipo "1": the show, its parties, figures, payments, contract and logs. */
    private static JsonObject pedidoDetalhes(Req q) {
        JsonObject p = pedido(q.get("evento"), cliente(q));
        if (p == null) return fail("Evento não encontrado.");
        JsonObject d = new JsonObject();
        d.add("pedido", pedidoOut(p));
        d.add("vendedor", contratante(s(p, "codigo_ven")));
        d.add("contratante", contratante(s(p, "codigo_con")));
        JsonObject fin = new JsonObject();
        JsonArray cal = new JsonArray();
        cal.add(calendario(p));
        fin.add("calendario", cal);
        d.add("financas", fin);
        d.add("pagamentos", pagamentos(p));
        JsonObject ct = new JsonObject();
        ct.addProperty("codigo_ped", str(p, "codigo_ped"));
        ct.addProperty("contrato_status_cont", or0(s(p, "contrato_status_ped")));
        ct.addProperty("contrato_envio_cont", str(p, "contrato_envio_ped"));
        ct.addProperty("contrato_ecaminho_cont", str(p, "contrato_caminho_envio_ped"));
        ct.addProperty("contrato_retorno_cont", str(p, "contrato_retorno_ped"));
        ct.addProperty("contrato_rcaminho_cont", str(p, "contrato_caminho_retorno_ped"));
        ct.addProperty("nota_caminho_cont", str(p, "nota_caminho_cont"));
        ct.addProperty("dtgerado_cont", str(p, "dtgerado_cont"));
        ct.addProperty("enviado_cont", or0(s(p, "enviado_cont")));
        ct.addProperty("fechado_ped", or0(s(p, "fechado_ped")));
        ct.addProperty("reserva_ped", or0(s(p, "reserva_ped")));
        d.add("contrato", ct);
        d.add("logs", logs("codigo_ped", str(p, "codigo_ped"), LOGS));
        d.add("compromisso", JsonNull.INSTANCE);
        JsonObject o = ok("");
        o.add("dados", d);
        return o;
    }

    /** The figures of the Finanças tab, from the agreed terms, the closing figures and the payments. */
    static JsonObject calendario(JsonObject p) {
        boolean cache = "0".equals(or0(s(p, "status_cache_portaria_ped")));
        double valor = n(p, cache ? "cache_ped" : "portaria_garantia_ped");
        double transporte = n(p, "trans_onibus_ped") + n(p, "trans_aereo_ped") + n(p, "trans_local_ped");
        double bagagem = n(p, "trans_aereo_bagagem_ped"), diaria = n(p, "diaria_ped"), hosp = n(p, "hospedagem_ped");
        double acrescimo = n(p, "acrescimo_ped"), desconto = n(p, "desconto_ped"), imposto = n(p, "imposto_total_ped");
        double total = valor + transporte + bagagem + diaria + hosp + acrescimo - desconto + ("1".equals(s(p, "imposto_colocado_ped")) ? imposto : 0);
        double depositos = 0, pendentes = 0;
        for (JsonObject r : rows("pagamentos", "codigo_ped", str(p, "codigo_ped"))) {
            if ("1".equals(s(r, "recebido_pag"))) depositos += n(r, "valor_pag");
            else pendentes += n(r, "valor_pag");
        }
        double recEstrada = n(p, "recebido_estrada_ped"), transRec = n(p, "trans_recebido_ped");
        double diariaRec = n(p, "diaria_recebida_ped"), hospRec = n(p, "hospedagem_recebida_ped");
        double recebidoBruto = depositos + recEstrada + transRec + diariaRec + hospRec;
        double retido = n(p, "comissao_paga_ped") + n(p, "repasse_pago_ped") + n(p, "imposto_sobre_evento_ped")
                + n(p, "imposto_retido_ped") + n(p, "desconto_artista_ped");
        JsonObject c = new JsonObject();
        c.addProperty("cp", cache ? "C" : "P");
        c.addProperty("porcentagem", money(n(p, "portaria_percentual_ped")));
        put(c, "valor_cache_portaria", valor);
        put(c, "transporte", transporte);
        put(c, "ex_bagagem", bagagem);
        put(c, "diaria", diaria);
        put(c, "hospedagem", hosp);
        put(c, "acrescismo", acrescimo);
        put(c, "imposto", imposto);
        put(c, "desconto", desconto);
        put(c, "comissao", n(p, "comissao_dinheiro_ped"));
        put(c, "repasse", n(p, "repasse_ped"));
        put(c, "total", total);
        put(c, "pagtes", n(p, "publico_pag_ped"));
        put(c, "bruto_show", n(p, "total_bruto_ped"));
        put(c, "desc_evento", n(p, "desconto_bruto_ped"));
        put(c, "comissao_rec", n(p, "comissao_paga_ped"));
        put(c, "repasse_pago_ped", n(p, "repasse_pago_ped"));
        put(c, "imposto_sobre_evento_ped", n(p, "imposto_sobre_evento_ped"));
        put(c, "imposto_retido_ped", n(p, "imposto_retido_ped"));
        put(c, "desc_artista", n(p, "desconto_artista_ped"));
        put(c, "depositos", depositos);
        put(c, "rec_estrada", recEstrada);
        put(c, "trans_rec", transRec);
        put(c, "diaria_rec", diariaRec);
        put(c, "hosp_rec", hospRec);
        put(c, "recebido_artista", recebidoBruto - retido);
        put(c, "recebido_bruto", recebidoBruto);
        put(c, "pendencias_gerais", pendentes);
        put(c, "restante", "1".equals(s(p, "zerarestante_ped")) ? 0 : total - recebidoBruto);
        return c;
    }

    /** calendario_dados tipo "2": the compromisso and its logs. */
    private static JsonObject compromissoDetalhes(Req q) {
        JsonObject c = compromisso(q.get("evento"), cliente(q));
        if (c == null) return fail("Compromisso não encontrado.");
        JsonObject d = new JsonObject();
        d.add("compromisso", pick(compromissoJoined(c), COMPROMISSO));
        d.add("logs", logs("codigo_com", str(c, "codigo_com"), LOG));
        JsonObject o = ok("");
        o.add("dados", d);
        return o;
    }

    /** agenda_inativar / compromisso_inativar: the row is kept with ativo "0", so lists and details leave it out. */
    private static JsonObject inativar(Req q, boolean agenda) {
        JsonObject r = agenda ? pedido(q.get("evento"), cliente(q)) : compromisso(q.get("evento"), cliente(q));
        if (r == null) return fail(agenda ? "Evento não encontrado." : "Compromisso não encontrado.");
        r.addProperty(agenda ? "ativo_ped" : "ativo_com", "0");
        if (agenda) log(str(r, "codigo_ped"), null, q, "Excluiu o evento");
        else log(null, str(r, "codigo_com"), q, "Excluiu o compromisso");
        return ok("Sucesso! O evento foi removido.");
    }

    // ---------------------------------------------------------------- pedido form

    /** agenda_dados: the pedido for the edit form (and its payments). */
    private static JsonObject pedidoDados(Req q) {
        JsonObject p = pedido(q.get("evento"), cliente(q));
        if (p == null) return fail("Evento não encontrado.");
        JsonObject d = new JsonObject();
        d.add("pedido", pedidoOut(p));
        d.add("pagamentos", pagamentos(p));
        JsonObject o = ok("");
        o.add("dados", d);
        return o;
    }

    /** agenda_inserir (new pedido, returns its codigo) and agenda_alterar (updates the fields sent, adds the payments sent). */
    private static JsonObject pedidoSalvar(Req q, boolean insert) {
        String cli = cliente(q);
        JsonObject p = insert ? new JsonObject() : pedido(q.get("codigo"), cli);
        if (p == null) return fail("Evento não encontrado.");
        String art = insert || q.has("artista") ? q.get("artista") : str(p, "codigo_art");
        if (artist(art, cli) == null) return fail("Artista não encontrado.");
        if ((insert || q.has("datashow")) && dmy(q.get("datashow")) == null) return fail("Informe a data do show.");
        boolean evento = insert || q.has("anual_evento"), anual = "1".equals(q.get("anual_evento"));
        if (evento && anual && find("eventos", "codigo_eve", q.get("evento")) == null) return fail("Evento não encontrado.");
        if (evento && !anual && blank(q.get("nome_evento"))) return fail("Informe o nome do evento.");
        if (insert) {
            p.addProperty("codigo_ped", nextCode("pedidos", "codigo_ped"));
            p.addProperty("codigo_cli", cli);
            p.addProperty("codigo_usu", str(user(q), "codigo"));
            p.addProperty("data_pedido", LocalDate.now().format(DMY));
            for (String k : new String[]{"reserva_ped", "cancel_ped", "fechado_ped", "zerarestante_ped", "contrato_status_ped",
                    "comissao_paga_tipo_ped", "publico_total_ped", "publico_pag_ped"}) p.addProperty(k, "0");
            p.addProperty("ativo_ped", "1");
            p.addProperty("aprovado_ped", "1");
            for (String k : PED_MONEY) p.addProperty(k + "_ped", "0.00");
            for (String k : PED_CLOSING) p.addProperty(k, "0.00");
        }
        p.addProperty("codigo_art", art);
        for (String[] f : PED_FIELDS) if (q.has(f[0])) p.addProperty(f[1], q.get(f[0]));
        for (String k : PED_MONEY) if (q.has(k)) p.addProperty(k + "_ped", money(num(q.get(k))));
        if (q.has("datashow")) p.addProperty("data_show", dmy(q.get("datashow")));
        if (q.has("hora")) p.addProperty("hora", hm(q.get("hora")));
        if (evento) p.addProperty("codigo_eve", anual ? q.get("evento") : outros(q, p, cli));
        if (insert) table("pedidos").add(p);
        // The edit form cannot show the stored payments, so an alter keeps those it does not resend.
        setPagamentos(str(p, "codigo_ped"), pagamentoRows(q), true);
        log(str(p, "codigo_ped"), null, q, insert ? "Inseriu o evento" : "Alterou o evento");
        JsonObject o = ok("Sucesso! Os dados foram atualizados.");
        if (insert) o.addProperty("codigo", str(p, "codigo_ped"));
        return o;
    }

    /** An "Outros" pedido has its own event (status_eve "1"): updated, or created when it has none. */
    private static String outros(Req q, JsonObject p, String cli) {
        JsonObject e = find("eventos", "codigo_eve", s(p, "codigo_eve"));
        if (e == null || !"1".equals(s(e, "status_eve"))) {
            e = new JsonObject();
            e.addProperty("codigo_eve", nextCode("eventos", "codigo_eve"));
            e.addProperty("status_eve", "1");
            e.addProperty("ativo_eve", "1");
            e.addProperty("codigo_cli", cli);
            table("eventos").add(e);
        }
        e.addProperty("nome_eve", q.get("nome_evento"));
        if (q.has("tipo_evento")) e.addProperty("codigo_tip", q.get("tipo_evento"));
        if (q.has("cidade")) e.addProperty("codigo_cid", q.get("cidade"));
        if (q.has("local_evento")) e.addProperty("codigo_loc", q.get("local_evento"));
        return str(e, "codigo_eve");
    }

    /** The payment rows of a request: <x>_pagamento[j] fields and comprovante[j] file parts, by j. */
    private static List<JsonObject> pagamentoRows(Req q) {
        TreeMap<Integer, JsonObject> rows = new TreeMap<>();
        for (String k : q.f.keySet()) {
            Matcher m = PAG.matcher(k);
            if (!m.matches()) continue;
            JsonObject r = rows.computeIfAbsent(Integer.parseInt(m.group(2)), j -> new JsonObject());
            String v = q.get(k);
            switch (m.group(1)) {
                case "data":
                    r.addProperty("data_pagamento", dmy(v) == null ? v : dmy(v));
                    break;
                case "tipo":
                    r.addProperty("tipo_pag", v);
                    break;
                case "valor":
                    r.addProperty("valor_pag", money(num(v)));
                    break;
                case "datarec":
                    r.addProperty("datarec_pag", orBlank(dmy(v)));
                    break;
                case "recebido":
                    r.addProperty("recebido_pag", "1".equals(v) ? "1" : "0");
                    break;
                default:
                    r.addProperty("caminho_pag", v);
            }
        }
        for (Map.Entry<String, String> f : q.files.entrySet()) {
            Matcher m = FILE.matcher(f.getKey());
            if (m.matches()) rows.computeIfAbsent(Integer.parseInt(m.group(1)), j -> new JsonObject()).addProperty("arquivo", f.getValue());
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * Replaces the payments of a pedido with the rows given, in order; with keep, the stored payments
     * the rows do not repeat stay too. A row that repeats a stored payment (same date, type and amount)
     * takes its place and keeps what it does not send (received flag, date, receipt).
     * A new receipt file is stored by name, as a URL under this server.
     */
    private static void setPagamentos(String ped, List<JsonObject> rows, boolean keep) {
        List<JsonObject> old = rows("pagamentos", "codigo_ped", ped);
        if (!keep) table("pagamentos").removeAll(old);
        for (JsonObject r : rows) {
            for (JsonObject o : old) {
                if (str(o, "data_pagamento").equals(str(r, "data_pagamento")) && str(o, "tipo_pag").equals(str(r, "tipo_pag"))
                        && n(o, "valor_pag") == n(r, "valor_pag")) {
                    old.remove(o);
                    table("pagamentos").remove(o);
                    for (String k : new String[]{"recebido_pag", "datarec_pag", "caminho_pag"}) if (!r.has(k) && o.has(k)) r.add(k, o.get(k));
                    break;
                }
            }
            if (r.has("arquivo")) r.addProperty("caminho_pag", url + "comprovantes/" + str(r, "arquivo"));
            r.remove("arquivo");
            for (String k : PAGAMENTO) if (!r.has(k)) r.addProperty(k, k.equals("recebido_pag") ? "0" : k.equals("valor_pag") ? "0.00" : "");
            String last = str(r, "caminho_pag").replaceAll(".*/", "");
            r.addProperty("extensao_pag", last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "");
            r.addProperty("codigo_pag", nextCode("pagamentos", "codigo_pag"));
            r.addProperty("codigo_ped", ped);
            table("pagamentos").add(r);
        }
    }

    // ---------------------------------------------------------------- compromisso form

    private static final String[][] COM_FIELDS = {{"descricao", "descricao_com"}, {"observacao_compromisso", "observacao_com"},
            {"contratante", "codigo_con"}, {"cidade", "codigo_cid"}, {"tipo", "codigo_tip"}, {"duracao", "duracao_com"}};

    /** compromisso_dados: the compromisso for the edit form. */
    private static JsonObject compromissoDados(Req q) {
        JsonObject c = compromisso(q.get("evento"), cliente(q));
        if (c == null) return fail("Compromisso não encontrado.");
        JsonObject d = new JsonObject();
        d.add("compromisso", pick(compromissoJoined(c), COMPROMISSO_ALT));
        JsonObject o = ok("");
        o.add("dados", d);
        return o;
    }

    /**
     * compromisso_inserir (returns the new codigo) and compromisso_alterar. The day is
     * data_compromisso, else data_inicio; with data_inicio, a later data_fim makes it a period.
     */
    private static JsonObject compromissoSalvar(Req q, boolean insert) {
        String cli = cliente(q);
        JsonObject c = insert ? new JsonObject() : compromisso(q.get("codigo"), cli);
        if (c == null) return fail("Compromisso não encontrado.");
        String art = insert || q.has("artista") ? q.get("artista") : str(c, "codigo_art");
        if (artist(art, cli) == null) return fail("Artista não encontrado.");
        boolean um = !blank(q.get("data_compromisso"));
        String inicio = dmy(um ? q.get("data_compromisso") : q.get("data_inicio"));
        boolean datas = insert || q.has("data_compromisso") || q.has("data_inicio");
        if (datas && inicio == null) return fail("Informe a data do compromisso.");
        if ((insert || q.has("descricao")) && blank(q.get("descricao"))) return fail("Informe a descrição do compromisso.");
        if (insert) {
            c.addProperty("codigo_com", nextCode("compromissos", "codigo_com"));
            c.addProperty("codigo_cli", cli);
            c.addProperty("codigo_usu", str(user(q), "codigo"));
            c.addProperty("ativo_com", "1");
        }
        c.addProperty("codigo_art", art);
        for (String[] f : COM_FIELDS) if (q.has(f[0])) c.addProperty(f[1], q.get(f[0]));
        if (datas) {
            String fim = um ? null : dmy(q.get("data_fim"));
            c.addProperty("data", inicio);
            c.addProperty("data_fim_com", fim != null && date(fim).isAfter(date(inicio)) ? fim : "");
        }
        if (q.has("hora_inicio")) c.addProperty("hora_inicio_com", hm(q.get("hora_inicio")));
        if (q.has("hora_fim")) c.addProperty("hora_fim_com", hm(q.get("hora_fim")));
        if (insert) table("compromissos").add(c);
        log(null, str(c, "codigo_com"), q, insert ? "Inseriu o compromisso" : "Alterou o compromisso");
        JsonObject o = ok("Sucesso! Os dados foram atualizados.");
        if (insert) o.addProperty("codigo", str(c, "codigo_com"));
        return o;
    }

    // ---------------------------------------------------------------- closing ("sobre evento")

    /** agenda_dados_sobre_evento: the closing figures, the agreed references and the payments. */
    private static JsonObject sobreDados(Req q) {
        JsonObject p = pedido(q.get("evento"), cliente(q));
        if (p == null) return fail("Evento não encontrado.");
        JsonObject d = new JsonObject();
        for (String[] f : SOBRE) {
            String v = s(p, f[1]);
            d.addProperty(f[2], f[3].equals("m") ? money(num(v)) : f[3].equals("i") ? String.valueOf(intOr0(or0(v)))
                    : f[3].equals("f") ? or0(v) : orBlank(v));
        }
        boolean cache = "0".equals(or0(s(p, "status_cache_portaria_ped")));
        double sobra = n(p, cache ? "cache_ped" : "portaria_garantia_ped") - n(p, "desconto_ped") + n(p, "acrescimo_ped");
        double recebido = 0;
        for (JsonObject r : rows("pagamentos", "codigo_ped", str(p, "codigo_ped"))) if ("1".equals(s(r, "recebido_pag"))) recebido += n(r, "valor_pag");
        d.addProperty("status_cache_portaria_ped", or0(s(p, "status_cache_portaria_ped")));
        d.addProperty("portaria_percentual_ped", money(n(p, "portaria_percentual_ped")));
        d.addProperty("sobra_desconto_acrescimo", money(sobra));
        d.addProperty("recebido_total", money(recebido));
        d.addProperty("restante_estrada", money(sobra - recebido));
        d.addProperty("combinado_diaria", money(n(p, "diaria_ped")));
        d.addProperty("combinado_trans", money(n(p, "trans_onibus_ped") + n(p, "trans_aereo_ped") + n(p, "trans_aereo_bagagem_ped") + n(p, "trans_local_ped")));
        d.addProperty("combinado_hosp", money(n(p, "hospedagem_ped")));
        d.addProperty("combinado_comis", money(n(p, "comissao_dinheiro_ped")));
        d.addProperty("combinado_impos", money(n(p, "imposto_total_ped")));
        d.addProperty("combinado_rep", money(n(p, "repasse_ped")));
        d.add("pagamentos", pagamentos(p));
        JsonObject o = ok("");
        o.add("dados", d);
        return o;
    }

    /** agenda_alterar_sobre_evento (multipart): stores the closing figures (money parts pt-BR) and replaces the payments. */
    private static JsonObject sobreSalvar(Req q) {
        JsonObject p = pedido(q.get("evento"), cliente(q));
        if (p == null) return fail("Evento não encontrado.");
        for (String[] f : SOBRE) {
            if (!q.has(f[0])) continue;
            String v = q.get(f[0]);
            String digits = v.replaceAll("[^0-9]", "");
            p.addProperty(f[1], f[3].equals("m") ? money(ptBr(v)) : f[3].equals("i") ? (digits.isEmpty() ? "0" : String.valueOf(Long.parseLong(digits)))
                    : f[3].equals("f") ? ("1".equals(v) ? "1" : "0") : v);
        }
        setPagamentos(str(p, "codigo_ped"), pagamentoRows(q), false);
        log(str(p, "codigo_ped"), null, q, "Alterou os dados sobre o evento");
        return ok("Sucesso! Os dados foram atualizados.");
    }
}
