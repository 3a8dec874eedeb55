/*
 * Shows a notice dialog inflated from the dialog_shoppingmal_license layout, with continue and
 * go-back buttons, and reports the choice to an OnNoticeBackListener. Cancel flags stored by
 * chained setters are applied in onCreate, so they must be set before the first show. initView
 * also looks up the icon, title, content and message views, but only the two buttons receive click
 * handling here. Neither button dismisses the dialog; the listener gets it and decides.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StyleRes;
import app.util.ViewUtils;

public class PublishNoticeDialog extends Dialog implements View.OnClickListener{
    private ImageView ivBackIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvMsg;
    private TextView tvContinue;
    private TextView tvBack;

    private OnNoticeBackListener onNoticeBackListener;

    private Context mContext;
    private boolean canceledOutside = true;
    private boolean cancelable = true;

    public PublishNoticeDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public PublishNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PublishNoticeDialog(@NonNull Context context, int themeResId, OnNoticeBackListener listener) {
        super(context, themeResId);
        mContext = context;
        this.onNoticeBackListener = listener;
    }

    protected PublishNoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void initView() {
        ivBackIcon = findViewById(IdRes.iv_back_icon);
        tvTitle = findViewById(IdRes.tv_notice_title);
        tvContent = findViewById(IdRes.tv_notice_content);
        tvMsg = findViewById(IdRes.tv_notice_msg);
        tvContinue = findViewById(IdRes.tv_notice_continue);
        tvBack = findViewById(IdRes.tv_notice_go_back);

        // Only these two views get this dialog as their click listener, so onClick sees no other
        // id.
        tvContinue.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Continue reports isClickBack=false and go back reports true; without a listener, taps
        // are ignored.
        if (v.getId() == IdRes.tv_notice_continue) {
            if (onNoticeBackListener != null) {
                onNoticeBackListener.onNoticeBack(this, false);
            }
        } else if (v.getId() == IdRes.tv_notice_go_back) {
            if (onNoticeBackListener != null) {
                onNoticeBackListener.onNoticeBack(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_shoppingmal_license);
        // Both flags default to true; setter values made after onCreate are not reapplied.
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }

    public PublishNoticeDialog setCanceledOutside(boolean canceledOutside) {
        this.canceledOutside = canceledOutside;
        return this;
    }

    public PublishNoticeDialog setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setOnNoticeBackListener(OnNoticeBackListener listener) {
        this.onNoticeBackListener = listener;
    }

    /**
     * The same dialog instance is passed back so the receiver can dismiss it.
     */
    public interface OnNoticeBackListener {
        void onNoticeBack(Dialog dialog, boolean isClickBack);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of screen width, truncated to an int, so 720 pixels give 576.
        params.width = (int) (ViewUtils.getScreenWidth(mContext) * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
