/*
 * Gathers the attribute arrays and indices that custom views pass to obtainStyledAttributes, then
 * use to read values from the returned TypedArray.
 */
package app.module.base;

import com.gardavia.plz.client.R;

/**
 * Styleable arrays and attribute indices. Each value is the generated R value of the same name.
 */
public final class StyleableRes {

    private StyleableRes() {
    }

    /**
     * This field refers to the same array object as R.styleable.HxToolbar, not a copy, so writing
     * into it changes R's array as well.
     */
    public static final int[] HxToolbar = R.styleable.HxToolbar;
    /**
     * Each HxToolbar_ value is a position within the HxToolbar array and within a TypedArray
     * obtained with it; used with another array it reads an unrelated attribute.
     */
    public static final int HxToolbar_leftRes = R.styleable.HxToolbar_leftRes;
    public static final int HxToolbar_leftText = R.styleable.HxToolbar_leftText;
    public static final int HxToolbar_leftTextColor = R.styleable.HxToolbar_leftTextColor;
    public static final int HxToolbar_leftTextSize = R.styleable.HxToolbar_leftTextSize;
    public static final int HxToolbar_rightRes = R.styleable.HxToolbar_rightRes;
    public static final int HxToolbar_rightText = R.styleable.HxToolbar_rightText;
    public static final int HxToolbar_rightTextColor = R.styleable.HxToolbar_rightTextColor;
    public static final int HxToolbar_rightTextSize = R.styleable.HxToolbar_rightTextSize;
    public static final int HxToolbar_rightToLeftRes = R.styleable.HxToolbar_rightToLeftRes;
    public static final int HxToolbar_titleText = R.styleable.HxToolbar_titleText;
    public static final int HxToolbar_titleTextColor = R.styleable.HxToolbar_titleTextColor;
    public static final int HxToolbar_titleTextSize = R.styleable.HxToolbar_titleTextSize;
    /**
     * ScrollableViewPager_scrollable indexes only this array and a TypedArray obtained from it.
     */
    public static final int[] ScrollableViewPager = R.styleable.ScrollableViewPager;
    public static final int ScrollableViewPager_scrollable = R.styleable.ScrollableViewPager_scrollable;
}
