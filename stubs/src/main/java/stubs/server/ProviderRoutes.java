package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plan's providers (suppliers) and the search across them (seed/providers.json): the filtered
 * list nearest first, paged ({@code get_suppliers_filter}); a provider's detail with its coverages
 * ({@code get_supplier_detail}); specialties, of one provider or all; the filter's options
 * (locations by type and parent, provider types, and the services that the plan offers in
 * seed/health.json); likes, one per affiliate and item, a second one taking it back ({@code set_like});
 * and the search of suppliers, contacts, FAQ, coverage (by service or supplier name) and services that
 * hold a text ({@code search} and one endpoint per kind; an empty text is held by all, as the app's own
 * filter of contacts and FAQ has it). Texts match without regard to case or accents. The generic
 * contacts screen lists all contacts ({@code get_contacts}), the generic FAQ screen the questions of
 * the plan's insurer ({@code get_faqs}).
 */
final class ProviderRoutes extends Routes {

    private final JsonObject seed = server.seed("providers.json");
    private final JsonObject planServices = server.seed("health.json").getAsJsonObject("services");
    /** The affiliates (document numbers) that like each item, by "type:id" (type 0 provider, 1 doctor). */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    ProviderRoutes(StubServer server) {
        super(server);
        server.secure("get_suppliers_filter", this::providers);
        server.secure("get_supplier_detail", request -> provider(request, supplier(request.number("idsupplier"))));
        server.secure("get_specialties", this::specialties);
        server.secure("get_select_locations", request -> {
            long type = request.number("type");
            String parent = request.text("idparent");
            return filter(seed.getAsJsonArray("locations"), location -> location.get("type").getAsLong() == type
                && (parent.isEmpty() || parent.equals("-1") || location.get("idparent").getAsString().equals(parent)));
        });
        server.secure("get_supplier_types", request -> seed.getAsJsonArray("suppliertypes"));
        server.secure("get_supplier_services", request -> {
            JsonElement ofPlan = planServices.get(request.required("idplan"));
            Set<String> ids = new HashSet<>();
            if (ofPlan != null) ofPlan.getAsJsonArray().forEach(service -> ids.add(service.getAsJsonObject().get("idservice").getAsString()));
            return filter(seed.getAsJsonArray("services"), service -> ids.contains(service.get("idservice").getAsString()));
        });
        server.secure("set_like", request -> {
            String type = String.valueOf(request.number("type"));
            String id = type.equals("0") ? request.required("idsupplier") : request.required("iddoctor");
            if (type.equals("0")) supplier(Long.parseLong(id.trim()));
            Set<String> fans = likes.computeIfAbsent(type + ":" + id.trim(), key -> ConcurrentHashMap.newKeySet());
            String affiliate = request.affiliate.get("docnumber").getAsString();
            if (!fans.remove(affiliate)) fans.add(affiliate);
            return new JsonObject();
        });

        server.secure("search", request -> {
            String query = request.text("query");
            JsonObject found = new JsonObject();
            found.add("suppliers", searchSuppliers(request, query));
            found.add("contacts", filter(seed.getAsJsonArray("contacts"), contact -> matches(query, contact, "name", "text")));
            found.add("faqs", filter(seed.getAsJsonArray("faqs"), faq -> matches(query, faq, "faqs", "answer")));
            found.add("coverage", searchCoverage(request, query));
            found.add("services", filter(seed.getAsJsonArray("services"), service -> matches(query, service, "service")));
            return found;
        });
        server.secure("search_suppliers", request -> searchSuppliers(request, request.text("query")));
        server.secure("search_contacts", request -> {
            String query = request.text("query");
            return filter(seed.getAsJsonArray("contacts"), contact -> matches(query, contact, "name", "text"));
        });
        server.secure("search_faqs", request -> {
            String query = request.text("query");
            return filter(seed.getAsJsonArray("faqs"), faq -> matches(query, faq, "faqs", "answer"));
        });
        server.secure("get_contacts", request -> seed.getAsJsonArray("contacts"));
        server.secure("get_faqs", request -> {
            String insurer = request.required("idinsurancecarrier");
            return filter(seed.getAsJsonArray("faqs"), faq -> faq.get("idinsurancecarrier").getAsString().equals(insurer));
        });
        server.secure("search_coverage", request -> searchCoverage(request, request.text("query")));
        server.secure("search_services", request -> {
            String query = request.text("query");
            return filter(seed.getAsJsonArray("services"), service -> matches(query, service, "service"));
        });
    }

