// Stand-in for the QQ open SDK (a sign-in service; not served): no session here, so the profile request fails.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "not signed in", "QQ sign-in is not available here"));
    }
}
