package com.velrono.android.testutil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test helper: a JDK HTTP server on 127.0.0.1 standing in for the backend. While it runs, the
 * system property velrono.server points every request of the app at it. Each path answers with
 * what the test set for it (404 otherwise); every request is recorded.
 */
public class LocalServer implements AutoCloseable {

    /** One request as the server saw it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        /** Header names in lower case. */
        public Map<String, String> headers = new HashMap<>();
        public String body;
    }

    private static class Answer {
        int status;
        String contentType;
        byte[] body;
        Map<String, String> headers;
    }

    private final HttpServer mServer;
    private final Map<String, Answer> mAnswers = new ConcurrentHashMap<>();
    private final List<Request> mRequests = new ArrayList<>();

    private LocalServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath();
            request.query.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (mRequests) {
                mRequests.add(request);
            }
            Answer answer = mAnswers.get(request.path);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (answer.contentType != null) {
                exchange.getResponseHeaders().add("Content-Type", answer.contentType);
            }
            if (answer.headers != null) {
                answer.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            }
            boolean noBody = answer.body == null || answer.status == 304 || answer.status == 204;
            exchange.sendResponseHeaders(answer.status, noBody ? -1 : answer.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.body);
                }
            }
            exchange.close();
        });
        mServer.start();
        System.setProperty("velrono.server", origin());
    }

    /** Starts a server and points velrono.server at it. */
    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    public String origin() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Every request to path answers 200 with this JSON. */
    public LocalServer answer(String path, String json) {
        return answer(path, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), null);
    }

    /** Every request to path answers with this status, content type, body and extra headers (any may be null). */
    public LocalServer answer(String path, int status, String contentType, byte[] body, Map<String, String> headers) {
        Answer answer = new Answer();
        answer.status = status;
        answer.contentType = contentType;
        answer.body = body;
        answer.headers = headers;
        mAnswers.put(path, answer);
        return this;
    }

    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The newest request to path, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Parses an application/x-www-form-urlencoded text (a query or a form body). */
    public static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(java.net.URLDecoder.decode(key, StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    @Override
    public void close() {
        System.clearProperty("velrono.server");
        mServer.stop(0);
    }
}
