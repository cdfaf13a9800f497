package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's market-data HTTP server, which can't be had here. It listens on this
 * machine only (the app's server settings point at 127.0.0.1:8080) and answers in the server's
 * JSON frame {"result", "msg", "data"}: anonymous log-in issues a session that it keeps; a request
 * it doesn't serve gets HTTP 404 with result 0, which the app treats as a failed request. Every
 * request is logged, so a run shows what the app asked for.
 */
public final class MarketStandInServer {

    public static final int PORT = 8080;

    private final HttpServer http;
    private final Map<String, String> anonymousSessions = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private MarketStandInServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    public static MarketStandInServer start() throws IOException {
        MarketStandInServer server = new MarketStandInServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Method and path of each request, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Whether the session was issued by an anonymous log-in here. */
    public boolean isAnonymousSession(String session) {
        return session != null && anonymousSessions.containsKey(session);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        exchange.getRequestBody().readAllBytes();
        if (path.equals("/jybapp/user/anonymous")) {
            String session = UUID.randomUUID().toString().replace("-", "");
            anonymousSessions.put(session, exchange.getRemoteAddress().getAddress().getHostAddress());
            reply(exchange, 200, "{\"result\":1,\"msg\":\"\",\"data\":{\"uid\":\"\",\"session\":\"" + session + "\"}}");
        } else {
            reply(exchange, 404, "{\"result\":0,\"msg\":\"not served by the stand-in: " + path + "\"}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
