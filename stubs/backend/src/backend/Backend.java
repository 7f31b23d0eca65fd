package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server that answers the
 * endpoints the app calls (through Volley's core/api/Api.java and Retrofit's core/Api.kt) in the
 * envelope the app reads: {status, status_code, message, object, object2}. Its state lives in
 * memory ({@link Store}), seeded from the plain data files under stubs/backend/data; what the app
 * creates is stored and comes back in later answers. Each area of the app registers its endpoints
 * from its own class ({@link #areas()}). Paths are matched with and without a leading "/".
 *
 * <p>Standalone: {@code mvn -B -q test-compile exec:java -Dexec.mainClass=backend.Backend
 * -Dexec.classpathScope=test -Dexec.args=8080}; tests start it in-process with {@link #start(int)}.
 */
public final class Backend {

  /** One area of the app's back end: registers its endpoints. */
  public interface Area {
    void register(Backend backend);
  }

  /** Answers one endpoint with the envelope the app reads. */
  public interface Handler {
    JsonObject handle(Request request);
  }

  /** Answers one download with a file, or null when there is none (404). */
  public interface FileHandler {
    Download handle(Request request);
  }

  /** A file sent as it is: its bytes, content type and the name the client saves it under. */
  public static final class Download {
    final byte[] bytes;
    final String contentType;
    final String fileName;

    public Download(byte[] bytes, String contentType, String fileName) {
      this.bytes = bytes;
      this.contentType = contentType;
      this.fileName = fileName;
    }
  }

  /** The areas, new for each server: each keeps its own state. */
  static List<Area> areas() {
    return List.of(new UserArea(), new HomeArea(), new AddressArea(), new ProductArea(), new ContentArea(), new PrimeArea(),
        new RewardsArea(), new SlotsArea(), new PaymentArea(), new AppointmentsArea(), new CatalogueArea(), new NotifyArea(),
        new RemediesArea(), new MapsArea());
  }

  static final Gson GSON = new Gson();

  public final Store store;
  private final HttpServer server;
  private final Map<String, Handler> routes = new LinkedHashMap<>();
  private final java.util.Set<String> userOnly = new java.util.HashSet<>();
  private final Map<String, FileHandler> files = new LinkedHashMap<>();
  private final List<Request> received = Collections.synchronizedList(new ArrayList<>());

  /** The threads that answer requests; they end with the server. */
  private final ExecutorService workers = Executors.newFixedThreadPool(4);

  private Backend(HttpServer server, Path data) {
    this.server = server;
    this.store = new Store(data);
    for (Area area : areas()) {
      area.register(this);
    }
    server.createContext("/", this::serve);
    server.setExecutor(workers);
  }

  /** Starts on 127.0.0.1 at the given port (0: any free port), with the data under stubs/backend/data. */
  public static Backend start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    Backend backend = new Backend(server, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
    server.start();
    return backend;
  }

  public static void main(String[] args) throws IOException {
    Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Back end stand-in listening on " + backend.baseUrl()
        + " (set it as the app's Localhost base URL)");
  }

  public void stop() {
    server.stop(0);
    workers.shutdownNow();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /**
   * The base URL the app's setting takes: http://127.0.0.1:port/api/. Like the real servers' base
   * URLs it has a path: the app writes some paths with a leading "/", and right after the host
   * "//is-first-time-user" reads as an authority, which the JDK's server cannot route; after a path
   * it is a plain double slash. Paths without the base path are served too.
   */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/" + BASE_PATH + "/";
  }

  private static final String BASE_PATH = "api";

  /** Registers a handler; a path segment in braces ({id}) matches any one segment. */
  public void on(String method, String path, Handler handler) {
    routes.put(method + " " + normalize(path), handler);
  }

  /** Registers a download: the answer is the file's bytes rather than an envelope. */
  public void onFile(String method, String path, FileHandler handler) {
    on(method, path, r -> null);
    files.put(method + " " + normalize(path), handler);
  }

  /** Registers a handler that answers only a logged-in user (else 401, as the real server does). */
  public void onUser(String method, String path, Handler handler) {
    on(method, path, handler);
    userOnly.add(method + " " + normalize(path));
  }

  /** The requests received so far on a path (without leading "/"), oldest first. */
  public List<Request> received(String path) {
    String p = normalize(path);
    List<Request> result = new ArrayList<>();
    synchronized (received) {
      for (Request r : received) {
        if (r.path.equals(p)) {
          result.add(r);
        }
      }
    }
    return result;
  }

  // ---- envelopes ----

  public static JsonObject ok(Object object) {
    return ok(object, null);
  }

  public static JsonObject ok(Object object, Object object2) {
    JsonObject o = envelope("success", 200, "success");
    o.add("object", toJson(object));
    if (object2 != null) {
      o.add("object2", toJson(object2));
    }
    return o;
  }

  public static JsonObject fail(int statusCode, String message) {
    return envelope("failure", statusCode, message);
  }

  static JsonObject envelope(String status, int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    o.addProperty("status_code", code);
    o.addProperty("message", message);
    return o;
  }

  static JsonElement toJson(Object value) {
    if (value == null) {
      return JsonNull.INSTANCE;
    }
    return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
  }

  // ---- serving ----

  static String normalize(String path) {
    String p = path.replaceAll("/{2,}", "/");
    while (p.startsWith("/")) {
      p = p.substring(1);
    }
    while (p.endsWith("/") && p.length() > 1) {
      p = p.substring(0, p.length() - 1);
    }
    if (p.equals(BASE_PATH) || p.startsWith(BASE_PATH + "/")) {
      p = p.substring(Math.min(p.length(), BASE_PATH.length() + 1));
    }
    return p;
  }

  private String find(String method, String path) {
    if (routes.containsKey(method + " " + path)) {
      return method + " " + path;
    }
    String[] segments = path.split("/");
    for (Map.Entry<String, Handler> e : routes.entrySet()) {
      String[] key = e.getKey().split(" ", 2);
      String[] pattern = key[1].split("/");
      if (!key[0].equals(method) || pattern.length != segments.length) {
        continue;
      }
      boolean match = true;
      for (int i = 0; i < pattern.length && match; i++) {
        match = pattern[i].equals(segments[i]) || pattern[i].startsWith("{");
      }
      if (match) {
        return e.getKey();
      }
    }
    return null;
  }

  private void serve(HttpExchange exchange) throws IOException {
    JsonObject answer;
    int code = 200;
    try {
      Request request = new Request(exchange);
      received.add(request);
      String route = find(request.method, request.path);
      if (route == null) {
        code = 404;
        answer = fail(404, "No such endpoint: " + request.method + " /" + request.path);
      } else if (store.userOf(request) == null && (request.token() != null || userOnly.contains(route))) {
        code = 401; // an unknown token, or none where a user is needed
        answer = fail(401, "Unauthorized");
      } else if (files.containsKey(route)) {
        Download file = files.get(route).handle(request);
        if (file != null) {
          exchange.getResponseHeaders().set("Content-Type", file.contentType);
          exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.fileName + "\"");
          exchange.sendResponseHeaders(200, file.bytes.length);
          try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
          }
          return;
        }
        code = 404;
        answer = fail(404, "No such file: /" + request.path);
      } else {
        answer = routes.get(route).handle(request);
      }
    } catch (RuntimeException e) {
      code = 500;
      answer = fail(500, String.valueOf(e));
    }
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** One request as the server saw it. */
  public static final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] raw;
    /** The JSON body, or the form fields of a multipart/url-encoded one; empty when none. */
    public final JsonObject body = new JsonObject();
    /** The file parts of a multipart body: part name to the file's bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
      method = exchange.getRequestMethod();
      // the raw form: a path such as //userapi/login would otherwise be read as an authority
      String uri = exchange.getRequestURI().toString();
      int mark = uri.indexOf('?');
      path = normalize(decode(mark < 0 ? uri : uri.substring(0, mark)));
      String q = mark < 0 ? null : uri.substring(mark + 1);
      if (q != null) {
        for (String pair : q.split("&")) {
          int eq = pair.indexOf('=');
          String k = eq < 0 ? pair : pair.substring(0, eq);
          String v = eq < 0 ? "" : pair.substring(eq + 1);
          query.put(decode(k), decode(v));
        }
      }
      exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
      raw = exchange.getRequestBody().readAllBytes();
      parseBody(headers.getOrDefault("content-type", ""));
    }

    /** A parameter from the query, else from the body; null when absent or JSON null. */
    public String param(String name) {
      if (query.containsKey(name)) {
        return query.get(name);
      }
      JsonElement e = body.get(name);
      return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String name, int otherwise) {
      String v = param(name);
      try {
        return v == null || v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
      } catch (NumberFormatException e) {
        return otherwise;
      }
    }

    /** The bearer token the app sends, or null. */
    public String token() {
      String auth = headers.get("authorization");
      if (auth == null || !auth.startsWith("Bearer ")) {
        return null;
      }
      String t = auth.substring("Bearer ".length()).trim();
      return t.isEmpty() || t.equals("null") ? null : t;
    }

    /** The hub id the app sends in its x-hubid header or hubid/hid query, or null. */
    public String hubId() {
      for (String k : new String[] {"hubid", "hid", "hubId"}) {
        String v = param(k);
        if (v != null && !v.isEmpty() && !v.equals("null")) {
          return v;
        }
      }
      String h = headers.get("x-hubid");
      return h == null || h.isEmpty() || h.equals("null") ? null : h;
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseBody(String type) {
      if (type.startsWith("multipart/")) {
        Multipart.parse(raw, type, body, files);
        return;
      }
      String text = new String(raw, StandardCharsets.UTF_8).trim();
      if (text.startsWith("{")) {
        JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
      } else if (type.startsWith("application/x-www-form-urlencoded")) {
        for (String pair : text.split("&")) {
          int eq = pair.indexOf('=');
          if (eq > 0) {
            body.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
          }
        }
      }
    }
  }
}
