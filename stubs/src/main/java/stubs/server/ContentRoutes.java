package stubs.server;

/**
 * The JSON content of each functionality ({@code get_json} with {@code idfunctionality}): the {@code data} of
 * {@code seed/content/<idfunctionality>.json}. An area adds its content by adding its file there.
 */
final class ContentRoutes extends Routes {

    ContentRoutes(StubServer server) {
        super(server);
        server.secure("get_json", request -> {
            String file = "content/" + request.number("idfunctionality") + ".json";
            if (StubServer.class.getResource("/seed/" + file) == null) {
                throw new Failure(StubServer.UNKNOWN, "No hay contenido para esta funcionalidad.");
            }
            return server.seed(file).get("data");
        });
    }
}
