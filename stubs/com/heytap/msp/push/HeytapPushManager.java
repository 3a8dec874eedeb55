// Stand-in for the OPPO (HeyTap) push SDK (a push service; not served): plain, nothing registers, so no callback comes.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
