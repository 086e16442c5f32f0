package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The login and the affiliate's own record, from the seed affiliates (seed/affiliates.json): login by
 * e-mail or document number with the device's push token, the core affiliate with its plans
 * (get_affiliate_info), the CC affiliate (get_affiliate), the acceptance of the terms (check_terms) and the
 * profile photo (update_affiliate), both kept per affiliate.
 */
final class LoginRoutes extends Routes {

    private static final String[] CORE_FIELDS = {"idaffiliate", "relationship", "lastname1", "lastname2", "name",
        "doctype", "docnumber", "numplans", "plans", "password_changed", "certificatenumber"};
    private static final String[] CC_FIELDS = {"idaffiliateinfo", "name", "email", "location", "phone", "state",
        "idrol", "idposition", "idboss", "idocupationalgroup", "position", "area", "region"};

    /** Terms accepted since the seed, by document number. */
    private final Map<String, Integer> terms = new ConcurrentHashMap<>();
    /** Photos uploaded, by document number: their path on this server. */
    private final Map<String, String> photos = new ConcurrentHashMap<>();

    LoginRoutes(StubServer server) {
        super(server);
        server.open("login", this::login);
        server.secure("get_affiliate_info", request -> copy(request.affiliate, CORE_FIELDS));
        server.secure("get_affiliate", this::affiliate);
        server.secure("check_terms", request -> {
            request.required("idowner");
            terms.put(docNumber(request), 1);
            return null;
        });
        server.secure("update_affiliate", this::updatePhoto);
    }

    /** An e-mail (the app sends it with an empty password) or a document number with its password. */
    private Object login(Request request) throws Failure {
        request.required("idowner");
        request.required("iddevice");
        String email = request.text("email");
        JsonObject affiliate = email.isBlank()
            ? server.affiliateBy("docnumber", request.required("dni"))
            : server.affiliateBy("email", email.trim());
        String password = request.text("password");
        // A password given is always checked; the e-mail login may come without one.
        boolean known = affiliate != null && (!email.isBlank() && password.isEmpty()
            || password.equals(affiliate.get("password").getAsString()));
        if (!known) throw new Failure(StubServer.USER_UNAUTHORIZED, "Usuario o contraseña incorrectos.");
        JsonObject data = new JsonObject();
        data.addProperty("token", server.newSession(affiliate));
        return data;
    }

    private Object affiliate(Request request) {
        JsonObject seed = request.affiliate;
        String docNumber = docNumber(request);
        JsonObject data = copy(seed, CC_FIELDS);
        data.addProperty("idaffiliate", docNumber);
        data.addProperty("lastname", seed.get("lastname1").getAsString());
        data.addProperty("terms", terms.getOrDefault(docNumber, seed.get("terms").getAsInt()));
        data.addProperty("photo", photos.containsKey(docNumber) ? "{server}" + photos.get(docNumber)
            : seed.get("photo").getAsString());
        JsonObject boss = server.affiliateBy("idaffiliateinfo", seed.get("idboss").getAsString());
        data.addProperty("nameboss", boss == null ? "" : boss.get("name").getAsString());
        data.addProperty("lastnameboss", boss == null ? "" : boss.get("lastname1").getAsString());
        return data;
    }

    /** Keeps the photo sent in base64 (with the line breaks the app adds); an empty one changes nothing. */
    private Object updatePhoto(Request request) throws Failure {
        JsonElement photo = request.body.get("photo");
        if (photo == null || !photo.isJsonObject()) throw new Failure(StubServer.UNKNOWN, "Falta el dato photo.");
        Request file = new Request(server, request.base, photo.getAsJsonObject(), request.token, request.affiliate);
        if (file.text("base64").isBlank()) return null;
        try {
            byte[] content = Base64.getDecoder().decode(file.text("base64").replaceAll("\\s", ""));
            photos.put(docNumber(request), server.keepFile(file.required("filename"), content));
        } catch (IllegalArgumentException e) {
            throw new Failure(StubServer.UNKNOWN, "La foto no es una imagen válida.");
        }
        return null;
    }

    private static String docNumber(Request request) {
        return request.affiliate.get("docnumber").getAsString();
    }

    private static JsonObject copy(JsonObject from, String[] fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) to.add(field, from.get(field));
        return to;
    }
}
