// Stand-in for TUIKit's ToastUtil.
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        // Unlike TUIKit, this shows the toast on the calling thread.
        if (TUIKit.getAppContext() != null) {
            Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
