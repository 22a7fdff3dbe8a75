/* Part of the stand-in server (see StandInServer): one request and its answer. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Exchange {

    private static final Gson GSON = new Gson();

    private final HttpExchange raw;
    private byte[] body;

    Exchange(HttpExchange raw) {
        this.raw = raw;
    }

    public String method() {
        return raw.getRequestMethod();
    }

    public String path() {
        return raw.getRequestURI().getPath();
    }

    public String header(String name) {
        return raw.getRequestHeaders().getFirst(name);
    }

    public byte[] body() throws IOException {
        if (body == null) {
            body = raw.getRequestBody().readAllBytes();
        }
        return body;
    }

    public String bodyText() throws IOException {
        return new String(body(), StandardCharsets.UTF_8);
    }

    /** The query parameters, then the form fields of a form body. */
    public Map<String, String> params() throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(raw.getRequestURI().getRawQuery(), params);
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(bodyText(), params);
        }
        return params;
    }

    public JsonObject json() throws IOException {
        JsonElement element = JsonParser.parseString(bodyText());
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** Answers in the envelope the program reads: {code, message, data}; code 1 is success. */
    public void sendResult(int code, String message, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", GSON.toJsonTree(data));
        sendJson(envelope);
    }

    public void sendJson(Object value) throws IOException {
        send(200, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public void send(int status, String type, String text) throws IOException {
        send(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String type, byte[] bytes) throws IOException {
        raw.getResponseHeaders().set("Content-Type", type);
        raw.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = raw.getResponseBody()) {
            out.write(bytes);
        }
    }

    public HttpExchange raw() {
        return raw;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
