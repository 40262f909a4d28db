/*
 * Saves a share image to a cache file on a background thread and hands its absolute path to a
 * caller-supplied listener on the main thread. A bitmap is compressed to PNG when given; otherwise
 * the image is fetched from imgUrl through download(). The listener is skipped, with no other
 * signal, when there is nothing to save or saving fails.
 */
package com.alvatix.tangsw.second.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alvatix.base.utils.ContextKeep;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Share helpers.
 */
public class ShareUtils {

    private static final String TAG = "ShareUtils";

    /**
     * Writes the share image to a local file (QQ shares images by file path) off the main thread:
     * the bitmap when there is one, else the image downloaded from imgUrl. The listener gets the
     * file's path on the main thread; it is not called when neither could be saved.
     */
    public static void imgUrlSaveLocal(final Bitmap bitmap, final String imgUrl, final ImgSaveLocalListener listener) {
        Context context = ContextKeep.getContext();
        // Prefers the external cache directory and falls back to the internal cache when
        // getExternalCacheDir() returns null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Masking with 0x7fffffff keeps the name non-negative, e.g. a hash of -5 gives
        // share_2147483643.png; a null URL gives share_0.png, so the same URL always reuses and
        // overwrites one file.
        final File file = new File(dir, "share_" + (imgUrl == null ? 0 : imgUrl.hashCode() & 0x7fffffff) + ".png");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A bitmap wins over the URL even when both are given.
                    if (bitmap != null) {
                        OutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    } else if (!TextUtils.isEmpty(imgUrl)) {
                        download(imgUrl, file);
                    } else {
                        // Neither source is available, so the thread ends without calling the
                        // listener.
                        return;
                    }
                } catch (Exception e) {
                    // Failures are only logged; the caller never hears of them.
                    Log.e(TAG, "could not save the share image", e);
                    return;
                }
                // The callback is posted to the main looper, so the listener may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.saveLocal(file.getAbsolutePath());
                    }
                });
            }
        }).start();
    }

    /**
     * Streams the response body into the file in 8 KB chunks with 15 s connect and read timeouts,
     * and always disconnects.
     */
    private static void download(String imgUrl, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(imgUrl).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                // Removes a partly written file before rethrowing, so a failed copy leaves no
                // truncated image.
                file.delete();
                throw e;
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    public interface ImgSaveLocalListener {
        void saveLocal(String filePath);
    }
}
