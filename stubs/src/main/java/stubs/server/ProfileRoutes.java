package stubs.server;

/** The profile's settings: logout ends the session of the token it is sent with (later calls with it get 401). */
final class ProfileRoutes extends Routes {

    ProfileRoutes(StubServer server) {
        super(server);
        server.secure("logout", request -> {
            request.required("idowner");
            server.endSession(request.token);
            return null;
        });
    }
}
