package app.net.upload;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeUtil {

    private MimeTypeUtil() {
    }

    /**
     * The extension of a file name, lower case and without the dot; "" when there is none.
     */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.lastIndexOf('.');
        if (dot <= slash || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    /**
     * The MIME type for an extension, or application/octet-stream when it is unknown.
     */
    public static String getMimeType(String extension) {
        String type = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }
}
