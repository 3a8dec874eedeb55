package com.gardavia.module_base.widget.chart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker shown over a selected chart point, drawn from the given layout.
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
