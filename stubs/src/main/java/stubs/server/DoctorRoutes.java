package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The plan's doctors (seed/doctors.json), whose centres and specialties are the providers' and
 * specialties of seed/providers.json: the list filtered by specialty and centre (ids joined by
 * commas), text (name or specialty), department, weekday (1 Monday to 7 Sunday) and hours (an
 * attention that overlaps them, at a chosen centre when centres are chosen), in pages
 * ({@code get_doctors_filter}); one doctor's detail with its centres and schedules
 * ({@code get_doctor_detail}), whose schedules count days from 0 (Monday) as the app's layouts read
 * them, while the seed and the filter count them from 1. Likes are the providers' {@code set_like} of type 1.
 */
final class DoctorRoutes extends Routes {

    private static final int DOCTOR = 1;

    private final JsonArray doctors = server.seed("doctors.json").getAsJsonArray("doctors");
    private final JsonObject providers = server.seed("providers.json");
    private final ProviderRoutes likes;

    DoctorRoutes(StubServer server, ProviderRoutes likes) {
        super(server);
        this.likes = likes;
        server.secure("get_doctors_filter", this::doctors);
        server.secure("get_doctor_detail", request -> {
            long id = request.number("iddoctor");
            for (JsonElement doctor : doctors) {
                if (doctor.getAsJsonObject().get("iddoctor").getAsLong() == id) return view(request, doctor.getAsJsonObject(), true);
            }
            throw new Failure(StubServer.UNKNOWN, "No se encontró el médico.");
        });
    }

    /** The doctors that match every filter given ("-1" or empty: none), by last name; page pag of sizepag rows (empty: all). */
    private Object doctors(Request request) throws Failure {
        Set<Long> specialties = ids(request, "idspecialty");
        Set<Long> centres = ids(request, "idsupplier");
        String query = request.text("query");
        String location = request.text("idlocation");
        int day = day(request.text("day"));
        LocalTime start = hour(request.text("starthour"));
        LocalTime end = hour(request.text("endhour"));
        if (start != null && end != null && !start.isBefore(end)) throw new Failure(StubServer.UNKNOWN, "La hora de inicio debe ser anterior a la de fin.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : doctors) {
            JsonObject doctor = element.getAsJsonObject();
            if (!specialties.isEmpty() && !specialties.contains(doctor.get("idspecialty").getAsLong())) continue;
            if (!query.isEmpty() && !query.equals("-1") && !ProviderRoutes.plain(fullName(doctor) + " " + specialty(doctor)).contains(ProviderRoutes.plain(query))) continue;
            boolean centreFits = false, timeFits = false;
            for (JsonElement held : doctor.getAsJsonArray("centres")) {
                JsonObject centre = held.getAsJsonObject();
                JsonObject supplier = supplier(centre.get("idsupplier").getAsLong());
                if (!centres.isEmpty() && !centres.contains(supplier.get("idsupplier").getAsLong())) continue;
                if (!location.isEmpty() && !location.equals("-1") && !supplier.get("idlocation").getAsString().equals(location)) continue;
                centreFits = true;
                for (JsonElement schedule : centre.getAsJsonArray("schedules")) {
                    timeFits |= attends(schedule.getAsJsonObject(), day, start, end);
                }
            }
            if (!centreFits || ((day > 0 || start != null || end != null) && !timeFits)) continue;
            found.add(doctor);
        }
        found.sort(Comparator.comparing((JsonObject doctor) -> doctor.get("lastname").getAsString())
            .thenComparing(doctor -> doctor.get("name").getAsString()));
        int size = request.text("sizepag").isBlank() ? found.size() : (int) request.number("sizepag");
        int page = request.text("pag").isBlank() ? 1 : (int) request.number("pag");
        if (size <= 0 || page <= 0) throw new Failure(StubServer.UNKNOWN, "Página no válida.");
        int from = (page - 1) * size;
        if (page > 1 && from >= found.size()) throw new Failure(StubServer.UNKNOWN, "No hay más médicos.", new JsonArray());
        JsonArray rows = new JsonArray();
        for (JsonObject doctor : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            rows.add(view(request, doctor, false));
        }
        return rows;
    }

    /** Whether an attention falls on the day (0: any) and overlaps the hours (null: open). */
    private static boolean attends(JsonObject schedule, int day, LocalTime start, LocalTime end) {
        if (day > 0 && schedule.get("day").getAsInt() != day) return false;
        LocalTime from = LocalTime.parse(schedule.get("starthour").getAsString());
        LocalTime to = LocalTime.parse(schedule.get("endhour").getAsString());
        return (end == null || from.isBefore(end)) && (start == null || to.isAfter(start));
    }

