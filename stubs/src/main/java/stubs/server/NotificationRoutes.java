package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Notifications (seed/notifications.json): the app owner's notifications (by idowner), and the affiliate's one
 * status record (which of them it has viewed and hidden), which update_notification_status replaces.
 */
final class NotificationRoutes extends Routes {

    private final JsonArray notifications = server.seed("notifications.json").getAsJsonArray("notifications");
    /** Per affiliate (document number), its status record's viewed and hidden ids. */
    private final Map<String, JsonObject> statuses = new ConcurrentHashMap<>();

    NotificationRoutes(StubServer server) {
        super(server);
        server.secure("get_notifications", request -> {
            String owner = request.required("idowner");
            return filter(notifications, notification -> notification.get("idowner").getAsString().equals(owner));
        });
        server.secure("get_notification_status", request -> {
            JsonObject record = new JsonObject();
            record.addProperty("idreg", idReg(request));
            record.add("notificationstatus", status(request).deepCopy());
            JsonArray list = new JsonArray();
            list.add(record);
            return list;
        });
        server.secure("update_notification_status", request -> {
            if (!idReg(request).equals(request.required("idreg"))) {
                throw new Failure(StubServer.UNKNOWN, "El registro no corresponde al afiliado.");
            }
            JsonElement pack = request.body.get("pack");
            if (pack == null || !pack.isJsonObject()) throw new Failure(StubServer.UNKNOWN, "Falta el dato pack.");
            JsonObject status = new JsonObject();
            status.add("viewed", ids(pack.getAsJsonObject(), "viewed"));
            status.add("hidden", ids(pack.getAsJsonObject(), "hidden"));
            statuses.put(affiliate(request), status);
            return null;
        });
    }

    private static String affiliate(Request request) {
        return request.affiliate.get("docnumber").getAsString();
    }

    private static String idReg(Request request) {
        return "reg-" + affiliate(request);
    }

    private JsonObject status(Request request) {
        return statuses.computeIfAbsent(affiliate(request), key -> {
            JsonObject empty = new JsonObject();
            empty.add("viewed", new JsonArray());
            empty.add("hidden", new JsonArray());
            return empty;
        });
    }

    /** The list of notification ids under the key; refuses anything else. */
    private JsonArray ids(JsonObject pack, String key) throws Failure {
        JsonElement value = pack.get(key);
        if (value == null || !value.isJsonArray()) throw new Failure(StubServer.UNKNOWN, "Falta la lista " + key + ".");
        JsonArray ids = new JsonArray();
        for (JsonElement id : value.getAsJsonArray()) {
            if (!id.isJsonPrimitive() || !id.getAsJsonPrimitive().isNumber()) {
                throw new Failure(StubServer.UNKNOWN, "La lista " + key + " no es de números.");
            }
            ids.add(id.getAsInt());
        }
        return ids;
    }
}
