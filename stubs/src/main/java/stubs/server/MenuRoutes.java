package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The menus: functionality groups, the main menu and each functionality's sub-menu (seed/menus.json). */
final class MenuRoutes extends Routes {

    private final JsonObject menus = server.seed("menus.json");

    MenuRoutes(StubServer server) {
        super(server);
        server.secure("get_groups", request -> menus.getAsJsonArray("groups"));
        server.secure("get_menu_principal", request -> menus.getAsJsonArray("principal"));
        server.secure("get_menu_secondary", request -> {
            JsonElement items = menus.getAsJsonObject("secondary").get(request.required("idfunctionality"));
            return items == null ? new JsonArray() : items;
        });
    }
}
