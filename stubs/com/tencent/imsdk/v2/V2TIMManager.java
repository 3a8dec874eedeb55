// Stand-in for the Tencent IM SDK's V2TIMManager (only the offline push manager is used).
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMOfflinePushManager PUSH_MANAGER = new V2TIMOfflinePushManager();

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH_MANAGER;
    }
}
