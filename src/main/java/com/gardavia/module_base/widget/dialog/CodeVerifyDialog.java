/*
 * Shows a verification-code dialog that displays a masked phone number, collects a code through a
 * DefineCodeView and forwards user actions to an OnCodeVerifyDialogListener. The views exist only
 * after onCreate has inflated the layout and initView has looked them up, so setPhoneNumber,
 * setRequestCodeText and getFocusView need the dialog to have been created first. A finished code
 * goes through notifyCodeRequest, while the close icon and the request-code text go through
 * onClick. None of these paths dismisses the dialog; that is left to the listener.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StyleRes;
import app.util.ViewUtils;

import com.gardavia.module_base.widget.DefineCodeView;

import kotlin.Unit;

public class CodeVerifyDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView tvPhone;
    private DefineCodeView dcvCode;
    private TextView tvRequestCode;
    private ImageView ivCancel;

    private OnCodeVerifyDialogListener mOnCodeVerifyDialogListener;

    /**
     * Callbacks for the three user actions; onCodeRequest receives this dialog so the receiver can
     * dismiss it.
     */
    public interface OnCodeVerifyDialogListener {
        void onCancel(View view);

        void onCodeRequestClick();

        void onCodeRequest(Dialog dialog, String code);
    }

    public CodeVerifyDialog(@NonNull Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public CodeVerifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CodeVerifyDialog(@NonNull Context context, int themeResId, OnCodeVerifyDialogListener listener) {
        super(context, themeResId);
        mContext = context;
        this.mOnCodeVerifyDialogListener = listener;
    }

    /**
     * Returns Unit so it matches the callback type that DefineCodeView.setCallBack accepts as a
     * method reference, and always returns null. When no listener is set, the code is dropped
     * silently.
     */
    private Unit notifyCodeRequest(String code) {
        if (mOnCodeVerifyDialogListener != null) {
            mOnCodeVerifyDialogListener.onCodeRequest(CodeVerifyDialog.this, code);
        }
        return null;
    }

    private void initView() {
        tvPhone = findViewById(IdRes.tvPhone);
        dcvCode = findViewById(IdRes.dcvCode);
        tvRequestCode = findViewById(IdRes.tvRequestCode);
        ivCancel = findViewById(IdRes.ivCancel);

        tvRequestCode.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        dcvCode.setCallBack(this::notifyCodeRequest);
    }

    public View getFocusView() {
        return dcvCode.getFocusView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.ivCancel) {
            if (mOnCodeVerifyDialogListener != null) {
                // The cancel callback receives the code view's focus view rather than the clicked
                // icon.
                mOnCodeVerifyDialogListener.onCancel(dcvCode.getFocusView());
            }
        } else if (v.getId() == IdRes.tvRequestCode) {
            if (mOnCodeVerifyDialogListener != null) {
                mOnCodeVerifyDialogListener.onCodeRequestClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_code_verify);
        // Taps outside do not close this dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public void setOnCodeVerifyDialogListener(OnCodeVerifyDialogListener listener) {
        this.mOnCodeVerifyDialogListener = listener;
    }

    public void setPhoneNumber(String phone) {
        // Show the number with its middle digits masked
        StringBuffer buffer = new StringBuffer("已发送到手机：");
        // Expects at least 7 characters, otherwise substring throws. For an 11-character number,
        // characters 0-2 and 7-10 are kept and characters 3-6 become four asterisks.
        buffer.append(phone.substring(0, 3)).append("****").append(phone.substring(7));
        tvPhone.setText(buffer.toString());
    }

    /**
     * The Boolean is unboxed for setEnabled, so null throws; false stops further taps on the
     * request-code text.
     */
    public void setRequestCodeText(String text, Boolean isClickable) {
        tvRequestCode.setText(text);
        tvRequestCode.setEnabled(isClickable);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 75% of screen width, truncated, so a 1080-pixel screen gives 810. This runs
        // after super.show(), so creation has already happened on the first show.
        params.width = (int) (ViewUtils.getScreenWidth(mContext) * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
