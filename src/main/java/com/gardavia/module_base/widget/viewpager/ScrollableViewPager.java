/*
 * A ViewPager whose swiping can be switched off: when scrollable is false, touches are neither
 * intercepted nor used for paging, but code can still change pages. The XML attribute sets the
 * flag, setScrollable changes it at run time, and two reflection-based methods reach ViewPager's
 * private page change and its scroller.
 */
package com.gardavia.module_base.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import app.module.base.StyleableRes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScrollableViewPager extends ViewPager {
    /**
     * With the one-argument constructor the flag stays false, because that constructor skips
     * initView. The attribute's default is true.
     */
    private boolean scrollable = false;

    public ScrollableViewPager(@NonNull Context context) {
        super(context, null);
    }

    public ScrollableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray styleable = context.obtainStyledAttributes(attrs, StyleableRes.ScrollableViewPager);
        scrollable = styleable.getBoolean(StyleableRes.ScrollableViewPager_scrollable, true);
        styleable.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false lets the child views receive the whole touch stream.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event, so the pager neither pages nor leaves the event
        // unhandled.
        return true;
    }

    //反射调用ViewPager主动滚定的方法
    public void setBannerCurrentItemInternal(int item, boolean smoothScroll) {
        // The private method is called with true as its third argument. Any reflection failure is
        // swallowed silently, and the page stays as it was.
        try {
            Method method = ViewPager.class.getDeclaredMethod("setCurrentItemInternal", int.class, boolean.class, boolean.class);
            method.setAccessible(true);
            method.invoke(this, item, smoothScroll, true);
            ViewCompat.postInvalidateOnAnimation(this);
        } catch (Exception e) {
        }
    }

    public void setScrollDuration(int ms) {
        try {
            // 反射设置自定义的Scroller
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The pager's scroller is replaced with an XScroller, so every later scroll lasts ms
            // milliseconds. If reflection fails, the old scroller is kept.
            scrollerField.set(this, new XScroller(getContext(), ms));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
