// Stand-in for Android-PickerView (not served): a bottom panel, in a dialog or over the decor view, with cancel and confirm buttons above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    private final ViewGroup decorView;
    private final boolean isDialog;
    private Dialog dialog;
    private View clickView;

    BasePickerView(Context context, ViewGroup decorView, boolean isDialog, boolean cancelable, int cancelColor, int submitColor) {
        this.context = context;
        this.decorView = decorView != null || isDialog ? decorView : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        this.isDialog = isDialog;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setOnClickListener(v -> {
            returnData(clickView);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentContainer.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);
        if (isDialog) {
            FrameLayout root = new FrameLayout(context);
            root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(root);
        }
    }

    /** Hands the current choice to the listener. */
    abstract void returnData(View clickView);

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        show(null, false);
    }

    /**
     * The library can slide the panel in when withAnim is set; this stub ignores withAnim and
     * shows the panel at once. Outside-touch cancelling works only in dialog mode here, because no
     * overlay is put around the panel on the decor view.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        if (isDialog) {
            dialog.show();
        } else if (decorView != null && contentContainer.getParent() == null) {
            decorView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * The panel is removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        if (isDialog) {
            dialog.dismiss();
        } else if (decorView != null) {
            decorView.removeView(contentContainer);
        }
    }
}