    /** A doctor as the app reads it: its centres, likes and, in the detail, its schedules by centre. */
    private JsonObject view(Request request, JsonObject doctor, boolean detail) {
        JsonObject row = doctor.deepCopy();
        row.remove("centres");
        row.remove("likes");
        String id = doctor.get("iddoctor").getAsString();
        row.addProperty("specialty", specialty(doctor));
        row.addProperty("rate", "");
        row.addProperty("ratings", doctor.get("likes").getAsInt() + likes.likeCount(DOCTOR, id));
        row.addProperty("ratingaffiliate", likes.likedBy(DOCTOR, id, request.affiliate) ? 1 : 0);
        row.add("comments", new JsonArray());
        row.addProperty("countcomments", 0);
        JsonArray clinics = new JsonArray();
        JsonArray schedules = new JsonArray();
        int n = 0;
        for (JsonElement held : doctor.getAsJsonArray("centres")) {
            JsonObject centre = held.getAsJsonObject();
            JsonObject supplier = supplier(centre.get("idsupplier").getAsLong());
            long supplierId = supplier.get("idsupplier").getAsLong();
            JsonObject clinic = new JsonObject();
            clinic.addProperty("iddoctorsupplier", Long.parseLong(id) * 1000 + supplierId);
            clinic.addProperty("cmp", doctor.get("cmp").getAsString());
            clinic.addProperty("idsupplier", supplierId);
            clinic.addProperty("supplier", supplier.get("supplier").getAsString());
            clinic.addProperty("idlocation", supplier.get("idlocation").getAsLong());
            clinic.addProperty("latitude", supplier.get("latitude").getAsString());
            clinic.addProperty("longitude", supplier.get("longitude").getAsString());
            clinics.add(clinic);
            JsonArray attentions = new JsonArray();
            for (JsonElement element : centre.getAsJsonArray("schedules")) {
                JsonObject attention = element.getAsJsonObject().deepCopy();
                attention.addProperty("idschedule", Long.parseLong(id) * 100 + ++n);
                attention.addProperty("cmp", doctor.get("cmp").getAsString());
                attention.addProperty("idsupplier", supplierId);
                attention.addProperty("day", attention.get("day").getAsInt() - 1);
                attentions.add(attention);
            }
            JsonObject atCentre = new JsonObject();
            atCentre.addProperty("idsupplier", supplierId);
            atCentre.addProperty("suppliers", supplier.get("supplier").getAsString());
            atCentre.add("doctorshedules", attentions);
            schedules.add(atCentre);
        }
        row.add("clinic", clinics);
        row.add("doctorshedules", detail ? schedules : new JsonArray());
        return row;
    }

    private static String fullName(JsonObject doctor) {
        return doctor.get("name").getAsString() + " " + doctor.get("lastname").getAsString();
    }

    private String specialty(JsonObject doctor) {
        long id = doctor.get("idspecialty").getAsLong();
        for (JsonElement specialty : providers.getAsJsonArray("specialties")) {
            if (specialty.getAsJsonObject().get("idspecialty").getAsLong() == id) return specialty.getAsJsonObject().get("specialty").getAsString();
        }
        return "";
    }

    private JsonObject supplier(long id) {
        for (JsonElement supplier : providers.getAsJsonArray("suppliers")) {
            if (supplier.getAsJsonObject().get("idsupplier").getAsLong() == id) return supplier.getAsJsonObject();
        }
        throw new IllegalStateException("doctors.json names a centre that providers.json lacks: " + id);
    }

    /** Ids joined by commas; empty when the filter is "-1" or missing. */
    private static Set<Long> ids(Request request, String key) throws Failure {
        Set<Long> ids = new HashSet<>();
        for (String id : request.text(key).split(",")) {
            if (id.isBlank() || id.trim().equals("-1")) continue;
            try {
                ids.add(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw new Failure(StubServer.UNKNOWN, "El dato " + key + " no es una lista de números.");
            }
        }
        return ids;
    }

    private static int day(String text) throws Failure {
        if (text.isBlank() || text.equals("-1")) return 0;
        try {
            int day = Integer.parseInt(text.trim());
            if (day >= 1 && day <= 7) return day;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Failure(StubServer.UNKNOWN, "Día no válido.");
    }

    private static LocalTime hour(String text) throws Failure {
        if (text.isBlank() || text.equals("-1")) return null;
        try {
            return LocalTime.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new Failure(StubServer.UNKNOWN, "Hora no válida.");
        }
    }
}
