/*
 * Folds text by cutting it rather than by the view's line limit. showText lays the text out on the
 * width given to initWidth, and when it runs past maxLines it shows only the start, with the
 * expand marker fitted onto the last kept line. A tap toggles expanded and calls showText again,
 * which then appends the collapse marker instead; setCloseText sets new text and starts folded.
 */
package com.gardavia.module_base.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most maxLines lines, ending in "...展开"; a tap shows the whole text with
 * "收起", and another tap folds it again. initWidth gives the width the lines are measured on.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS_EXPAND = "...展开";
    private static final String COLLAPSE = " 收起";

    private int initWidth;
    private int maxLines;
    private CharSequence originalText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Falls back to 3 lines when no positive count was stored during the superclass
        // constructor.
        if (maxLines <= 0) {
            maxLines = 3;
        }
        setOnClickListener(v -> {
            expanded = !expanded;
            showText();
        });
    }

    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The count is kept for showText while the view itself may show any number of lines, since
        // folding is done on the text.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setCloseText(CharSequence text) {
        this.originalText = text == null ? "" : text;
        this.expanded = false;
        showText();
    }

    private void showText() {
        CharSequence text = originalText == null ? "" : originalText;
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        // With no usable width, as before initWidth is called, the text is shown whole and
        // unfolded.
        if (width <= 0) {
            setText(text);
            return;
        }
        StaticLayout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= maxLines) {
            setText(text);
        } else if (expanded) {
            setText(TextUtils.concat(text, COLLAPSE));
        } else {
            int end = layout.getLineEnd(maxLines - 1);
            CharSequence shown = text.subSequence(0, end);
            float room = width - getPaint().measureText(ELLIPSIS_EXPAND);
            // Drops characters from the end until the last kept line plus the marker fits the
            // width; measureText starts at that line's start, so earlier lines are not counted.
            while (shown.length() > 0
                    && getPaint().measureText(shown, layout.getLineStart(maxLines - 1), shown.length()) > room) {
                shown = shown.subSequence(0, shown.length() - 1);
            }
            setText(TextUtils.concat(shown, ELLIPSIS_EXPAND));
        }
    }
}
