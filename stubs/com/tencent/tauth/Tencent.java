// Stand-in for the QQ open SDK (a sign-in service; not served): there is no QQ app here, so a sign-in is always refused.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token = new QQToken();
    private String openId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not available", "QQ sign-in is not available here"));
        return -1;
    }

    public void shareToQQ(Activity activity, android.os.Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not available", "QQ sharing is not available here"));
    }

    public boolean isSessionValid() {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /** Signing out of QQ: there is no QQ session here to end. */
    public void logout(Context context) {
    }

    public QQToken getQQToken() {
        return token;
    }
}
