// Stand-in for the session replay beacon endpoint (Dynatrace's server is not served): it accepts the
// replay's POSTed beacons on this machine, keeps each with its query parameters, and answers as the
// endpoint does on success, with a JSON body and no dynamicConfig error status.
package com.dynatrace.sessionreplay;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReplayBeaconServer implements AutoCloseable {

    /** One received beacon: the request's query parameters and its binary body. */
    public static final class Beacon {
        public final Map<String, String> params;
        public final byte[] body;

        Beacon(Map<String, String> params, byte[] body) {
            this.params = params;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Beacon> beacons = Collections.synchronizedList(new ArrayList<>());

    public ReplayBeaconServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mbeacon", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            try (InputStream in = exchange.getRequestBody()) {
                beacons.add(new Beacon(query(exchange.getRequestURI().getRawQuery()), in.readAllBytes()));
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The beacon URL to configure the agent with. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mbeacon";
    }

    public List<Beacon> beacons() {
        synchronized (beacons) {
            return new ArrayList<>(beacons);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
