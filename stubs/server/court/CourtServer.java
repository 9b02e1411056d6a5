package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the court's servers, which can't be had: a small program of its own, not part of
 * the app. The JDK's HTTP server answers the app's requests from data kept in memory; each
 * business area registers its endpoints in its own file of this package. A route matches a
 * request whose path ends with it, whatever address prefix the app puts before it.
 *
 * Alone: {@code java -cp <test class path> court.CourtServer [port]}; the tests use shared().
 */
public class CourtServer {

    /** One endpoint: the request in, the answer out (a String or byte[] as it is, else JSON). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with an HTTP status other than 200. */
    public static class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** What the app sent: query, JSON, form and multipart fields in one map; files by part name. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final JSONObject fields = new JSONObject(true);
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        public String body = "";

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            Object value = fields.get(name);
            return value == null ? "" : String.valueOf(value);
        }

        public boolean has(String name) {
            return !get(name).trim().isEmpty();
        }
    }

    private static CourtServer shared;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    /** Every request received, in order. */
    public final List<Request> received = new ArrayList<>();
    /** Path ends whose requests, while listed here, get no answer: the connection just closes. */
    public final java.util.Set<String> unreachable = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private String address;

    public CourtServer() {
        // each area's endpoints, one file each, added here
        add(new FaceArea(this));
        add(new SmsGatewayArea(this));
        add(new WslaArea(this));
        add(new SsfwArea(this));
        add(new AccountArea(this));
        add(new HearingArea(this));
        add(new PublicArea(this));
        add(new CasesArea(this));
        add(new PaymentArea(this));
        add(new RequestsArea(this));
        add(new SsfwUserArea(this));
        add(new MainArea(this));
    }

    private void add(Object area) {
        areas.put(area.getClass(), area);
    }

    /** An area's data, for the tests to read what the app stored. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** How many requests came to paths with this end. */
    public long requests(String pathEnd) {
        synchronized (received) {
            return received.stream().filter(r -> r.path.endsWith(pathEnd)).count();
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on the port (0: a free one) of this machine and gives its address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        address = "http://127.0.0.1:" + http.getAddress().getPort();
        return address;
    }

    /**
     * The server of the tests. Each Robolectric sandbox loads this class and the app anew, so each
     * has its own server, started once on a free port; the court.service.ip setting names the
     * server of the sandbox that asks, and the tests' application asks before the app's Constants
     * load (court.CourtTestApplication).
     */
    public static synchronized CourtServer shared() throws IOException {
        if (shared == null) {
            shared = new CourtServer();
            shared.start(0);
        }
        System.setProperty("court.service.ip", shared.address);
        return shared;
    }

    public static void main(String[] args) throws IOException {
        String address = new CourtServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("court server: " + address + " (start the app with -Dcourt.service.ip=" + address + ")");
    }

    private Handler find(String path) {
        Handler exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String route : routes.keySet()) {
            if (path.endsWith(route) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        try {
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            parse(request, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
            synchronized (received) {
                received.add(request);
            }
            if (unreachable.stream().anyMatch(request.path::endsWith)) {
                exchange.close();
                return;
            }
            Handler handler = find(request.path);
            Object answer = handler == null ? new Status(404, "no such endpoint: " + request.path) : handler.handle(request);
            int code = 200;
            if (answer instanceof Status) {
                code = ((Status) answer).code;
                answer = ((Status) answer).body;
            }
            byte[] out = answer instanceof byte[] ? (byte[]) answer
                    : (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                    ? "application/octet-stream" : "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(Request request, String query, byte[] body) throws IOException {
        form(request, query);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            multipart(request, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            return;
        }
        request.body = new String(body, StandardCharsets.UTF_8);
        String text = request.body.trim();
        if (text.startsWith("{")) {
            try {
                request.fields.putAll(JSON.parseObject(text));
            } catch (com.alibaba.fastjson.JSONException e) {
                // not JSON: the delivery service's bodies are "{" + Base64 or JSON + "}"
            }
        } else if (type.contains("urlencoded")) {
            form(request, text);
        }
    }

    private static void form(Request request, String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                request.files.computeIfAbsent(name, k -> new ArrayList<>()).add(bytes);
            } else {
                request.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
