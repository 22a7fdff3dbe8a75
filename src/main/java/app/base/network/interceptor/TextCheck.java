/*
 * Heuristic the logging interceptor uses to decide whether buffered body bytes are text before
 * decoding them.
 */
package app.base.network.interceptor;

import java.io.EOFException;

import okio.Buffer;

public final class TextCheck {
    public static final Companion instance = new Companion();

    public static final class Companion {
        public Companion() {}

        // Looks at no more than 64 bytes and 16 code points; a control character that is not whitespace means binary data.
        public final boolean isPrintable(Buffer buffer) {
            boolean printable;
            try {
                Buffer prefix = new Buffer();
                // Only the first min(size, 64) bytes are copied into a separate buffer, so the
                // caller's buffer is not consumed; a 10-byte buffer copies all 10.
                buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        // An empty buffer, or one that runs out before 16 code points, counts as
                        // printable.
                        return true;
                    }
                    // Sixteen code points of at most 4 bytes each fit in 64 bytes, so an
                    // EOFException here means the data itself ends inside a multi-byte sequence.
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                printable = true;
            } catch (EOFException e) {
                printable = false;
            }
            return printable;
        }
    }
}
