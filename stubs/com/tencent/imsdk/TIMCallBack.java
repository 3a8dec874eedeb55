// Stand-in for the Tencent IM SDK's TIMCallBack (the served SDK needs native code this host can't load).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
