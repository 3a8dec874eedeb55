// Stand-in for MPAndroidChart (not served): an axis: its lowest value, step and label format.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Apart from the minimum, these settings are only stored here; no axis is drawn from them.
 */
public abstract class AxisBase extends ComponentBase {
    protected float mAxisMinimum;
    protected boolean mCustomAxisMin;
    protected boolean mDrawGridLines = true;
    protected float mGranularity = 1f;
    protected ValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
