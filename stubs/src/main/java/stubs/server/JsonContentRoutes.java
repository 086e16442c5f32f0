package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * The JSON content of a functionality ({@code get_json}, and {@code get_init} for an intro screen, with
 * {@code idfunctionality}): the {@code data} of
 * {@code seed/content/<id>.json} (e.g. the pharmacies of 978 and 979). A functionality without content is
 * refused, and so is an expired session, with an empty list as data so that the app's typed responses still
 * read (their data is a non-null list); get_init's data is an object, null then.
 */
final class JsonContentRoutes extends Routes {

    JsonContentRoutes(StubServer server) {
        super(server);
        for (String name : new String[] {"get_json", "get_init"}) server.open(name, request -> {
            JsonElement none = name.equals("get_init") ? null : new JsonArray();
            if (request.affiliate == null) throw new Failure(StubServer.TOKEN_EXPIRED, "Su sesión ha expirado.", none);
            long id = request.number("idfunctionality");
            JsonElement data;
            try {
                data = server.seed("content/" + id + ".json").get("data");
            } catch (IllegalStateException missing) {
                data = null;
            }
            if (data == null) throw new Failure(StubServer.UNKNOWN, "No hay contenido para esta opción.", none);
            return data;
        });
    }
}
