// Stand-in for the telrilor library's HTTP API, written for this project: the real server cannot be
// had, so the library's tests and its README start command run against this one on a loopback port.
package com.telrilor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A small working replacement of the HTTP JSON API that the library calls through
 * network/ApiInterface.kt, built on the JDK's com.sun.net.httpserver and Gson. It answers under
 * {@code http://127.0.0.1:<port>/api/V1/} from the data set in stubs/data/api-data.json (path from
 * the system property {@code telrilor.stub.data}) and from what it has been sent since the last
 * reset; see stubs/README.md.
 *
 * <p><b>One server per JVM, across class loaders.</b> Robolectric loads test classes again in its
 * own class loader for each sandbox, so a static field of this class is not shared between them,
 * and an instance made by one loader cannot be cast to the ApiServer of another. {@link #shared()}
 * therefore keeps only plain strings in the JVM-wide System properties: the port under
 * {@code telrilor.stubserver.port}, a random id of this JVM under {@code telrilor.stubserver.jvm},
 * and the base URL under {@code telrilor.api.baseUrl} (which the library's APIClient reads once).
 * A later shared() call, from any loader, finds the port, checks with {@code GET /stub/ping} that a
 * server of this JVM (same id) is listening there, and returns a handle of its own loader for that
 * port. All state lives in the one running server; a handle's {@link #reset()} and {@link #stop()}
 * reach it over HTTP ({@code POST /stub/reset}, {@code POST /stub/stop}), so
 * {@code ApiServer.shared().reset()} works from every class loader. The lookup is synchronized on
 * an interned string literal, the one lock object all loaders share. Servers started for tests run
 * on daemon threads, so they never keep a JVM alive.
 */
public final class ApiServer {

    /** The example client and user of stubs/data/api-data.json. */
    public static final String EXAMPLE_CLIENT_ID = "telrilor-demo-client";
    public static final String EXAMPLE_CLIENT_SECRET = "demo-secret-5f2a9c71";
    public static final String EXAMPLE_PHONE = "07700900123";

    static final String BASE_URL_PROPERTY = "telrilor.api.baseUrl";
    static final String DATA_PROPERTY = "telrilor.stub.data";
    static final String DEFAULT_DATA = "stubs/data/api-data.json";
    private static final String PORT_PROPERTY = "telrilor.stubserver.port";
    private static final String JVM_PROPERTY = "telrilor.stubserver.jvm";

    /**
     * Lock for shared(): a string literal is interned once per JVM, so every class loader's copy of
     * this class gets the same object. (Locking System.getProperties() itself would deadlock with
     * JDK code that sets properties, such as the time zone set up on first use.)
     */
    private static final Object SHARED_LOCK = "com.telrilor.stubserver.ApiServer.shared";

    /** This class loader's shared() result. */
    private static ApiServer sharedHere;

    private final int port;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataFile;
    private final Media media = new Media();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private Store store;
    private Endpoints endpoints;
    private volatile boolean verbose;

    /** A running server owned by this instance. */
    private ApiServer(HttpServer server, ExecutorService executor, Path dataFile) throws IOException {
        this.server = server;
        this.executor = executor;
        this.port = server.getAddress().getPort();
        this.dataFile = dataFile;
        load();
    }

    /** A handle on a server of this JVM that another class loader started. */
    private ApiServer(int port) {
        this.server = null;
        this.executor = null;
        this.port = port;
        this.dataFile = null;
    }

    // ================================================================ public API

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) {
        return start(port, true);
    }

    /** The base URL the library is pointed at: {@code http://127.0.0.1:<port>/api/V1/}. */
    public String baseUrl() {
        return root() + "api/V1/";
    }

    /** Stops the server (for a handle from shared(): the shared server of this JVM). */
    public void stop() {
        if (server == null) {
            call("POST", "stub/stop");
            clearSharedProperties(port);
            synchronized (SHARED_LOCK) {
                if (sharedHere == this) {
                    sharedHere = null;
                }
            }
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        clearSharedProperties(port);
        synchronized (SHARED_LOCK) {
            if (sharedHere == this) {
                sharedHere = null;
            }
        }
        stopped.countDown();
    }

    /** Reloads the data set and forgets every recorded answer, setting and token. */
    public void reset() {
        if (server == null) {
            call("POST", "stub/reset");
            return;
        }
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("Could not reload the stand-in data set " + dataFile, e);
        }
    }

    /**
     * The one server of this JVM for tests: started on first call (any free port), with System
     * property telrilor.api.baseUrl set to its base URL; later calls, from any class loader, return
     * a handle on the same server. See the class comment.
     */
    public static ApiServer shared() {
        synchronized (SHARED_LOCK) {
            if (sharedHere != null && sharedHere.alive()) {
                System.setProperty(BASE_URL_PROPERTY, sharedHere.baseUrl());
                return sharedHere;
            }
            String id = jvmId();
            String known = System.getProperty(PORT_PROPERTY);
            Integer candidate = known != null ? Integer.valueOf(known) : portOf(System.getProperty(BASE_URL_PROPERTY));
            if (candidate != null && id.equals(ping(candidate))) {
                sharedHere = new ApiServer(candidate);
            } else {
                // A port named beforehand (as the build does) is used, so the base URL holds
                sharedHere = start(candidate != null ? candidate : 0, true);
            }
            System.setProperty(PORT_PROPERTY, String.valueOf(sharedHere.port));
            System.setProperty(BASE_URL_PROPERTY, sharedHere.baseUrl());
            return sharedHere;
        }
    }

    /** Runs the server alone: {@code ApiServer [port]} (default 8089). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        ApiServer s = start(port, false);
        s.verbose = true;
        System.out.println("Stand-in telrilor API listening; base URL: " + s.baseUrl());
        System.out.println("  data set:      " + s.dataFile.toAbsolutePath());
        System.out.println("  client id:     " + EXAMPLE_CLIENT_ID);
        System.out.println("  client secret: " + EXAMPLE_CLIENT_SECRET);
        System.out.println("  user phone:    " + EXAMPLE_PHONE);
        System.out.println("  run the library with -D" + BASE_URL_PROPERTY + "=" + s.baseUrl());
        System.out.println("  POST " + s.root() + "stub/reset forgets all state; Ctrl-C stops.");
        s.stopped.await();
    }

    // ================================================================ lifecycle

    private static ApiServer start(int port, boolean daemon) {
        jvmId();
        Path data = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        if (!Files.isRegularFile(data)) {
            throw new IllegalStateException("Stand-in data set not found: " + data.toAbsolutePath()
                    + " (run from the project folder or set -D" + DATA_PROPERTY + "=<file>)");
        }
        AtomicReference<Object> result = new AtomicReference<>();
        // The HTTP dispatcher thread takes the daemon flag of the thread that starts it.
        Runnable boot = () -> {
            try {
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "telrilor-stub-" + port);
                    t.setDaemon(daemon);
                    return t;
                });
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
                ApiServer s = new ApiServer(http, executor, data);
                http.createContext("/", s::exchange);
                http.setExecutor(executor);
                http.start();
                result.set(s);
            } catch (Exception e) {
                result.set(e);
            }
        };
        Thread t = new Thread(boot, "telrilor-stub-boot");
        t.setDaemon(daemon);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while starting the stand-in API", e);
        }
        Object r = result.get();
        if (r instanceof ApiServer) {
            return (ApiServer) r;
        }
        throw new IllegalStateException("Could not start the stand-in API on 127.0.0.1:" + port, (Throwable) r);
    }

    private synchronized void load() throws IOException {
        store = new Store(dataFile, root());
        endpoints = new Endpoints(store, baseUrl());
    }

    private String root() {
        return "http://127.0.0.1:" + port + "/";
    }

    private boolean alive() {
        if (server != null) {
            return stopped.getCount() > 0;
        }
        return jvmId().equals(ping(port));
    }

    private static String jvmId() {
        String id = System.getProperty(JVM_PROPERTY);
        if (id == null) {
            id = UUID.randomUUID().toString();
            System.setProperty(JVM_PROPERTY, id);
        }
        return id;
    }

    private static Integer portOf(String baseUrl) {
        if (baseUrl == null || !baseUrl.startsWith("http://127.0.0.1:")) {
            return null;
        }
        try {
            return Integer.valueOf(baseUrl.substring("http://127.0.0.1:".length()).split("/")[0]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void clearSharedProperties(int port) {
        synchronized (SHARED_LOCK) {
            if (String.valueOf(port).equals(System.getProperty(PORT_PROPERTY))) {
                System.clearProperty(PORT_PROPERTY);
            }
        }
    }

    /** The JVM id a stand-in on that port reports, or null when none answers. */
    private static String ping(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stub/ping").openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(2000);
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return "telrilor-stub".equals(Json.str(o, "server", "")) ? Json.str(o, "jvm", null) : null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(root() + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(2000);
            c.setReadTimeout(10000);
            int code = c.getResponseCode();
            if (code != 200) {
                throw new IllegalStateException(method + " " + root() + path + " answered " + code);
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("The shared stand-in API at " + root() + " did not answer " + path, e);
        }
    }

    // ================================================================ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        int status = 500;
        try {
            if (path.startsWith("/media/")) {
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    status = send(ex, 405, Json.o("success", false, "message", "Media is GET only"));
                } else {
                    media.serve(ex, URLDecoder.decode(path.substring("/media/".length()), "UTF-8"));
                    status = 200;
                }
            } else if (path.startsWith("/stub/")) {
                status = admin(ex, method, path.substring("/stub/".length()));
            } else if (path.startsWith("/rewards/")) {
                status = html(ex, path);
            } else if (path.startsWith("/api/V1/")) {
                status = api(ex, method, path.substring("/api/V1/".length()));
            } else {
                status = send(ex, 404, Json.o("success", false, "message", "Not found: " + path));
            }
        } catch (RuntimeException | IOException e) {
            status = send(ex, 500, Json.o("success", false, "message", "Stand-in API error: " + e));
        } finally {
            if (verbose) {
                System.out.println(method + " " + path + " -> " + status);
            }
        }
    }

    private int api(HttpExchange ex, String method, String rest) throws IOException {
        Endpoints.Req r = new Endpoints.Req();
        r.method = method;
        r.route = rest.equals("client/client-user-login") ? "client-user-login"
                : rest.startsWith("client/") ? rest.substring("client/".length()) : rest;
        while (r.route.endsWith("/")) {
            r.route = r.route.substring(0, r.route.length() - 1);
        }
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (!body.isEmpty()) {
            if (type.contains("json") || body.startsWith("{")) {
                try {
                    JsonElement parsed = JsonParser.parseString(body);
                    if (!parsed.isJsonObject()) {
                        return send(ex, 400, Json.o("success", false, "message", "The JSON body must be an object."));
                    }
                    r.json = parsed.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } catch (JsonParseException e) {
                    return send(ex, 400, Json.o("success", false, "message", "Malformed JSON body."));
                }
            } else {
                parseForm(body, r.p);
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Endpoints.Resp resp;
        synchronized (this) {
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                r.session = store.sessions.get(auth.substring(7).trim());
            }
            try {
                resp = endpoints.handle(r);
            } catch (Endpoints.Fail f) {
                resp = new Endpoints.Resp(f.status, Json.o("success", false, "message", f.getMessage()));
            }
        }
        return send(ex, resp.status, resp.body);
    }

    private int admin(HttpExchange ex, String method, String what) throws IOException {
        switch (what) {
            case "ping":
                return send(ex, 200, Json.o("server", "telrilor-stub", "jvm", System.getProperty(JVM_PROPERTY), "base_url", baseUrl()));
            case "reset":
                if (!method.equals("POST")) {
                    return send(ex, 405, Json.o("success", false, "message", "POST /stub/reset"));
                }
                reset();
                return send(ex, 200, Json.o("success", true, "message", "State reset; data set reloaded."));
            case "stop":
                if (!method.equals("POST")) {
                    return send(ex, 405, Json.o("success", false, "message", "POST /stub/stop"));
                }
                send(ex, 200, Json.o("success", true, "message", "Stopping."));
                Thread t = new Thread(this::stop, "telrilor-stub-stop");
                t.setDaemon(true);
                t.start();
                return 200;
            case "state":
                synchronized (this) {
                    return send(ex, 200, Json.o("sessions", store.sessions.size(), "attempts", store.attempts.size(),
                            "users", store.users.keySet()));
                }
            default:
                return send(ex, 404, Json.o("success", false, "message", "Unknown admin path: " + what));
        }
    }

    private int html(HttpExchange ex, String path) throws IOException {
        String page = "<!doctype html><html><head><title>Rewards</title></head><body>"
                + "<h1>Rewards (stand-in)</h1><p>" + path.replace("<", "&lt;") + "</p>"
                + "<p><a href=\"" + root() + "rewards/additional/payment/success\">Complete purchase</a></p></body></html>";
        byte[] b = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
        return 200;
    }

    static int sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        return send(ex, status, body);
    }

    private static int send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : b.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        } else {
            ex.close();
        }
        return status;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
