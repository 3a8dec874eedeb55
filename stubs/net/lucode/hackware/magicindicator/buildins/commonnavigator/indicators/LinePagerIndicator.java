// Stand-in for MagicIndicator (not served): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titles;
    private List<Integer> colors;
    private int mode;
    private int selected;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    /**
     * Both interpolators are stored but never read in this stub; in MagicIndicator they shape how
     * the line's ends move while the pager scrolls.
     */
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || selected >= titles.size()) {
            return;
        }
        View title = titles.get(selected);
        View row = (View) title.getParent();
        float left = title.getLeft() - (row.getParent() instanceof View ? ((View) row.getParent()).getScrollX() : 0);
        // MODE_WRAP_CONTENT is drawn as wide as the whole title here, the same as MODE_MATCH_EDGE;
        // MagicIndicator narrows the line to the title's content in that mode.
        float width = mode == MODE_EXACTLY ? lineWidth : title.getWidth();
        float x = left + (title.getWidth() - width) / 2;
        paint.setColor(colors == null || colors.isEmpty() ? 0xFF000000 : colors.get(selected % colors.size()));
        canvas.drawRoundRect(new RectF(x, getHeight() - lineHeight, x + width, getHeight()), roundRadius, roundRadius, paint);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }
}
