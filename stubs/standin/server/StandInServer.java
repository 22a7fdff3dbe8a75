/*
 * Stand-in for the program's own servers (business API, account server, station search, statistics and
 * crash upload, remote config), which can't be had here. One small HTTP server on this machine: each
 * part of the program that talks to a server has a Route here that speaks its wire format and does the
 * work on data the server keeps. Started by the tests and the start command at the address of the
 * app's one server setting (res/values/settings.xml, server_url).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** One part of the stand-in: answers the requests it knows, leaves the others to the next route. */
    public interface Route {
        boolean handle(Exchange exchange) throws IOException;
    }

    private static StandInServer running;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(URI address) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::dispatch);
    }

    /** Starts the server at the given address (scheme://host:port/) once; later calls return it until stop(). */
    public static synchronized StandInServer start(String address) throws IOException {
        if (running == null) {
            running = new StandInServer(URI.create(address));
            running.routes.addAll(allRoutes());
            running.http.start();
        }
        return running;
    }

    /** Frees the port, so that the next start binds it again (in this class loader or another one). */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Every part of the stand-in, one line each. */
    private static List<Route> allRoutes() {
        List<Route> all = new ArrayList<>();
        all.add(new StationRoutes());
        all.add(new CrashRoutes());
        all.add(new FileRoutes());
        all.add(new StatsRoutes());
        all.add(new BusinessRoutes());
        all.add(new ConfigRoutes());
        all.add(new AccountRoutes());
        return all;
    }

    private void dispatch(HttpExchange raw) throws IOException {
        Exchange exchange = new Exchange(raw);
        try {
            for (Route route : routes) {
                if (route.handle(exchange)) {
                    return;
                }
            }
            exchange.send(404, "text/plain", "no route for " + exchange.method() + " " + exchange.path());
        } catch (RuntimeException e) {
            exchange.send(500, "text/plain", String.valueOf(e));
        } finally {
            raw.close();
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "http://127.0.0.1:8765/");
        System.out.println("stand-in server on " + (args.length > 0 ? args[0] : "http://127.0.0.1:8765/"));
    }
}
