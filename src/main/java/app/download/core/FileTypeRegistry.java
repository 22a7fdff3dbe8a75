/*
 * Maps file-name extensions to type entries and MIME strings through three static maps that the
 * static initializer creates and then fills with register calls. A lookup starts from a file name
 * in findEntry, which takes the text after the last separator, upper-cases it and reads the
 * extension map; getMimeType then returns the MIME string from that entry. The two maps keyed by
 * MIME string give the reverse direction, and each keeps the values from the last register call
 * for that string. Two static helpers build a path under the external storage directory and close
 * a stream without throwing IOException.
 */
package app.download.core;

import android.content.Context;
import android.os.Environment;

import app.strings.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class FileTypeRegistry {

    /**
     * Value stored for each extension, carrying its MIME string.
     */
    public static class FileTypeEntry {
        public String mimeType;

        public FileTypeEntry(int i, String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /**
     * Keyed by extension; findEntry looks keys up with an upper-cased suffix, so only keys stored
     * in upper case can ever match.
     */
    public static HashMap<String, FileTypeEntry> entriesByExtension;
    public static HashMap<String, String> extensionsByMime;
    /**
     * Keyed by MIME string; when several register calls share one MIME string, the id from the
     * last call remains.
     */
    public static HashMap<String, Integer> idsByMime;

    /**
     * Writes one extension into all three maps; HashMap.put replaces earlier values, so repeating
     * an extension replaces its entry, and repeating a MIME string leaves only the last id and
     * extension given for it.
     */
    public static void register(String extension, int id, String mimeType) {
        entriesByExtension.put(extension, new FileTypeEntry(id, mimeType));
        idsByMime.put(mimeType, id);
        extensionsByMime.put(mimeType, extension);
    }

    static {
        // The maps must exist before any register call below, because register writes into all
        // three.
        entriesByExtension = new HashMap<String, FileTypeEntry>();
        idsByMime = new HashMap<String, Integer>();
        extensionsByMime = new HashMap<String, String>();
        register(StringDecoder.decode(""), 0, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 1, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 2, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 3, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 4, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 5, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 6, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 7, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 11, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 11, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 11, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 12, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 13, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 21, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 22, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 23, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 23, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 24, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 24, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 25, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 26, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 31, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 31, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 32, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 34, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 35, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 36, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 41, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 42, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 43, StringDecoder.decode(""));
        StringBuilder oss = new StringBuilder();
        for (Iterator<String> it = entriesByExtension.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (oss.length() > 0) {
                oss.append(',');
            }
            oss.append(key);
        }
        oss.toString();
    }

    public static String buildStoragePath(Context context) {
        // The decoded suffix is appended directly to the absolute external storage path, so any
        // path separator must come from that suffix.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
    }

    /**
     * A null argument does nothing; an IOException from close is printed and not rethrown, so
     * callers cannot tell that the close failed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a null name, for a name without the separator and for a name that ends with
     * it; otherwise returns the entry for the upper-cased text after the last separator, or null
     * if none is registered.
     */
    public static FileTypeEntry findEntry(String fileName) {
        if (fileName == null) {
            return null;
        }
        int i = fileName.lastIndexOf(StringDecoder.decode(""));
        // Example: for a 10-character name with the separator at index 9, i equals length minus 1,
        // so there is no suffix and null is returned.
        if (i < 0 || i >= fileName.length() - 1) {
            return null;
        }
        return entriesByExtension.get(fileName.substring(i + 1).toUpperCase());
    }

    /**
     * Null whenever findEntry finds no registered extension for the name.
     */
    public static String getMimeType(String fileName) {
        FileTypeEntry entry = findEntry(fileName);
        return entry != null ? entry.mimeType : null;
    }
}
