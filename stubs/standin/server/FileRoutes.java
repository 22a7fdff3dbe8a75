/*
 * Part of the stand-in server (see StandInServer): the download server. Keeps files in memory under
 * /files/...: PUT stores a file, GET and HEAD serve it, with byte ranges (Range: bytes=a-b, a-, -n) for
 * resumed downloads; playlists (.m3u8/.m3u) are served as mpegurl text like any other file.
 */
package standin.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileRoutes implements StandInServer.Route {

    private static final String PREFIX = "/files/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        String path = exchange.path();
        if (!path.startsWith(PREFIX)) {
            return false;
        }
        switch (exchange.method()) {
            case "PUT":
                files.put(path, exchange.body());
                exchange.send(201, "text/plain", "stored " + exchange.body().length + " bytes");
                return true;
            case "GET":
            case "HEAD":
                serve(exchange, path, files.get(path));
                return true;
            default:
                exchange.send(405, "text/plain", "method not allowed");
                return true;
        }
    }

    private void serve(Exchange exchange, String path, byte[] data) throws IOException {
        if (data == null) {
            exchange.send(404, "text/plain", "no file " + path);
            return;
        }
        var headers = exchange.raw().getResponseHeaders();
        headers.set("Accept-Ranges", "bytes");
        int start = 0;
        int end = data.length - 1;
        int status = 200;
        String range = exchange.header("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, data.length - Integer.parseInt(m.group(2)));
            } else {
                start = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    end = Math.min(end, Integer.parseInt(m.group(2)));
                }
            }
            if (start >= data.length || start > end) {
                headers.set("Content-Range", "bytes */" + data.length);
                exchange.send(416, "text/plain", "range not satisfiable");
                return;
            }
            status = 206;
            headers.set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        byte[] part = Arrays.copyOfRange(data, start, end + 1);
        if ("HEAD".equals(exchange.method())) {
            headers.set("Content-Type", type(path));
            exchange.raw().sendResponseHeaders(status, -1);
            return;
        }
        exchange.send(status, type(path), part);
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".m3u8") || p.endsWith(".m3u")) {
            return "application/vnd.apple.mpegurl";
        }
        if (p.endsWith(".ts")) {
            return "video/mp2t";
        }
        if (p.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
