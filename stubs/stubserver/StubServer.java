package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two servers the app cannot reach: its own backend (the "v4 API", served under
 * /api/v4/) and the payments gateway the SDK talks to (served under /gateway/, and also at the
 * root, because the SDK's gateway paths start with "/" and so replace the base URL's path; the
 * SDK's client-storage log upload is served under /clientstorage/, the card readers' firmware
 * server under /ota/). One process on this machine
 * (loopback only) keeps all state in memory, seeded with one demo company, user, merchant account
 * (whose baseV2Url is this server's gateway URL) and a small catalog. Nothing leaves the machine:
 * sent receipts and resent invoices are only recorded.
 *
 * Demo log-in: email demo@merchant.example, password demo1234.
 *
 * Point the app's v4 base URL at {@link #v4BaseUrl()}; merchant accounts, sessions and gateway
 * answers already point the SDK at {@link #gatewayBaseUrl()}.
 */
public final class StubServer {
    /** A request as the two APIs see it. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final List<String> path;
        final Map<String, List<String>> query;
        final byte[] body;

        Call(HttpExchange exchange, List<String> path, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            try {
                return Json.parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Store.Problem(400, "Invalid request format.");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        boolean is(String method, int segments) {
            return this.method.equals(method) && path.size() == segments;
        }
    }

    /** A finished answer: status, headers and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;
    final Store store;
    private final V4Api v4;
    private final GatewayApi gateway;
    private final FirmwareApi firmware;
    private volatile boolean verbose;

    private StubServer(int requestedPort) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        port = server.getAddress().getPort();
        store = new Store("http://127.0.0.1:" + port + "/api/v4/", "http://127.0.0.1:" + port + "/gateway/");
        v4 = new V4Api(store);
        firmware = new FirmwareApi("http://127.0.0.1:" + port + "/ota/");
        gateway = new GatewayApi(store, firmware);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts serving on the given port of the loopback interface; 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return port;
    }

    public String v4BaseUrl() {
        return store.v4Base;
    }

    public String gatewayBaseUrl() {
        return store.gatewayBase;
    }

    /** The card-reader firmware server (FirmwareApi), for the swipesimple.otaServerUrl setting. */
    public String otaBaseUrl() {
        return "http://127.0.0.1:" + port + "/ota/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        s.verbose = true;
        System.out.println("v4 API:      " + s.v4BaseUrl());
        System.out.println("gateway:     " + s.gatewayBaseUrl());
        System.out.println("firmware:    " + s.otaBaseUrl());
        System.out.println("demo log-in: " + Store.DEMO_EMAIL + " / " + Store.DEMO_PASSWORD);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String rawPath = exchange.getRequestURI().getRawPath();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            List<String> segments = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            synchronized (store) {
                store.tick();
                if (segments.size() >= 2 && segments.get(0).equals("api") && segments.get(1).equals("v4")) {
                    reply = v4.handle(new Call(exchange, segments.subList(2, segments.size()), body));
                } else if (!segments.isEmpty() && segments.get(0).equals("clientstorage")) {
                    reply = gateway.clientStorage(new Call(exchange, segments.subList(1, segments.size()), body));
                } else if (!segments.isEmpty() && segments.get(0).equals("ota")) {
                    reply = firmware.handle(new Call(exchange, segments.subList(1, segments.size()), body));
                } else if (!segments.isEmpty() && segments.get(0).equals("gateway")) {
                    reply = gateway.handle(new Call(exchange, segments.subList(1, segments.size()), body));
                } else {
                    reply = gateway.handle(new Call(exchange, segments, body));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.obj("errors", Json.arr(List.of("Internal error: " + e)), "message", "Internal error: " + e));
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean noBody = exchange.getRequestMethod().equalsIgnoreCase("HEAD") || reply.body == null || reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // Both "a=1&a=2" and "a=1,2" give a list.
            out.computeIfAbsent(k, x -> new ArrayList<>()).addAll(k.endsWith("[]") || k.equals("expand") ? Arrays.asList(v.split(",")) : List.of(v));
        }
        return out;
    }
}
