/*
 * Builds its content in code: a padded vertical panel on a rounded dark background, holding a
 * ProgressBar and a message line that stays hidden until setMsg gives it text. A touch outside
 * never closes it; setIsCancelable decides whether the back key may.
 */
package com.gardavia.module_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small centred dialog with a spinner and an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView msgView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density and truncated, so at density 1.5 the padding is 24px
        // and the message sits 12px below the spinner.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        msgView = new TextView(context);
        msgView.setTextColor(Color.WHITE);
        msgView.setPadding(0, pad / 2, 0, 0);
        msgView.setVisibility(TextView.GONE);
        root.addView(msgView);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible, not the
            // dialog's default frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
        // Null or empty text hides the line, so the panel shrinks to the spinner alone.
        msgView.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
    }

    public void setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
