/*
 * Contract for a single rating item: create its view, then set it to none, half or full.
 */
package com.gardavia.module_base.widget.ratingbar;

import android.content.Context;
import android.view.ViewGroup;

public interface IRatingView {
    /**
     * 没有选中
     */
    int STATE_NONE = 0;

    /**
     * 半选中
     */
    int STATE_HALF = 1;

    /**
     * 全选中
     */
    int STATE_FULL = 2;

    /**
     * 获取可展示的布局
     */
    ViewGroup getRatingView(Context context, int index, int currentScore);

    /**
     * 动态设置布局状态
     */
    void setCurrentState(int state, int index, int currentScore);
}