    /** Likes of an item (type 0 provider, 1 doctor) given here, and whether this affiliate gave one. */
    int likeCount(int type, String id) {
        return likes.getOrDefault(type + ":" + id, Set.of()).size();
    }

    boolean likedBy(int type, String id, JsonObject affiliate) {
        return likes.getOrDefault(type + ":" + id, Set.of()).contains(affiliate.get("docnumber").getAsString());
    }

    /**
     * The providers that match the text ("-1" or empty: all), department ("-1": all), provider types
     * (ids joined by commas, "-1": all) and service ("-1": all), nearest to lat/lng first; page pag of
     * sizep rows (empty: all). Past the last page the answer is status 100 with no rows. With a service,
     * each provider's coverages are only its coverage of that service.
     */
    private Object providers(Request request) throws Failure {
        String query = request.text("query");
        String location = request.text("idlocation");
        String service = request.text("idservice");
        Set<String> types = new HashSet<>(List.of(request.text("idsuppliertype").replace(" ", "").split(",")));
        types.remove("");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (!query.isEmpty() && !query.equals("-1") && !matches(query, supplier, "supplier", "clinic", "address")) continue;
            if (!location.isEmpty() && !location.equals("-1") && !supplier.get("idlocation").getAsString().equals(location)) continue;
            if (!types.isEmpty() && !types.contains("-1") && !types.contains(supplier.get("idsuppliertype").getAsString())) continue;
            if (!service.isEmpty() && !service.equals("-1") && coverage(supplier, service) == null) continue;
            found.add(supplier);
        }
        Double lat = decimal(request.text("lat"));
        Double lng = decimal(request.text("lng"));
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(supplier -> distance(lat, lng,
                supplier.get("latitude").getAsDouble(), supplier.get("longitude").getAsDouble())));
        }
        int size = request.text("sizep").isBlank() ? found.size() : (int) request.number("sizep");
        int page = request.text("pag").isBlank() ? 1 : (int) request.number("pag");
        if (size <= 0 || page <= 0) throw new Failure(StubServer.UNKNOWN, "Página no válida.");
        int from = (page - 1) * size;
        if (page > 1 && from >= found.size()) throw new Failure(StubServer.UNKNOWN, "No hay más proveedores.", new JsonArray());
        JsonArray rows = new JsonArray();
        for (JsonObject supplier : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject row = provider(request, supplier);
            if (!service.isEmpty() && !service.equals("-1")) {
                row.add("coverages", filter(row.getAsJsonArray("coverages"), coverage -> coverage.get("idservice").getAsString().equals(service)));
            }
            rows.add(row);
        }
        return rows;
    }

    /** Specialties of one provider (idsupplier) with its number of doctors, else all of them. */
    private Object specialties(Request request) throws Failure {
        JsonArray rows = new JsonArray();
        String id = request.text("idsupplier");
        if (id.isBlank() || id.equals("-1")) {
            for (JsonElement specialty : seed.getAsJsonArray("specialties")) {
                JsonObject row = specialty.getAsJsonObject().deepCopy();
                row.addProperty("idsupplier", -1);
                row.addProperty("numdocs", 0);
                rows.add(row);
            }
            return rows;
        }
        JsonObject supplier = supplier(request.number("idsupplier"));
        for (JsonElement offered : supplier.getAsJsonArray("specialties")) {
            JsonObject row = new JsonObject();
            long specialtyId = offered.getAsJsonObject().get("idspecialty").getAsLong();
            row.addProperty("idspecialty", specialtyId);
            row.addProperty("idsupplier", supplier.get("idsupplier").getAsLong());
            row.addProperty("specialty", specialtyName(specialtyId));
            row.addProperty("numdocs", offered.getAsJsonObject().get("numdocs").getAsInt());
            rows.add(row);
        }
        return rows;
    }

    private JsonArray searchSuppliers(Request request, String query) {
        JsonArray rows = new JsonArray();
        for (JsonElement supplier : seed.getAsJsonArray("suppliers")) {
            if (matches(query, supplier.getAsJsonObject(), "supplier", "clinic", "address")) {
                rows.add(provider(request, supplier.getAsJsonObject()));
            }
        }
        return rows;
    }

    /** The coverages whose service or provider name holds the text. */
    private JsonArray searchCoverage(Request request, String query) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            for (JsonElement coverage : coverages(request, supplier)) {
                if (matches(query, coverage.getAsJsonObject(), "type", "supplier")) rows.add(coverage);
            }
        }
        return rows;
    }

    /** A provider as the app reads it: its coverages for the caller's plan, likes and schedule. */
    private JsonObject provider(Request request, JsonObject supplier) {
        JsonObject row = supplier.deepCopy();
        row.remove("specialties");
        row.remove("likes");
        String id = supplier.get("idsupplier").getAsString();
        int liked = supplier.get("likes").getAsInt() + likeCount(0, id);
        row.addProperty("ratings", liked);
        row.addProperty("rating", liked);
        row.addProperty("ratingaffiliate", likedBy(0, id, request.affiliate) ? 1 : 0);
        row.addProperty("countcomments", 0);
        row.add("coverages", coverages(request, supplier));
        return row;
    }

    private JsonArray coverages(Request request, JsonObject supplier) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : supplier.getAsJsonArray("coverages")) {
            JsonObject offered = element.getAsJsonObject();
            JsonObject coverage = new JsonObject();
            String service = offered.get("idservice").getAsString();
            coverage.addProperty("type", serviceName(service));
            coverage.addProperty("idplan", request.text("idplan"));
            coverage.addProperty("covered", offered.get("covered").getAsString());
            coverage.addProperty("currency", offered.get("currency").getAsString());
            coverage.addProperty("idservice", service);
            coverage.addProperty("deductible", offered.get("deductible").getAsString());
            coverage.addProperty("idbusiness", request.text("idbusiness"));
            coverage.addProperty("idlocation", supplier.get("idlocation").getAsString());
            coverage.addProperty("idsupplier", supplier.get("idsupplier").getAsString());
            coverage.addProperty("supplier", supplier.get("supplier").getAsString());
            rows.add(coverage);
        }
        return rows;
    }

    private JsonObject coverage(JsonObject supplier, String service) {
        for (JsonElement coverage : supplier.getAsJsonArray("coverages")) {
            if (coverage.getAsJsonObject().get("idservice").getAsString().equals(service)) return coverage.getAsJsonObject();
        }
        return null;
    }

    private JsonObject supplier(long id) throws Failure {
        for (JsonElement supplier : seed.getAsJsonArray("suppliers")) {
            if (supplier.getAsJsonObject().get("idsupplier").getAsLong() == id) return supplier.getAsJsonObject();
        }
        throw new Failure(StubServer.UNKNOWN, "No se encontró el proveedor.");
    }

    private String serviceName(String id) {
        for (JsonElement service : seed.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("idservice").getAsString().equals(id)) {
                return service.getAsJsonObject().get("service").getAsString();
            }
        }
        return "";
    }

    private String specialtyName(long id) {
        for (JsonElement specialty : seed.getAsJsonArray("specialties")) {
            if (specialty.getAsJsonObject().get("idspecialty").getAsLong() == id) {
                return specialty.getAsJsonObject().get("specialty").getAsString();
            }
        }
        return "";
    }

    private static boolean matches(String query, JsonObject item, String... fields) {
        String wanted = plain(query);
        for (String field : fields) {
            JsonElement value = item.get(field);
            if (value != null && !value.isJsonNull() && plain(value.getAsString()).contains(wanted)) return true;
        }
        return false;
    }

    static String plain(String text) {
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static Double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
