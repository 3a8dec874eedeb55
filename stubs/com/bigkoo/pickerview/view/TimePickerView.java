// Stand-in for Android-PickerView (not served): a date wheel (and a time wheel when hours are shown) within the given range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener, ViewGroup decorView,
                          boolean isDialog, boolean cancelable, int cancelColor, int submitColor, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        super(context, decorView, isDialog, cancelable, cancelColor, submitColor);
        this.listener = listener;
        Calendar c = date != null ? date : Calendar.getInstance();
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        // Only date changes reach this listener; the library reports a move of any of its wheels.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), (v, y, m, d) -> {
            if (changeListener != null) {
                changeListener.onTimeSelectChanged(current().getTime());
            }
        });
        wheels.addView(datePicker);
        // Only the hour flag is read: the date always shows and minutes come with hours, while the
        // library shows each of its six wheels by its own flag.
        if (type != null && type.length > 3 && type[3]) {
            wheels.addView(timePicker);
        }
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        boolean withTime = timePicker.getParent() != null;
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                withTime ? timePicker.getHour() : 0, withTime ? timePicker.getMinute() : 0, 0);
        return c;
    }

    @Override
    void returnData(View clickView) {
        listener.onTimeSelect(current().getTime(), clickView);
    }
}
