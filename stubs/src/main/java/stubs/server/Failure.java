package stubs.server;

/** A refused call: its status and message go into the envelope. */
final class Failure extends Exception {
    final int status;
    final Object data;

    Failure(int status, String message) {
        this(status, message, null);
    }

    Failure(int status, String message, Object data) {
        super(message);
        this.status = status;
        this.data = data;
    }
}
