/*
 * A small stand-in for the app's real backend, which cannot be had. It was written for this
 * project's tests and tries, not taken from anywhere. It serves POST /aplicativo/<endpoint> on
 * 127.0.0.1 with com.sun.net.httpserver and Gson. The data lives in memory, seeded once from the
 * class path resource /seed.json (stubs/server/seed.json). Every answer is computed from that data
 * and the request, and is HTTP 200 with a JSON body whose "status" is a string ("200", "404" or
 * "300"), unless a test has set a fault for its endpoint in FAULTS.
 *
 * This file holds the server, the request parsing, the data helpers and the user, artist and
 * select endpoints; Shows.java holds the pedido, compromisso, details and closing endpoints.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in server: start() for tests, main() for a standalone run, table() for the data. */
public class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter DMY_IN = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final String[] FLAGS = {"visualizar", "inserir", "alterar", "detalhar", "excluir", "imprimir", "graficos"};
    private static final String[] LISTS = {"financas_art", "pass_reserva", "linha_agenda", "linha_compromisso", "outros_usuarios"};
    private static final String[] USUARIO = {"codigo", "nome", "email", "cliente", "grupo", "foto", "ano_cadastro", "reserva_cli", "qtdmes_usu", "qtdposmes_usu"};

    private static final Map<String, List<JsonObject>> TABLES = new ConcurrentHashMap<>();
    private static final Map<String, Function<Req, JsonObject>> ENDPOINTS = new HashMap<>();
    private static final Object LOCK = new Object();
    /**
     * Endpoints that tests make fail, by name: an HTTP status (e.g. 500) answered with an empty body,
     * or 0 to close the connection unanswered, as a network failure.
     */
    public static final Map<String, Integer> FAULTS = new ConcurrentHashMap<>();
    private static boolean seeded;
    private static HttpServer server;
    static String url;

    static {
        ENDPOINTS.put("login", Backend::login);
        ENDPOINTS.put("login_recuperar_senha", Backend::recuperarSenha);
        ENDPOINTS.put("usuario_dados", Backend::usuarioDados);
        ENDPOINTS.put("usuario_alterar_dados", Backend::usuarioAlterarDados);
        ENDPOINTS.put("usuario_alterar_senha", Backend::usuarioAlterarSenha);
        ENDPOINTS.put("artista_lista_todos", Backend::artistas);
        ENDPOINTS.put("select_paises", q -> list("paises", "paises", null, null, "codigo_pai", "nome_pai"));
        ENDPOINTS.put("select_estados", q -> list("estados", "estados", "codigo_pai", q.get("pais"), "codigo_est", "nome_est"));
        ENDPOINTS.put("select_cidades", q -> list("cidades", "cidades", "codigo_est", q.get("estado"), "codigo_cid", "nome_cid"));
        ENDPOINTS.put("select_tipos_eventos", q -> list("tipos", "tipos", "anual", q.get("anual"), "codigo_tip", "nome_tip"));
        ENDPOINTS.put("select_eventos", Backend::eventos);
        ENDPOINTS.put("select_locais", Backend::locais);
        ENDPOINTS.put("filtro_contratantes", Backend::contratantes);
        ENDPOINTS.put("evento_inserir", Backend::eventoInserir);
        ENDPOINTS.put("local_inserir", Backend::localInserir);
        Shows.register(ENDPOINTS);
    }

    /**
     * Starts the server once per class loader on a free port, sets "controlshow.url" and returns
     * that URL. Each Robolectric sandbox (e.g. another graphics mode) loads its own Backend, so the
     * shared property is set again on every call.
     */
    public static synchronized String start() {
        if (url == null) startOn(0);
        System.setProperty("controlshow.url", url);
        return url;
    }

    /** The live rows of a table (e.g. "pedidos"); tests may add or change rows. */
    public static List<JsonObject> table(String name) {
        ensureSeed();
        return TABLES.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** Standalone run: port from args[0] or 8080; prints the base URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        startOn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(url);
        Thread.currentThread().join();
    }

    private static synchronized void startOn(int port) {
        ensureSeed();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/aplicativo/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/aplicativo/";
        System.setProperty("controlshow.url", url);
    }

    private static synchronized void ensureSeed() {
        if (seeded) return;
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonObject root = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> rows = new CopyOnWriteArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                TABLES.put(e.getKey(), rows);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seeded = true;
    }

    // ---------------------------------------------------------------- HTTP

    /** The fields of one request (form fields or text parts), the file parts and the caller's address. */
    static final class Req {
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        String ip;

        /** The field trimmed (also of no-break spaces), or null when it was not sent. */
        String get(String k) {
            String v = f.get(k);
            return v == null ? null : v.replace('\u00A0', ' ').trim();
        }

        boolean has(String k) {
            return f.containsKey(k);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        String name = ex.getRequestURI().getPath().substring("/aplicativo/".length());
        Integer fault = FAULTS.get(name);
        if (fault != null) {
            if (fault > 0) ex.sendResponseHeaders(fault, -1);
            ex.close();
            return;
        }
        try {
            Req q = parse(ex);
            Function<Req, JsonObject> h = ENDPOINTS.get(name);
            synchronized (LOCK) {
                out = h == null ? fail("Endpoint desconhecido: " + name) : h.apply(q);
            }
        } catch (RuntimeException | IOException e) {
            out = fail("Erro no servidor: " + e);
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            multipart(q, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** multipart/form-data: text parts go to the fields, file parts store their file name. */
    private static void multipart(Req q, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hEnd = indexOf(body, crlf2, start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            String value = new String(body, hEnd + 4, Math.max(0, next - 2 - hEnd - 4), StandardCharsets.UTF_8);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) {
                q.files.put(name, filename);
            } else if (name != null) {
                // A String sent through a Gson converter arrives JSON-quoted.
                if (headers.toLowerCase(Locale.ROOT).contains("application/json") && value.startsWith("\"")) {
                    value = GSON.fromJson(value, String.class);
                }
                q.f.put(name, value);
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- data helpers

    static JsonObject status(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("status", s);
        return o;
    }

    static JsonObject ok(String mensagem) {
        JsonObject o = status("200");
        o.addProperty("mensagem", mensagem);
        return o;
    }

    static JsonObject fail(String mensagem) {
        JsonObject o = status("404");
        o.addProperty("mensagem", mensagem);
        return o;
    }

    /** A value as a string, or null when absent or JSON null. */
    static String s(JsonObject r, String k) {
        if (r == null) return null;
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A value as a string, "" when absent. */
    static String str(JsonObject r, String k) {
        String v = s(r, k);
        return v == null ? "" : v;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String orBlank(String v) {
        return v == null ? "" : v;
    }

    static String or0(String v) {
        return blank(v) ? "0" : v;
    }

    static JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject r : table(table)) if (value.equals(s(r, key))) return r;
        return null;
    }

    /** The next free numeric code of a table. */
    static String nextCode(String table, String key) {
        long max = 0;
        for (JsonObject r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(r, key)));
            } catch (NumberFormatException ignored) {
                // codes that are not numbers do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    /** A new object with the given keys copied as strings ("" when absent). */
    static JsonObject pick(JsonObject r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(r, k).trim());
        return o;
    }

    static boolean active(JsonObject r, String key) {
        return !"0".equals(s(r, key));
    }

    static JsonObject user(Req q) {
        return find("usuarios", "codigo", q.get("usuario"));
    }

    /** The client of a request: its "cliente" field, else the client of its "usuario". */
    static String cliente(Req q) {
        String c = q.get("cliente");
        return blank(c) ? str(user(q), "cliente") : c;
    }

    /** The artist if it belongs to the client. */
    static JsonObject artist(String codigo, String cliente) {
        JsonObject a = find("artistas", "codigo_art", codigo);
        return a != null && str(a, "codigo_cli").equals(cliente) && active(a, "ativo_art") ? a : null;
    }

    /** A date d/M/yyyy as dd/MM/yyyy, or null when it is not one. */
    static String dmy(String v) {
        LocalDate d = date(v);
        return d == null ? null : d.format(DMY);
    }

    static LocalDate date(String v) {
        if (blank(v)) return null;
        try {
            return LocalDate.parse(v.trim(), DMY_IN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A time H:mm as HH:mm; other text as it came. */
    static String hm(String v) {
        if (v == null) return null;
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2}).*").matcher(v.trim());
        return m.matches() ? String.format("%02d:%s", Integer.parseInt(m.group(1)), m.group(2)) : v.trim();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
    }

    /** An amount: dot-decimal, or pt-BR when it holds a comma; blank is 0. */
    static double num(String v) {
        if (blank(v)) return 0;
        if (v.contains(",")) return ptBr(v);
        return Double.parseDouble(v.trim());
    }

    /** A pt-BR amount ("R$ 1.234,56"): keep digits and the comma, the comma becomes the point. */
    static double ptBr(String v) {
        String t = v == null ? "" : v.replaceAll("[^0-9,]", "").replace(',', '.');
        return t.isEmpty() || t.equals(".") ? 0 : Double.parseDouble(t);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Adds a log row for a pedido or a compromisso. */
    static void log(String pedido, String compromisso, Req q, String acao) {
        JsonObject l = new JsonObject();
        l.addProperty("codigo_lop", nextCode("logs", "codigo_lop"));
        if (pedido != null) l.addProperty("codigo_ped", pedido);
        if (compromisso != null) l.addProperty("codigo_com", compromisso);
        l.addProperty("codigo_usu", str(user(q), "codigo"));
        l.addProperty("data_lop", now());
        l.addProperty("acao_lop", acao);
        l.addProperty("ip_lop", q.ip);
        table("logs").add(l);
    }

    // ---------------------------------------------------------------- users

    private static JsonObject usuario(JsonObject u) {
        JsonObject o = pick(u, USUARIO);
        o.addProperty("reserva_cli", str(find("clientes", "codigo_cli", str(u, "cliente")), "reserva_cli"));
        o.add("foto", blank(s(u, "foto")) ? JsonNull.INSTANCE : u.get("foto"));
        return o;
    }

    private static JsonObject login(Req q) {
        String email = q.get("email"), senha = q.get("senha");
        JsonObject u = null;
        if (!blank(email) && !blank(senha)) {
            for (JsonObject r : table("usuarios")) {
                if (str(r, "email").equalsIgnoreCase(email) && str(r, "senha").equals(senha) && active(r, "ativo_usu")) u = r;
            }
        }
        if (u == null) return status("404");
        JsonObject cli = find("clientes", "codigo_cli", str(u, "cliente"));
        if (cli == null || !"1".equals(s(cli, "assinatura_ativa"))) {
            JsonObject o = status("300");
            o.addProperty("redireciona", str(cli, "redireciona"));
            return o;
        }
        JsonObject o = status("200");
        o.add("usuario", usuario(u));
        JsonObject art = artist(s(u, "artista_padrao"), str(u, "cliente"));
        for (JsonObject a : table("artistas")) {
            if (art == null && artist(str(a, "codigo_art"), str(u, "cliente")) != null) art = a;
        }
        JsonObject padrao = pick(art, "codigo_art", "nome_art", "cor");
        if (art == null) padrao.addProperty("codigo_art", "0");
        o.add("artista_padrao", padrao);
        JsonObject p = u.has("permissoes") ? u.getAsJsonObject("permissoes") : new JsonObject();
        JsonObject perm = new JsonObject();
        for (String area : new String[]{"agenda", "financas", "compromisso"}) {
            JsonObject src = p.has(area) ? p.getAsJsonObject(area) : null;
            JsonObject a = new JsonObject();
            for (String flag : FLAGS) a.addProperty(flag, or0(s(src, flag)));
            perm.add(area, a);
        }
        perm.addProperty("ver_compromisso", or0(s(p, "ver_compromisso")));
        for (String l : LISTS) perm.add(l, p.has(l) ? p.get(l).deepCopy() : new JsonArray());
        o.add("permissoes", perm);
        return o;
    }

    private static JsonObject byEmail(String email) {
        if (blank(email)) return null;
        for (JsonObject r : table("usuarios")) if (str(r, "email").equalsIgnoreCase(email)) return r;
        return null;
    }

    private static JsonObject recuperarSenha(Req q) {
        JsonObject u = byEmail(q.get("email"));
        if (u == null) return fail("E-mail não encontrado.");
        return ok("Enviamos as instruções para recuperar a senha para " + str(u, "email") + ".");
    }

    private static JsonObject usuarioDados(Req q) {
        JsonObject u = user(q);
        if (u == null) return fail("Usuário não encontrado.");
        JsonObject o = ok("");
        o.add("usuario", usuario(u));
        return o;
    }

    private static JsonObject usuarioAlterarDados(Req q) {
        JsonObject u = user(q);
        String nome = q.get("nome"), email = q.get("email");
        if (u == null) return fail("Usuário não encontrado.");
        if (blank(nome) || blank(email)) return fail("Preencha o nome e o e-mail.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("E-mail inválido.");
        JsonObject other = byEmail(email);
        if (other != null && other != u) return fail("Este e-mail já está em uso.");
        u.addProperty("nome", nome);
        u.addProperty("email", email);
        return ok("Dados alterados com sucesso.");
    }

    private static JsonObject usuarioAlterarSenha(Req q) {
        JsonObject u = user(q);
        String atual = q.get("senha_atual"), senha = q.get("senha"), confirmar = q.get("confirmar");
        if (u == null) return fail("Usuário não encontrado.");
        if (atual == null || !atual.equals(str(u, "senha"))) return fail("A senha atual está incorreta.");
        if (blank(senha)) return fail("Informe a nova senha.");
        if (!senha.equals(confirmar)) return fail("A confirmação não confere com a nova senha.");
        u.addProperty("senha", senha);
        return ok("Senha alterada com sucesso.");
    }

    // ---------------------------------------------------------------- artists and selects

    private static JsonObject artistas(Req q) {
        JsonObject u = user(q);
        JsonArray list = new JsonArray();
        for (JsonObject a : table("artistas")) {
            if (u != null && artist(str(a, "codigo_art"), str(u, "cliente")) != null) list.add(pick(a, "codigo_art", "nome_art", "cor"));
        }
        JsonObject o = u == null ? fail("Usuário não encontrado.") : status("200");
        o.add("artistas", list);
        return o;
    }

    /** {"status":"200", listKey:[rows whose filterKey equals value, with the given keys]}. */
    private static JsonObject list(String table, String listKey, String filterKey, String value, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject r : table(table)) {
            if (filterKey == null || str(r, filterKey).equals(value)) list.add(pick(r, keys));
        }
        JsonObject o = status("200");
        o.add(listKey, list);
        return o;
    }

    /** Listed (status_eve "0") active events of the city and client; "404" without a list when there are none. */
    private static JsonObject eventos(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject e : table("eventos")) {
            if (str(e, "status_eve").equals("0") && active(e, "ativo_eve") && str(e, "codigo_cid").equals(q.get("cidade"))
                    && str(e, "codigo_cli").equals(cliente(q))) list.add(pick(e, "codigo_eve", "nome_eve"));
        }
        if (list.size() == 0) return status("404");
        JsonObject o = status("200");
        o.add("eventos", list);
        return o;
    }

    static final String[] LOCAIS = {"codigo_loc", "nome_loc", "local_loc", "capacidade_loc", "site_loc", "codigo_cid", "proprietario_loc",
            "ativo_loc", "cep_loc", "endereco_loc", "numero_loc", "bairro_loc", "complemento_loc", "casashow_loc", "foto_loc"};

    /** Active places of the city and client; "404" without a list when there are none. */
    private static JsonObject locais(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject l : table("locais")) {
            if (active(l, "ativo_loc") && str(l, "codigo_cid").equals(q.get("cidade")) && str(l, "codigo_cli").equals(cliente(q))) {
                list.add(pick(l, LOCAIS));
            }
        }
        if (list.size() == 0) return status("404");
        JsonObject o = status("200");
        o.add("locais", list);
        return o;
    }

    /** Active contratantes of the client whose name, trade name, company name or nickname holds termo. */
    private static JsonObject contratantes(Req q) {
        String termo = q.get("termo") == null ? "" : q.get("termo").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject c : table("contratantes")) {
            String names = (str(c, "nome_con") + "\n" + str(c, "fantasia_con") + "\n" + str(c, "razao_con") + "\n" + str(c, "apelido_con"))
                    .toLowerCase(Locale.ROOT);
            if (active(c, "ativo_con") && str(c, "codigo_cli").equals(cliente(q)) && names.contains(termo)) {
                JsonObject o = pick(c, "codigo_con", "nome_contratante", "fantasia_con", "razao_con", "apelido_con", "avaliacao_con");
                o.addProperty("nome_contratante", nomeCon(c));
                list.add(o);
            }
        }
        JsonObject o = status("200");
        o.add("contratantes", list);
        return o;
    }

    /** The name shown for a contratante: nome_contratante, else nome_con, else the trade name. */
    static String nomeCon(JsonObject c) {
        if (!blank(s(c, "nome_contratante"))) return s(c, "nome_contratante");
        return blank(s(c, "nome_con")) ? str(c, "fantasia_con") : s(c, "nome_con");
    }

    /** A listed event (status_eve "0"), then offered by select_eventos for its city and client. */
    private static JsonObject eventoInserir(Req q) {
        if (blank(q.get("nome")) || blank(q.get("cidade"))) return fail("Informe o nome e a cidade do evento.");
        JsonObject e = new JsonObject();
        e.addProperty("codigo_eve", nextCode("eventos", "codigo_eve"));
        e.addProperty("nome_eve", q.get("nome"));
        e.addProperty("codigo_tip", q.get("tipo") == null ? "" : q.get("tipo"));
        e.addProperty("codigo_cid", q.get("cidade"));
        e.addProperty("codigo_cli", cliente(q));
        e.addProperty("inicio_eve", orBlank(dmy(q.get("data_inicio"))));
        e.addProperty("fim_eve", orBlank(dmy(q.get("data_final"))));
        e.addProperty("status_eve", "0");
        e.addProperty("ativo_eve", "1");
        table("eventos").add(e);
        JsonObject o = ok("Evento cadastrado com sucesso.");
        o.addProperty("codigo", s(e, "codigo_eve"));
        return o;
    }

    /** A place, then offered by select_locais for its city and client with local_loc = nome. */
    private static JsonObject localInserir(Req q) {
        if (blank(q.get("nome")) || blank(q.get("cidade"))) return fail("Informe o nome e a cidade do local.");
        String cap = q.get("capacidade") == null ? "" : q.get("capacidade").replaceAll("[^0-9]", "");
        JsonObject l = new JsonObject();
        l.addProperty("codigo_loc", nextCode("locais", "codigo_loc"));
        l.addProperty("nome_loc", q.get("nome"));
        l.addProperty("local_loc", q.get("nome"));
        l.addProperty("capacidade_loc", cap.isEmpty() ? "0" : String.valueOf(Long.parseLong(cap)));
        l.addProperty("codigo_cid", q.get("cidade"));
        l.addProperty("codigo_cli", cliente(q));
        l.addProperty("ativo_loc", "1");
        table("locais").add(l);
        JsonObject o = ok("Local cadastrado com sucesso.");
        o.addProperty("codigo", s(l, "codigo_loc"));
        return o;
    }

    /** Rows of a table as a list (used by Shows). */
    static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (str(r, key).equals(value)) out.add(r);
        return out;
    }
}
