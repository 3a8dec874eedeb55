/*
 * Shows a download progress dialog whose text line is updated from a formatted string resource.
 * The cancel flags and title are stored by chained setters and applied in onCreate and initView,
 * so they must be set before the first show. setProgress writes straight to the text view, so it
 * works only after creation.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StringRes;
import app.res.StyleRes;
import app.util.ViewUtils;

public class DownloadProgressDialog extends Dialog {
    private Context mContext;
    private ProgressBar pbProgress;
    private TextView tvText;

    private int progress;
    private String title;
    private boolean canceledOutside = true;
    private boolean cancelable = true;

    public DownloadProgressDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public DownloadProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected DownloadProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void initView() {
        pbProgress = findViewById(IdRes.pb_progress);
        tvText = findViewById(IdRes.tv_down_text);
        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tvText.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_download_progress);
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }

    public DownloadProgressDialog setCanceledOutside(boolean canceledOutside) {
        this.canceledOutside = canceledOutside;
        return this;
    }

    public DownloadProgressDialog setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Formats the string resource with the int progress and replaces the text line, overwriting
     * any title set earlier. tvText stays null until initView has run.
     */
    public DownloadProgressDialog setProgress(int progress) {
        this.progress = progress;
        String text = mContext.getString(StringRes.android_auto_update_download_progress, progress);
        tvText.setText(text);
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments; the value reaches the view
     * only through initView.
     */
    public DownloadProgressDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 70% of screen width, truncated, so 1080 pixels give 756.
        params.width = (int) (ViewUtils.getScreenWidth(mContext) * 0.7);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
