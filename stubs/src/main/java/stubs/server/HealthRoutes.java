package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The health plan (seed/health.json): the services of the session's plan (get_plan_services), the special
 * benefits of an insurer (get_special_benefits), and the affiliate's nutritional diagnoses: each one saved
 * (save_nutritional_diagnosis) gets the BMI of its weight (kg) and height (m), its class (1 underweight under
 * 18.5, 2 normal under 25, 3 overweight under 30, 4 obesity) and the healthy weights for that height (BMI
 * 18.5 to 24.9); they are kept per affiliate, listed newest first and deleted by id.
 */
final class HealthRoutes extends Routes {

    private final JsonObject health = server.seed("health.json");
    /** The diagnoses saved, by document number, oldest first. */
    private final Map<String, List<JsonObject>> diagnoses = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    HealthRoutes(StubServer server) {
        super(server);
        server.secure("get_plan_services", request -> of("services", request.required("idplan")));
        server.secure("get_special_benefits", request -> of("benefits", request.required("idinsurancecarrier")));
        server.secure("save_nutritional_diagnosis", this::save);
        server.secure("get_nutritional_diagnosis", request -> {
            List<JsonObject> list = new ArrayList<>(of(request));
            Collections.reverse(list);
            return list;
        });
        server.secure("delete_nutritional_diagnosis", request -> {
            long id = request.number("id");
            if (!of(request).removeIf(it -> it.get("id").getAsLong() == id))
                throw new Failure(StubServer.UNKNOWN, "No se encontró el resultado.");
            return null;
        });
    }

    /** The seed list of the key (e.g. a plan's services); empty when the seed has none. */
    private JsonElement of(String section, String key) {
        JsonElement list = health.getAsJsonObject(section).get(key);
        return list == null ? new JsonArray() : list;
    }

    private List<JsonObject> of(Request request) {
        return diagnoses.computeIfAbsent(request.affiliate.get("docnumber").getAsString(),
            key -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object save(Request request) throws Failure {
        JsonElement sent = request.body.get("data");
        if (sent == null || !sent.isJsonObject()) throw new Failure(StubServer.UNKNOWN, "Falta el dato data.");
        Request data = new Request(server, request.base, sent.getAsJsonObject(), request.token, request.affiliate);
        double weight = positive(data, "weight");
        double height = positive(data, "height");
        double imc = round(weight / (height * height));
        JsonObject diagnosis = new JsonObject();
        diagnosis.addProperty("id", ids.incrementAndGet());
        diagnosis.addProperty("imc", format(imc));
        diagnosis.addProperty("gender", data.required("gender"));
        diagnosis.addProperty("height", data.text("height"));
        diagnosis.addProperty("weight", data.text("weight"));
        diagnosis.addProperty("createdat", data.required("createdat"));
        diagnosis.addProperty("level", imc < 18.5 ? 1 : imc < 25 ? 2 : imc < 30 ? 3 : 4);
        diagnosis.addProperty("wmin", format(18.5 * height * height));
        diagnosis.addProperty("wmax", format(24.9 * height * height));
        of(request).add(diagnosis);
        return diagnosis;
    }

    private static double positive(Request data, String key) throws Failure {
        try {
            double value = Double.parseDouble(data.required(key).trim());
            if (value > 0 && !Double.isInfinite(value)) return value;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Failure(StubServer.UNKNOWN, "El dato " + key + " no es válido.");
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
