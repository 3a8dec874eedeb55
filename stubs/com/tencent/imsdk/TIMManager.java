// Stand-in for the Tencent IM SDK's TIMManager: keeps the signed-in IM user in memory.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** 1 signed in, 3 signed out, as the SDK reports it. */
    public int getLoginStatus() {
        return loginUser == null ? 3 : 1;
    }

    /** Called by the TUIKit stand-in's login. */
    public void setLoginUser(String userId) {
        loginUser = userId;
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
