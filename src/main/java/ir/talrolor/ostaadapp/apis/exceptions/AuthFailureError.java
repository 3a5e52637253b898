/*
 * Checked exception that carries an optional message and cause, handing both straight to
 * Exception's matching constructors.
 */
package ir.talrolor.ostaadapp.apis.exceptions;

public class AuthFailureError extends Exception {

    // Constructors
    public AuthFailureError() {
        super();
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(String message, Throwable cause) {
        super(message, cause);
    }
}
