/*
 * Gathers a width, a height and a depth in a bottom popup typed through the embedded SoftKeyBoard.
 * Three row containers set selectedIndex, which selects the indicator to show and routes keyboard
 * input to one of three EditTexts. The etAreaH input and vAreaH indicator belong to depth: they
 * are prefilled from depth, read into depth on confirm and selected with index 2. Confirm requires
 * all three values and toasts for the first empty one. It then reports them to the optional
 * listener in width, height, depth order and dismisses.
 */
package com.gardavia.module_release.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.res3.DialogStyleRes;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.AppUtils;
import app.util.CfgDataUtils;

import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.widget.popup.CommonPopupWindow;

/**
 * 面宽/进深/层高弹窗
 */
public class AreaWidthDepthHeightPopup {

    private AppCompatActivity activity;
    /**
     * Seed values for the inputs, overwritten with trimmed text in onConfirm. onKeyInput only uses
     * local copies.
     */
    private String width;
    private String height;
    private String depth;
    /**
     * Not reset by show(), so reopening the same instance keeps the last selected tab.
     */
    private int selectedIndex = 0; // 0:width 1:height 2:depth
    private CommonPopupWindow popupWindow;

    public AreaWidthDepthHeightPopup(AppCompatActivity activity, String width, String height, String depth) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /**
     * Optional; without it a valid confirm only dismisses the popup.
     */
    private AreaWidthDepthHeightPopup.OnAreaWidthDepthHeightConfirmListener confirmListener;

    public interface OnAreaWidthDepthHeightConfirmListener {
        void onConfirm(String width, String height, String depth);
    }

    private void selectWidthTab(View vAreaW, View vHeight, View vAreaH, View v) {
        selectedIndex = 0;
        updateTabVisibility(vAreaW, vHeight, vAreaH);
    }

    private void selectHeightTab(View vAreaW, View vHeight, View vAreaH, View v) {
        selectedIndex = 1;
        updateTabVisibility(vAreaW, vHeight, vAreaH);
    }

    private void selectDepthTab(View vAreaW, View vHeight, View vAreaH, View v) {
        selectedIndex = 2;
        updateTabVisibility(vAreaW, vHeight, vAreaH);
    }

