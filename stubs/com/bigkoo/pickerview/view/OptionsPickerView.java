// Stand-in for Android-PickerView (not served): up to three linked wheels of options (an IPickerViewData shows its own text).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Options show in three platform NumberPicker columns rather than the library's own wheel views.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, ViewGroup decorView, boolean isDialog,
                             boolean cancelable, int cancelColor, int submitColor, int[] selectOptions) {
        super(context, decorView, isDialog, cancelable, cancelColor, submitColor);
        this.listener = listener;
        this.selected = selectOptions;
        for (int i = 0; i < 3; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        columns[0].setOnValueChangedListener((p, o, n) -> fill(1, n, 0));
        columns[1].setOnValueChangedListener((p, o, n) -> fill(2, columns[0].getValue(), 0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        set(columns[0], items1, selected[0]);
        fill(1, columns[0].getValue(), selected[1]);
        fill(2, columns[0].getValue(), selected[2]);
    }

    private void fill(int column, int index1, int value) {
        if (column == 1) {
            set(columns[1], items2 == null || index1 >= items2.size() ? null : items2.get(index1), value);
            fill(2, index1, 0);
        } else {
            List<List<T>> l = items3 == null || index1 >= items3.size() ? null : items3.get(index1);
            int index2 = columns[1].getValue();
            set(columns[2], l == null || index2 >= l.size() ? null : l.get(index2), value);
        }
    }

    private void set(NumberPicker column, List<T> items, int value) {
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            column.setMinValue(0);
            column.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setVisibility(View.VISIBLE);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(Math.max(0, Math.min(value, texts.length - 1)));
    }

    @Override
    void returnData(View clickView) {
        listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), clickView);
    }
}
