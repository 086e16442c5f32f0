package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Refunds (seed/refund.json): get_refunds (the affiliate's requests, seed and sent) and save_refunds, which
 * checks a request against the form's attachment types (the JSON content of 961, seed/content/961.json),
 * keeps its documents and stores it as registered. The information pages are the content of 960.
 */
final class RefundRoutes extends Routes {

    static final long FORM = 961;
    static final int REGISTERED = 0;

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Attention codes of each coverage: 1 general (psychology .. gastroenterology), 2 dental. */
    private static final Map<Integer, Integer> ATTENTION_TYPES = Map.of(1, 6, 2, 1);

    private final JsonObject seed = server.seed("refund.json");
    private final JsonArray parameters = server.seed("content/" + FORM + ".json").getAsJsonArray("data");
    /** The requests of each affiliate (by document number), the seed's first. */
    private final Map<String, JsonArray> refunds = new HashMap<>();
    private long lastId = 1000;

    RefundRoutes(StubServer server) {
        super(server);
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("refunds").entrySet()) {
            refunds.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        server.secure("wl", "get_refunds", request -> refundsOf(request.affiliate));
        server.secure("wl", "save_refunds", this::save);
    }

    private synchronized JsonArray refundsOf(JsonObject affiliate) {
        return refunds.computeIfAbsent(affiliate.get("docnumber").getAsString(), key -> new JsonArray());
    }

    private Object save(Request request) throws Failure {
        JsonObject affiliate = request.affiliate;
        if (!affiliate.get("docnumber").getAsString().equals(request.text("idaffiliate"))) {
            throw new Failure(StubServer.UNKNOWN, "El afiliado no corresponde a la sesión.");
        }
        String city = request.required("city");
        String date = request.required("date");
        try {
            if (LocalDate.parse(date).isAfter(LocalDate.now(ZoneOffset.UTC))) {
                throw new Failure(StubServer.UNKNOWN, "La fecha de atención no puede ser futura.");
            }
        } catch (DateTimeParseException e) {
            throw new Failure(StubServer.UNKNOWN, "La fecha debe tener la forma aaaa-mm-dd.");
        }
        int coverage = (int) request.number("coveragetype");
        int attention = (int) request.number("attentiontype");
        if (!ATTENTION_TYPES.containsKey(coverage)) throw new Failure(StubServer.UNKNOWN, "Tipo de reembolso no válido.");
        if (attention < 1 || attention > ATTENTION_TYPES.get(coverage)) {
            throw new Failure(StubServer.UNKNOWN, "Tipo de atención no válido.");
        }
        String amount = request.required("amount");
        try {
            if (Double.parseDouble(amount) <= 0) throw new Failure(StubServer.UNKNOWN, "El importe debe ser mayor a cero.");
        } catch (NumberFormatException e) {
            throw new Failure(StubServer.UNKNOWN, "El importe no es un número.");
        }
        String cc = request.required("cc");
        String cci = request.required("cci");
        if (!cci.matches("\\d{20}")) throw new Failure(StubServer.UNKNOWN, "El CCI debe tener 20 dígitos.");
        String phone = request.required("phone");
        if (!phone.matches("\\d{9}")) throw new Failure(StubServer.UNKNOWN, "El teléfono debe tener 9 dígitos.");

        JsonArray documents = documents(request.body.get("documents"));

        JsonObject refund = new JsonObject();
        synchronized (this) {
            refund.addProperty("idrefund", ++lastId);
        }
        refund.addProperty("idaffiliate", affiliate.get("docnumber").getAsString());
        refund.addProperty("email", affiliate.get("email").getAsString());
        refund.addProperty("city", city);
        refund.addProperty("date", date + " 00:00:00");
        refund.addProperty("coveragetype", coverage);
        refund.addProperty("attentiontype", attention);
        refund.addProperty("amount", amount);
        refund.addProperty("cc", cc);
        refund.addProperty("cci", cci);
        refund.addProperty("phone", phone);
        refund.addProperty("state", REGISTERED);
        refund.addProperty("created_at", LocalDateTime.now().format(STAMP));
        refund.add("documents", documents);
        refund.addProperty("rejectreason", "");
        JsonArray mine = refundsOf(affiliate);
        synchronized (this) {
            mine.add(refund);
        }
        return null;
    }

    /**
     * Checks the documents against the form's attachment types (each required one present, each
     * section either empty or complete), keeps their files and returns them as the request lists them.
     */
    private JsonArray documents(JsonElement sent) throws Failure {
        if (sent == null || !sent.isJsonArray()) throw new Failure(StubServer.UNKNOWN, "Faltan los documentos.");
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject document = element.getAsJsonObject();
            String name = text(document, "parametername");
            if (name.isEmpty() || text(document, "base64").isEmpty() || text(document, "filename").isEmpty()) {
                throw new Failure(StubServer.UNKNOWN, "Documento incompleto: " + name);
            }
            byName.put(name, document);
        }
        Set<String> known = new HashSet<>();
        for (JsonElement element : parameters) {
            JsonObject type = element.getAsJsonObject();
            if (type.has("static")) {
                for (JsonElement item : type.getAsJsonArray("static")) requireItem(item.getAsJsonObject(), byName, known);
            }
            if (type.has("data")) {
                for (JsonElement section : type.getAsJsonArray("data")) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement item : section.getAsJsonObject().getAsJsonArray("items")) {
                        names.add(requireItem(item.getAsJsonObject(), byName, known));
                    }
                    long attached = names.stream().filter(byName::containsKey).count();
                    if (attached > 0 && attached < names.size()) {
                        throw new Failure(StubServer.UNKNOWN, "Adjuntar " + text(section.getAsJsonObject(), "title"));
                    }
                }
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonObject document : byName.values()) {
            String name = text(document, "parametername");
            if (!known.contains(name)) throw new Failure(StubServer.UNKNOWN, "Documento desconocido: " + name);
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(text(document, "base64"));
            } catch (IllegalArgumentException e) {
                throw new Failure(StubServer.UNKNOWN, "El documento " + name + " no está en base64.");
            }
            String filename = text(document, "filename");
            JsonObject item = new JsonObject();
            item.addProperty("file", "{server}" + server.keepFile(filename, content));
            item.addProperty("type", filename.toLowerCase().endsWith(".pdf") ? 1 : 0);
            item.addProperty("parametername", name);
            item.addProperty("parameterlabel", text(document, "parameterlabel"));
            kept.add(item);
        }
        return kept;
    }

    private static String requireItem(JsonObject item, Map<String, JsonObject> sent, Set<String> known) throws Failure {
        String name = text(item, "parametername");
        known.add(name);
        if (item.has("parameterrequired") && item.get("parameterrequired").getAsInt() == 1 && !sent.containsKey(name)) {
            throw new Failure(StubServer.UNKNOWN, "Adjuntar " + text(item, "parameterlabel").replace(":", ""));
        }
        return name;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
