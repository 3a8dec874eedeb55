package app.util;

import android.content.Context;

import com.gardavia.module_base.application.AppApplication;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The folder compressed videos are written to, made if it is missing.
     */
    public static String getCompressCacheDir() {
        Context context = AppApplication.getContext();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
