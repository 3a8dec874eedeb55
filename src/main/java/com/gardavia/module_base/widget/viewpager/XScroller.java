/*
 * A Scroller that runs both startScroll overloads with one fixed duration given at construction
 * and ignores any duration the caller passes. ScrollableViewPager installs it to set how long
 * paging takes.
 */
package com.gardavia.module_base.widget.viewpager;

import android.content.Context;
import android.widget.Scroller;

public class XScroller extends Scroller {


    /**
     * The constructor always replaces this 800 with its argument.
     */
    private int mDuration = 800;

    XScroller(Context context,int duartion) {
        super(context);
        mDuration = duartion;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // 调用父类，使用自定义时长
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // 忽略传入的时长，使用自定义时长
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
