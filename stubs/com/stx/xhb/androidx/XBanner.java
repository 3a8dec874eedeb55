// Stand-in for XBanner (not served): a pager of image pages filled by the app's adapter, with page dots;
// a tap reports the item. Auto play is kept as a setting only.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a plain ViewPager with a row of dots over its bottom centre. setBannerData copies the
 * items and installs a new adapter whose pages are bare ImageViews. Each page is filled by the
 * adapter given to loadImage and reports taps with its item and position. The dots are rebuilt for
 * each new data set and each page change, and only the current page's dot is white.
 */
public class XBanner extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final LinearLayout points;
    private final List<Object> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showPoints();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerData(List<?> models) {
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, data.get(position), view, position);
                }
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(XBanner.this, data.get(position), v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE; // a page made before loadImage is made again, with its image
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showPoints();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        // When called after setBannerData, this notifies the adapter, and POSITION_NONE then
        // rebuilds every page with this adapter. When called before, the adapter is only kept for
        // later pages.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getRealCount() {
        return data.size();
    }

    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        pager.setCurrentItem(position, smoothScroll);
    }

    private void showPoints() {
        points.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            points.addView(dot, lp);
        }
    }
}
