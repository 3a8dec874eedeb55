/*
 * Shows a fixed-layout notice with continue and go-back buttons and reports which one was tapped
 * to an OnMealBacklListener. Cancel flags set through chained setters are applied in onCreate, so
 * they take effect only if set before the first show. Neither button dismisses the dialog; the
 * listener receives it and decides.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StyleRes;
import app.util.ViewUtils;

public class PublishBuyMealDialog extends Dialog implements View.OnClickListener{
    private TextView tvContinue;
    private TextView tvBack;
    /**
     * Can be given in the constructor or later through the setter; the last assignment wins.
     */
    private OnMealBacklListener onMealBacklListener;
    private Context mContext;
    private boolean canceledOutside = true;
    private boolean cancelable = true;

    public PublishBuyMealDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public PublishBuyMealDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PublishBuyMealDialog(@NonNull Context context, int themeResId, OnMealBacklListener listener) {
        super(context, themeResId);
        mContext = context;
        this.onMealBacklListener = listener;
    }

    private void initView() {
        tvContinue = findViewById(IdRes.tv_notice_continue);
        tvBack = findViewById(IdRes.tv_notice_go_back);

        tvContinue.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Continue reports isClickBack=false and go back reports true; taps with no listener set
        // do nothing.
        if (v.getId() == IdRes.tv_notice_continue) {
            if (onMealBacklListener != null) {
                onMealBacklListener.onMealBack(this, false);
            }
        } else if (v.getId() == IdRes.tv_notice_go_back) {
            if (onMealBacklListener != null) {
                onMealBacklListener.onMealBack(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_buy_meal_layout);
        // Both flags default to true, so taps outside and the back key close the dialog unless
        // changed before creation.
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }

    public PublishBuyMealDialog setCanceledOutside(boolean canceledOutside) {
        this.canceledOutside = canceledOutside;
        return this;
    }

    public PublishBuyMealDialog setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setOnMealBacklListener(OnMealBacklListener listener) {
        this.onMealBacklListener = listener;
    }

    /**
     * isClickBack is true only for the go-back button.
     */
    public interface OnMealBacklListener {
        void onMealBack(Dialog dialog, boolean isClickBack);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of screen width, truncated, so a 1080-pixel screen gives 864.
        params.width = (int) (ViewUtils.getScreenWidth(mContext) * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
