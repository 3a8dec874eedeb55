// Stand-in for the Tencent IM SDK's offline push manager: no push service here; it keeps the config and the
// foreground/background state and answers each call at once.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnread;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        backgroundUnread = unreadCount;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
