// Stand-in for Android-PickerView (not served): the settings of an options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int[] selectOptions = new int[3];
    private ViewGroup decorView;
    private boolean isDialog;
    private boolean cancelable = true;
    private int cancelColor = 0xFF057DFF;
    private int submitColor = 0xFF057DFF;
    private int textColorCenter;
    private int dividerColor;
    private int textSize = 18;
    private float lineSpacingMultiplier = 1.6f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOptions[0] = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Only the context, listener, decor view, dialog flag, cancelability, button colours and
     * selection reach the picker. The library's builder also applies the text colour, divider
     * colour, text size and line spacing, but this stub drops them.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, decorView, isDialog, cancelable, cancelColor, submitColor, selectOptions);
    }
}
