/*
 * Turns a request object into a form POST and delivers the parsed reply through an ObtainCallBack.
 * doRequest collects parameters by reflection, adds the saved userid, calls onStart on the
 * caller's thread, and then queues the exchange on a one-thread pool. post does the HTTP work and
 * returns the body text, which is parsed with Gson. The result or a failure message is posted to
 * the main looper through deliverResponse or deliverFailure, and both end with onFinish.
 */
package com.alvatix.tangsw.second.bean.req.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alvatix.base.utils.ContextKeep;
import com.alvatix.network.tsw.callback.ObtainCallBack;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.network.utils.ReflectUtils;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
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
 * A request of the second/ screens. Its subclasses' non-null fields, plus the stored userid, are
 * POSTed form-urlencoded to the url; the reply is parsed off the main thread and handed to the
 * callback on the main thread.
 */
public class BaseReq {

    private static final String TAG = "BaseReq";
    /**
     * Milliseconds, applied separately as the connect limit and the read limit.
     */
    private static final int TIMEOUT = 15000;
    // One request at a time: replies come back in the order the screens asked for them.
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, TAG);
            // A daemon worker does not keep the JVM alive by itself; the TAG name makes it easy to
            // spot in thread dumps.
            t.setDaemon(true);
            return t;
        }
    });

    private final String url;

    public BaseReq(String url) {
        this.url = url;
    }

    /**
     * Shows a progress dialog while the request runs.
     */
    public <T> void doRequest(ObtainCallBack<T> callBack) {
        doRequest(true, callBack);
    }

    /**
     * showProgress is passed straight to onStart; the rest of the flow is the same either way.
     */
    public <T> void doRequest(boolean showProgress, final ObtainCallBack<T> callBack) {
        // BaseReq's own fields (the url) are not parameters.
        final Map<String, String> params = ReflectUtils.progressData(null, this, BaseReq.class);
        Context context = ContextKeep.getContext();
        String userId = MySharedPreference.get("userid", "", context);
        // Added only when a user id is stored. put replaces any userid entry the reflection
        // produced, so the stored value wins.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
        Log.d(TAG, "POST " + url + " " + params);
        // Runs synchronously before the task is queued, so onStart precedes onResponse or
        // onFailure for this request.
        callBack.onStart(showProgress);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    // Any exception here, including the non-200 status that post throws, becomes a
                    // failure with a fixed message, and the early return skips parsing.
                    body = post(url, params);
                } catch (Exception e) {
                    Log.e(TAG, "request failed: " + url, e);
                    deliverFailure(callBack, "网络连接失败");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Parsed first as BaseRec only to read the status. For example, a reply with
                    // status 1 leaves rec null and gives onResponse(null, errorRec), while status
                    // 0 triggers a second parse into the callback's type.
                    BaseRec errorRec = gson.fromJson(body, BaseRec.class);
                    T rec = null;
                    // The typed parse only fits a success reply; a failure carries a message String.
                    if (errorRec != null && errorRec.getStatus() == 0) {
                        rec = gson.fromJson(body, callBack.getReType());
                    }
                    deliverResponse(callBack, rec, errorRec);
                } catch (Exception e) {
                    Log.e(TAG, "bad reply from " + url + ": " + body, e);
                    deliverFailure(callBack, "数据解析失败");
                }
            }
        });
    }

    private static <T> void deliverResponse(final ObtainCallBack<T> callBack, final T rec, final BaseRec errorRec) {
        // A new Handler on the main looper is used per delivery, so callbacks run on the UI
        // thread. The finally makes onFinish run even if onResponse throws.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    callBack.onResponse(rec, errorRec);
                } finally {
                    callBack.onFinish();
                }
            }
        });
    }

    private static void deliverFailure(final ObtainCallBack<?> callBack, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    callBack.onFailure(msg);
                } finally {
                    callBack.onFinish();
                }
            }
        });
    }

    /**
     * Builds the body in the map's iteration order, URL-encoding keys and values as UTF-8; for
     * example, {a=1, b=x y} becomes a=1&b=x+y. Returns the whole response as a string, or throws.
     */
    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A separator goes before every pair except the first, so there is no leading or
            // trailing ampersand.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            // The body is written and the stream closed before getResponseCode, which completes
            // the request and waits for the reply.
            out.close();
            int code = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, throws, and the caller reports
            // it as a network failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            // read returns -1 at end of stream; each pass copies the n bytes just read, at most
            // 8192.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            // Decoded once after all the bytes are in, so a multi-byte UTF-8 character split
            // across two reads is not broken.
            return buf.toString("UTF-8");
        } finally {
            // Runs on success and on any exception, releasing the connection.
            conn.disconnect();
        }
    }
}
