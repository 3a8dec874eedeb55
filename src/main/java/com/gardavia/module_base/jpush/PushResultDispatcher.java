package com.gardavia.module_base.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push service's alias, tag and mobile-number operations. The app
 * starts none of these operations itself, so a result is only logged.
 */
public class PushResultDispatcher {

    private static final String TAG = "PushResult";
    private static volatile PushResultDispatcher instance;

    public static PushResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushResultDispatcher.class) {
                if (instance == null) {
                    instance = new PushResultDispatcher();
                }
            }
        }
        return instance;
    }

    public void onAliasResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag check result: " + message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }

    public void onTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result: " + message);
    }
}
