/*
 * Deflates a byte array with the default zlib settings and returns the compressed bytes as one
 * array.
 */
package app.device.check;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** zlib deflate, as the event values are sent. */
public class Compressor {

    public static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The initial capacity is only a size hint; the stream grows as needed. For example, 1000
        // input bytes reserve 516.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] buffer = new byte[1024];
        // finish() was already called, so deflate keeps producing output until the whole input and
        // the zlib trailer have been written, up to 1024 bytes per round.
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        // end() frees the native zlib memory held by the Deflater.
        deflater.end();
        return out.toByteArray();
    }
}
