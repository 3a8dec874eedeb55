/*
 * Fetches an image over HTTP and decodes it into a Bitmap, returning null when the connection or
 * read fails, decoding yields nothing, or memory runs out. The start, finish and each failure are
 * logged, and the connection is disconnected whenever it was opened.
 */
package com.gardavia.module_base.qq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.open.log.SLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapDownloader {
	public static Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		SLog.i("SDK_Sample.Util", "getbitmap:" + url);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			Bitmap decoded;
			try {
				decoded = BitmapFactory.decodeStream(is);
			} finally {
				// Closing in its own finally means the stream is closed even when decoding throws,
				// before the outer handlers log the error.
				is.close();
			}
			SLog.i("SDK_Sample.Util", "image download finished." + url);
			bitmap = decoded;
		} catch (OutOfMemoryError e) {
			SLog.e("SDK_Sample.Util",
					"getBitmap outOfMemoryError : " + e.getMessage());
			return bitmap;
		} catch (IOException e) {
			SLog.e("SDK_Sample.Util", "getbitmap IOException : " + e.getMessage());
			return bitmap;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;

	}
}
