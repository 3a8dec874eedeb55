/*
 * Shows a centered popup with a title, a four-column grid of selectable CfgData items, a submit
 * button and a close icon. showIndustryPopup builds the window, wires the views, then displays it
 * over the activity's content view. Submit passes the adapter's selected items to the
 * OnConfirmListener and then closes the popup; the close icon only dismisses it.
 */
package com.gardavia.module_home.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CfgDataUtils;
import app.res2.IdRes;
import app.res2.LayoutRes2;
import app.core.home.StyleRes;

import com.luck.picture.lib.tools.ScreenUtils;
import com.gardavia.module_base.adapter.BusinessScopeAdapter;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.widget.popup.CommonPopupWindow;

import java.util.List;

public class IndustryPopup {

    public static void showIndustryPopup(AppCompatActivity activity, String title, List<CfgData> items, OnConfirmListener listener) {

        View contentView = LayoutInflater.from(activity).inflate(LayoutRes2.popup_show_industry
                , null);
        CfgDataUtils.measureView(contentView);

        final CommonPopupWindow window = new CommonPopupWindow.Builder(activity)
                .setView(contentView)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(activity) * 0.9),
                        (int) (ScreenUtils.getScreenHeight(activity) * 0.5))
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.popupCenter)
                .create();

        TextView tvTitle = contentView.findViewById(IdRes.tv_title);
        RecyclerView rvRecyclerView = contentView.findViewById(IdRes.rvShowRecycler);
        TextView tvSubmit = contentView.findViewById(IdRes.tvSubmit);
        ImageView ivClose = contentView.findViewById(IdRes.iv_close);

        tvTitle.setText(title);


        // Four columns: for example, ten items lay out as two full rows plus a row of two.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        BusinessScopeAdapter adapter = new BusinessScopeAdapter(activity);
        rvRecyclerView.setAdapter(adapter);

        // A null items list leaves the grid empty rather than failing.
        if (items != null)
            adapter.setItems(items);


        tvSubmit.setOnClickListener(v -> {
            List<CfgData> selectedItems = adapter.getSelectedItems();
            // The listener is invoked without a null check, so callers must pass one. It runs
            // before the window is dismissed.
            listener.onConfirm(v, selectedItems);
            if (window != null) {
                window.dismiss();
            }
        });


        ivClose.setOnClickListener(v -> {
            if (window != null) {
                window.dismiss();
            }
        });


        // Anchoring to android.R.id.content with CENTER gravity and zero offsets places the popup
        // in the middle of the activity window.
        window.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    }

    public interface OnConfirmListener {
        void onConfirm(View v, List<CfgData> selectedItems);
    }
}
