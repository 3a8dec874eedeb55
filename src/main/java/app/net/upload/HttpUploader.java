/*
 * Uploads one local file to a URL with an HTTP PUT and returns how many body bytes were sent.
 * upload reads the whole file into memory through readFile, sets headers from the file extension
 * and byte count, and passes the bytes to writeBody, which closes the request stream. It then
 * drains and logs the reply with logResponse. Any exception on that path makes upload return -1,
 * and an opened connection is disconnected before returning.
 */
package app.net.upload;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUploader {

    // 返回写入的字节数，失败时为-1
    public static int upload(String urlStr, String fileName) {
        URL url;
        // Starts at -1 so that a failure before writeBody runs leaves the failure value in place.
        int bytesWritten = -1;
        HttpURLConnection conn = null;
        try {
            url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // The whole file is buffered so its size is known for the Content-length header; a
            // 2048-byte file gives Content-length 2048 and, on success, a return of 2048.
            byte[] body = readFile(fileName);

            //使用URL连接进行输出
            conn.setDoOutput(true);
            //使用URL连接进行输入
            conn.setDoInput(true);
            //忽略缓存
            conn.setUseCaches(false);
            //设置URL请求方法
            conn.setRequestMethod("PUT");
            //设置请求体的类型
            conn.setRequestProperty("Content-type", MimeTypeUtil.getMimeType(MimeTypeUtil.getFileExtension(fileName)));
            //设置请求体的长度
            conn.setRequestProperty("Content-length", String.valueOf(body.length));
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            bytesWritten = writeBody(conn.getOutputStream(), body);
            //打印响应内容
            logResponse(conn.getInputStream());
        } catch (Exception ex) {
            // Also reached when the server answers with an error status, because getInputStream
            // then throws; the count from writeBody is replaced by -1.
            ex.printStackTrace();
            bytesWritten = -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bytesWritten;
    }

    public static void logResponse(InputStream inputStream) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] temp = new byte[1024];
        int size = 0;
        try {
            while ((size = bufferedInputStream.read(temp, 0, 1024)) != -1) {
                outputStream.write(temp, 0, size);
            }
            // toString decodes the reply with the platform default charset.
            Log.i("TAG","resp ret:"+ outputStream.toString());
            bufferedInputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文件
     */
    public static byte[] readFile(String fileName) throws IOException {
        // Reads 1024-byte chunks until read returns -1; an empty file gives an empty array, and a
        // missing file throws to upload.
        InputStream inputStream = new FileInputStream(fileName);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while (-1 != (len = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, len);
        }
        //注意要关闭输入输出流
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * 写入数据
     */
    public static int writeBody(OutputStream outputStream, byte[] body) {
        try {
            //向服务器端写数据
            outputStream.write(body);
            return body.length;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                // Closing here ends the request body before upload asks for the response.
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }
}
