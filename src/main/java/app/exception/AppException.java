/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package app.exception;

public class AppException extends RuntimeException {
    public AppException(String message) { super(message); }
}
