// Stand-in for the app's backend (test-only): a small HTTP server on 127.0.0.1 that answers the
// endpoints the app calls, keeping what it is sent in memory. Endpoints are grouped by area; an area
// registers its routes in start().
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** Handles one request. */
    public interface Route {
        Response handle(Request request) throws IOException;
    }

    /** The areas of the running server; each holds the data it was sent and data a test put in. */
    public static OssArea oss;
    public static ReportArea report;
    public static AccountArea account;
    public static UserApiArea userApi;
    public static NoticeArea notice;
    public static ProfileArea profile;
    public static DiaryArea diary;
    public static AlbumArea album;
    public static GroupArea group;
    public static LiveArea live;
    public static RoomArea room;
    public static WalletArea wallet;

    private static ServerSocket serverSocket;
    private static ExecutorService executor;
    private static String baseUrl;
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Requests that match no route: OSS objects, addressed by path = object key. */
    private static Route fallback;
    /** Requests being answered, and when the last one was. */
    private static final AtomicInteger serving = new AtomicInteger();
    private static volatile long lastServed;

    private StubServer() {
    }

    /**
     * Starts the server on a free port with empty stores and returns its base URL, ending in "/",
     * e.g. "http://127.0.0.1:41234/". Set it as system property "light.server" before the app's
     * classes read it.
     */
    public static synchronized String start() throws IOException {
        if (serverSocket != null) {
            return baseUrl;
        }
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        baseUrl = "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
        routes.clear();
        oss = new OssArea();
        report = new ReportArea();
        account = new AccountArea();
        oss.register();
        report.register();
        account.register();
        userApi = new UserApiArea();
        userApi.register();
        notice = new NoticeArea();
        notice.register();
        profile = new ProfileArea();
        profile.register();
        diary = new DiaryArea();
        diary.register();
        album = new AlbumArea();
        album.register();
        group = new GroupArea();
        group.register();
        live = new LiveArea();
        live.register();
        room = new RoomArea();
        room.register();
        wallet = new WalletArea();
        wallet.register();
        fallback = oss::handleObject;
        // Several threads: the OSS callback is a request from this server to itself.
        executor = Executors.newCachedThreadPool();
        final ServerSocket listening = serverSocket;
        executor.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    executor.execute(() -> serve(socket));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return baseUrl;
    }

    public static synchronized void stop() throws IOException {
        if (serverSocket == null) {
            return;
        }
        serverSocket.close();
        executor.shutdownNow();
        serverSocket = null;
        executor = null;
        baseUrl = null;
    }

    /** Whether no request is open and none has been answered for the given time. */
    public static boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** Registers a route for a method and a path without the leading "/", e.g. "app-login/x". */
    static void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Answers one request per connection (HTTP/1.1 with "Connection: close"). */
    private static void serve(Socket socket) {
        serving.incrementAndGet();
        try (Socket connection = socket) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String first = readLine(in);
            String[] requestLine = {first.substring(0, first.indexOf(' ')), first.substring(first.indexOf(' ') + 1, first.lastIndexOf(' ')).replace(" ", "%20")};
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            Response response;
            try {
                Request request = new Request(requestLine[0], URI.create(requestLine[1]), headers, body);
                Route route = routes.get(request.method + " " + request.path);
                response = route != null ? route.handle(request) : fallback.handle(request);
            } catch (RuntimeException | IOException e) {
                response = Response.text(500, e.toString());
            }
            write(connection.getOutputStream(), response, "HEAD".equals(requestLine[0]));
        } catch (IOException e) {
            // the client went away
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                // trailers
            }
            return body.toByteArray();
        }
        String length = headers.get("Content-Length");
        return readFully(in, length == null ? 0 : Integer.parseInt(length));
    }

    private static void write(OutputStream out, Response response, boolean head) throws IOException {
        StringBuilder text = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                .append(response.status < 400 ? "OK" : "Error").append("\r\n");
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            text.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        if (response.contentType != null) {
            text.append("Content-Type: ").append(response.contentType).append("\r\n");
        }
        text.append("Content-Length: ").append(response.body.length).append("\r\n");
        text.append("Connection: close\r\n\r\n");
        out.write(text.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(response.body);
        }
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        for (int read = 0; read < size; ) {
            int n = in.read(data, read, size - read);
            if (n == -1) {
                throw new IOException("connection closed");
            }
            read += n;
        }
        return data;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
