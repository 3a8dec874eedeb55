/*
 * Keeps one process-wide WeChat IWXAPI handle: getInstance lazily creates the manager under
 * double-checked locking, init creates and registers the API on its first call only, and getIwxapi
 * returns null until init has run.
 */
package com.gardavia.module_base.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class IWXAPIManager {

    private static IWXAPIManager instance;
    private static IWXAPI iwxapi;

    public static IWXAPIManager getInstance() {
        if (instance == null) {
            synchronized (IWXAPIManager.class) {
                if (instance == null) {
                    instance = new IWXAPIManager();
                }
            }
        }
        return instance;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public void init(Context context) {
        // Later calls, even with a different Context, keep the first handle.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

}
