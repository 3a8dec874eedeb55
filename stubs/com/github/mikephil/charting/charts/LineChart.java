// Stand-in for MPAndroidChart (not served): draws each line through its points (scaled to the view), or the
// no-data text; a tap selects the nearest point.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /**
     * These settings are ignored: this stub draws no grid or borders and never drags or zooms, all
     * of which MPAndroidChart supports.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private boolean bounds() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            return false;
        }
        minY = Math.min(minY, axisLeft.getAxisMinimum());
        return true;
    }

    private float px(float x) {
        return getPaddingLeft() + (maxX == minX ? 0.5f : (x - minX) / (maxX - minX)) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float py(float y) {
        return getHeight() - getPaddingBottom() - (maxY == minY ? 0.5f : (y - minY) / (maxY - minY)) * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!bounds()) {
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(mNoDataText, (getWidth() - paint.measureText(mNoDataText)) / 2, getHeight() / 2f, paint);
            return;
        }
        // Every line is drawn straight in one fixed colour at a 2dp width, ignoring each data
        // set's mode, width, fill and circles, which MPAndroidChart honours; no axes or value
        // labels are drawn.
        paint.setColor(Color.rgb(140, 234, 255));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX());
                float y = py(values.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || mSelectionListener == null) {
            return isClickable();
        }
        Entry nearest = null;
        if (bounds()) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    // Only horizontal distance is compared, across every line; MPAndroidChart also
                    // draws a highlight at the chosen value, which this stub does not.
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                    }
                }
            }
        }
        if (nearest == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY()));
        }
        return true;
    }
}
