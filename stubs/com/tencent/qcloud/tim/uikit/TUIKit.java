// Stand-in for Tencent's TUIKit entry point: no IM server here; login signs the user into the in-memory IM.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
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
}
