package ir.talrolor.ostaadapp.apis.exceptions;

/**
 * Checked exception for a request that could not reach the server.
 */
public class ConnectionFailedException extends Exception {

    // Constructors
    public ConnectionFailedException() {
        super();
    }

    public ConnectionFailedException(String message) {
        super(message);
    }

    public ConnectionFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
