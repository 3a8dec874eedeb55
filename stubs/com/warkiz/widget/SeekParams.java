// Stand-in for IndicatorSeekBar (not served): where the thumb is.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;
}
