/*
 * Builds and shows bottom wheel pickers from static methods. Each method fills a list of choices,
 * configures an OptionsPickerBuilder or TimePickerBuilder, builds the picker view and shows it.
 * All but showCityPicker then stretch the picker's Dialog across the screen width, anchor it at
 * the bottom with a slide animation and no dimming, and only then show it. When the user confirms,
 * the library lambda receives the chosen column indexes, turns them back into list entries and
 * hands them to one of the nested listener interfaces. No state is kept between calls, and
 * showCityPicker also writes the chosen city id to preferences.
 */
package app.info;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.res.ColorRes;
import app.util.PreferenceHelper;

import com.luck.picture.lib.tools.ScreenUtils;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PayMode;
import com.gardavia.module_base.bean.user.OptionArea;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and listener interfaces and has no fields, so one picker call never
 * affects another.
 */
public class PickerDialogs {

    /**
     * Offers the strings "1" to "100", where index n holds the number n + 1. defValue is therefore
     * a zero-based index: defValue 4 preselects "5", and confirming "100" reports position 99.
     */
    public static void showNumberPickerTo100(Context context, int defValue, ViewGroup container, OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        // i runs from 1 while i < 101, giving exactly 100 entries in ascending order.
        for (int i = 1; i < 101; i++){
            options.add(String.valueOf(i));
        }
        // The library calls this lambda on confirm with the wheel index in options1; the other two
        // indexes are unused because only one column is filled.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // The lambda indexes the same list object that is later passed to setPicker, so the
            // reported string always matches the row the user saw.
            if (options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        // Set on the builder before build(), so the initial wheel position is part of the options
        // the view is created with.
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        // ContextCompat.getColor resolves ColorRes.baseColor for this context; the cancel and
        // submit buttons get the same colour.
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        // Asks the library to wrap the picker in its own Dialog, which is what getDialog() returns
        // for the window setup that follows.
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        // When no Dialog comes back, the width, animation and gravity steps are skipped. The
        // picker is still filled and show() is still called.
        if (mDialog != null) {
            // Content width is the full screen width in pixels from ScreenUtils and its height
            // wraps the wheels. On a 1080-pixel-wide screen the content is 1080 pixels wide,
            // pinned to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            // Zero side margins keep the full-width content from being inset from either edge.
            params.leftMargin = 0;
            params.rightMargin = 0;
            // These params replace whatever layout the library gave the dialog container, so width
            // and gravity come from here.
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            // The window is sized as well. Setting only the content params would leave the dialog
            // window at the width its theme gives it.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0 leaves the screen behind the picker undimmed.
                dialogWindow.setDimAmount(0F);
            }
        }
        // Data is set after the window setup and before show(); this is the list the callback
        // indexes.
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Same mapping as showNumberPickerTo100 but with 99 entries, "1" to "99". defValue 98
     * preselects "99", the last row.
     */
    public static void showNumberPickerTo99(Context context, int defValue, ViewGroup container, OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        for (int i = 1; i < 100; i++){
            options.add(String.valueOf(i));
        }
        // This callback has no size check and passes options.get(options1) straight to the
        // listener; the list is always filled with 99 entries above.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> onStringSelectListener.onStringSelected(options.get(options1), options1, v));
        dialogBuilder.setDividerColor(Color.BLACK);
        // Builder setters only record values until build(), so calling this after setDividerColor
        // has the same effect as calling it first.
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            // Only when the Dialog exists is its Window fetched; a null Window skips the width,
            // animation, gravity and dim steps but keeps the container layout set just above.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The picker is filled with the 99 strings before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Offers "1" to "70" (i <= 70 gives 70 entries), with index n holding n + 1. No default
     * parameter is taken and setSelectOptions is never called, so this method makes no
     * preselection.
     */
    public static void showNumberPickerTo70(Context context, ViewGroup container, OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        for (int i = 1; i <= 70; i++){
            options.add(String.valueOf(i));
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // position in the callback is zero-based, so the listener gets 69 when "70" is
            // confirmed.
            onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        // Applies the same full-width, bottom, slide, undimmed window setup as the other option
        // pickers.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Note the parameter order: container comes before defValue here, unlike showNumberPickerTo100
     * and showNumberPickerTo99.
     */
    public static void showNumberPickerTo36(Context context, ViewGroup container, int defValue, OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        // The leading "无" entry shifts every number up one slot. Index 0 is that label and index n
        // holds "n" for 1 to 36, so position equals the chosen number and defValue 12 preselects
        // "12".
        options.add("无");
        // 36 numbers plus the leading label give 37 entries.
        for (int i = 1; i <= 36; i++){
            options.add(String.valueOf(i));
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // Confirming the leading label reports "无" with position 0. Callers that treat
            // position as a count get 0 for it.
            onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The 37-entry list is set on the picker before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Two linked columns. Each first-column entry has its own second-column list, but every such
     * list holds the same 99 entries. One call builds 99 modes plus 99 × 99 = 9,801 period
     * objects.
     */
    public static void showPayModePicker(Context context, int defVal1, int defVal2, ViewGroup container, OnPayModeSelectListener onPayModeSelectListener){
        final List<PayMode> modes = new ArrayList<>();
        final List<List<PayMode>> periods = new ArrayList<>();
        for (int i = 1; i < 100; i++){
            // The label is "押" followed by the number, so i = 3 gives "押3". i is passed as both
            // the first and the third constructor argument.
            modes.add(new PayMode(i, "押" + i, i));
            List<PayMode> modePeriods = new ArrayList<>();
            for (int j = 1; j < 100; j++){
                // Period labels follow the same pattern with "付": j = 3 gives "付3".
                modePeriods.add(new PayMode(j, "付" + j, j));
            }
            // periods.get(k) must line up with modes.get(k). Both the two-level setPicker and
            // periods.get(options1) in the callback depend on that order.
            periods.add(modePeriods);
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // mode is null only when modes is empty; otherwise it is the entry at the first-column
            // index.
            PayMode mode = modes.size() > 0? modes.get(options1) : null;
            // period is null when modes is empty or when the chosen mode's period list is empty;
            // otherwise it is taken from that mode's own list at the second-column index.
            PayMode period = (modes.size() > 0 && periods.get(options1).size() > 0) ? periods.get(options1).get(option2) : null;
            // Both objects and both zero-based indexes are passed on. Choosing "押2" and "付3"
            // reports positions 1 and 2.
            onPayModeSelectListener.onPayModeSelected(mode, period, options1, option2, v);
        });
        // Both defaults are zero-based indexes: (0, 2) preselects "押1" and "付3".
        pickerBuilder.setSelectOptions(defVal1, defVal2);
        pickerBuilder.setDividerColor(Color.BLACK);
        pickerBuilder.setDecorView(container);
        pickerBuilder.setTextColorCenter(Color.BLACK);
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setLineSpacingMultiplier(3.0F);
        pickerBuilder.setOutSideCancelable(true);
        pickerBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        pickerBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        pickerBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pickerBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The two-level setPicker ties the second column to the first, so the second wheel shows
        // periods.get(k) for the selected mode k.
        pickerView.setPicker(modes, periods);
        pickerView.show();
    }

    /**
     * Three fixed choices at indexes 0, 1 and 2 in the order added: 是 (yes), 否 (no) and 面议 (to be
     * negotiated). defValue 2 preselects 面议.
     */
    public static void showYesNoPicker(Context context, int defValue, ViewGroup container, OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        options.add("是");
        options.add("否");
        options.add("面议");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // The listener gets the confirmed label and its index, so confirming 否 reports ("否",
            // 1).
            if (options != null && options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The three labels are set on the picker before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Lets the user pick a date between 1970-01-01 and 2100-12-31, starting at today. The
     * library's selection callback is forwarded through a method reference, so the listener
     * receives the library's Date and View unchanged.
     */
    public static void showDatePicker(Context context, ViewGroup container, final OnDateSelectListener onDateSelectListener){
        // Calendar.getInstance() returns the current moment in the default time zone and locale;
        // this is where the wheels start.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // set(year, month, day) changes only those three fields. The bounds keep the current hour,
        // minute and second, so the start is 1 January 1970 at today's clock time.
        startDate.set(1970, Calendar.JANUARY, 1);
        endDate.set(2100, Calendar.DECEMBER, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, onDateSelectListener::onDateSelected);
        // An empty listener: wheel movements before confirm are not acted on.
        builder.setTimeSelectChangeListener(date -> {

        });
        // The six flags are for year, month, day, hour, minute and second. The later setType call,
        // made before build(), replaces this one on the builder.
        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.setContentTextSize(18);
        builder.setOutSideCancelable(true);
        builder.setTitleColor(Color.BLACK);
        builder.setDate(selectedDate);
        builder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        builder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        builder.setRangDate(startDate, endDate);
        // This setting is the one in place at build(): only the year, month and day columns are
        // shown.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // Labels are given for all six columns, though the hour, minute and second columns are
        // hidden by the setType call above.
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(true);
        // Like every other setter here, this must come before build(); the builder only records
        // values until then.
        builder.setDecorView(container);

        com.bigkoo.pickerview.view.TimePickerView pickerView = builder.build();
        Dialog mDialog = pickerView.getDialog();
        // Reuses the option pickers' window setup, so the date picker also spans the screen width
        // at the bottom with no dimming.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // show(View, boolean) hands the library container as the view it reports back with the
        // selection, and false requests no entry animation.
        pickerView.show(container, false);
    }

    /**
     * Same picker as showDatePicker, except the range starts at the current moment instead of
     * 1970, so past dates cannot be chosen. The upper bound stays 2100-12-31.
     */
    public static void showFutureDatePicker(Context context, ViewGroup container, final OnDateSelectListener onDateSelectListener){
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set, so the end keeps today's clock time, as in
        // showDatePicker.
        endDate.set(2100, Calendar.DECEMBER, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, onDateSelectListener::onDateSelected);
        builder.setTimeSelectChangeListener(date -> {

        });
        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.setContentTextSize(18);
        builder.setOutSideCancelable(true);
        builder.setTitleColor(Color.BLACK);
        builder.setDate(selectedDate);
        builder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        builder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        // One Calendar object serves as both the initial date and the lower bound, so the picker
        // opens exactly on the earliest allowed date.
        builder.setRangDate(selectedDate, endDate);
        // The later setType leaves only year, month and day visible, as in showDatePicker.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(true);
        builder.setDecorView(container);

        com.bigkoo.pickerview.view.TimePickerView pickerView = builder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // Shown with container as the reported view and no entry animation.
        pickerView.show(container, false);
    }

    /**
     * Shows a caller-supplied list. defaultPosition is an index into options, and the callback reports
     * options.get(index) with that index.
     */
    public static void showStringListPicker(Context context, ViewGroup container, List<String> options, int defaultPosition, final OnStringSelectListener onStringSelectListener){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // The lambda captures the caller's list, not a copy, so it reads options at confirm
            // time. Nothing is reported when options is null or empty, but setPicker still
            // receives options exactly as passed.
            if (options != null && options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        // No range check is made here, so defaultPosition must be a valid index into options.
        dialogBuilder.setSelectOptions(defaultPosition);
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The caller's list is handed to the picker as is.
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Works like showStringListPicker but with CfgData items. The listener gets the CfgData object
     * at the confirmed index together with that index, and defaultPosition is a zero-based index
     * into options.
     */
    public static void showCfgPicker(Context context, List<CfgData> options, int defaultPosition, ViewGroup container, final OnCfgSelectListener onCfgSelectListener){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // The callback is skipped when options is null or empty. Otherwise the entry is read
            // from the caller's list at confirm time.
            if (options != null && options.size() > 0) onCfgSelectListener.onCfgSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setSelectOptions(defaultPosition);
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // How each CfgData row is labelled on the wheel is decided by the library and CfgData, not
        // by this method.
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Two linked columns: cfgDataList2.get(k) is the second-column list shown while
     * cfgDataList1.get(k) is selected, so the outer lists must be in the same order. No
     * preselection is set.
     */
    public static void showCfgLinkedPicker(Context context, ViewGroup container, List<CfgData> cfgDataList1, ArrayList<ArrayList<CfgData>> cfgDataList2, final OnCfgPairSelectListener onCfgPairSelectListener){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // Nothing is reported unless the first-column list is non-null and non-empty.
            if (cfgDataList1 != null && cfgDataList1.size() > 0){
                CfgData opt_1 = (cfgDataList1.size() > 0)? cfgDataList1.get(options1) : null;
                // opt_2 is null when cfgDataList2 is empty or the sublist for the chosen first
                // entry is empty; otherwise it is that sublist's entry at option2.
                CfgData opt_2 = (cfgDataList1.size() > 0 && cfgDataList2.size() > 0 && cfgDataList2.get(options1).size() > 0)? cfgDataList2.get(options1).get(option2) : null;
                // Unlike the other listeners, the View comes first and no indexes are passed, only
                // the two items.
                onCfgPairSelectListener.onCfgPairSelected(v, opt_1, opt_2);
            }
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The two-level setPicker links the columns, and its lists are the same objects the
        // callback reads.
        pickerView.setPicker(cfgDataList1, cfgDataList2);
        pickerView.show();
    }

    /**
     * Three linked columns. options2_items.get(i) belongs to options1_items.get(i), and
     * options3_items.get(i).get(j) belongs to options2_items.get(i).get(j). All three lists must
     * keep this nesting for both the picker and the callback.
     */
    public static void showAreaPicker(Context context, ViewGroup container, final List<OptionArea> options1_items, final ArrayList<ArrayList<OptionArea>> options2_items, final ArrayList<ArrayList<ArrayList<OptionArea>>> options3_items, final OnAreaSelectListener onAreaSelectListener){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // opt_1 is null only when the first-level list is empty.
            OptionArea opt_1 = (options1_items.size() > 0)? options1_items.get(options1) : null;
            // opt_2 is null when the first level is empty or the chosen entry has no second-level
            // children.
            OptionArea opt_2 = (options1_items.size() > 0 && options2_items.get(options1).size() > 0)? options2_items.get(options1).get(option2) : null;
            // opt_3 also needs a non-empty third-level list under the chosen pair. Picking rows 2,
            // 1 and 4 gives indexes 1, 0 and 3, so it reads options3_items.get(1).get(0).get(3).
            OptionArea opt_3 = (options1_items.size() > 0 && options2_items.get(options1).size() > 0 && options3_items.get(options1).get(option2).size() > 0)? options3_items.get(options1).get(option2).get(option3) : null;
            // Only the first-column index is passed on with the three areas; the second and third
            // indexes are not reported.
            onAreaSelectListener.onAreaSelected(v, options1, opt_1, opt_2, opt_3);
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The three-level setPicker shows the nested lists under each current selection.
        pickerView.setPicker(options1_items, options2_items, options3_items);
        pickerView.show();
    }

    /**
     * Shows nothing and never calls the listener when cities is null or empty. Unlike the other
     * methods it sets no decor view, does not request a Dialog and skips the window setup, so
     * placement is left to the library.
     */
    public static void showCityPicker(Context context, int defValue, List<OpenedCity> cities, final OnCitySelectListener onCitySelectListener){
        if (cities != null && cities.size() > 0) {
            com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
                // The city is read from the caller's list at confirm time. A null entry skips both
                // the preference write and the listener.
                OpenedCity city = cities.get(options1);
                if (city != null) {
                    // store the selected city's id
                    PreferenceHelper.getInstance().putString("CITY_AD_CODE", String.valueOf(city.id));
                    onCitySelectListener.onCitySelected(v, options1, city);
                }
            });
            dialogBuilder.setDividerColor(Color.BLACK);
            dialogBuilder.setTextColorCenter(Color.BLACK);
            dialogBuilder.setContentTextSize(20);
            // defValue is a zero-based index into cities.
            dialogBuilder.setSelectOptions(defValue);
            dialogBuilder.setLineSpacingMultiplier(3.0F);
            dialogBuilder.setOutSideCancelable(true);
            dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
            dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
            com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
            // The cities list itself is the picker data, so the wheel index and
            // cities.get(options1) refer to the same entry.
            pickerView.setPicker(cities);
            pickerView.show();
        }
    }

    /**
     * Three fixed choices at indexes 0, 1 and 2: 毛坯 (bare shell), 简装 (basic finish) and 精装修 (full
     * finish). defValue 1 preselects 简装.
     */
    public static void showDecorationPicker(Context context, int defValue, ViewGroup container, final OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        options.add("毛坯");
        options.add("简装");
        options.add("精装修");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // Reports the confirmed label and its index, for example ("精装修", 2).
            if (options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The three labels are set before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Two fixed choices: index 0 is 可分割 (divisible) and index 1 is 不可分割 (not divisible), so
     * defValue selects between them.
     */
    public static void showDivisiblePicker(Context context, int defValue, ViewGroup container, final OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        options.add("可分割");
        options.add("不可分割");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // Confirming the second row reports ("不可分割", 1).
            if (options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The two labels are set before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Two fixed choices: index 0 is 可注册 (registrable) and index 1 is 不可注册 (not registrable), so
     * defValue 0 preselects the first.
     */
    public static void showRegistrablePicker(Context context, int defValue, ViewGroup container, final OnStringSelectListener onStringSelectListener){
        final List<String> options = new ArrayList<>();
        options.add("可注册");
        options.add("不可注册");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder dialogBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // The listener gets the label and its zero-based index, for example ("可注册", 0).
            if (options.size() > 0) onStringSelectListener.onStringSelected(options.get(options1), options1, v);
        });
        dialogBuilder.setDividerColor(Color.BLACK);
        dialogBuilder.setDecorView(container);
        dialogBuilder.setSelectOptions(defValue);
        dialogBuilder.setTextColorCenter(Color.BLACK);
        dialogBuilder.setContentTextSize(20);
        dialogBuilder.setLineSpacingMultiplier(3.0F);
        dialogBuilder.setOutSideCancelable(true);
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(context, ColorRes.baseColor));
        dialogBuilder.isDialog(true);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = dialogBuilder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(context), WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ScreenUtils.getScreenWidth(context), WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }
        // The two labels are set before show().
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Called by showCfgPicker with the CfgData at the confirmed index, that index, and the View
     * supplied by the library.
     */
    public interface OnCfgSelectListener{
        void onCfgSelected(CfgData data, int position, View v);
    }

    /**
     * Shared by every single-column string picker. selected is the label shown on the wheel and
     * position is its zero-based index in that method's list.
     */
    public interface OnStringSelectListener{
        void onStringSelected(String selected, int position, View v);
    }

    /**
     * Called by showCfgLinkedPicker; data_2 is null when there is no second-column entry for the
     * chosen first item.
     */
    public interface OnCfgPairSelectListener {
        void onCfgPairSelected(View v, CfgData data_1, CfgData data_2);
    }

    /**
     * Called by showAreaPicker. option is the first-column index only, and area_2 or area_3 is
     * null when the matching level has no entries.
     */
    public interface OnAreaSelectListener{
        void onAreaSelected(View v, int option, OptionArea area_1, OptionArea area_2, OptionArea area_3);
    }

    /**
     * Called by both date pickers with the library's Date and View, forwarded by method reference
     * without change.
     */
    public interface OnDateSelectListener{
        void onDateSelected(Date date, View view);
    }

    /**
     * position is the chosen index into the city list. By the time this runs, the city id has
     * already been written to preferences.
     */
    public interface OnCitySelectListener {
        void onCitySelected(View view, int position, OpenedCity city);
    }

    /**
     * Called by showPayModePicker. For the lists built there, the shown number is the position
     * plus one, so mode_position 0 is "押1"; mode or period is null only when its list is empty.
     */
    public interface OnPayModeSelectListener{
        void onPayModeSelected(PayMode mode, PayMode period, int mode_position, int period_position, View v);
    }

}
