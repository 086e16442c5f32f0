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
            return filter(menus.getAsJsonArray("principal"), item -> groups.contains(item.get("idgroup").getAsLong()));
        });
        server.secure("get_menu_secondary", request -> {
            JsonElement items = menus.getAsJsonObject("secondary").get(request.required("idfunctionality"));
            return items == null ? new JsonArray() : items;
        });
    }

    private JsonArray groups(Request request) throws Failure {
        String owner = request.required("idowner");
        return filter(menus.getAsJsonArray("groups"), group -> group.get("idowner").getAsString().equals(owner));
    }
}
