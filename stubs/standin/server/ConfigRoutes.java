/*
 * Part of the stand-in server (see StandInServer): the remote config (.../config). Keeps the switch values
 * and the app status the splash polls (1 at first: the simple mode); GET answers
 * {code: 1, data: {status, switches: {key: value}}}; POST sets them (form or query fields: status=N sets
 * the status, each other field sets that switch).
 */
package standin.server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigRoutes implements StandInServer.Route {

    private static final Map<String, String> SWITCHES = new LinkedHashMap<>();
    private static volatile int status = 1;

    public static void setStatus(int value) {
        status = value;
    }

    public static void setSwitch(String key, String value) {
        synchronized (SWITCHES) {
            SWITCHES.put(key, value);
        }
    }

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        if (!exchange.path().endsWith("/config")) {
            return false;
        }
        if ("POST".equals(exchange.method())) {
            for (Map.Entry<String, String> field : exchange.params().entrySet()) {
                if ("status".equals(field.getKey())) {
                    setStatus(Integer.parseInt(field.getValue().trim()));
                } else {
                    setSwitch(field.getKey(), field.getValue());
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        synchronized (SWITCHES) {
            data.put("switches", new LinkedHashMap<>(SWITCHES));
        }
        exchange.sendResult(1, "ok", data);
        return true;
    }
}
