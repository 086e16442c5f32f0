package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The login and the affiliate's own record, from the seed affiliates (seed/affiliates.json): login by
 * e-mail or document number with the device's push token, the core affiliate with its plans
 * (get_affiliate_info), the CC affiliate (get_affiliate), the acceptance of the terms (check_terms) and the
 * profile photo (update_affiliate), both kept per affiliate. The password: a document blocked after failed
 * logins (block_user), a recovery code mailed to the affiliate (send_code, send_code_new) and confirmed
 * (confirm_code, confirm_code_new), and the change (change_password, change_password_new) by a signed-in
 * affiliate who gives the account's e-mail, or after the code was confirmed; it unblocks the document.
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
    /** The last recovery code mailed, by document number. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Documents whose last code was confirmed and may have their password changed once. */
    private final Set<String> confirmed = ConcurrentHashMap.newKeySet();
    /** Documents blocked after failed logins, until their password is changed. */
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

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
        server.open("block_user", this::block);
        server.open("send_code", this::sendCode);
        server.open("send_code_new", this::sendCode);
        server.open("confirm_code", this::confirmCode);
        server.open("confirm_code_new", this::confirmCode);
        server.open("change_password", request -> changePassword(request, false));
        server.open("change_password_new", request -> changePassword(request, true));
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
        if (!password.isEmpty() && blocked.contains(affiliate.get("docnumber").getAsString())) {
            throw new Failure(StubServer.UNAUTHORIZED, "Usuario bloqueado. Recupere su contraseña.");
        }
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

    private Object block(Request request) throws Failure {
        request.required("idowner");
        JsonObject affiliate = byDocument(request);
        blocked.add(affiliate.get("docnumber").getAsString());
        throw reply("Su usuario fue bloqueado por tres intentos fallidos. Recupere su contraseña.");
    }

    /** Mails a new six-digit code to the affiliate of the document; it replaces any earlier one. */
    private Object sendCode(Request request) throws Failure {
        request.required("idowner");
        JsonObject affiliate = byDocument(request);
        String docNumber = affiliate.get("docnumber").getAsString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(docNumber, code);
        confirmed.remove(docNumber);
        String email = affiliate.get("email").getAsString();
        server.mail(email, "Su código para cambiar la contraseña es " + code + ".");
        throw reply("Enviamos un código a " + email.charAt(0) + "***" + email.substring(email.indexOf('@')) + ".");
    }

    private Object confirmCode(Request request) throws Failure {
        String docNumber = byDocument(request).get("docnumber").getAsString();
        if (!request.required("code").trim().equals(codes.get(docNumber))) {
            throw new Failure(StubServer.UNKNOWN, "El código ingresado no es válido.");
        }
        confirmed.add(docNumber);
        return null;
    }

    /**
     * The signed-in affiliate of the document changes it with the account's e-mail; anyone else only after
     * confirming the code mailed (the "new" form sends that code again with the change).
     */
    private Object changePassword(Request request, boolean withCode) throws Failure {
        JsonObject affiliate = byDocument(request);
        String docNumber = affiliate.get("docnumber").getAsString();
        String password = request.required("password");
        String email = request.text("email").trim();
        if (affiliate == request.affiliate && !email.isEmpty()) {
            if (!email.equalsIgnoreCase(affiliate.get("email").getAsString())) {
                throw new Failure(StubServer.UNKNOWN, "El e-mail no corresponde a su cuenta.");
            }
        } else if (!confirmed.contains(docNumber) || withCode && !request.text("code").trim().equals(codes.get(docNumber))) {
            throw new Failure(StubServer.UNKNOWN, "Confirme el código que enviamos a su e-mail.");
        }
        if (password.length() < 8) throw new Failure(StubServer.UNKNOWN, "La contraseña debe tener como mínimo 8 caracteres.");
        affiliate.addProperty("password", password);
        affiliate.addProperty("password_changed", 1);
        codes.remove(docNumber);
        confirmed.remove(docNumber);
        blocked.remove(docNumber);
        throw reply("Su contraseña fue actualizada.");
    }

    private JsonObject byDocument(Request request) throws Failure {
        JsonObject affiliate = server.affiliateBy("docnumber", request.required("dni").trim());
        if (affiliate == null) throw new Failure(StubServer.UNKNOWN, "No existe un afiliado con ese documento.");
        return affiliate;
    }

    /** A successful answer with its own message instead of the usual one (the envelope of a Failure). */
    private static Failure reply(String message) {
        return new Failure(StubServer.SUCCESS, message);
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
