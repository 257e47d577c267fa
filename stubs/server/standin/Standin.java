/*
 * Runs one local proxy per JVM that records each request and has Routes answer it from the shared
 * State, which reset() reloads from the seed file.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for every server the app calls: an HTTP/1.1 forward proxy on 127.0.0.1:${standin.port}. A plain
 * "GET http://host/path" is served here; "CONNECT host:443" is answered 200 and TLS is ended with the key store
 * -Dstandin.keystore / -Dstandin.password. Each request is recorded and answered by {@link Routes} from {@link State}.
 */
public final class Standin {

    public static final class Request {
        public final String method, host, path, query, body;
        public final Map<String, String> headers, params = new LinkedHashMap<>();

        Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
            int q = target.indexOf('?');
            this.method = method;
            this.host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            this.path = q < 0 ? target : target.substring(0, q);
            this.query = q < 0 ? null : target.substring(q + 1);
            this.headers = headers;
            this.body = new String(body, StandardCharsets.UTF_8);
            addParams(query);
            if (String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")) {
                addParams(this.body);
            }
        }

        private void addParams(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int e = pair.indexOf('=');
                String k = e < 0 ? pair : pair.substring(0, e), v = e < 0 ? "" : pair.substring(e + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    private static State state;

    private Standin() {
    }

    /** Starts the server once per JVM (each Robolectric sandbox may load this class again). */
    public static synchronized void start() {
        if (System.getProperty("standin.running") != null) return;
        try {
            ServerSocket server = new ServerSocket(Integer.getInteger("standin.port", 18443), 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket s = server.accept();
                        Thread t = new Thread(() -> serve(s), "standin-conn");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "standin");
            accept.setDaemon(true);
            accept.start();
            System.setProperty("standin.running", String.valueOf(server.getLocalPort()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized State state() {
        if (state == null) state = State.load();
        return state;
    }

    /** Forgets the received requests and goes back to the seed data. */
    public static synchronized void reset() {
        REQUESTS.clear();
        state = State.load();
    }

    public static List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** The last request whose path equals {@code path} (case ignored), or null. */
    public static Request last(String path) {
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            if (REQUESTS.get(i).path.equalsIgnoreCase(path)) return REQUESTS.get(i);
        }
        return null;
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) return;
            if (!line.startsWith("CONNECT ")) {
                exchange(in, s.getOutputStream(), null, line);
                return;
            }
            String target = line.split(" ")[1];
            readHeaders(in);
            // Every CONNECT target is accepted and nothing is forwarded, so each tunnelled host is
            // answered locally with the one certificate from the key store.
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            s.getOutputStream().flush();
            String host = target.substring(0, target.lastIndexOf(':'));
            // Made per connection: a TLS context made before Robolectric installs its provider fails the handshake.
            SSLSocket tls = (SSLSocket) tlsContext().getSocketFactory().createSocket(s, host, s.getPort(), true);
            tls.setUseClientMode(false);
            InputStream tin = tls.getInputStream();
            exchange(tin, tls.getOutputStream(), host, readLine(tin));
        } catch (Exception e) {
            // the client went away; nothing to answer
        }
    }

    private static SSLContext tlsContext() throws Exception {
        char[] password = System.getProperty("standin.password").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream f = new FileInputStream(System.getProperty("standin.keystore"))) {
            keys.load(f, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Serves requests on one connection (keep-alive) until the client closes it or asks to. */
    private static void exchange(InputStream in, OutputStream out, String tunnelHost, String line) throws IOException {
        for (; line != null && !line.isEmpty(); line = readLine(in)) {
            String[] parts = line.split(" ");
            Map<String, String> headers = readHeaders(in);
            String target = parts[1], host = tunnelHost;
            int scheme = target.indexOf("://");
            if (scheme > 0) {
                int slash = target.indexOf('/', scheme + 3);
                host = target.substring(scheme + 3, slash < 0 ? target.length() : slash);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            if (host == null) host = headers.getOrDefault("host", "");
            Request request = new Request(parts[0], host, target, headers, readBody(in, headers));
            REQUESTS.add(request);
            Reply reply = Routes.handle(request, state());
            boolean close = "close".equalsIgnoreCase(headers.get("connection"));
            // Any status other than 200 or 404 gets the reason phrase "Error", for example 403 and
            // 400 from RoutesZomato, where a standard server sends "Forbidden" or "Bad Request".
            String head = "HTTP/1.1 " + reply.code + (reply.code == 200 ? " OK" : reply.code == 404 ? " Not Found" : " Error")
                    + "\r\nContent-Type: " + reply.type + "\r\nContent-Length: " + reply.body.length
                    + "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
            // The HTTP version on the request line is never read, so an HTTP/1.0 request without
            // "Connection: close" is kept alive, unlike the standard, where 1.0 closes by default.
            if (close) return;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
            int colon = h.indexOf(':');
            // A header line without a colon makes substring throw, which serve() catches, so the
            // connection is dropped with no answer rather than a 400.
            headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if (!"chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
            b.write(in.readNBytes(n));
        }
        // Trailers after the last chunk are read and dropped, so they never reach the headers of
        // the Request.
        readHeaders(in);
        return b.toByteArray();
    }
}
