/*
 * Stands in for the app's outside servers: the panel (configuration, portals, logo, background,
 * QR images, ads, agenda, pay and support pages), the Xtream-style IPTV player API of each portal
 * (player_api.php actions, EPG, stream files), TMDB (API and images) and the sports API.
 * One HttpServer on 127.0.0.1; every answer is computed from the request and the made-up data in
 * stubs/server/data (system property zyon.stubs.data overrides that folder).
 *
 * URL layout (B = http://127.0.0.1:<port>/):
 *   B panel/                       panel base (settings slot 0 and 25)
 *     api/index.php[?username=&password=]  panel JSON below (slot 1); GET B panel/ answers the same.
 *                                  With a known username, that account's portal comes first.
 *     api/mhso.php?username=       {"username","found","status","exp_date","portals":[...]} (slot 2)
 *     api/add.php?username=&password=  {"ok":true,"message","portal":{...}}; 401 bad, 403 expired (slot 3)
 *     img/logo.png, img/background.png      PNGs drawn from the panel name (slots 4, 5)
 *     qr/manual.png                QR PNG of B panel/manual.html (slot 6)
 *     qr/device.png?device=<token> QR PNG of B panel/activate.html?device=<token> (slot 7);
 *                                  "mac", "token" or "username" are read when "device" is absent
 *     ads.html (slot 8), agenda.html (slot 9), pay.html, support.html, manual.html, activate.html
 *   B iptv/<portalId>/             portal server URL (Portal.url, slot 27 is portal p1)
 *     player_api.php?username=&password=[&action=...]  Xtream actions, see playerApi()
 *   <any prefix>/live|movie|series/<user>/<pass>/<id>.<ext>   stream body (video/mp2t, video/mp4,
 *     video/x-matroska; .m3u8 answers a one-segment playlist). 401 bad account, 404 unknown id.
 *     Under iptv/<portalId>/ the account must belong to that portal; elsewhere to any portal.
 *     player_api.php answers under any prefix the same way.
 *   B tmdb/3/movie/{id}, tv/{id}, tv/{id}/season/{s}/episode/{e}, tv/episode/{id}
 *     ?api_key=<panel tmdb_api_key>&language=..  (401 with a wrong key, 404 unknown id)
 *   B tmdb/t/p/<size>/<file>       generated PNG (stands in for the TMDB image host)
 *   B sports/ and B sports/jogos   SportsApiResponse JSON. Token: query ?token=<slot 29> or header
 *                                  "Authorization: Bearer <slot 29>"; 401 otherwise.
 *   B img/<name>.png               generated icon/cover/logo PNG labelled with <name>
 * JSON answers carry an ETag; a matching If-None-Match gets 304 without a body.
 *
 * Panel JSON (api/index.php), for services.PanelService:
 * {
 *   "panel_id": "zyon-stub", "name": "Zyon Stub",
 *   "layout_variant": 1,                      // HomeActivity variant 0..8 (getLayoutVariant)
 *   "logo_url": "B panel/img/logo.png",       // getLogoFile / downloadLogo
 *   "background_url": "B panel/img/background.png",   // downloadBackground
 *   "payment_link": "B panel/pay.html", "support_link": "B panel/support.html",
 *   "footer_note": "...", "zap_text": "...",  // getFooterNote / getZapText
 *   "tmdb_api_key": "...",                    // getTmdbApiKey
 *   "parental_keywords": ["infantil",...],    // getParentalKeywords: KidsActivity's catalogue words
 *   "adult_keywords": ["adultos",...],        // categories behind the parental password
 *   "sports_categories": ["Esportes"],        // getSportsCategories
 *   "novela_categories": ["Novelas"],         // getNovelaCategories / novela keywords of the panel
 *   "filter_keywords": ["esporte",...],       // getFilterKeywords (LiveActivity sports filter)
 *   "ads_url": "B panel/ads.html", "agenda_url": "B panel/agenda.html",
 *   "sports_api_base": "B sports/",
 *   "portals": [{"panelId":"p1","name":"Zyon Principal","url":"B iptv/p1/"}, ...]  // models.Portal
 * }
 *
 * Settings file (written by start): java.util.Properties lines slot.<N>=<value> at the path of
 * system property zyon.native.settings, else target/stubs/native-settings.properties; the property
 * is then set to the absolute path. Slots 1-7 are paths relative to the panel base (slot 0); the
 * query parameters named above are appended by the builders. zyon.tmdb.base is set to B tmdb/3/,
 * zyon.tmdb.image to B tmdb/t/p/.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServers {
    static final ZoneId TZ = ZoneId.of("America/Sao_Paulo");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern STREAM = Pattern.compile(".*/(live|movie|series)/([^/]+)/([^/]+)/([^/.]+)\\.(\\w+)$");
    static final String INDEX = "api/index.php", MHSO = "api/mhso.php", ADD = "api/add.php",
            LOGO = "img/logo.png", BACKGROUND = "img/background.png",
            QR_MANUAL = "qr/manual.png", QR = "qr/device.png";

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject panel, live, vod, series, sports;
    private final JsonArray accounts;

    private StubServers(HttpServer http, ExecutorService pool, Path data) throws IOException {
        this.http = http;
        this.pool = pool;
        panel = read(data, "panel.json").getAsJsonObject();
        accounts = read(data, "accounts.json").getAsJsonObject().getAsJsonArray("accounts");
        live = read(data, "live.json").getAsJsonObject();
        vod = read(data, "vod.json").getAsJsonObject();
        series = read(data, "series.json").getAsJsonObject();
        sports = read(data, "sports.json").getAsJsonObject();
    }

    /** Starts all stand-in servers on 127.0.0.1 (port 0: a free port) and writes the settings file. */
    public static StubServers start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServers s = new StubServers(http, pool, dataDir());
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        s.writeSettings();
        System.setProperty("zyon.tmdb.base", s.tmdbBase());
        System.setProperty("zyon.tmdb.image", s.baseUrl() + "tmdb/t/p/");
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public String panelBase() { return baseUrl() + "panel/"; }
    public String portalBase(String portalId) { return baseUrl() + "iptv/" + portalId + "/"; }
    public String tmdbBase() { return baseUrl() + "tmdb/3/"; }
    public String sportsBase() { return baseUrl() + "sports/"; }

    /** Starts the servers (port from the first argument or zyon.stubs.port, default free) and waits. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("zyon.stubs.port", 0);
        StubServers s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub servers at " + s.baseUrl() + " ; settings " + System.getProperty("zyon.native.settings"));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- settings and data

    private void writeSettings() throws IOException {
        String prop = System.getProperty("zyon.native.settings");
        Path file = Paths.get(prop != null && !prop.isBlank() ? prop : "target/stubs/native-settings.properties").toAbsolutePath();
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        JsonObject p1 = panel.getAsJsonArray("portals").get(0).getAsJsonObject();
        Map<Integer, String> slots = new LinkedHashMap<>();
        slots.put(0, panelBase());
        slots.put(1, INDEX);
        slots.put(2, MHSO);
        slots.put(3, ADD);
        slots.put(4, LOGO);
        slots.put(5, BACKGROUND);
        slots.put(6, QR_MANUAL);
        slots.put(7, QR);
        slots.put(8, panelBase() + "ads.html");
        slots.put(9, panelBase() + "agenda.html");
        slots.put(25, panelBase());
        slots.put(26, str(p1, "name"));
        slots.put(27, portalBase(str(p1, "panelId")));
        slots.put(28, sportsBase());
        slots.put(29, str(panel, "sports_api_token"));
        StringBuilder sb = new StringBuilder("# Native stand-in settings, written by stubs.StubServers at " + Instant.now() + "\n");
        slots.forEach((k, v) -> sb.append("slot.").append(k).append('=').append(escape(v)).append('\n'));
        Files.writeString(file, sb.toString(), StandardCharsets.ISO_8859_1);
        System.setProperty("zyon.native.settings", file.toString());
    }

    private static String escape(String v) {
        StringBuilder sb = new StringBuilder();
        for (char c : v.toCharArray()) {
            if (c == '\\') sb.append("\\\\");
            else if (c < 0x20 || c > 0x7e) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static Path dataDir() throws IOException {
        String prop = System.getProperty("zyon.stubs.data");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            for (String rel : new String[]{"stubs/server/data", "server/data", "data"}) {
                if (Files.isRegularFile(d.resolve(rel).resolve("panel.json"))) return d.resolve(rel);
            }
        }
        throw new IOException("stub data not found: set -Dzyon.stubs.data=<dir with panel.json>");
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String portal = path.startsWith("/iptv/") ? path.split("/")[2] : null;
            Matcher sm = STREAM.matcher(ex.getRequestURI().getRawPath());
            if (path.endsWith("/player_api.php")) playerApi(ex, portal, q);
            else if (sm.matches()) stream(ex, portal, sm);
            else if (path.startsWith("/panel/")) panelRoute(ex, path.substring(7), q);
            else if (path.startsWith("/tmdb/3/")) tmdb(ex, path.substring(8), q);
            else if (path.startsWith("/tmdb/t/p/")) tmdbImage(ex, path.substring(10));
            else if (path.equals("/sports/") || path.equals("/sports/jogos")) sportsApi(ex, q);
            else if (path.startsWith("/img/") && path.endsWith(".png")) {
                String label = path.substring(5, path.length() - 4).replace('-', ' ');
                send(ex, 200, "image/png", png(200, 200, label, label.hashCode(), false));
            } else json(ex, 404, m("error", "not found", "path", path));
        } catch (Exception e) {
            try { json(ex, 500, m("error", String.valueOf(e))); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- panel

    private void panelRoute(HttpExchange ex, String rest, Map<String, String> q) throws Exception {
        String user = first(q, "username", "user");
        switch (rest) {
            case "", INDEX -> json(ex, 200, panelConfig(user));
            case MHSO -> {
                List<Object> portals = new ArrayList<>();
                JsonObject acc = null;
                for (JsonElement e : accounts) {
                    if (!str(e.getAsJsonObject(), "username").equals(user)) continue;
                    acc = e.getAsJsonObject();
                    portals.add(portal(str(acc, "portal")));
                }
                json(ex, 200, m("username", user, "found", acc != null, "status", acc == null ? null : status(acc),
                        "exp_date", acc == null ? null : String.valueOf(expDate(acc)), "portals", portals));
            }
            case ADD -> {
                JsonObject acc = account(null, user, first(q, "password", "pass"));
                if (acc == null) json(ex, 401, m("ok", false, "message", "Usuário ou senha inválidos"));
                else if (!status(acc).equals("Active")) json(ex, 403, m("ok", false, "message", "Conta vencida"));
                else json(ex, 200, m("ok", true, "message", "Conta adicionada", "portal", portal(str(acc, "portal"))));
            }
            case LOGO -> send(ex, 200, "image/png", png(400, 120, str(panel, "name"), 7, false));
            case BACKGROUND -> send(ex, 200, "image/png", png(640, 360, "", str(panel, "name").hashCode(), true));
            case QR_MANUAL -> send(ex, 200, "image/png", qr(panelBase() + "manual.html"));
            case QR -> {
                String device = first(q, "device", "mac", "token", "username");
                if (device == null) json(ex, 400, m("error", "device missing"));
                else send(ex, 200, "image/png", qr(panelBase() + "activate.html?device=" + enc(device)));
            }
            case "ads.html" -> html(ex, str(panel, "name"), adsHtml());
            case "agenda.html" -> html(ex, "Agenda esportiva", agendaHtml());
            case "pay.html" -> {
                StringBuilder sb = new StringBuilder("<ul>");
                for (JsonElement e : panel.getAsJsonArray("plans")) {
                    sb.append("<li>").append(h(str(e.getAsJsonObject(), "name"))).append(": ")
                            .append(h(str(e.getAsJsonObject(), "price"))).append("</li>");
                }
                html(ex, "Pagamento", (user != null ? "<p>Conta: " + h(user) + "</p>" : "") + sb + "</ul>");
            }
            case "support.html" -> html(ex, "Suporte", "<p>" + h(str(panel, "zap_text")) + "</p>");
            case "manual.html" -> html(ex, "Login manual", "<p>Digite usuário e senha no aplicativo "
                    + h(str(panel, "name")) + ".</p><p>Servidores: " + panel.getAsJsonArray("portals").size() + "</p>");
            case "activate.html" -> html(ex, "Ativar dispositivo", "<p>Dispositivo: <b>"
                    + h(String.valueOf(q.get("device"))) + "</b></p><p><a href=\"pay.html\">Pagar</a></p>");
            default -> json(ex, 404, m("error", "not found"));
        }
    }

    private Map<String, Object> panelConfig(String user) {
        List<Object> portals = new ArrayList<>();
        String first = null;
        for (JsonElement e : accounts) {
            if (str(e.getAsJsonObject(), "username").equals(user)) first = str(e.getAsJsonObject(), "portal");
        }
        for (JsonElement e : panel.getAsJsonArray("portals")) {
            String id = str(e.getAsJsonObject(), "panelId");
            if (id.equals(first)) portals.add(0, portal(id)); else portals.add(portal(id));
        }
        Map<String, Object> out = m("panel_id", str(panel, "panel_id"), "name", str(panel, "name"),
                "layout_variant", panel.get("layout_variant").getAsInt(),
                "logo_url", panelBase() + LOGO, "background_url", panelBase() + BACKGROUND,
                "payment_link", panelBase() + "pay.html", "support_link", panelBase() + "support.html",
                "footer_note", str(panel, "footer_note"), "zap_text", str(panel, "zap_text"),
                "tmdb_api_key", str(panel, "tmdb_api_key"));
        for (String k : new String[]{"parental_keywords", "adult_keywords", "sports_categories", "novela_categories", "filter_keywords"}) {
            out.put(k, panel.get(k));
        }
        out.put("ads_url", panelBase() + "ads.html");
        out.put("agenda_url", panelBase() + "agenda.html");
        out.put("sports_api_base", sportsBase());
        out.put("portals", portals);
        return out;
    }

    private Map<String, Object> portal(String id) {
        for (JsonElement e : panel.getAsJsonArray("portals")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "panelId").equals(id)) return m("panelId", id, "name", str(p, "name"), "url", portalBase(id));
        }
        return null;
    }

    private String adsHtml() {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : panel.getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            sb.append("<div class=\"ad\"><img src=\"").append(img(str(a, "title"))).append("\" width=\"120\"><h2>")
                    .append(h(str(a, "title"))).append("</h2><p>").append(h(str(a, "text"))).append("</p></div>");
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private String agendaHtml() {
        StringBuilder sb = new StringBuilder();
        Map<String, List<Map<String, Object>>> groups = matches();
        String[][] titles = {{"ao_vivo", "Ao vivo"}, {"proximos", "Próximos"}, {"encerrados", "Encerrados"}};
        for (String[] t : titles) {
            sb.append("<h2>").append(t[1]).append("</h2><table>");
            for (Map<String, Object> mt : groups.get(t[0])) {
                sb.append("<tr id=\"").append(String.valueOf(mt.get("url")).replaceAll(".*#", "")).append("\"><td>")
                        .append(mt.get("hora")).append("</td><td>").append(h((String) mt.get("liga"))).append("</td><td>")
                        .append(h((String) mt.get("time_casa"))).append(' ').append(mt.get("placar_casa")).append(" x ")
                        .append(mt.get("placar_fora")).append(' ').append(h((String) mt.get("time_fora"))).append("</td><td>")
                        .append(h(String.join(", ", (List<String>) mt.get("canais")))).append("</td><td>")
                        .append(mt.get("momento")).append("</td></tr>");
            }
            sb.append("</table>");
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- IPTV player API

    /** The account with this name (in the given portal, or any when null) and password, else null. */
    private JsonObject account(String portal, String user, String pass) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(user) && str(a, "password").equals(pass)
                    && (portal == null || str(a, "portal").equals(portal))) return a;
        }
        return null;
    }

    private static long expDate(JsonObject acc) { return unix(str(acc, "exp_date")); }

    private static String status(JsonObject acc) {
        return expDate(acc) < Instant.now().getEpochSecond() ? "Expired" : "Active";
    }

    private void playerApi(HttpExchange ex, String portal, Map<String, String> q) throws IOException {
        JsonObject acc = account(portal, q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (acc == null) {
            json(ex, action.isEmpty() ? 200 : 401, m("user_info", m("auth", 0)));
            return;
        }
        if (action.isEmpty()) {
            long now = Instant.now().getEpochSecond();
            json(ex, 200, m("user_info", m("username", str(acc, "username"), "password", str(acc, "password"),
                            "message", str(panel, "message"), "auth", 1, "status", status(acc),
                            "exp_date", String.valueOf(expDate(acc)), "is_trial", String.valueOf(acc.get("is_trial").getAsInt()),
                            "active_cons", "0", "created_at", String.valueOf(unix(str(acc, "created_at"))),
                            "max_connections", String.valueOf(acc.get("max_connections").getAsInt()),
                            "allowed_output_formats", List.of("m3u8", "ts")),
                    "server_info", m("url", "127.0.0.1", "port", String.valueOf(port()), "https_port", "",
                            "server_protocol", "http", "rtmp_port", "", "timezone", TZ.getId(), "timestamp_now", now,
                            "time_now", DT.format(ZonedDateTime.now(TZ)), "process", true)));
            return;
        }
        if (!status(acc).equals("Active")) {
            json(ex, 401, m("user_info", m("auth", 0, "status", "Expired")));
            return;
        }
        String cat = q.get("category_id");
        switch (action) {
            case "get_live_categories" -> json(ex, 200, categories(live));
            case "get_vod_categories" -> json(ex, 200, categories(vod));
            case "get_series_categories" -> json(ex, 200, categories(series));
            case "get_live_streams" -> json(ex, 200, list(live, "streams", cat, this::liveItem));
            case "get_vod_streams" -> json(ex, 200, list(vod, "movies", cat, this::vodItem));
            case "get_series" -> json(ex, 200, list(series, "series", cat, this::seriesItem));
            case "get_vod_info" -> {
                JsonObject mv = find(vod, "movies", "stream_id", q.get("vod_id"));
                if (mv == null) json(ex, 404, m("info", List.of(), "movie_data", List.of()));
                else json(ex, 200, vodInfo(mv));
            }
            case "get_series_info" -> {
                JsonObject s = find(series, "series", "series_id", q.get("series_id"));
                if (s == null) json(ex, 404, m("seasons", List.of(), "info", List.of(), "episodes", List.of()));
                else json(ex, 200, seriesInfo(s));
            }
            case "get_short_epg", "get_simple_data_table" -> {
                JsonObject ch = find(live, "streams", "stream_id", q.get("stream_id"));
                boolean table = action.equals("get_simple_data_table");
                int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4;
                if (ch == null) json(ex, 404, m("epg_listings", List.of()));
                else json(ex, 200, m("epg_listings", epg(ch, table, limit)));
            }
            default -> json(ex, 400, m("error", "unknown action " + action));
        }
    }

    private static List<Object> categories(JsonObject src) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : src.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(m("category_id", str(c, "category_id"), "category_name", str(c, "category_name"), "parent_id", 0));
        }
        return out;
    }

    private interface Item { Map<String, Object> make(JsonObject o, int num); }

    private static List<Object> list(JsonObject src, String key, String cat, Item item) {
        List<Object> out = new ArrayList<>();
        JsonArray arr = src.getAsJsonArray(key);
        for (int i = 0; i < arr.size(); i++) {
            JsonObject o = arr.get(i).getAsJsonObject();
            if (cat == null || cat.isEmpty() || cat.equals(str(o, "category_id"))) out.add(item.make(o, i + 1));
        }
        return out;
    }

    private static JsonObject find(JsonObject src, String key, String idKey, String id) {
        for (JsonElement e : src.getAsJsonArray(key)) {
            JsonElement v = e.getAsJsonObject().get(idKey);
            if (v != null && String.valueOf(v.getAsLong()).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean isAdult(String categoryId) {
        for (JsonElement e : live.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "category_id").equals(categoryId)) continue;
            String name = str(c, "category_name").toLowerCase(Locale.ROOT);
            for (JsonElement k : panel.getAsJsonArray("adult_keywords")) if (name.contains(k.getAsString())) return true;
        }
        return false;
    }

    private Map<String, Object> liveItem(JsonObject c, int num) {
        String cat = str(c, "category_id");
        List<Integer> categoryIds = new ArrayList<>(List.of(Integer.parseInt(cat)));
        if (c.has("also_in")) for (JsonElement id : c.getAsJsonArray("also_in")) categoryIds.add(id.getAsInt());
        return m("num", num, "name", str(c, "name"), "stream_type", "live", "stream_id", c.get("stream_id").getAsLong(),
                "stream_icon", img(str(c, "name")), "epg_channel_id", str(c, "epg_channel_id"), "added", added(c),
                "is_adult", isAdult(cat) ? "1" : "0", "category_id", cat, "category_ids", categoryIds,
                "custom_sid", "", "tv_archive", 0, "direct_source", "", "tv_archive_duration", 0, "thumbnail", "");
    }

    private static String name(JsonObject o) { return str(o, "title") + " (" + o.get("year").getAsInt() + ")"; }

    private static String rating(JsonObject o) { return String.valueOf(o.get("rating").getAsDouble()); }

    private Map<String, Object> vodItem(JsonObject mv, int num) {
        String cat = str(mv, "category_id");
        return m("num", num, "name", name(mv), "title", str(mv, "title"), "year", String.valueOf(mv.get("year").getAsInt()),
                "stream_type", "movie", "stream_id", mv.get("stream_id").getAsLong(), "stream_icon", img(str(mv, "title")),
                "rating", rating(mv), "rating_5based", mv.get("rating").getAsDouble() / 2, "added", added(mv),
                "plot", str(mv, "plot"), "genre", str(mv, "genre"), "tmdb_id", tmdbId(mv),
                "category_id", cat, "category_ids", List.of(Integer.parseInt(cat)),
                "container_extension", str(mv, "container_extension"), "custom_sid", "", "direct_source", "");
    }

    private Map<String, Object> seriesItem(JsonObject s, int num) {
        String cat = str(s, "category_id");
        String year = String.valueOf(s.get("year").getAsInt());
        return m("num", num, "name", name(s), "title", str(s, "title"), "year", year, "stream_type", "series",
                "series_id", s.get("series_id").getAsLong(), "cover", img(str(s, "title")), "plot", str(s, "plot"),
                "cast", str(s, "cast"), "director", str(s, "director"), "genre", str(s, "genre"),
                "releaseDate", year + "-01-01", "release_date", year + "-01-01", "last_modified", added(s),
                "rating", rating(s), "rating_5based", s.get("rating").getAsDouble() / 2,
                "backdrop_path", List.of(tmdbImg("w1280", "series", s.get("series_id").getAsLong())),
                "youtube_trailer", "", "tmdb", tmdbId(s) == null ? "" : String.valueOf(tmdbId(s)),
                "episode_run_time", String.valueOf(s.get("episode_minutes").getAsInt()),
                "category_id", cat, "category_ids", List.of(Integer.parseInt(cat)));
    }

    private Map<String, Object> vodInfo(JsonObject mv) {
        int min = mv.get("duration_min").getAsInt();
        String year = String.valueOf(mv.get("year").getAsInt());
        Long tmdb = tmdbId(mv);
        String backdrop = tmdbImg("w1280", "movie", tmdb != null ? tmdb : mv.get("stream_id").getAsLong());
        Map<String, Object> info = m("tmdb_id", tmdb, "name", name(mv), "o_name", str(mv, "title"),
                "cover_big", img(str(mv, "title")), "movie_image", img(str(mv, "title")),
                "releasedate", year + "-01-01", "release_date", year + "-01-01", "youtube_trailer", "",
                "director", str(mv, "director"), "actors", str(mv, "cast"), "cast", str(mv, "cast"),
                "description", str(mv, "plot"), "plot", str(mv, "plot"), "age", "", "country", str(mv, "country"),
                "genre", str(mv, "genre"), "backdrop_path", List.of(backdrop), "duration_secs", min * 60,
                "duration", String.format("%02d:%02d:00", min / 60, min % 60), "bitrate", 0, "rating", mv.get("rating").getAsDouble());
        Map<String, Object> data = m("stream_id", mv.get("stream_id").getAsLong(), "name", name(mv), "title", str(mv, "title"),
                "year", year, "added", added(mv), "category_id", str(mv, "category_id"),
                "category_ids", List.of(Integer.parseInt(str(mv, "category_id"))),
                "container_extension", str(mv, "container_extension"), "custom_sid", "", "direct_source", "");
        return m("info", info, "movie_data", data);
    }

    private Map<String, Object> seriesInfo(JsonObject s) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        int min = s.get("episode_minutes").getAsInt();
        String year = String.valueOf(s.get("year").getAsInt());
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            int sn = se.getAsJsonObject().get("season_number").getAsInt();
            JsonArray eps = se.getAsJsonObject().getAsJsonArray("episodes");
            seasons.add(m("air_date", String.format("%s-%02d-01", year, sn), "episode_count", eps.size(),
                    "id", s.get("series_id").getAsLong() * 100 + sn, "name", "Temporada " + sn,
                    "overview", str(s, "plot"), "season_number", sn, "vote_average", s.get("rating").getAsDouble(),
                    "cover", img(str(s, "title") + " T" + sn), "cover_big", img(str(s, "title") + " T" + sn)));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < eps.size(); i++) {
                JsonObject ep = eps.get(i).getAsJsonObject();
                long id = ep.get("id").getAsLong();
                list.add(m("id", String.valueOf(id), "episode_num", i + 1,
                        "title", String.format("%s - S%02dE%02d - %s", str(s, "title"), sn, i + 1, str(ep, "title")),
                        "container_extension", str(s, "container_extension"),
                        "info", m("tmdb_id", tmdbId(ep), "releasedate", String.format("%s-%02d-%02d", year, sn, i + 1),
                                "plot", str(ep, "plot"), "duration_secs", min * 60, "duration", String.format("00:%02d:00", min),
                                "movie_image", tmdbImg("w500", "episode", id), "bitrate", 0,
                                "rating", s.get("rating").getAsDouble(), "season", sn, "name", str(ep, "title")),
                        "custom_sid", "", "added", added(s), "season", sn, "direct_source", ""));
            }
            episodes.put(String.valueOf(sn), list);
        }
        Map<String, Object> info = seriesItem(s, 0);
        info.remove("num");
        info.put("tmdb_id", tmdbId(s));
        return m("seasons", seasons, "info", info, "episodes", episodes);
    }

    /** Programmes of fixed length, aligned to multiples of it, cycling through the channel's titles. */
    private static List<Object> epg(JsonObject ch, boolean wholeDay, int limit) {
        long len = ch.get("minutes").getAsLong() * 60, now = Instant.now().getEpochSecond();
        long from = wholeDay ? LocalDate.now(TZ).atStartOfDay(TZ).toEpochSecond() / len : now / len;
        long to = wholeDay ? from + 86400 / len + 1 : from + Math.max(1, limit);
        JsonArray titles = ch.getAsJsonArray("programs");
        long sid = ch.get("stream_id").getAsLong();
        List<Object> out = new ArrayList<>();
        for (long k = from; k < to; k++) {
            long start = k * len, stop = start + len;
            String title = titles.get((int) Math.floorMod(k + sid, (long) titles.size())).getAsString();
            String desc = title + " - " + str(ch, "name");
            Map<String, Object> p = m("id", String.valueOf(sid * 1_000_000 + Math.floorMod(k, 1_000_000L)),
                    "epg_id", String.valueOf(sid), "title", b64(title), "lang", "pt",
                    "start", DT.format(Instant.ofEpochSecond(start).atZone(TZ)), "end", DT.format(Instant.ofEpochSecond(stop).atZone(TZ)),
                    "description", b64(desc), "channel_id", str(ch, "epg_channel_id"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop));
            if (wholeDay) {
                p.put("now_playing", start <= now && now < stop ? 1 : 0);
                p.put("has_archive", 0);
            }
            out.add(p);
        }
        return out;
    }

    private void stream(HttpExchange ex, String portal, Matcher sm) throws IOException {
        String kind = sm.group(1), id = sm.group(4), ext = sm.group(5).toLowerCase(Locale.ROOT);
        JsonObject acc = account(portal, dec(sm.group(2)), dec(sm.group(3)));
        if (acc == null || !status(acc).equals("Active")) {
            send(ex, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = null;
        if (kind.equals("live")) {
            JsonObject c = find(live, "streams", "stream_id", id);
            if (c != null) title = str(c, "name");
        } else if (kind.equals("movie")) {
            JsonObject mv = find(vod, "movies", "stream_id", id);
            if (mv != null) title = name(mv);
        } else {
            for (JsonElement s : series.getAsJsonArray("series")) {
                for (JsonElement se : s.getAsJsonObject().getAsJsonArray("seasons")) {
                    for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (String.valueOf(ep.getAsJsonObject().get("id").getAsLong()).equals(id)) {
                            title = str(s.getAsJsonObject(), "title") + " - " + str(ep.getAsJsonObject(), "title");
                        }
                    }
                }
            }
        }
        if (title == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] tag = (kind + ":" + id + ":" + title).getBytes(StandardCharsets.UTF_8);
        switch (ext) {
            case "m3u8" -> send(ex, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                    + "#EXT-X-MEDIA-SEQUENCE:" + Instant.now().getEpochSecond() / 10 + "\n#EXTINF:10.0,\n" + id + ".ts\n").getBytes(StandardCharsets.UTF_8));
            case "mp4", "mkv" -> {
                // A minute of silent 8 kHz 8-bit PCM in a WAV file (the tag in a chunk of its own):
                // players sniff it whatever the extension and play it without a hardware decoder.
                int rate = 8000, data = rate * 60, pad = tag.length % 2;
                java.nio.ByteBuffer w = java.nio.ByteBuffer.allocate(44 + 8 + tag.length + pad + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                w.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(w.capacity() - 8).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                        .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                        .put("zyon".getBytes(StandardCharsets.US_ASCII)).putInt(tag.length).put(tag).put(new byte[pad])
                        .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
                java.util.Arrays.fill(w.array(), w.position(), w.capacity(), (byte) 0x80);
                send(ex, 200, ext.equals("mp4") ? "video/mp4" : "video/x-matroska", w.array());
            }
            default -> {
                byte[] ts = new byte[188 * 3];
                java.util.Arrays.fill(ts, (byte) 0xFF);
                for (int k = 0; k < 3; k++) {
                    ts[k * 188] = 0x47;
                    ts[k * 188 + 1] = 0x1F;
                    ts[k * 188 + 3] = 0x10;
                }
                System.arraycopy(tag, 0, ts, 4, Math.min(tag.length, 180));
                send(ex, 200, "video/mp2t", ts);
            }
        }
    }

    // ---------------------------------------------------------------- TMDB

    private void tmdb(HttpExchange ex, String rest, Map<String, String> q) throws IOException {
        // Only the api_key query parameter is checked here, and the language parameter is never
        // read, so every answer keeps the data's own wording. TMDB itself also accepts a Bearer
        // read access token in the Authorization header, and it localises titles and overviews by
        // language.
        if (!str(panel, "tmdb_api_key").equals(q.get("api_key"))) {
            json(ex, 401, m("status_code", 7, "status_message", "Invalid API key: You must be granted a valid key.", "success", false));
            return;
        }
        String[] p = rest.split("/");
        Object body = null;
        if (p.length == 2 && p[0].equals("movie")) {
            JsonObject mv = find(vod, "movies", "tmdb_id", p[1]);
            if (mv != null) {
                long id = tmdbId(mv);
                List<Object> genres = new ArrayList<>();
                // Genre ids come from the genre name's hash modulo 10000, and floorMod keeps them
                // non-negative. They stay the same between runs over the same data, but they do
                // not match TMDB's own fixed genre ids.
                for (String g : str(mv, "genre").split(",\\s*")) genres.add(m("id", Math.floorMod(g.hashCode(), 10000), "name", g));
                // vote_count is always 100 and imdb_id is always null in this stub. TMDB reports
                // each title's actual vote count and gives an IMDb id where it has one.
                body = m("id", id, "imdb_id", null, "title", str(mv, "title"), "original_title", str(mv, "title"),
                        "original_language", "pt", "overview", str(mv, "plot"), "release_date", mv.get("year").getAsInt() + "-01-01",
                        "runtime", mv.get("duration_min").getAsInt(), "vote_average", mv.get("rating").getAsDouble(), "vote_count", 100,
                        "popularity", mv.get("rating").getAsDouble() * 10, "genres", genres, "tagline", "", "status", "Released",
                        "adult", false, "video", false, "budget", 0, "revenue", 0, "homepage", "",
                        "backdrop_path", "/movie_" + id + "_backdrop.png", "poster_path", "/movie_" + id + "_poster.png",
                        "production_countries", List.of(m("iso_3166_1", "BR", "name", str(mv, "country"))),
                        "spoken_languages", List.of(m("iso_639_1", "pt", "name", "Português")));
            }
        } else if (p.length == 2 && p[0].equals("tv")) {
            JsonObject s = find(series, "series", "tmdb_id", p[1]);
            if (s != null) {
                List<Object> seasons = new ArrayList<>();
                for (JsonElement se : s.getAsJsonArray("seasons")) {
                    int sn = se.getAsJsonObject().get("season_number").getAsInt();
                    seasons.add(m("id", tmdbId(s) * 100 + sn, "season_number", sn, "name", "Temporada " + sn,
                            "episode_count", se.getAsJsonObject().getAsJsonArray("episodes").size(), "overview", str(s, "plot"),
                            "air_date", String.format("%d-%02d-01", s.get("year").getAsInt(), sn), "poster_path", "/tv_" + tmdbId(s) + "_s" + sn + ".png"));
                }
                body = m("id", tmdbId(s), "name", str(s, "title"), "original_name", str(s, "title"), "overview", str(s, "plot"),
                        "first_air_date", s.get("year").getAsInt() + "-01-01", "number_of_seasons", seasons.size(),
                        "vote_average", s.get("rating").getAsDouble(), "backdrop_path", "/tv_" + tmdbId(s) + "_backdrop.png",
                        "poster_path", "/tv_" + tmdbId(s) + "_poster.png", "seasons", seasons);
            }
        } else if ((p.length == 3 && p[0].equals("tv") && p[1].equals("episode"))
                || (p.length == 6 && p[0].equals("tv") && p[2].equals("season") && p[4].equals("episode"))) {
            boolean byId = p.length == 3;
            for (JsonElement s : series.getAsJsonArray("series")) {
                JsonObject so = s.getAsJsonObject();
                if (!byId && !String.valueOf(tmdbId(so)).equals(p[1])) continue;
                for (JsonElement se : so.getAsJsonArray("seasons")) {
                    int sn = se.getAsJsonObject().get("season_number").getAsInt();
                    JsonArray eps = se.getAsJsonObject().getAsJsonArray("episodes");
                    for (int i = 0; i < eps.size(); i++) {
                        JsonObject ep = eps.get(i).getAsJsonObject();
                        boolean hit = byId ? String.valueOf(tmdbId(ep)).equals(p[2])
                                : String.valueOf(sn).equals(p[3]) && String.valueOf(i + 1).equals(p[5]);
                        if (!hit) continue;
                        long id = tmdbId(ep) != null ? tmdbId(ep) : ep.get("id").getAsLong();
                        body = m("id", id, "name", str(ep, "title"), "overview", str(ep, "plot") + " (" + str(so, "title") + ")",
                                "season_number", sn, "episode_number", i + 1, "air_date", String.format("%d-%02d-01", so.get("year").getAsInt(), sn),
                                "runtime", so.get("episode_minutes").getAsInt(), "vote_average", so.get("rating").getAsDouble(),
                                "still_path", "/episode_" + id + "_still.png", "show_id", tmdbId(so));
                    }
                }
            }
        }
        if (body == null) json(ex, 404, m("status_code", 34, "status_message", "The resource you requested could not be found.", "success", false));
        else json(ex, 200, body);
    }

    private void tmdbImage(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        if (slash < 0) {
            json(ex, 404, m("error", "not found"));
            return;
        }
        String size = rest.substring(0, slash), file = rest.substring(slash + 1);
        // Any size that is not w followed by digits, such as "original", yields a picture 640
        // pixels wide, and larger w sizes are capped at 640. Every answer is a freshly drawn PNG
        // labelled with the file name. The TMDB image host instead returns its stored image, and
        // for "original" it returns that image at full size.
        int w = size.matches("w\\d+") ? Math.min(640, Integer.parseInt(size.substring(1))) : 640;
        int h = file.contains("poster") ? w * 3 / 2 : w * 9 / 16;
        String label = file.replaceAll("\\.\\w+$", "").replace('_', ' ');
        send(ex, 200, "image/png", png(w, h, label, file.hashCode(), true));
    }

    // ---------------------------------------------------------------- sports

    private void sportsApi(HttpExchange ex, Map<String, String> q) throws IOException {
        String token = str(panel, "sports_api_token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (!token.equals(q.get("token")) && !("Bearer " + token).equals(auth)) {
            json(ex, 401, m("ok", false, "erro", "token inválido"));
            return;
        }
        Map<String, List<Map<String, Object>>> g = matches();
        int total = g.values().stream().mapToInt(List::size).sum();
        json(ex, 200, m("ok", true, "data_referencia", LocalDate.now(TZ).toString(),
                "atualizado_em", DT.format(ZonedDateTime.now(TZ)), "total", total,
                "ao_vivo", g.get("ao_vivo"), "encerrados", g.get("encerrados"), "proximos", g.get("proximos")));
    }

    /** RemoteMatch maps grouped as ao_vivo / proximos / encerrados by kick-off time against now. */
    private Map<String, List<Map<String, Object>>> matches() {
        Map<String, List<Map<String, Object>>> g = new LinkedHashMap<>();
        for (String k : new String[]{"ao_vivo", "proximos", "encerrados"}) g.put(k, new ArrayList<>());
        long now = Instant.now().getEpochSecond() / 60 * 60;
        int duration = sports.get("duration_min").getAsInt();
        JsonArray arr = sports.getAsJsonArray("matches");
        JsonObject casters = sports.getAsJsonObject("broadcasters");
        for (int i = 0; i < arr.size(); i++) {
            JsonObject mt = arr.get(i).getAsJsonObject();
            int startMin = mt.get("start_min").getAsInt();
            long start = now + startMin * 60L;
            int elapsed = -startMin;
            String group, status, moment;
            double part;
            if (elapsed < 0) { group = "proximos"; status = "Agendado"; moment = ""; part = 0; }
            else if (elapsed >= duration) { group = "encerrados"; status = "Encerrado"; moment = "Fim de jogo"; part = 1; }
            else {
                group = "ao_vivo"; status = "Ao vivo"; part = (double) elapsed / duration;
                moment = elapsed <= 45 ? elapsed + "' 1T" : elapsed < 60 ? "Intervalo" : Math.min(90, elapsed - 15) + "' 2T";
            }
            List<String> names = new ArrayList<>();
            List<Object> detail = new ArrayList<>();
            for (JsonElement c : mt.getAsJsonArray("canais")) {
                String n = c.getAsString();
                names.add(n);
                JsonObject info = casters.has(n) ? casters.getAsJsonObject(n) : new JsonObject();
                detail.add(m("chid", info.has("chid") ? info.get("chid").getAsInt() : null, "epgSameAs", null,
                        "address", n.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", ""), "big", img(n), "init", n));
            }
            g.get(group).add(m("liga", str(mt, "liga"), "hora", DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(start).atZone(TZ)),
                    "status", status, "momento", moment,
                    "time_casa", str(mt, "time_casa"), "logo_casa", img(str(mt, "time_casa")),
                    "placar_casa", (int) Math.round(mt.get("placar_casa").getAsInt() * part),
                    "time_fora", str(mt, "time_fora"), "logo_fora", img(str(mt, "time_fora")),
                    "placar_fora", (int) Math.round(mt.get("placar_fora").getAsInt() * part),
                    "canais", names, "logo_liga", img(str(mt, "liga")), "url", panelBase() + "agenda.html#jogo" + (i + 1),
                    "canais_detalhe", detail, "fonte_extra", mt.has("fonte_extra") ? str(mt, "fonte_extra") : null));
        }
        return g;
    }

    // ---------------------------------------------------------------- images

    private static byte[] png(int w, int h, String label, int seed, boolean gradient) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor(Math.floorMod(seed, 360) / 360f, 0.55f, 0.55f);
        g.setPaint(gradient ? new GradientPaint(0, 0, c, w, h, c.darker().darker()) : c);
        g.fillRect(0, 0, w, h);
        if (!label.isEmpty()) {
            try {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setColor(Color.WHITE);
                int size = Math.max(10, Math.min(h / 3, w * 3 / (2 * Math.max(4, label.length()))));
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
                int tw = g.getFontMetrics().stringWidth(label);
                g.drawString(label, Math.max(2, (w - tw) / 2), (h + size / 2) / 2 + size / 4);
            } catch (Throwable ignored) {
                // No fonts: the coloured image stays without its label.
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] qr(String text) throws Exception {
        BitMatrix bm = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256, Map.of(EncodeHintType.MARGIN, 2));
        BufferedImage img = new BufferedImage(bm.getWidth(), bm.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bm.getHeight(); y++) {
            for (int x = 0; x < bm.getWidth(); x++) img.setRGB(x, y, bm.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String img(String name) { return baseUrl() + "img/" + enc(name.replace(' ', '-')) + ".png"; }

    private String tmdbImg(String size, String kind, long id) {
        return baseUrl() + "tmdb/t/p/" + size + "/" + kind + "_" + id + (kind.equals("episode") ? "_still" : "_backdrop") + ".png";
    }

    // ---------------------------------------------------------------- HTTP and JSON helpers

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        String etag;
        try {
            etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes), 0, 8) + "\"";
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("ETag", etag);
        if (code == 200 && etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
            ex.sendResponseHeaders(304, -1);
            return;
        }
        send(ex, code, "application/json; charset=utf-8", bytes);
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + h(title) + "</title>"
                + "<style>body{font-family:sans-serif;background:#111;color:#eee}td{padding:4px 8px}</style></head><body><h1>"
                + h(title) + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Long tmdbId(JsonObject o) { return o.has("tmdb_id") ? o.get("tmdb_id").getAsLong() : null; }

    /** Unix seconds of midnight UTC today less added_days_ago days: stable within a day. */
    private static String added(JsonObject o) {
        long days = o.has("added_days_ago") ? o.get("added_days_ago").getAsLong() : 0;
        return String.valueOf(LocalDate.now(java.time.ZoneOffset.UTC).minusDays(days).toEpochDay() * 86400);
    }

    private static long unix(String date) {
        return date.isEmpty() ? 0 : LocalDate.parse(date).atStartOfDay(TZ).plusDays(1).minusSeconds(1).toEpochSecond();
    }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) if (q.get(k) != null && !q.get(k).isEmpty()) return q.get(k);
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            out.put(dec(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : dec(part.substring(eq + 1)));
        }
        return out;
    }
}
