package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The menus (seed/menus.json): the owner's functionality groups (by idowner), the main menu of those groups, and
 * each functionality's sub-menu.
 */
final class MenuRoutes extends Routes {

    private final JsonObject menus = server.seed("menus.json");

    MenuRoutes(StubServer server) {
        super(server);
        server.secure("get_groups", this::groups);
        server.secure("get_menu_principal", request -> {
            Set<Long> groups = new HashSet<>();
            for (JsonElement group : groups(request)) groups.add(group.getAsJsonObject().get("idfunctionalitygroup").getAsLong());
            JsonArray items = new JsonArray();
            for (JsonElement item : menus.getAsJsonArray("principal")) {
                if (groups.contains(item.getAsJsonObject().get("idgroup").getAsLong())) items.add(item);
            }
            return items;
        });
        server.secure("get_menu_secondary", request -> {
            JsonElement items = menus.getAsJsonObject("secondary").get(request.required("idfunctionality"));
            return items == null ? new JsonArray() : items;
        });
    }

    private JsonArray groups(Request request) throws Failure {
        String owner = request.required("idowner");
        JsonArray groups = new JsonArray();
        for (JsonElement group : menus.getAsJsonArray("groups")) {
            if (group.getAsJsonObject().get("idowner").getAsString().equals(owner)) groups.add(group);
        }
        return groups;
    }
}
