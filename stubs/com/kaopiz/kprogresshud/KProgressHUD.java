// Stand-in for KProgressHUD (not served): a small dialog with a spinning progress bar.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Dialog dialog;
    private final ProgressBar spinner;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        spinner = new ProgressBar(context);
        dialog.setContentView(spinner);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Every style shows the same circular bar; the determinate ones only turn off
        // indeterminate mode, where KProgressHUD draws a pie, ring or bar.
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public KProgressHUD setSize(int width, int height) {
        float density = spinner.getResources().getDisplayMetrics().density;
        spinner.setMinimumWidth((int) (width * density));
        spinner.setMinimumHeight((int) (height * density));
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        dialog.setCancelable(listener != null);
        dialog.setOnCancelListener(listener);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
