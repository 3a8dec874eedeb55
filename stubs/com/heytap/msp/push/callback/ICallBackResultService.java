// Stand-in for the OPPO (HeyTap) push SDK (a push service; not served): plain, its callbacks.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String value);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
