// Stand-in for MPAndroidChart (not served): the chart view's settings, parts and data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected final XAxis mXAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    private IMarker marker;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /**
     * The marker is only stored and never shown on selection, unlike MPAndroidChart, which draws
     * it at the highlighted value.
     */
    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * No animation runs in this stub; the chart just redraws at once, where MPAndroidChart
     * animates the values in over the given milliseconds.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }
}
