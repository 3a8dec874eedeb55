/*
 * Binds a MagicIndicator tab strip to a ViewPager in several preset styles. Every method follows
 * the same path: build a CommonNavigator, give it an adapter that makes one title view per string
 * in titles and an optional line indicator, install it with setNavigator, then call
 * ViewPagerHelper.bind so the pager's scroll and selection events reach the indicator and drive
 * the title colors and line position. Clicking a title moves the pager to that index, and the
 * resulting page change comes back through the bound listener. The styles differ only in fixed
 * versus scrollable layout, text size, colors and indicator size.
 */
package app.info;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.res.ColorRes;
import app.util.ViewUtils;

import com.gardavia.module_base.widget.magicindicator.ColorFlipPagerTitleView;
import com.gardavia.module_base.widget.magicindicator.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicIndicatorHelper {

    /**
     * Fixed tabs with 16sp bold titles and no underline; with adjust mode on the titles share the
     * strip's width and never scroll, so a long list squeezes each tab.
     */
    public static void bindFixedColorFlipTabs(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // true splits the strip width equally among the titles instead of sizing each one to its
        // text.
        commonNavigator.setAdjustMode(true);
        // Fraction of the strip width at which the selected title is placed when the strip
        // scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so getTitleView is never asked to read from it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                // A new view is made for each position; index always lies between 0 and getCount()
                // - 1.
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The size goes in as raw pixels (COMPLEX_UNIT_PX), so whatever ViewUtils.sp2px
                // returns is applied without further scaling.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 16));
                // Colors are resolved with the outer context, while the view itself is built with
                // the adapter's viewContext.
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                // index is captured per view, so each title switches the pager to its own page.
                titleView.setOnClickListener((item) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Registers a page-change listener on viewPager that forwards scroll, selection and state
        // events to magicIndicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Scrollable strip of 16sp bold titles, each as wide as its text, with a fixed-width rounded
     * line under the selected one.
     */
    public static void bindScrollableLineTabs(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // false puts the titles in a horizontal scroller, so a list wider than the strip scrolls
        // instead of squeezing each title.
        commonNavigator.setAdjustMode(false);
        // While scrolling, the strip keeps the selected title's center at 65% of its width; on a
        // 1000 px wide strip that is about x = 650.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 16));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                titleView.setOnClickListener((item) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context viewContext) {
                // Sizes are computed from viewContext, while the color below still comes from the
                // outer context.
                LinePagerIndicator indicator = new LinePagerIndicator(viewContext);
                // MODE_EXACTLY draws the line at the set width, centered under the title, instead
                // of matching the title's width, so every tab gets the same 30 dp bar.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(viewContext, 3));
                indicator.setLineWidth(UIUtil.dip2px(viewContext, 30));
                // A radius equal to the 3 dp line height rounds off the bar's ends.
                indicator.setRoundRadius(UIUtil.dip2px(viewContext, 3));
                // The left edge follows AccelerateInterpolator and the right edge
                // DecelerateInterpolator(2.0), so mid-swipe the bar stretches: at offset 0.5 the
                // left edge has moved 0.5² = 25% of the way and the right edge 1 - 0.5⁴ ≈ 94%.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // A single color keeps the bar the same color under every tab.
                indicator.setColors(ContextCompat.getColor(context, ColorRes.baseColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Scrollable strip of large 24sp titles with no indicator, so the selection shows only through
     * the title view's own effect and its normal and selected colors.
     */
    public static void bindScrollableScaleTabs(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                // The one style that uses ScaleTransitionPagerTitleView in place of
                // ColorFlipPagerTitleView; any size change during a swipe comes from that view,
                // starting from the 24sp set below.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 24));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                titleView.setOnClickListener((item) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same scrollable line style as bindScrollableLineTabs but with 14sp titles; the bar stays 3
     * dp by 30 dp in the base color.
     */
    public static void bindScrollableLineTabsSmall(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // 14sp is the only setting that differs from bindScrollableLineTabs, so a change
                // to the shared styling has to be copied into both.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 14));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                titleView.setOnClickListener((item) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context viewContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(viewContext);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(viewContext, 3));
                indicator.setLineWidth(UIUtil.dip2px(viewContext, 30));
                indicator.setRoundRadius(UIUtil.dip2px(viewContext, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, ColorRes.baseColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Fixed equal-width tabs with 15sp titles and a wider 60 dp bar, both using
     * ColorRes.indicatorSelect as the selected color instead of baseColor.
     */
    public static void bindFixedLineTabsWide(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 15));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                // The selected title and the bar below both read indicatorSelect; changing one
                // alone makes them show different colors.
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.indicatorSelect));
                titleView.setOnClickListener((item) -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context viewContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(viewContext);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(viewContext, 3));
                // 60 dp is twice the 30 dp of most other line styles; the bar is centered under
                // its tab and can end up wider than a narrow tab.
                indicator.setLineWidth(UIUtil.dip2px(viewContext, 60));
                indicator.setRoundRadius(UIUtil.dip2px(viewContext, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, ColorRes.indicatorSelect));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Fixed equal-width tabs with 15sp titles and a thinner bar, 2 dp high and 48 dp wide; click
     * handling is the same page switch, written as an anonymous listener.
     */
    public static void bindFixedLineTabsListener(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 15));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                // Behaves the same as the lambda form in the other methods: a click sets the pager
                // to the captured index.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context viewContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(viewContext);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // At 2 dp this is the thinnest bar of these styles, and at 48 dp it sits between
                // the 30 dp and 60 dp widths.
                indicator.setLineHeight(UIUtil.dip2px(viewContext, 2));
                indicator.setLineWidth(UIUtil.dip2px(viewContext, 48));
                indicator.setRoundRadius(UIUtil.dip2px(viewContext, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, ColorRes.baseColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Fixed equal-width tabs with 14sp titles and the 3 dp by 30 dp base-color bar, using the same
     * anonymous click listener as bindFixedLineTabsListener.
     */
    public static void bindFixedLineTabsSmall(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context viewContext, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(viewContext);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Differs from bindFixedLineTabsListener only in this 14sp size and the 3 dp by 30
                // dp bar below.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(context, 14));
                titleView.setNormalColor(ContextCompat.getColor(context, ColorRes.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, ColorRes.baseColor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context viewContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(viewContext);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(viewContext, 3));
                indicator.setLineWidth(UIUtil.dip2px(viewContext, 30));
                indicator.setRoundRadius(UIUtil.dip2px(viewContext, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, ColorRes.baseColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
