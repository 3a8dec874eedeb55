/*
 * Provides a custom numeric keypad as a LinearLayout. It inflates a layout of twelve key
 * containers, routes their clicks through its own onClick, and turns each click into a key string:
 * "0" to "9", "." or "del". The string goes to one OnKeyBoardClickListener set by the host, which
 * does all the editing; the keypad keeps no text itself.
 */
package com.gardavia.module_release.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * 自定义软键盘
 */
public class SoftKeyBoard extends LinearLayout implements View.OnClickListener {

    public SoftKeyBoard(Context context) {
        super(context);
        initView(context);
    }

    public SoftKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SoftKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Single listener. A new call to setOnKeyBoardClickListener replaces the previous one, and
     * null silences the keypad.
     */
    private OnKeyBoardClickListener keyListener;

    /**
     * Shared by all three constructors, so the keypad is built the same way whether created in
     * code or from XML.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Clears existing children so the keypad holds only the inflated layout.
        removeAllViews();
        // Inflated without a parent, then attached as the only child by addView at the end.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_soft_key_board, null);

        LinearLayout llNumber1 = view.findViewById(ViewIds.llNumber1);
        LinearLayout llNumber2 = view.findViewById(ViewIds.llNumber2);
        LinearLayout llNumber3 = view.findViewById(ViewIds.llNumber3);
        LinearLayout llNumber4 = view.findViewById(ViewIds.llNumber4);
        LinearLayout llNumber5 = view.findViewById(ViewIds.llNumber5);
        LinearLayout llNumber6 = view.findViewById(ViewIds.llNumber6);
        LinearLayout llNumber7 = view.findViewById(ViewIds.llNumber7);
        LinearLayout llNumber8 = view.findViewById(ViewIds.llNumber8);
        LinearLayout llNumber9 = view.findViewById(ViewIds.llNumber9);
        LinearLayout llNumberDot = view.findViewById(ViewIds.llNumberDot);
        LinearLayout llNumber0 = view.findViewById(ViewIds.llNumber0);
        LinearLayout llNumberDel = view.findViewById(ViewIds.llNumberDel);

        // Every key uses this view as its listener, so one onClick decides the key by view id.
        llNumber1.setOnClickListener(this);
        llNumber2.setOnClickListener(this);
        llNumber3.setOnClickListener(this);
        llNumber4.setOnClickListener(this);
        llNumber5.setOnClickListener(this);
        llNumber6.setOnClickListener(this);
        llNumber7.setOnClickListener(this);
        llNumber8.setOnClickListener(this);
        llNumber9.setOnClickListener(this);
        llNumberDot.setOnClickListener(this);
        llNumber0.setOnClickListener(this);
        llNumberDel.setOnClickListener(this);

        addView(view);
    }

    private void notifyKeyClick(String key) {
        // Presses before a listener is set are dropped.
        if (keyListener == null) {
            return;
        }
        keyListener.onKeyClick(key);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in turn; a click from any other view sends nothing.
        int id = v.getId();
        if (id == ViewIds.llNumber1) {
            notifyKeyClick("1");
        } else if (id == ViewIds.llNumber2) {
            notifyKeyClick("2");
        } else if (id == ViewIds.llNumber3) {
            notifyKeyClick("3");
        } else if (id == ViewIds.llNumber4) {
            notifyKeyClick("4");
        } else if (id == ViewIds.llNumber5) {
            notifyKeyClick("5");
        } else if (id == ViewIds.llNumber6) {
            notifyKeyClick("6");
        } else if (id == ViewIds.llNumber7) {
            notifyKeyClick("7");
        } else if (id == ViewIds.llNumber8) {
            notifyKeyClick("8");
        } else if (id == ViewIds.llNumber9) {
            notifyKeyClick("9");
        } else if (id == ViewIds.llNumberDot) {
            notifyKeyClick(".");
        } else if (id == ViewIds.llNumber0) {
            notifyKeyClick("0");
        } else if (id == ViewIds.llNumberDel) {
            // The delete key sends the literal "del", which the popups test for with equals before
            // appending.
            notifyKeyClick("del");
        }
    }

    public interface OnKeyBoardClickListener {
        void onKeyClick(String key);
    }

    public void setOnKeyBoardClickListener(OnKeyBoardClickListener listener) {
        this.keyListener = listener;
    }

}
