package stubs.server;

/** Base of each area's endpoints: the constructor registers them on the server. */
abstract class Routes {

    interface Factory {
        Routes create(StubServer server);
    }

    final StubServer server;

    Routes(StubServer server) {
        this.server = server;
    }
}