    private void updateTabVisibility(View vAreaW, View vHeight, View vAreaH) {
        // Exactly one indicator is visible: 0 shows width, 1 shows height, and every other value
        // shows depth.
        if (selectedIndex == 0) {
            vAreaW.setVisibility(View.VISIBLE);
            vHeight.setVisibility(View.INVISIBLE);
            vAreaH.setVisibility(View.INVISIBLE);
        } else if (selectedIndex == 1) {
            vAreaW.setVisibility(View.INVISIBLE);
            vHeight.setVisibility(View.VISIBLE);
            vAreaH.setVisibility(View.INVISIBLE);
        } else {
            vAreaW.setVisibility(View.INVISIBLE);
            vHeight.setVisibility(View.INVISIBLE);
            vAreaH.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SoftKeyBoard键盘输入
     */
    private void onKeyInput(EditText etWidth, EditText etHeight, EditText etDepth, String key) {
        // The three branches mirror updateTabVisibility, with the last branch editing the depth
        // input.
        if (selectedIndex == 0) {
            String width = etWidth.getText().toString().trim();
            // For "del" on "4.5" the span 2..3 is removed, giving "4.". An empty field ignores
            // "del", and any other key string is appended.
            if (key.equals("del")) {
                if (TextUtils.isEmpty(width)) return;
                if (width.length() <= 0) return;
                etWidth.getText().delete(width.length() - 1, width.length());
            } else {
                etWidth.getText().append(key);
            }
        } else if (selectedIndex == 1) {
            String height = etHeight.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(height)) return;
                if (height.length() <= 0) return;
                etHeight.getText().delete(height.length() - 1, height.length());
            } else {
                etHeight.getText().append(key);
            }
        } else {
            String depth = etDepth.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(depth)) return;
                if (depth.length() <= 0) return;
                etDepth.getText().delete(depth.length() - 1, depth.length());
            } else {
                etDepth.getText().append(key);
            }
        }
    }

    private void onConfirm(EditText etWidth, EditText etHeight, EditText etDepth, View tvConfirm) {
        // All three inputs are read before any check, so the fields reflect the latest text even
        // when validation fails.
        width = etWidth.getText().toString().trim();
        height = etHeight.getText().toString().trim();
        depth = etDepth.getText().toString().trim();
        // Checks run width, height, depth and stop at the first empty one, so one tap shows at
        // most one toast and the popup stays open.
        if (TextUtils.isEmpty(width)) {
            ToastUtils.showToast("请输入面宽");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showToast("请输入层高");
            return;
        }
        if (TextUtils.isEmpty(depth)) {
            ToastUtils.showToast("请输入进深");
            return;
        }
        if (confirmListener != null) {
            // Parameter order matches the interface: width, height, depth.
            confirmListener.onConfirm(width, height, depth);
        }
        if (popupWindow != null) popupWindow.dismiss();
    }

    public void setOnConfirmListener(OnAreaWidthDepthHeightConfirmListener listener) {
        confirmListener = listener;
    }

    public void show() {
        // Returns when the popup is already visible; otherwise a fresh view is inflated and a new
        // popup replaces popupWindow.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View view = LayoutInflater.from(activity).inflate(LayoutIds.layout_areaw_height_areah, null);
        CfgDataUtils.measureView(view);
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.AnimUp)
                .create();

        LinearLayout llAreaW = view.findViewById(ViewIds.llAreaW);
        EditText etAreaW = view.findViewById(ViewIds.etAreaW);
        View vAreaW = view.findViewById(ViewIds.vAreaW);

        LinearLayout llHeight = view.findViewById(ViewIds.llHeight);
        EditText etHeight = view.findViewById(ViewIds.etHeight);
        View vHeight = view.findViewById(ViewIds.vHeight);

        LinearLayout llAreaH = view.findViewById(ViewIds.llAreaH);
        EditText etAreaH = view.findViewById(ViewIds.etAreaH);
        View vAreaH = view.findViewById(ViewIds.vAreaH);

        SoftKeyBoard softKeyBoard = view.findViewById(ViewIds.softKeyBoard);
        TextView tvConfirm = view.findViewById(ViewIds.tvConfirm);

        // All three indicators are hidden, then updateTabVisibility reveals the one for
        // selectedIndex.
        vAreaW.setVisibility(View.INVISIBLE);
        vHeight.setVisibility(View.INVISIBLE);
        vAreaH.setVisibility(View.INVISIBLE);
        updateTabVisibility(vAreaW, vHeight, vAreaH);
        // Only non-empty seeds are written, so a null value leaves the input as the layout defines
        // it.
        if (!TextUtils.isEmpty(width)) etAreaW.setText(width);
        if (!TextUtils.isEmpty(height)) etHeight.setText(height);
        if (!TextUtils.isEmpty(depth)) etAreaH.setText(depth);

        // 点击事件
        llAreaW.setOnClickListener(v -> selectWidthTab(vAreaW, vHeight, vAreaH, v));
        llHeight.setOnClickListener(v -> selectHeightTab(vAreaW, vHeight, vAreaH, v));
        llAreaH.setOnClickListener(v -> selectDepthTab(vAreaW, vHeight, vAreaH, v));
        // Key presses reach whichever input selectedIndex names, regardless of focus.
        softKeyBoard.setOnKeyBoardClickListener(key -> onKeyInput(etAreaW, etHeight, etAreaH, key));
        AppUtils.addMoneyInputWatcher(etAreaW);
        AppUtils.addMoneyInputWatcher(etHeight);
        AppUtils.addMoneyInputWatcher(etAreaH);
        tvConfirm.setOnClickListener(v -> onConfirm(etAreaW, etHeight, etAreaH, v));

        // Bottom gravity on the activity's content root with zero offsets.
        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

}
