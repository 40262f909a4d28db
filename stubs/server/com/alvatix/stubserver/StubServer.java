// Stand-in for the app's backend: a small HTTP server (JDK httpserver + Gson) answering the app's
// POST /api/<Name> calls from in-memory state seeded by seed.json, serving images under /img/ and
// tiny pages under /page/.
package com.alvatix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Api.Handler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountApi.register(handlers);
        HomeApi.register(handlers);
        OrderApi.register(handlers);
        MallApi.register(handlers);
        SecondApi.register(handlers);
        BbsApi.register(handlers);
        WalletApi.register(handlers);
        synchronized (store) {
            OrderApi.placeSeedOrders(store, handlers);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/", this::api);
        http.createContext("/img/", this::img);
        http.createContext("/page/", this::page);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's AppHttpUrl.BASE for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The texts this user sent as feedback (AddUserFeedBack), oldest first: what the service desk reads. */
    public List<String> feedback(String userid) {
        List<String> l = new ArrayList<>();
        synchronized (store) {
            for (Model.Remark r : store.feedbacks) {
                if (r.userid.equals(userid)) {
                    l.add(r.content);
                }
            }
        }
        return l;
    }

    public static void main(String[] args) {
        String p = args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8866");
        StubServer s = start(Integer.parseInt(p));
        System.out.println("Stand-in server: " + s.baseUrl() + "  (demo user 13800000000 / 123456)");
    }

    // ---- /api/<Name> ----

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Api.Handler h = handlers.get(name);
        if (h == null) {
            send(ex, 404, "application/json;charset=utf-8",
                    gson.toJson(Api.o("status", -99, "result", "接口不存在: " + name)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim(), params, files,
                    fileNames);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, Object> reply;
        synchronized (store) {
            try {
                reply = h.handle(new Api.Req(store, params, files, fileNames));
            } catch (Api.Fail f) {
                reply = Api.o("status", f.status, "result", f.getMessage(), "totalcount", 0);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Api.o("status", -100, "result", "服务器错误", "totalcount", 0);
            }
        }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseQuery(String q, Map<String, String> to) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            to.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    files.put(name, data);
                    fileNames.put(name, file);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int from = i + k.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- /img/<file>: uploaded files, else a generated placeholder PNG ----

    private void img(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(name);
        }
        if (data != null) {
            String lower = name.toLowerCase();
            send(ex, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg", data);
        } else {
            send(ex, 200, "image/png", placeholder(name));
        }
    }

    /** A 120x120 PNG in a colour taken from the name, with a lighter band across it. */
    static byte[] placeholder(String name) {
        int w = 120;
        int h = 120;
        int hash = name.hashCode();
        int r = 80 + (hash & 0x7f);
        int g = 80 + ((hash >> 8) & 0x7f);
        int b = 80 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int k = 0;
        for (int y = 0; y < h; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y) < 12;
                raw[k++] = (byte) (band ? 255 - (255 - r) / 3 : r);
                raw[k++] = (byte) (band ? 255 - (255 - g) / 3 : g);
                raw[k++] = (byte) (band ? 255 - (255 - b) / 3 : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    // ---- /page/...: tiny HTML pages the app opens in web views ----

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/page/".length());
        Map<String, String> q = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), q);
        String html;
        synchronized (store) {
            html = Pages.render(store, path, q.getOrDefault("id", ""));
        }
        if (html == null) {
            send(ex, 404, "text/html;charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
