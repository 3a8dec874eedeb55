/*
 * Shows short toasts with the application context, either through Toaster on each call or through
 * one reused Toast object.
 */
package com.gardavia.module_base.hxBase.l;

import android.widget.Toast;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.Toaster;

public class ToastUtils {
    private static Toast toast;

    private static Toast obtainToast(CharSequence text, int duration) {
        // The first call builds the shared Toast; later calls only change its text and duration,
        // so every showSingletonToast call shows the same object.
        if (toast == null) {
            toast = Toast.makeText(AppApplication.getApplication(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showToast(CharSequence text) {
        Toaster.make(AppApplication.getApplication(), text,  Toast.LENGTH_SHORT).show();
    }

    public static void showSingletonToast(CharSequence text) {
        obtainToast(text, Toast.LENGTH_SHORT).show();
    }

}
