/*
 * Builds and shows centered modal popups that let the user pick configuration items from a list
 * and hand the picks back through OnPopupSubmitListener. Each static method follows the same
 * order. It inflates a layout, measures it, and builds a CommonPopupWindow sized from the screen
 * with a half-dimmed background. It then binds the title, list, submit and close views, fills an
 * adapter and wires the two buttons before showing the window centered over the activity's
 * content. Close only dismisses. Submit passes the adapter's selection to the listener, though the
 * multi-label popup first demands at least one pick. No state is shared between calls; each popup
 * owns its own window and adapter.
 */
package com.gardavia.module_release.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CfgDataUtils;
import app.res3.DialogStyleRes;
import app.res3.LayoutIds;
import app.modules.release.ViewIds;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.tools.ScreenUtils;
import com.gardavia.module_base.adapter.BusinessScopeAdapter;
import com.gardavia.module_base.adapter.FlexBoxLabelAdapter;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.widget.popup.CommonPopupWindow;
import com.gardavia.module_release.adapter.PopupMatingAdapter;

import java.util.List;

public class PopupDialogs {

    /**
     * Shows a four-column grid backed by BusinessScopeAdapter; a null itemDatas leaves the grid
     * empty rather than failing.
     */
    public static void showIndustryPopup(AppCompatActivity activity,
                                    String title,
                                    List<CfgData> itemDatas,
                                    OnPopupSubmitListener listener) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.popup_show_industry, null);
        CfgDataUtils.measureView(view);
        // Size is 90% of screen width by 50% of screen height, truncated to int; on a 1080x1920
        // screen that gives 972x960.
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(activity) * 0.9), (int) (ScreenUtils.getScreenHeight(activity) * 0.5))
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.popupCenter)
                .create();

        TextView tvTitle = (TextView) view.findViewById(ViewIds.tv_title);
        RecyclerView rvShowRecycler = (RecyclerView) view.findViewById(ViewIds.rvShowRecycler);
        TextView tvSubmit = (TextView) view.findViewById(ViewIds.tvSubmit);
        ImageView closeImg = (ImageView) view.findViewById(ViewIds.iv_close);

        tvTitle.setText(title);

        rvShowRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        final BusinessScopeAdapter adapter = new BusinessScopeAdapter(activity);
        rvShowRecycler.setAdapter(adapter);
        if (itemDatas != null) {
            adapter.setItems(itemDatas);
        }

        // Whatever getSelectedItems returns, including an empty selection, is passed on, and the
        // popup closes after the listener runs.
        tvSubmit.setOnClickListener(v -> {
            List<CfgData> items = adapter.getSelectedItems();
            listener.onSubmit(v, items);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        closeImg.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        // Anchoring to android.R.id.content with CENTER gravity and zero offsets places the window
        // in the middle of the activity's content area.
        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * 选择标签
     */
    public static void showLabelPopup(AppCompatActivity activity,
                                    String title,
                                    List<CfgData> itemDatas,
                                    OnPopupSubmitListener listener) {
        // Multi-select label picker: the flexbox layout manager wraps labels onto as many rows as
        // they need.
        View view = LayoutInflater.from(activity).inflate(LayoutIds.popup_show_label, null);
        CfgDataUtils.measureView(view);
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(activity) * 0.9), (int) (ScreenUtils.getScreenHeight(activity) * 0.5))
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.popupCenter)
                .create();

        TextView tvTitle = (TextView) view.findViewById(ViewIds.tv_title);
        RecyclerView rvShowRecycler = (RecyclerView) view.findViewById(ViewIds.rvLabelRecycler);
        TextView tvSubmit = (TextView) view.findViewById(ViewIds.tvSubmit);
        ImageView closeImg = (ImageView) view.findViewById(ViewIds.iv_close);

        tvTitle.setText(title);

        final FlexBoxLabelAdapter mRvAdapter = new FlexBoxLabelAdapter(activity);
        // Integer.MAX_VALUE leaves no practical limit on how many labels can be picked.
        mRvAdapter.setMaxSelect(Integer.MAX_VALUE);
        rvShowRecycler.setLayoutManager(new FlexboxLayoutManager(activity));
        rvShowRecycler.setAdapter(mRvAdapter);
        mRvAdapter.setItems(itemDatas);

        closeImg.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        tvSubmit.setOnClickListener(v -> {
            // An empty or null selection shows a toast and returns early, so the popup stays open
            // until at least one label is chosen.
            if (mRvAdapter.getSelectedItems() == null || mRvAdapter.getSelectedItems().size() == 0) {
                ToastUtils.showSingletonToast("请至少选择一个标签");
                return;
            }
            // The listener is optional here; the popup is dismissed either way once a selection
            // exists.
            if (listener != null)
                listener.onSubmit(v, mRvAdapter.getSelectedItems());
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Uses the same label layout and adapter as showLabelPopup, but leaves the adapter's selection
     * limit at its default and allows submitting with nothing picked.
     */
    public static void showSingleLabelPopup(AppCompatActivity activity,
                                      String title,
                                      List<CfgData> itemDatas,
                                      OnPopupSubmitListener listener) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.popup_show_label, null);
        CfgDataUtils.measureView(view);
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(activity) * 0.9), (int) (ScreenUtils.getScreenHeight(activity) * 0.5))
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.popupCenter)
                .create();

        TextView tvTitle = (TextView) view.findViewById(ViewIds.tv_title);
        RecyclerView rvShowRecycler = (RecyclerView) view.findViewById(ViewIds.rvLabelRecycler);
        TextView tvSubmit = (TextView) view.findViewById(ViewIds.tvSubmit);
        ImageView closeImg = (ImageView) view.findViewById(ViewIds.iv_close);

        tvTitle.setText(title);

        final FlexBoxLabelAdapter mRvAdapter = new FlexBoxLabelAdapter(activity);
        rvShowRecycler.setLayoutManager(new FlexboxLayoutManager(activity));
        rvShowRecycler.setAdapter(mRvAdapter);
        mRvAdapter.setItems(itemDatas);

        closeImg.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        tvSubmit.setOnClickListener(v -> {
            // The selection is passed unchecked, so the listener may receive an empty list.
            if (listener != null)
                listener.onSubmit(v, mRvAdapter.getSelectedItems());
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Reuses the industry layout with a three-column grid and PopupMatingAdapter; height wraps the
     * content instead of taking half the screen.
     */
    public static void showMatingPopup(AppCompatActivity activity,
                                  List<CfgData> itemDatas,
                                  OnPopupSubmitListener listener) {

        View view = LayoutInflater.from(activity).inflate(LayoutIds.popup_show_industry, null);
        CfgDataUtils.measureView(view);
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(activity) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(DialogStyleRes.popupCenter)
                .create();

        TextView tvTitle = (TextView) view.findViewById(ViewIds.tv_title);
        RecyclerView rvShowRecycler = (RecyclerView) view.findViewById(ViewIds.rvShowRecycler);
        TextView tvSubmit = (TextView) view.findViewById(ViewIds.tvSubmit);
        ImageView closeImg = (ImageView) view.findViewById(ViewIds.iv_close);

        // The title is fixed text because this method takes no title parameter.
        tvTitle.setText("硬件配套");

        rvShowRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        final PopupMatingAdapter mRvAdapter = new PopupMatingAdapter(activity);
        // Integer.MAX_VALUE removes any practical cap on the number of chosen items.
        mRvAdapter.setMaxChoice(Integer.MAX_VALUE);
        rvShowRecycler.setAdapter(mRvAdapter);
        if (itemDatas != null) {
            mRvAdapter.setItems(itemDatas);
        }
        // Unlike the industry popup, this reads getChosenItems rather than getSelectedItems.
        tvSubmit.setOnClickListener(v -> {
            List<CfgData> items = mRvAdapter.getChosenItems();
            listener.onSubmit(v, items);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        closeImg.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * view is the clicked submit view; itemDatas is the adapter's current selection at the moment
     * of the click.
     */
    public interface OnPopupSubmitListener {
        void onSubmit(View view, List<CfgData> itemDatas);
    }
}
