package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The generic health plan modules (seed/plan.json): the exclusions of each plan (core base), and the
 * medical rests registered on the admin bases ({@code admin/} for plans of Peru, {@code wladmin/} for the
 * others): an affiliate's requests with their states (registered 0, approved 1, rejected 2), one request's
 * detail, and a new request with its dates, data and attached files (kept and served back), whose required
 * attachments are those of the form's JSON content; and the plan's refunds sent to the same admin bases
 * (checked and stored with their kept files).
 */
final class PlanRoutes extends Routes {

    private static final long MEDICAL_REST_FORM = 997;
    private static final long REFUND_FORM = 992;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject exclusions;
    private final List<JsonObject> medicalRests = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();

    PlanRoutes(StubServer server) {
        super(server);
        JsonObject seed = server.seed("plan.json");
        exclusions = seed.getAsJsonObject("exclusions");
        for (JsonElement rest : seed.getAsJsonArray("medical_rests")) medicalRests.add(rest.getAsJsonObject());
        server.secure("get_exclusions", request -> {
            JsonElement list = exclusions.get(String.valueOf(ownPlan(request)));
            return list == null ? new JsonArray() : list;
        });
        for (String base : new String[] {"admin", "wladmin"}) {
            server.secure(base, "get_tortalia", this::medicalRests);
            server.secure(base, "get_detailTortalia", request -> {
                long id = request.number("idmedicalrest");
                synchronized (medicalRests) {
                    for (JsonObject rest : medicalRests)
                        if (rest.get("idmedicalrest").getAsLong() == id && isOwn(rest, request)) return rest;
                }
                throw new Failure(StubServer.UNKNOWN, "El descanso médico no existe.");
            });
            server.secure(base, "save_tortalia", this::saveMedicalRest);
            server.secure(base, "save_refunds", this::saveRefund);
        }
    }

    /** The plan of the request (idplan), which must be one of the session affiliate's plans. */
    private long ownPlan(Request request) throws Failure {
        long plan = request.number("idplan");
        for (JsonElement own : request.affiliate.getAsJsonArray("plans"))
            if (own.getAsJsonObject().get("idplan").getAsLong() == plan) return plan;
        throw new Failure(StubServer.UNKNOWN, "El plan no pertenece al afiliado.");
    }

    /** The affiliate the body names (idaffiliate, the document number) must be the session's. */
    private static String ownAffiliate(Request request) throws Failure {
        String affiliate = request.required("idaffiliate");
        if (!affiliate.equals(request.affiliate.get("docnumber").getAsString()))
            throw new Failure(StubServer.UNAUTHORIZED, "El afiliado no corresponde a la sesión.");
        return affiliate;
    }

    private static boolean isOwn(JsonObject stored, Request request) throws Failure {
        return stored.get("idaffiliate").getAsString().equals(ownAffiliate(request));
    }

    /** The affiliate's medical rests in the state asked for (-1: all), newest first. */
    private Object medicalRests(Request request) throws Failure {
        long state = request.number("state");
        JsonArray list = new JsonArray();
        synchronized (medicalRests) {
            for (int i = medicalRests.size() - 1; i >= 0; i--) {
                JsonObject rest = medicalRests.get(i);
                if (isOwn(rest, request) && (state == -1 || rest.get("state").getAsLong() == state)) list.add(rest);
            }
        }
        return list;
    }

    private Object saveMedicalRest(Request request) throws Failure {
        String affiliate = ownAffiliate(request);
        LocalDate start = date(request, "inidate"), end = date(request, "enddate");
        if (end.isBefore(start)) throw new Failure(StubServer.UNKNOWN, "La fecha fin es anterior a la de inicio.");
        JsonObject rest = new JsonObject();
        rest.addProperty("idaffiliate", affiliate);
        rest.addProperty("state", 0);
        rest.addProperty("inidate", start + " 00:00:00");
        rest.addProperty("enddate", end + " 00:00:00");
        for (String field : new String[] {"diagnosis", "supplier", "doctor", "email", "phone"})
            rest.addProperty(field, request.required(field));
        rest.addProperty("created_at", LocalDateTime.now().format(STAMP));
        rest.addProperty("dias", ChronoUnit.DAYS.between(start, end) + 1);
        rest.addProperty("rejectreason", "");
        rest.add("documents", documents(request, MEDICAL_REST_FORM));
        synchronized (medicalRests) {
            rest.addProperty("idmedicalrest", medicalRests.stream().mapToLong(r -> r.get("idmedicalrest").getAsLong()).max().orElse(0) + 1);
            medicalRests.add(rest);
        }
        return null;
    }

