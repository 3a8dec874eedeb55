package com.gardavia.module_base.qq;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread, for work that must run there (such as a QQ share).
 */
public class MainHandler {

    private static volatile Handler handler;

    private MainHandler() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (MainHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
