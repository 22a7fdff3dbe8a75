/*
 * An unchecked AppException subtype that adds nothing beyond its message constructor.
 */
package app.exception;

public class ServiceException extends AppException {
    public ServiceException(String msg) { super(msg); }
}
