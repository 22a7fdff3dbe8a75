/*
 * Checked exception carrying an HTTP-style status code, with a factory that maps a response code
 * to the code it reports.
 */
package app.download.core;

import app.strings.StringDecoder;

public class HttpException extends Exception {
    public int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpException(int statusCode, String message, Throwable throwable) {
        super(message, throwable);
        this.statusCode = statusCode;
    }

    public HttpException(int statusCode, Throwable throwable) {
        super(throwable);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Always throws and never returns: codes 400 to 599 are kept, 300 to 399 become 493, and all
     * others become 494, so 404 stays 404, 302 becomes 493 and 200 becomes 494. The message keeps
     * the original code after the decoded prefix.
     */
    public static HttpException fromStatus(int code, String message) throws HttpException {
        String fullMessage = StringDecoder.decode("") + code + " " + message;
        if (code >= 400 && code < 600) {
            throw new HttpException(code, fullMessage);
        } else if (code >= 300 && code < 400) {
            throw new HttpException(493, fullMessage);
        } else {
            throw new HttpException(494, fullMessage);
        }
    }
}
