/*
 * A pager tab title that keeps the superclass's colour change and also scales itself between
 * mMinScale and full size as it becomes selected or unselected.
 */
package com.gardavia.module_base.widget.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带有缩放功能的ITabData指示器标题，继承自ColorTransitionPagerTitleView
 *
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale of a fully unselected title; 1.0 is full size.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return mMinScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from mMinScale at enterPercent 0 to 1.0 at 1. With 0.75 and enterPercent 0.5: 0.75
        // + 0.25 * 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: shrinks from 1.0 at leavePercent 0 to mMinScale at 1. With 0.75 and 0.5
        // this also gives 0.875.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    /**
     * Not range-checked, and it only takes effect on the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
