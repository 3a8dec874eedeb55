/*
 * Collects a remark in a dialog and passes it to an OnRemarkDialogListener on submit, or reports
 * cancel. Submit checks the text first: empty input shows a toast and stops, so onRemark only ever
 * receives a non-empty string. Neither button dismisses the dialog; the listener is handed the
 * dialog to do so.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StyleRes;
import app.util.ViewUtils;

import com.gardavia.module_base.hxBase.l.ToastUtils;

public class RemarkDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView tvTitle;
    private EditText etRemark;
    private TextView tvCancel;
    private TextView tvSubmit;

    private OnRemarkDialogListener onRemarkDialogListener;
    /**
     * No setters exist for these flags, so both stay true when onCreate applies them.
     */
    private boolean canceledOutside = true;
    private boolean cancelable = true;

    public interface OnRemarkDialogListener {
        void onRemark(Dialog dialog, String remark);
        /**
         * The cancel flag passed here is always true.
         */
        void onCancel(Dialog dialog, boolean cancel);
    }

    public RemarkDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public RemarkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public RemarkDialog(@NonNull Context context, int themeResId, OnRemarkDialogListener listener) {
        super(context, themeResId);
        mContext = context;
        this.onRemarkDialogListener = listener;
    }

    private void initView() {
        tvTitle = findViewById(IdRes.tv_title);
        etRemark = findViewById(IdRes.et_remark);
        tvCancel = findViewById(IdRes.cancel);
        tvSubmit = findViewById(IdRes.submit);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.cancel) {
            if (onRemarkDialogListener != null) {
                onRemarkDialogListener.onCancel(this, true);
            }
        } else if (v.getId() == IdRes.submit) {
            // With no listener set, submit does nothing, not even the empty check.
            if (onRemarkDialogListener != null) {
                String remarkName = etRemark.getText().toString();
                // Whitespace-only text counts as non-empty and is passed on unchanged.
                if (TextUtils.isEmpty(remarkName)) {
                    ToastUtils.showToast("请输入备注名称");
                    return;
                }
                onRemarkDialogListener.onRemark(this,remarkName);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_set_ramark);
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }

    /**
     * Replaces any listener given to the constructor.
     */
    public void setOnRemarkDialogListener(OnRemarkDialogListener listener) {
        this.onRemarkDialogListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 75% of screen width, truncated, so 1080 pixels give 810.
        params.width = (int) (ViewUtils.getScreenWidth(mContext) * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
