package app.net.upload;

import java.net.URLConnection;

/**
 * The content type HttpUploader sends with a file, from the file name's extension.
 */
public class MimeTypeUtil {

    public static String getFileExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }

    public static String getMimeType(String extension) {
        String type = URLConnection.getFileNameMap().getContentTypeFor("file." + extension);
        return type == null ? "application/octet-stream" : type;
    }
}
