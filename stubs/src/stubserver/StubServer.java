// Stand-in for the app's servers (the app's own backend and the video search API),
// used by the tests and the start command only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the data files in stubs/data over HTTP on 127.0.0.1 and sends the app's https requests
 * for its known hosts there; every other https host fails as if there were no network.
 */
public final class StubServer {
    /** JVM-wide record of the running server (the class may be loaded by several class loaders). */
    static final String PORT_PROPERTY = "stubserver.port";
    static final String OFFLINE_PROPERTY = "stubserver.offline";
    private static final Set<String> HOSTS = Set.of("admin.example", "admin.appvendor.example",
            "admin.appcatalog.example", "www.googleapis.com");
    private static final Pattern ADS = Pattern.compile("/art_work/api/AdvertiseNewApplications/17/.*");
    private static final Pattern CATEGORIES = Pattern.compile("/art_work/api/YoutubeApplications/([^/]+)");
    private static final Pattern IMAGE = Pattern.compile("/img/([a-z0-9_]+)\\.png");

    /** Starts the server once per JVM and returns its port. */
    public static synchronized int start() {
        // URL.class is the same object for every class loader, so this lock is JVM-wide.
        synchronized (URL.class) {
            String known = System.getProperty(PORT_PROPERTY);
            if (known != null) {
                return Integer.parseInt(known);
            }
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }));
                // The server's dispatcher thread inherits the daemon flag of the thread that starts
                // it, so start it from a daemon thread: a running stub never keeps the JVM alive.
                Thread starter = new Thread(server::start, "stubserver-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                try {
                    URL.setURLStreamHandlerFactory(p -> "https".equals(p) ? new Redirect() : null);
                } catch (Error e) {
                    server.stop(0);
                    throw e;
                }
                int port = server.getAddress().getPort();
                System.setProperty(PORT_PROPERTY, String.valueOf(port));
                return port;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
    }

    /** Cuts the device off the network (false) or puts it back (true), as a flight mode would. */
    public static void setNetwork(boolean up) {
        System.setProperty(OFFLINE_PROPERTY, String.valueOf(!up));
    }

    /** Handler for https URLs: the known hosts go to the stand-in, the rest fail. */
    private static final class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            String host = u.getHost();
            if (Boolean.getBoolean(OFFLINE_PROPERTY) || !HOSTS.contains(host.toLowerCase(Locale.ROOT))) {
                throw new IOException("no network: " + host);
            }
            String port = System.getProperty(PORT_PROPERTY);
            if (port == null) {
                throw new IOException("stub server not started");
            }
            // The request goes out as plain http, so no TLS handshake or certificate check
            // happens, unlike a real https connection.
            URL local = new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile());
            return new DeviceConnection((HttpURLConnection) local.openConnection());
        }
    }

    /** An answer other than 200, sent as {"error":{"code":..,"message":..}}. */
    static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher m;
            if (ADS.matcher(path).matches()) {
                sendJson(ex, 200, new JSONObject(read("ads.json")).toString());
            } else if ((m = CATEGORIES.matcher(path)).matches()) {
                JSONObject apps = new JSONObject(read("categories.json"));
                if (!apps.has(m.group(1))) {
                    throw new HttpError(404, "unknown application");
                }
                sendJson(ex, 200, apps.getJSONObject(m.group(1)).toString());
            } else if (path.equals("/art_work/api/moreApp/16")) {
                sendJson(ex, 200, new JSONObject(read("catalog.json")).toString());
            } else if (path.equals("/youtube/v3/search")) {
                JSONArray videos = new JSONArray(read("videos.json"));
                JSONObject result = VideoSearch.search(ex.getRequestURI().getRawQuery(), videos, apiKeys());
                sendJson(ex, 200, result.toString());
            } else if ((m = IMAGE.matcher(path)).matches()) {
                File png = new File(new File(dataDir(), "img"), m.group(1) + ".png");
                if (!png.isFile()) {
                    throw new HttpError(404, "no such image");
                }
                send(ex, 200, "image/png", Files.readAllBytes(png.toPath()));
            } else {
                throw new HttpError(404, "not found");
            }
        } catch (HttpError e) {
            sendJson(ex, e.code, error(e.code, e.getMessage()));
        } catch (Exception e) {
            sendJson(ex, 500, error(500, "stub server failure: " + e));
        } finally {
            ex.close();
        }
    }

    /** The "key" of every application in categories.json. */
    private static Set<String> apiKeys() throws IOException, JSONException {
        JSONObject all = new JSONObject(read("categories.json"));
        Set<String> keys = new HashSet<>();
        for (Iterator<String> apps = all.keys(); apps.hasNext(); ) {
            keys.add(all.getJSONObject(apps.next()).getString("key"));
        }
        return keys;
    }

    private static File dataDir() {
        return new File(System.getProperty("stubs.data", "stubs/data"));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}}";
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
