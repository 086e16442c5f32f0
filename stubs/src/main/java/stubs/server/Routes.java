package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/** Base of each area's endpoints: the constructor registers them on the server. */
abstract class Routes {

    interface Factory {
        Routes create(StubServer server);
    }

    final StubServer server;

    Routes(StubServer server) {
        this.server = server;
    }

    /** The items (JSON objects) that the test keeps, in their order. */
    static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            if (keep.test(item.getAsJsonObject())) kept.add(item);
        }
        return kept;
    }
}
