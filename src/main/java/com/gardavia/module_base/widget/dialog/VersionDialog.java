/*
 * Shows an app-update prompt with a download button and an optional "next time" button, and passes
 * each click to an OnVersionDialogListener. Callers set title, content, force mode and cancel
 * flags through chained setters, which only store fields. Those fields are read once in onCreate,
 * which Dialog runs on first show, so they must be set before then. The dialog never dismisses
 * itself; the listener receives it and decides.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.base.res.StyleRes;

/**
 * 版本弹窗
 * <br>
 */
public class VersionDialog extends Dialog implements View.OnClickListener {

    /**
     * UI
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvDownload;
    private TextView tvNext;

    /**
     * Both cancel flags default to true, so outside taps and back presses close the dialog unless
     * the caller turns them off.
     */
    private boolean canceledOutside = true;
    private boolean cancelable = true;
    /**
     * When true, initView hides the "next time" button, leaving download as the only choice.
     */
    private boolean isForce = false;
    private String title;
    private String content;
    private OnVersionDialogListener onVersionClickListener;

    public VersionDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
    }

    public VersionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor takes a listener; with the others it stays null until
     * setOnVersionClickListener is called, and clicks do nothing.
     */
    public VersionDialog(@NonNull Context context, int themeResId, OnVersionDialogListener onVersionClickListener) {
        super(context, themeResId);
        this.onVersionClickListener = onVersionClickListener;
    }

    protected VersionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Must run after setContentView, because before that findViewById returns null and
     * setOnClickListener would throw.
     */
    private void initView() {
        tvTitle = findViewById(IdRes.tv_version_title);
        tvContent = findViewById(IdRes.tv_version_content);
        tvDownload = findViewById(IdRes.tv_update_version);
        tvNext = findViewById(IdRes.tv_version_next);
        tvDownload.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        if (isForce) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
        // A null or empty title or content leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }


    @Override
    public void onClick(View v) {
        // The flag tells the listener which button was pressed: true for download, false for "next
        // time". Neither branch closes the dialog.
        int id = v.getId();
        if (id == IdRes.tv_update_version) {
            if (onVersionClickListener != null) {
                onVersionClickListener.onVersionClick(this, true);
            }

        } else if (id == IdRes.tv_version_next) {
            if (onVersionClickListener != null) {
                onVersionClickListener.onVersionClick(this, false);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, then the stored cancel flags, then initView, which needs the inflated
        // views.
        setContentView(LayoutRes2.dialog_version_update);
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }


    /**
     * 是否点击走动外部关闭弹窗
     */
    public VersionDialog setCanceledOutside(boolean canceledOutside) {
        this.canceledOutside = canceledOutside;
        return this;
    }

    /**
     * 设置内容
     */
    public VersionDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 是否强制升级，强制的话没有下次提醒
     */
    public VersionDialog setForce(boolean force) {
        isForce = force;
        return this;
    }

    /**
     * 是否走动关闭
     */
    public VersionDialog setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing. onClick reads the field on each click, so
     * setting it after show still takes effect.
     */
    public void setOnVersionClickListener(OnVersionDialogListener onVersionClickListener) {
        this.onVersionClickListener = onVersionClickListener;
    }

    /**
     * 设置标题
     */
    public VersionDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public interface OnVersionDialogListener {
        /**
         * isDownloadEvent 是否是下载点击
         */
        void onVersionClick(Dialog dialog, boolean isDownloadEvent);
    }

}
