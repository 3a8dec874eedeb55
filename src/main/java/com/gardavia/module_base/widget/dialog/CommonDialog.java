/*
 * Builds a two-button confirmation dialog configured through chained setters that only store
 * values in fields. onCreate applies the stored cancel flags, and initView copies titles, texts
 * and colors onto the views, so setter calls made after the first show no longer change what is
 * displayed. Button taps are reported to OnCloseListener with a confirm flag. The cancel button
 * also dismisses the dialog, while the submit button leaves dismissal to the listener.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.res.StyleRes;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView cancelTxt;
    private TextView submitTxt;
    private TextView titleTxt;
    private TextView contentTxt;

    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    /**
     * Both colors start as opaque 0xFF333333; setting 0 keeps whatever color the layout defines.
     */
    private int submitTextColor = 0xFF333333;
    private int cancelTextColor = 0xFF333333;
    private boolean canceledOutside = true;
    private boolean cancelable = true;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommonDialog(Context context) {
        super(context, StyleRes.dialog);
        mContext = context;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CommonDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void initView() {
        titleTxt = findViewById(IdRes.title);
        contentTxt = findViewById(IdRes.content);
        submitTxt = findViewById(IdRes.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(IdRes.cancel);
        cancelTxt.setOnClickListener(this);

        // Null or empty button names keep the layout's default labels.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
        }
        if (submitTextColor != 0) {
            submitTxt.setTextColor(submitTextColor);
        }
        if (cancelTextColor != 0) {
            cancelTxt.setTextColor(cancelTextColor);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The content view is hidden entirely when no content was given, as in a title-only
        // dialog.
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setText(content);
        } else {
            contentTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Dismisses after the listener has been told confirm=false, and also when no listener
            // is set.
            this.dismiss();
        } else if (id == IdRes.submit) {
            // Submit does not dismiss; a listener must close the dialog itself when confirm is
            // true.
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.common_dialog);
        // Applied here rather than in the setters, so both flags must be set before the first
        // show.
        setCanceledOnTouchOutside(canceledOutside);
        setCancelable(cancelable);
        initView();
    }

    public CommonDialog setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public CommonDialog setCanceledOutside(boolean canceledOutside) {
        this.canceledOutside = canceledOutside;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument binds here, so the text is stored
     * and later shown in titleTxt instead of the window title, and the method returns this for
     * chaining.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
