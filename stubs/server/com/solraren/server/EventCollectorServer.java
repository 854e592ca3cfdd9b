// Stand-in for the analytics SDK's event collector (its server is not served): it takes the SDK's
// POSTed batches on this machine, keeps each body (a JSON array of events) as it came, and answers
// 200 as the collector does when a batch is taken.
package com.solraren.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventCollectorServer implements AutoCloseable {

    private final HttpServer server;
    private final List<String> batches = Collections.synchronizedList(new ArrayList<>());

    public EventCollectorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            try (InputStream in = exchange.getRequestBody()) {
                batches.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The collector URL to point the SDK at (system property "solraren.endpoint"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    /** The batches received, each the body as it was sent. */
    public List<String> batches() {
        synchronized (batches) {
            return new ArrayList<>(batches);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
