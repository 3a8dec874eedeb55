/*
 * Collects two values, a total area and a floor figure, in a bottom popup typed through the
 * embedded SoftKeyBoard. Tapping either row sets selectedIndex, which picks the visible indicator
 * and the EditText that onKeyInput edits. Confirm trims both fields and stops with a toast while
 * either is empty. Otherwise it passes both values to the optional listener and dismisses. The
 * area and floorTotal fields carry values from the constructor, typing and confirm into the next
 * show().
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
 * 商场总面积/层高弹窗
 */
public class AreaFloorPopup {

    private AppCompatActivity activity;
    /**
     * Seed values for the inputs. onKeyInput and onConfirm overwrite them with trimmed field text,
     * so a later show() prefills with what was last entered.
     */
    private String area;
    private String floorTotal;
    /**
     * Never reset in show(), so a reopened instance starts on the last selected tab.
     */
    private int selectedIndex = 0; // 0:area 1:floorTotal
    private CommonPopupWindow popupWindow;

    public AreaFloorPopup(AppCompatActivity activity, String area, String floorTotal) {
        this.activity = activity;
        this.area = area;
        this.floorTotal = floorTotal;
    }

    private AreaFloorPopup.OnAreaFloorConfirmListener confirmListener;

    public interface OnAreaFloorConfirmListener {
        void onConfirm(String area, String floorTotal);
    }

    private void selectAreaTab(View vAreaZ, View vFloorTotal, View v) {
        selectedIndex = 0;
        updateTabVisibility(vAreaZ, vFloorTotal);
    }

    private void selectFloorTotalTab(View vAreaZ, View vFloorTotal, View v) {
        selectedIndex = 1;
        updateTabVisibility(vAreaZ, vFloorTotal);
    }

    private void updateTabVisibility(View vAreaZ, View vFloorTotal) {
        // Any index other than 0 is treated as the floor tab.
        if (selectedIndex == 0) {
            vAreaZ.setVisibility(View.VISIBLE);
            vFloorTotal.setVisibility(View.INVISIBLE);
        } else {
            vAreaZ.setVisibility(View.INVISIBLE);
            vFloorTotal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SoftKeyBoard键盘输入
     */
    private void onKeyInput(EditText etAreaZ, EditText etFloorTotal, String key) {
        // The trimmed text of the selected field is copied into its backing field before the key
        // is applied. For "del" on "12.5" the span 3..4 is removed, leaving "12.". On an empty
        // field "del" does nothing, and any other key is appended.
        if (selectedIndex == 0) {
            area = etAreaZ.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(area)) return;
                if (area.length() <= 0) return;
                etAreaZ.getText().delete(area.length() - 1, area.length());
            } else {
                etAreaZ.getText().append(key);
            }
        } else {
            floorTotal = etFloorTotal.getText().toString().trim();
            if (key.equals("del")) {
                if (TextUtils.isEmpty(floorTotal)) return;
                if (floorTotal.length() <= 0) return;
                etFloorTotal.getText().delete(floorTotal.length() - 1, floorTotal.length());
            } else {
                etFloorTotal.getText().append(key);
            }
        }
    }

    private void onConfirm(EditText etAreaZ, EditText etFloorTotal, View tvConfirm) {
        // Both fields are read before validation and area is checked first, so with both empty
        // only the area toast shows and the popup stays open.
        area = etAreaZ.getText().toString().trim();
        floorTotal = etFloorTotal.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showToast("请输商场总面积");
            return;
        }
        if (TextUtils.isEmpty(floorTotal)) {
            ToastUtils.showToast("请输入层高");
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(area, floorTotal);
        }
        if (popupWindow != null) popupWindow.dismiss();
    }

    public void setOnConfirmListener(OnAreaFloorConfirmListener listener) {
        confirmListener = listener;
    }

    public void show() {
        // Ignored while the window is visible; otherwise each call inflates a fresh view and
        // replaces popupWindow.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View view = LayoutInflater.from(activity).inflate(LayoutIds.layout_area_z_floor_total, null);
        CfgDataUtils.measureView(view);
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.AnimUp)
                .create();

        LinearLayout llAreaZ = view.findViewById(ViewIds.llAreaZ);
        EditText etAreaZ = view.findViewById(ViewIds.etAreaZ);
        View vAreaZ = view.findViewById(ViewIds.vAreaZ);

        LinearLayout llFloorTotal = view.findViewById(ViewIds.llFloorTotal);
        EditText etFloorTotal = view.findViewById(ViewIds.etFloorTotal);
        View vFloorTotal = view.findViewById(ViewIds.vFloorTotal);

        SoftKeyBoard softKeyBoard = view.findViewById(ViewIds.softKeyBoard);
        TextView tvConfirm = view.findViewById(ViewIds.tvConfirm);

        // Both indicators start hidden, then updateTabVisibility reveals the one for
        // selectedIndex.
        vAreaZ.setVisibility(View.INVISIBLE);
        vFloorTotal.setVisibility(View.INVISIBLE);
        updateTabVisibility(vAreaZ, vFloorTotal);
        if (!TextUtils.isEmpty(area)) etAreaZ.setText(area);
        if (!TextUtils.isEmpty(floorTotal)) etFloorTotal.setText(floorTotal);

        // 点击事件
        llAreaZ.setOnClickListener(v -> selectAreaTab(vAreaZ, vFloorTotal, v));
        llFloorTotal.setOnClickListener(v -> selectFloorTotalTab(vAreaZ, vFloorTotal, v));
        // Key presses edit the EditText chosen by selectedIndex directly, whatever view holds
        // focus.
        softKeyBoard.setOnKeyBoardClickListener(key -> onKeyInput(etAreaZ, etFloorTotal, key));
        AppUtils.addMoneyInputWatcher(etAreaZ);
        tvConfirm.setOnClickListener(v -> onConfirm(etAreaZ, etFloorTotal, v));

        // Anchored to the activity's content root with bottom gravity and zero offsets.
        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

}
