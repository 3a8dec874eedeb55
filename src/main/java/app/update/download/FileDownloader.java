/*
 * Streams a URL into a file on a new thread for each download, posting progress and the outcome to
 * the main thread through one shared Handler. Progress posts come first, then one post that calls
 * onSuccess or onFailure followed by onFinish. Because every post goes to the same main-looper
 * Handler, they run in that order.
 */
package app.update.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on a background thread.
 */
public class FileDownloader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static void download(String url, File file, DownloadCallback callback) {
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Timeouts are in milliseconds: 15 s to connect and 30 s between reads.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                long total = conn.getContentLengthLong();
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // An unknown length gives total -1, so percent stays 0. With total 200000,
                        // after 8192 bytes the value is 8192*100/200000 = 4.
                        int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        // Posts only when the whole-number percent changes, so a large file does
                        // not send one post per buffer to the main thread.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long bytes = read;
                            MAIN.post(() -> callback.onProgress(percent, bytes));
                        }
                    }
                }
                ok = true;
            } catch (Exception e) {
                // Any failure, including a bad URL or a refused connection, leaves ok false and
                // ends in onFailure.
                Log.e("FileDownloader", "download failed: " + url, e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            final boolean success = ok;
            MAIN.post(() -> {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
                callback.onFinish();
            });
        }, "file-download").start();
    }
}
