package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A call to an endpoint: its base, JSON body, token and the affiliate that token belongs to (null if none). */
final class Request {
    final StubServer server;
    final String base;
    final JsonObject body;
    final String token;
    final JsonObject affiliate;

    Request(StubServer server, String base, JsonObject body, String token, JsonObject affiliate) {
        this.server = server;
        this.base = base;
        this.body = body;
        this.token = token;
        this.affiliate = affiliate;
    }

    /** A body field as text; refuses the call when it is missing or blank. */
    String required(String key) throws Failure {
        String value = text(key);
        if (value.isBlank()) throw new Failure(StubServer.UNKNOWN, "Falta el dato " + key + ".");
        return value;
    }

    /** A body field as text, "" when missing or null. */
    String text(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A body field as a whole number; refuses the call when it is not one. */
    long number(String key) throws Failure {
        try {
            return Long.parseLong(required(key).trim());
        } catch (NumberFormatException e) {
            throw new Failure(StubServer.UNKNOWN, "El dato " + key + " no es un número.");
        }
    }
}
