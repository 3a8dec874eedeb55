/*
 * Passes each scroll change of the ScrollView to one optional Callbacks object, after the
 * ScrollView has handled it, so a page can react to the new offset.
 */
package com.gardavia.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its callbacks, so a page can follow the scroll
 * position with its tabs.
 */
public class TabScrollView extends ScrollView {

    /**
     * Abstract with an empty default, so a caller overrides only the method it needs.
     */
    public abstract static class Callbacks {
        public void onScrollChanged(int x, int y, int oldX, int oldY) {
        }
    }

    private Callbacks callbacks;

    public TabScrollView(Context context) {
        super(context);
    }

    public TabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callbacks set the view still scrolls; the change is just not reported.
        if (callbacks != null) {
            callbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
