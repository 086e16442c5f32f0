package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Medical rest (seed/tortalia.json; its information pages are the JSON content of 964): the affiliate's
 * requests (get_tortalia, get_detailTortalia), the accumulated days of rest (get_tortalia_daysacum) and
 * save_tortalia, which checks a request, keeps its documents, stores it as registered with its days and
 * adds them to the affiliate's accumulated days.
 */
final class TortaLiaRoutes extends Routes {

    static final int REGISTERED = 0;
    /** Past this many accumulated days a request must carry the CITT. */
    static final int CITT_DAYS = 20;
    /** A rest is registered at most this many days after it started. */
    static final int DAYS_BACK = 7;

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed = server.seed("tortalia.json");
    /** The requests and the accumulated days of each affiliate (by document number), the seed's first. */
    private final Map<String, JsonArray> requests = new HashMap<>();
    private final Map<String, Integer> days = new HashMap<>();
    private long lastId = 2000;

    TortaLiaRoutes(StubServer server) {
        super(server);
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("requests").entrySet()) {
            requests.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("accumulated").entrySet()) {
            days.put(entry.getKey(), entry.getValue().getAsInt());
        }
        server.secure("wl", "get_tortalia", request -> {
            long state = request.number("state");
            JsonArray mine = requestsOf(affiliate(request)), chosen = new JsonArray();
            for (JsonElement item : mine) {
                if (state == -1 || item.getAsJsonObject().get("state").getAsLong() == state) chosen.add(item);
            }
            return chosen;
        });
        server.secure("wl", "get_detailTortalia", request -> {
            long id = request.number("idmedicalrest");
            for (JsonElement item : requestsOf(affiliate(request))) {
                if (item.getAsJsonObject().get("idmedicalrest").getAsLong() == id) return item;
            }
            throw new Failure(StubServer.UNKNOWN, "No se encontró la solicitud.");
        });
        server.secure("wl", "get_tortalia_daysacum", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("countdays", daysOf(request.affiliate.get("docnumber").getAsString()));
            return count;
        });
        server.secure("wl", "save_tortalia", this::save);
    }

    /** The document number of the token's affiliate, which the request must name as idaffiliate. */
    private static String affiliate(Request request) throws Failure {
        String docNumber = request.affiliate.get("docnumber").getAsString();
        if (!docNumber.equals(request.text("idaffiliate"))) {
            throw new Failure(StubServer.UNKNOWN, "El afiliado no corresponde a la sesión.");
        }
        return docNumber;
    }

    private synchronized JsonArray requestsOf(String docNumber) {
        return requests.computeIfAbsent(docNumber, key -> new JsonArray());
    }

    private synchronized int daysOf(String docNumber) {
        return days.getOrDefault(docNumber, 0);
    }

    private Object save(Request request) throws Failure {
        String docNumber = affiliate(request);
        LocalDate start = date(request.required("inidate"));
        LocalDate end = date(request.required("enddate"));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (start.isAfter(today) || start.isBefore(today.minusDays(DAYS_BACK))) {
            throw new Failure(StubServer.UNKNOWN, "La fecha de inicio debe estar entre los últimos " + DAYS_BACK + " días.");
        }
        if (end.isBefore(start)) throw new Failure(StubServer.UNKNOWN, "La fecha fin no puede ser anterior a la de inicio.");
        String diagnosis = request.required("diagnosis");
        String citt = request.required("citt");
        if (citt.length() > 16) throw new Failure(StubServer.UNKNOWN, "El Nº de CITT o CMP tiene máximo 16 caracteres.");
        String phone = request.required("phone");
        if (!phone.matches("\\d{9}")) throw new Failure(StubServer.UNKNOWN, "El teléfono debe tener 9 dígitos.");
        int restDays = (int) ChronoUnit.DAYS.between(start, end) + 1;

        JsonElement sent = request.body.get("documents");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().isEmpty()) {
            throw new Failure(StubServer.UNKNOWN, "Ingrese un adjunto");
        }
        JsonArray documents = new JsonArray();
        boolean hasCitt = false;
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject document = element.getAsJsonObject();
            String name = text(document, "parametername");
            String filename = text(document, "filename");
            if (!name.equals("citt") && !name.equals("cmp")) throw new Failure(StubServer.UNKNOWN, "Documento desconocido: " + name);
            if (filename.isEmpty() || text(document, "base64").isEmpty()) {
                throw new Failure(StubServer.UNKNOWN, "Documento incompleto: " + name);
            }
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(text(document, "base64"));
            } catch (IllegalArgumentException e) {
                throw new Failure(StubServer.UNKNOWN, "El documento " + name + " no está en base64.");
            }
            hasCitt |= name.equals("citt");
            JsonObject item = new JsonObject();
            item.addProperty("file", "{server}" + server.keepFile(filename, content));
            item.addProperty("type", filename.toLowerCase().endsWith(".pdf") ? "1" : "0");
            documents.add(item);
        }
        if (daysOf(docNumber) + restDays > CITT_DAYS && !hasCitt) {
            throw new Failure(StubServer.UNKNOWN, "Ingrese  CITT (Certificado  de Incapacidad Temporal de Trabajo)");
        }

        JsonObject item = new JsonObject();
        synchronized (this) {
            item.addProperty("idmedicalrest", ++lastId);
            days.merge(docNumber, restDays, Integer::sum);
        }
        item.addProperty("idaffiliate", docNumber);
        item.addProperty("state", REGISTERED);
        item.addProperty("inidate", start + " 00:00:00");
        item.addProperty("enddate", end + " 00:00:00");
        item.addProperty("diagnosis", diagnosis);
        item.addProperty("supplier", "");
        item.addProperty("doctor", "");
        item.addProperty("email", request.affiliate.get("email").getAsString());
        item.addProperty("phone", phone);
        item.addProperty("created_at", LocalDateTime.now().format(STAMP));
        item.addProperty("dias", restDays);
        item.addProperty("rejectreason", "");
        item.addProperty("citt", citt);
        item.add("documents", documents);
        JsonArray mine = requestsOf(docNumber);
        synchronized (this) {
            mine.add(item);
        }
        return null;
    }

    private static LocalDate date(String text) throws Failure {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Failure(StubServer.UNKNOWN, "La fecha debe tener la forma aaaa-mm-dd.");
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
