// Stand-in for Tencent's TUIKit entry point: no IM server here; login signs the user into the in-memory IM.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callBack.onError("TUIKit", 6017, "empty user id or signature");
            return;
        }
        TIMManager.getInstance().setLoginUser(userId);
        callBack.onSuccess(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    /** A message from someone else arrived in the in-memory IM: its listeners hear of it, as the SDK tells them. */
    public static void newMessage(V2TIMMessage msg) {
        for (IMEventListener listener : new ArrayList<>(listeners)) {
            listener.onNewMessage(msg);
        }
    }
}