    /**
     * A refund of the plan (its form 992): the e-mail and city, a date of care within the last 90 days, one of
     * the plan's services (coveragetype, health.json) and the type of care (1 new diagnosis, 2 continuation),
     * with the signed refund form and the medical bill attached besides the form's own attachments.
     */
    private Object saveRefund(Request request) throws Failure {
        String affiliate = ownAffiliate(request);
        long plan = ownPlan(request);
        if (!request.required("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Failure(StubServer.UNKNOWN, "El correo electrónico no es válido.");
        LocalDate date = date(request, "date"), today = LocalDate.now();
        if (date.isAfter(today) || date.isBefore(today.minusDays(90)))
            throw new Failure(StubServer.UNKNOWN, "La fecha de atención debe estar dentro de los últimos 90 días.");
        long coverage = request.number("coveragetype");
        boolean service = false;
        for (JsonElement each : server.seed("health.json").getAsJsonObject("services").getAsJsonArray(String.valueOf(plan)))
            service |= each.getAsJsonObject().get("idservice").getAsLong() == coverage;
        if (!service) throw new Failure(StubServer.UNKNOWN, "El tipo de reembolso no es un servicio del plan.");
        long attention = request.number("attentiontype");
        if (attention != 1 && attention != 2) throw new Failure(StubServer.UNKNOWN, "Tipo de atención no válido.");
        JsonArray documents = documents(request, REFUND_FORM);
        for (String[] required : new String[][] {{"formulario", "el formulario"}, {"facturahonorariosmedicos", "la factura de honorarios médicos"}}) {
            boolean attached = false;
            for (JsonElement document : documents) attached |= required[0].equals(document.getAsJsonObject().get("parametername").getAsString());
            if (!attached) throw new Failure(StubServer.UNKNOWN, "Falta adjuntar " + required[1] + ".");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("idaffiliate", affiliate);
        refund.addProperty("idplan", plan);
        for (String field : new String[] {"email", "city", "date"}) refund.addProperty(field, request.required(field));
        refund.addProperty("coveragetype", coverage);
        refund.addProperty("attentiontype", attention);
        refund.add("documents", documents);
        refund.add("extras", request.body.get("extras"));
        refund.addProperty("created_at", LocalDateTime.now().format(STAMP));
        synchronized (refunds) {
            refund.addProperty("idrefund", refunds.size() + 1);
            refunds.add(refund);
        }
        return null;
    }

    private static LocalDate date(Request request, String field) throws Failure {
        try {
            return LocalDate.parse(request.required(field));
        } catch (DateTimeParseException e) {
            throw new Failure(StubServer.UNKNOWN, "La fecha " + field + " no es válida.");
        }
    }

    /**
     * Keeps the attached files (documents: parametername, parameterlabel, filename, base64) and returns them
     * as served ({file, type: "1" for a PDF, else "0"}); refuses a file that is not base64 and a missing
     * attachment that the form's JSON content (parameterrequired 1) asks for.
     */
    JsonArray documents(Request request, long form) throws Failure {
        JsonArray kept = new JsonArray();
        List<String> attached = new ArrayList<>();
        JsonElement sent = request.body.get("documents");
        for (JsonElement element : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject document = element.getAsJsonObject();
            String name = document.get("filename").getAsString(), base64 = document.get("base64").getAsString();
            if (name.isBlank() || base64.isBlank()) continue;
            byte[] content;
            try {
                content = Base64.getMimeDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                throw new Failure(StubServer.UNKNOWN, "El archivo " + name + " no es válido.");
            }
            attached.add(document.get("parametername").getAsString());
            JsonObject file = new JsonObject();
            file.addProperty("file", "{server}" + server.keepFile(name, content));
            file.addProperty("type", name.toLowerCase().endsWith(".pdf") ? "1" : "0");
            file.add("parametername", document.get("parametername"));
            file.add("parameterlabel", document.get("parameterlabel"));
            kept.add(file);
        }
        for (JsonElement group : server.seed("content/" + form + ".json").getAsJsonArray("data"))
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject parameter = item.getAsJsonObject();
                if (parameter.get("parameterrequired").getAsInt() == 1 && !attached.contains(parameter.get("parametername").getAsString()))
                    throw new Failure(StubServer.UNKNOWN, "Falta adjuntar " + parameter.get("parameterlabel").getAsString() + ".");
            }
        return kept;
    }
}
