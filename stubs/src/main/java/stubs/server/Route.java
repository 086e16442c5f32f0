package stubs.server;

/** One endpoint of the stand-in server: returns the envelope's data, or throws a {@link Failure}. */
@FunctionalInterface
interface Route {
    Object handle(Request request) throws Failure;
}
