/*
 * A horizontal tab that, once its XML children are inflated, picks out an icon and a title among
 * them and forwards selection and text to those views. The icon is either a direct TabIcon child
 * or the first child of a RelativeLayout child, and the title is the first TextView child. The tab
 * also keeps an index and its own copy of the click listener, which plain View does not expose.
 */
package com.gardavia.plz.client.widget.bottomtablaout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class BottomTab extends LinearLayout {
    /**
     * Set only in onFinishInflate. Every icon method throws a NullPointerException if no icon
     * child was found.
     */
    private TabIcon icon;
    private int index;
    private OnClickListener clickListener;
    private TextView title;


    public boolean isIconChecked() {
        return this.icon.isChecked();
    }

    public void refreshIcon() {
        this.icon.syncChecked();
    }


    public int getIndex() {
        return this.index;
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.clickListener;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Registers the listener with View and keeps it so getOnClickListener can hand it back.
     */
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }


    public void setSelect(boolean select) {
        icon.setChecked(select);
    }

    public void setTitle(String title1) {
        title.setText(title1);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);

            // When there are several direct TabIcon children, the first one is kept.
            if (icon == null && childAt instanceof TabIcon) {
                icon = (TabIcon) childAt;
            }
            // an icon wrapped in a RelativeLayout is its first child
            if (childAt instanceof RelativeLayout) {
                // This branch overrides any earlier pick, so the last RelativeLayout wins. Its
                // first child must be a TabIcon, or the cast throws ClassCastException.
                icon = (TabIcon) ((RelativeLayout) childAt).getChildAt(0);
            }
            if (title == null && childAt instanceof TextView) {
                title = (TextView) childAt;
            }
        }
    }

    public BottomTab(Context context) {
        super(context);
    }

    public BottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
