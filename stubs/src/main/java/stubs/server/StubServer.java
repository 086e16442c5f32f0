package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on a loopback port that
 * answers the app's {@code POST <base>/services/public/api/<name>} calls with the {status, message, data}
 * envelope, checks the Bearer token the login issued, keeps what it is sent and answers from that and from
 * its seed data (the JSON files under {@code seed/}). Each area's endpoints live in a {@link Routes} class.
 * <p>
 * The app's bases (see the app's Application class) are {@code core/}, {@code wl/}, {@code admin/} and
 * {@code wladmin/}; stored files are served back by {@code GET /files/<name>}. Run it alone with
 * {@code java stubs.server.StubServer [port]} (README).
 */
public final class StubServer {

    /** Envelope statuses: the numbers of the app's MResponseStatus. */
    public static final int SUCCESS = 200;
    public static final int UNKNOWN = 100;
    public static final int UNAUTHORIZED = 101;
    public static final int USER_UNAUTHORIZED = 102;
    public static final int TOKEN_EXPIRED = 401;

    private static final String API = "/services/public/api/";

    /** Every area's endpoints; each registers its routes in its constructor. */
    private static final Routes.Factory[] AREAS = {
        MenuRoutes::new,
        NewsRoutes::new,
        NotificationRoutes::new,
        ProfileRoutes::new,
        GreetingRoutes::new,
        CouponRoutes::new,
        JsonContentRoutes::new,
        server -> new DoctorRoutes(server, new ProviderRoutes(server)),
        LoginRoutes::new,
        HealthRoutes::new,
        RefundRoutes::new,
        TortaLiaRoutes::new,
        PlanRoutes::new,
    };

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonArray affiliates;

    public StubServer(int port) throws IOException {
        affiliates = seed("affiliates.json").getAsJsonArray("affiliates");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (Routes.Factory area : AREAS) area.create(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stand-in server at " + server.url());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's setting must hold, e.g. http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers an endpoint that needs a valid Bearer token, on every base. */
    void secure(String name, Route route) {
        routes.put(name, request -> {
            if (request.affiliate == null) throw new Failure(TOKEN_EXPIRED, "Su sesión ha expirado.");
            return route.handle(request);
        });
    }

    /** Registers an endpoint that needs a valid Bearer token, on one base only (e.g. "wl"). */
    void secure(String base, String name, Route route) {
        secure(base + "/" + name, route);
    }

    /** Registers an endpoint open to anyone. */
    void open(String name, Route route) {
        routes.put(name, route);
    }

    /** Starts a session for the affiliate and returns its token. */
    String newSession(JsonObject affiliate) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, affiliate);
        return token;
    }

    /** The affiliate of a valid token, or null. */
    JsonObject sessionOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session, as when the tokens expire: each later secure call gets status 401. */
    public void expireSessions() {
        sessions.clear();
    }

    void endSession(String token) {
        sessions.remove(token);
    }

    JsonArray affiliates() {
        return affiliates;
    }

    /** The seed affiliate whose field has this value, or null. */
    JsonObject affiliateBy(String field, String value) {
        for (JsonElement element : affiliates) {
            JsonObject affiliate = element.getAsJsonObject();
            if (affiliate.has(field) && value.equalsIgnoreCase(affiliate.get(field).getAsString())) return affiliate;
        }
        return null;
    }

    /** Keeps a file and returns the path it is served at, relative to the server's URL. */
    String keepFile(String name, byte[] content) {
        String stored = UUID.randomUUID() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, content);
        return "files/" + stored;
    }

    /** A kept file, else a seed file under seed/files/ (placeholder images); null when neither exists. */
    byte[] file(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (files.containsKey(name)) return files.get(name);
        try (InputStream in = StubServer.class.getResourceAsStream("/seed/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** A seed file under seed/ on the class path. */
    JsonObject seed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed/" + name)) {
            if (in == null) throw new IllegalStateException("Missing seed file " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            byte[] content = file(path);
            String type = URLConnection.guessContentTypeFromName(path);
            if (content != null && type != null) exchange.getResponseHeaders().set("Content-Type", type);
            send(exchange, content == null ? 404 : 200, content == null ? new byte[0] : content);
            return;
        }
        int api = path.indexOf(API);
        if (!"POST".equals(exchange.getRequestMethod()) || api < 0) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String base = path.substring(1, Math.max(1, api));
        String name = path.substring(api + API.length());
        Route route = routes.containsKey(base + "/" + name) ? routes.get(base + "/" + name) : routes.get(name);
        JsonObject envelope = new JsonObject();
        try {
            if (route == null) throw new Failure(UNKNOWN, "Servicio no disponible: " + name);
            JsonObject body = readBody(exchange);
            String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
            Object data = route.handle(new Request(this, base, body, token, sessionOf(token)));
            envelope.addProperty("status", SUCCESS);
            envelope.addProperty("message", "Operación exitosa.");
            envelope.add("data", gson.toJsonTree(data));
        } catch (Failure failure) {
            envelope.addProperty("status", failure.status);
            envelope.addProperty("message", failure.getMessage());
            envelope.add("data", failure.data == null ? null : gson.toJsonTree(failure.data));
        } catch (RuntimeException e) {
            envelope.addProperty("status", UNKNOWN);
            envelope.addProperty("message", "Error interno: " + e.getMessage());
        }
        send(exchange, 200, gson.toJson(envelope).replace("{server}", url()).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException, Failure {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        JsonElement body = JsonParser.parseString(text);
        if (!body.isJsonObject()) throw new Failure(UNKNOWN, "Se esperaba un objeto JSON.");
        return body.getAsJsonObject();
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A session for a seed affiliate, as its login would start; returns the token (tests sign in with it). */
    public String issueToken(String docNumber) {
        return newSession(affiliateBy("docnumber", docNumber));
    }

    /** The seed record of an affiliate (tests build the saved session from it, as the login does). */
    public JsonObject affiliate(String docNumber) {
        return affiliateBy("docnumber", docNumber);
    }

    /** Mail the server sent (the password recovery codes), by address: the stand-in of the affiliates' inboxes. */
    private final Map<String, String> mailboxes = new ConcurrentHashMap<>();

    void mail(String address, String text) {
        mailboxes.put(address.toLowerCase(), text);
    }

    /** The last mail sent to the address, or null (tests read what the affiliate received). */
    public String lastMail(String address) {
        return mailboxes.get(address.toLowerCase());
    }
}
