/*
 * Shows the agreement layout and routes its four buttons to one click handler, which turns the
 * view id into a which code for the listener. Neither an outside touch nor the back key can close
 * it, so it closes only when the listener dismisses it.
 */
package com.gardavia.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gardavia.module_base.R;

/**
 * First-run dialog for the user agreement and the privacy policy. Every choice goes to the
 * listener with its code; the listener dismisses the dialog.
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    /** which: 1 decline, 2 accept, 3 user agreement, 4 privacy policy */
    public static final int DECLINE = 1;
    public static final int ACCEPT = 2;
    public static final int USER_AGREEMENT = 3;
    public static final int PRIVACY_POLICY = 4;

    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, int which);
    }

    public AgreementDialog(Context context, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, when the dialog is first shown, so the layout must contain all
        // four ids.
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_private_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than submit and the two links, including cancel, maps to DECLINE.
        int which = id == R.id.submit ? ACCEPT
                : id == R.id.tv_user_agreement ? USER_AGREEMENT
                : id == R.id.tv_private_agreement ? PRIVACY_POLICY : DECLINE;
        // With a null listener a click does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(this, which);
        }
    }
}
