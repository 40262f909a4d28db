/*
 * Runs every request on one daemon worker thread. The body is written to a connection opened by
 * open(), the reply is read by readReply(), and the result goes through deliver() or fail(), which
 * post the CallBack method onto the main looper. Because the executor has a single thread,
 * requests run one after another in submission order, and a slow request delays every later one.
 */
package com.alvatix.tangsw.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alvatix.tangsw.MyApplication;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Server calls. The request runs on a worker thread; the reply body (or the failure) is handed to
 * the CallBack on the main thread.
 */
public class Requrst {
    private static final String TAG = "Requrst";
    /**
     * The 15000 ms limit applies separately to connecting and to each read, so a slow reply can
     * take longer than 15 s in total.
     */
    private static final int TIMEOUT = 15000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // One request at a time: replies come back in the order the screens asked for them.
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Requrst");
            // A daemon thread, so it does not block JVM exit.
            t.setDaemon(true);
            return t;
        }
    });

    public static abstract class CallBack {
        public abstract void onSuccess(String result) throws JSONException;

        /**
         * The default failure handling logs the error and shows a short toast through the
         * application context; override this to replace it.
         */
        public void onError(Exception e) {
            Log.e(TAG, "request failed", e);
            Toast.makeText(MyApplication.getInstance(), "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * POSTs the params form-urlencoded (UTF-8). Null values are left out.
     */
    public static void Requset(final String url, final Map<String, String> params, final CallBack callBack) {
        // Only the keys are logged, not the values. params must not be null, because this line
        // runs on the caller's thread before the request is queued.
        Log.d(TAG, "POST " + url + " " + params.keySet());
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    // Pairs are joined in the map's iteration order and encoded by URLEncoder,
                    // which turns a space into +: {a=1, b=null, c=x y} becomes a=1&c=x+y.
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (e.getValue() == null) {
                            continue;
                        }
                        // The separator goes before each written pair except the first, so skipped
                        // null values never leave a stray &.
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // readReply waits for the response code, so the body must be fully written and
                    // the stream closed before it is called.
                    deliver(url, readReply(conn), callBack);
                } catch (Exception e) {
                    // Encoding, I/O and HTTP-status failures are caught alike, and all of them
                    // reach the CallBack as onError.
                    fail(url, e, callBack);
                }
            }
        });
    }

    /**
     * POSTs the file at filePath as multipart/form-data under fieldName.
     */
    public static void RequsetImg(final String url, final String fieldName, final String filePath, final CallBack callBack) {
        Log.d(TAG, "POST " + url + " " + fieldName + "=" + filePath);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(filePath);
                    // The boundary embeds the current time, which makes it unlikely to appear
                    // inside the file bytes.
                    String boundary = "----tangsw" + System.currentTimeMillis();
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = conn.getOutputStream();
                    // A single part header: the file name is the last segment of the path, and the
                    // content is sent as generic binary.
                    String head = "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: application/octet-stream\r\n\r\n";
                    out.write(head.getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        // Copies 8 KB at a time, so the file is never held in memory whole.
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    // The closing delimiter ends with -- to mark the last part.
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                    out.close();
                    deliver(url, readReply(conn), callBack);
                } catch (Exception e) {
                    fail(url, e, callBack);
                }
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setDoOutput(true);
        // doOutput lets the connection send a request body, and caching is off so every call
        // reaches the server.
        conn.setUseCaches(false);
        return conn;
    }

    private static String readReply(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Any status outside 200 to 299, for example 404, throws IOException("HTTP 404") without
        // reading the body, and fail() then passes it to onError.
        if (code < 200 || code >= 300) {
            conn.disconnect();
            throw new IOException("HTTP " + code);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
        } finally {
            // The nested finally makes disconnect run even if closing the stream throws.
            try {
                in.close();
            } finally {
                conn.disconnect();
            }
        }
        // Decoded as UTF-8 whatever charset the server declares.
        return bytes.toString("UTF-8");
    }

    private static void deliver(final String url, final String reply, final CallBack callBack) {
        Log.d(TAG, "reply " + url + " " + reply);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a JSONException thrown by onSuccess is redirected to onError; any other
                    // exception from onSuccess is not caught here and surfaces on the main thread.
                    callBack.onSuccess(reply);
                } catch (JSONException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    private static void fail(final String url, final Exception e, final CallBack callBack) {
        Log.e(TAG, "failed " + url + ": " + e);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }
}
