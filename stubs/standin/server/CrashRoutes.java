/* Part of the stand-in server (see StandInServer): the crash report upload; keeps each report and lists them. */
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashRoutes implements StandInServer.Route {

    private final List<Map<String, Object>> reports = new ArrayList<>();

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        Map<String, String> params = exchange.params();
        if (!"crash".equals(params.get("report"))) {
            return false;
        }
        synchronized (reports) {
            if ("POST".equals(exchange.method())) {
                Map<String, Object> report = new LinkedHashMap<>(params);
                report.remove("report");
                report.put("id", reports.size() + 1);
                report.put("size", exchange.body().length);
                report.put("body", Base64.getEncoder().encodeToString(exchange.body()));
                reports.add(report);
                exchange.sendResult(1, "ok", report.get("id"));
            } else {
                exchange.sendResult(1, "ok", reports);
            }
        }
        return true;
    }
}
