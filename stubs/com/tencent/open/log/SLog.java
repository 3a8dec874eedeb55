// Stand-in for the QQ open SDK (a sign-in service; not served): its log, passed to android.util.Log.
package com.tencent.open.log;

import android.util.Log;

public class SLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
