/*
 * Small URI helpers used to turn playlist entry urls into full urls against a base url. Parsing
 * goes through java.net.URI, and parse failures fall back to defaults instead of throwing.
 * resolveUrl chooses between prefixing, rebuilding scheme, host and port from the base, or joining
 * onto the base's directory part.
 */
package app.sync.ui.playlist.m3u;

import android.text.TextUtils;

import java.net.URI;

import app.strings.StringDecoder;

public class UrlUtils {
    /**
     * Gives -1 for empty or unparsable text, and also when the URI has no port.
     */
    public static int getPort2(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            try {
                return new URI(uri).getPort();
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * Returns entryUrl unchanged when either argument is empty or entryUrl starts with the first
     * decoded prefix. In the host-relative case the port is added only when it is positive. In the
     * final case the base is cut at the decoded marker, one trailing decoded character is dropped
     * if the base is longer than one character, and everything up to and including the last
     * separator is put in front of entryUrl. If no separator lies past position 0, entryUrl is
     * left as it was.
     */
    public static final String resolveUrl(String baseUrl, String entryUrl) {
        if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(entryUrl) && !entryUrl.startsWith(StringDecoder.decode(""))) {
            String scheme = getScheme2(baseUrl);
            if (entryUrl.startsWith(StringDecoder.decode(""))) {
                entryUrl = StringDecoder.decode("") + entryUrl;
            } else if (entryUrl.startsWith(StringDecoder.decode(""))) {
                String host = getHost(baseUrl);
                int port = getPort2(baseUrl);
                if (port > 0) {
                    host = host + StringDecoder.decode("") + port;
                }
                entryUrl = scheme + StringDecoder.decode("") + host + entryUrl;
            } else {
                int pos = baseUrl.indexOf(StringDecoder.decode(""));
                if (pos > 0) {
                    baseUrl = baseUrl.substring(0, pos);
                }
                if (baseUrl.endsWith(StringDecoder.decode("")) && baseUrl.length() > 1) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                }
                int pos2 = baseUrl.lastIndexOf(StringDecoder.decode(""));
                if (pos2 > 0) {
                    entryUrl = baseUrl.substring(0, pos2 + 1) + entryUrl;
                }
            }
        }
        return entryUrl;
    }

    /**
     * A null address gives the empty string. When URI parsing fails or yields no host, the cut
     * address is returned with its prefix stripped by trimPrefix.
     */
    public static String getHost(String address) {
        if (address == null) {
            return "";
        }
        // cut off everything from the first '/' after the scheme part
        int pos = address.indexOf(47, 8);
        if (pos != -1) {
            address = address.substring(0, pos);
        }
        URI uri = null;
        try {
            uri = new URI(address);
        } catch (Exception ignored) {
        }
        String host = uri != null ? uri.getHost() : null;
        if (host != null) {
            return host;
        }
        return trimPrefix(address);
    }

    /**
     * Keeps the decoded default only for empty or unparsable input. A parsed URI without a scheme
     * yields null.
     */
    public static final String getScheme2(String uri) {
        String scheme = StringDecoder.decode("");
        if (!TextUtils.isEmpty(uri)) {
            try {
                scheme = new URI(uri).getScheme();
            } catch (Exception ignored) {
            }
        }
        return scheme;
    }

    /**
     * Strips at most one of two decoded prefixes from the trimmed text. A null address gives null,
     * and a substring failure returns the untrimmed original.
     */
    public static String trimPrefix(String address) {
        if (address == null) {
            return null;
        }
        String trimmed = address.trim();
        int startPos = 0;
        if (trimmed.startsWith(StringDecoder.decode(""))) {
            startPos = StringDecoder.decode("").length();
        } else if (trimmed.startsWith(StringDecoder.decode(""))) {
            startPos = StringDecoder.decode("").length();
        }
        try {
            return trimmed.substring(startPos);
        } catch (Exception e) {
            return address;
        }
    }

    /**
     * True only for non-empty text that contains the decoded delimiter.
     */
    public static boolean containsDelimiter(String uri) {
        return !TextUtils.isEmpty(uri) && uri.contains(StringDecoder.decode(""));
    }
}
