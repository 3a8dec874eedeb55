/*
 * Asks for an area and a height in a bottom popup fed by the embedded SoftKeyBoard instead of the
 * system keyboard. The two row containers set selectedIndex, which chooses the visible indicator
 * and the EditText that onKeyInput changes. onConfirm trims both inputs and keeps the popup open
 * with a toast while either is empty. Otherwise it reports both values to the optional listener
 * and dismisses. The area and height fields seed the inputs on each show() and are written only in
 * onConfirm.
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
 * 面积/层高弹窗
 */
public class AreaHeightPopup {

    private AppCompatActivity activity;
    /**
     * Prefill values. Only onConfirm writes them, since onKeyInput works on local copies, so a
     * reopened popup shows the text last read at confirm.
     */
    private String area;
    private String height;
    /**
     * Kept across show() calls, so reopening resumes on the last chosen tab.
     */
    private int selectedIndex = 0; // 0:area 1:height
    private CommonPopupWindow popupWindow;

    public AreaHeightPopup(AppCompatActivity activity, String area, String height) {
        this.activity = activity;
        this.area = area;
        this.height = height;
    }

    private AreaHeightPopup.OnAreaHeightConfirmListener confirmListener;

    public interface OnAreaHeightConfirmListener {
        void onConfirm(String area, String height);
    }

    private void selectAreaTab(View vAreaZ, View vHeight, View v) {
        selectedIndex = 0;
        updateTabVisibility(vAreaZ, vHeight);
    }

    private void selectHeightTab(View vAreaZ, View vHeight, View v) {
        selectedIndex = 1;
        updateTabVisibility(vAreaZ, vHeight);
    }

    private void updateTabVisibility(View vAreaZ, View vHeight) {
        // Index 0 shows the area indicator; any other value shows the height indicator.
        if (selectedIndex == 0) {
            vAreaZ.setVisibility(View.VISIBLE);
            vHeight.setVisibility(View.INVISIBLE);
        } else {
            vAreaZ.setVisibility(View.INVISIBLE);
            vHeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SoftKeyBoard键盘输入
     */
    private void onKeyInput(EditText etArea, EditText etHeight, String key) {
        // The local area and height shadow the fields, so typing leaves the fields untouched.
        // "del" takes one character off the end, e.g. "3.25" becomes "3.2", and is ignored when
        // the field is empty. Digits and "." are appended.
        if (selectedIndex == 0) {
            String area = etArea.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(area)) return;
                if (area.length() <= 0) return;
                etArea.getText().delete(area.length() - 1, area.length());
            } else {
                etArea.getText().append(key);
            }
        } else {
            String height = etHeight.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(height)) return;
                if (height.length() <= 0) return;
                etHeight.getText().delete(height.length() - 1, height.length());
            } else {
                etHeight.getText().append(key);
            }
        }
    }

    private void onConfirm(EditText etArea, EditText etHeight, View tvConfirm) {
        // Both inputs are captured before validation. Area is checked before height, so with both
        // empty only the area toast appears.
        area = etArea.getText().toString().trim();
        height = etHeight.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showToast("请输入面积");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showToast("请输入层高");
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(area, height);
        }
        // Reached only after both values pass, so failed validation leaves the popup open for
        // correction.
        if (popupWindow != null) popupWindow.dismiss();
    }

    public void setOnConfirmListener(OnAreaHeightConfirmListener listener) {
        confirmListener = listener;
    }

    public void show() {
        // A call while the popup is showing does nothing. After dismissal a new view and popup are
        // created and the old ones dropped.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View view = LayoutInflater.from(activity).inflate(LayoutIds.layout_area_height, null);
        CfgDataUtils.measureView(view);
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.AnimUp)
                .create();

        LinearLayout llArea = view.findViewById(ViewIds.llArea);
        EditText etArea = view.findViewById(ViewIds.etArea);
        View vAreaZ = view.findViewById(ViewIds.vAreaZ);

        LinearLayout llHeight = view.findViewById(ViewIds.llHeight);
        EditText etHeight = view.findViewById(ViewIds.etHeight);
        View vHeight = view.findViewById(ViewIds.vHeight);

        SoftKeyBoard softKeyBoard = view.findViewById(ViewIds.softKeyBoard);
        TextView tvConfirm = view.findViewById(ViewIds.tvConfirm);

        vAreaZ.setVisibility(View.INVISIBLE);
        vHeight.setVisibility(View.INVISIBLE);
        // With both indicators hidden, updateTabVisibility shows only the one for selectedIndex.
        updateTabVisibility(vAreaZ, vHeight);
        if (!TextUtils.isEmpty(area)) etArea.setText(area);
        if (!TextUtils.isEmpty(height)) etHeight.setText(height);

        // 点击事件
        llArea.setOnClickListener(v -> selectAreaTab(vAreaZ, vHeight, v));
        llHeight.setOnClickListener(v -> selectHeightTab(vAreaZ, vHeight, v));
        softKeyBoard.setOnKeyBoardClickListener(key -> onKeyInput(etArea, etHeight, key));
        AppUtils.addMoneyInputWatcher(etArea);
        AppUtils.addMoneyInputWatcher(etHeight);
        tvConfirm.setOnClickListener(v -> onConfirm(etArea, etHeight, v));

        // Placed at the bottom of the activity's content root with no offset.
        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

}
