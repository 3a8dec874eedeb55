package com.gardavia.module_base.widget.customtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of {@link CustomTab} segments. Tabs are numbered from 1 in the order they stand; a click on
 * a tab, or selectTab, tells the listener which tab is selected.
 */
public class CustomTabLayout extends LinearLayout {

    public interface OnTabSelectedChangeListener {
        void onSelect(int index);
    }

    private OnTabSelectedChangeListener listener;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CustomTab) {
                final int tabIndex = ++index;
                child.setOnClickListener(v -> selectTab(tabIndex));
            }
        }
    }

    public void setTabSelectedChangeListener(OnTabSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void selectTab(int index) {
        if (listener != null) {
            listener.onSelect(index);
        }
    }
}
