package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Greetings: the colleagues (seed affiliates) whose birthday, office anniversary (openingdate) or
 * trajectory (admissiondate) falls in a month, the greeting cards (seed/greetings.json), and the
 * cards sent, kept on the recipient's record under "received_cards".
 */
final class GreetingRoutes extends Routes {

    private final JsonArray cards = server.seed("greetings.json").getAsJsonArray("cards");

    GreetingRoutes(StubServer server) {
        super(server);
        server.secure("get_birthdays", request -> {
            int month = month(request);
            JsonArray events = new JsonArray();
            for (JsonObject affiliate : inMonth("birthdate", month)) events.add(event(affiliate, "birthdate", "birthday"));
            return events;
        });
        server.secure("get_trajectory", request -> {
            int month = month(request);
            JsonArray events = new JsonArray();
            for (JsonObject affiliate : inMonth("admissiondate", month)) events.add(event(affiliate, "admissiondate", "trajectory"));
            return events;
        });
        server.secure("get_anniversary", request -> {
            int month = month(request);
            JsonArray anniversaries = new JsonArray();
            for (JsonObject affiliate : inMonth("openingdate", month)) {
                JsonObject anniversary = new JsonObject();
                anniversary.addProperty("idposition", affiliate.get("idposition").getAsInt());
                anniversary.addProperty("name", fullName(affiliate));
                anniversary.addProperty("openingdate", affiliate.get("openingdate").getAsString());
                anniversary.addProperty("years", yearsSince(affiliate.get("openingdate").getAsString()));
                anniversary.addProperty("image", affiliate.get("photo").getAsString());
                anniversaries.add(anniversary);
            }
            return anniversaries;
        });
        server.secure("get_cards", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement card : cards) {
                JsonObject copy = card.getAsJsonObject().deepCopy();
                copy.remove("occasion");
                list.add(copy);
            }
            return list;
        });
        server.secure("send_card", request -> {
            long idcard = request.number("idcard");
            if (card(idcard) == null) throw new Failure(StubServer.UNKNOWN, "La tarjeta no existe.");
            JsonObject recipient = server.affiliateBy("idaffiliate", request.required("idaffilate_to"));
            if (recipient == null) throw new Failure(StubServer.UNKNOWN, "El destinatario no existe.");
            String message = request.required("message").trim();
            JsonObject sent = new JsonObject();
            sent.addProperty("idcard", idcard);
            sent.addProperty("message", message);
            sent.addProperty("sender", request.affiliate.get("idaffiliate").getAsString());
            sent.addProperty("sent_at", LocalDateTime.now().withNano(0).toString());
            synchronized (recipient) {
                if (!recipient.has("received_cards")) recipient.add("received_cards", new JsonArray());
                recipient.getAsJsonArray("received_cards").add(sent);
            }
            return new JsonObject();
        });
    }

    private static int month(Request request) throws Failure {
        long month = request.number("month");
        if (month < 1 || month > 12) throw new Failure(StubServer.UNKNOWN, "El mes " + month + " no es válido.");
        return (int) month;
    }

    /** The affiliates whose date field (yyyy-MM-dd) falls in the month. */
    private List<JsonObject> inMonth(String field, int month) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.affiliates()) {
            JsonObject affiliate = element.getAsJsonObject();
            LocalDate date = date(affiliate, field);
            if (date != null && date.getMonthValue() == month) found.add(affiliate);
        }
        return found;
    }

    private JsonObject event(JsonObject affiliate, String dateField, String occasion) {
        JsonObject card = null;
        for (JsonElement element : cards) {
            if (occasion.equals(element.getAsJsonObject().get("occasion").getAsString())) card = element.getAsJsonObject();
        }
        JsonObject event = new JsonObject();
        event.addProperty("idaffiliate", affiliate.get("idaffiliate").getAsString());
        event.addProperty("photo", affiliate.get("photo").getAsString());
        event.addProperty("name", affiliate.get("name").getAsString());
        event.addProperty("lastname", lastName(affiliate));
        event.addProperty("birthdate", affiliate.get("birthdate").getAsString());
        event.addProperty("position", affiliate.get("position").getAsString());
        event.addProperty("admissiondate", affiliate.get("admissiondate").getAsString());
        event.addProperty("years", yearsSince(affiliate.get(dateField).getAsString()));
        event.addProperty("idcard", card.get("idcard").getAsInt());
        event.addProperty("image", card.get("image").getAsString());
        return event;
    }

    private JsonObject card(long idcard) {
        for (JsonElement element : cards) {
            if (element.getAsJsonObject().get("idcard").getAsLong() == idcard) return element.getAsJsonObject();
        }
        return null;
    }

    private static LocalDate date(JsonObject affiliate, String field) {
        if (!affiliate.has(field)) return null;
        try {
            return LocalDate.parse(affiliate.get(field).getAsString());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whole years from the date to its day this year: 2015-06-01 gives 11 in 2026. */
    private static int yearsSince(String date) {
        return LocalDate.now().getYear() - LocalDate.parse(date).getYear();
    }

    private static String lastName(JsonObject affiliate) {
        return affiliate.get("lastname1").getAsString() + " " + affiliate.get("lastname2").getAsString();
    }

    private static String fullName(JsonObject affiliate) {
        return affiliate.get("name").getAsString() + " " + lastName(affiliate);
    }
}
