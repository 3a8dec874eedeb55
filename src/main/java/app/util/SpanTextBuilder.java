/*
 * Keeps one growing SpannableStringBuilder plus the bounds of the most recent append. Every style
 * method creates a span object and hands it to span, which attaches it across those bounds. build
 * returns the live builder itself, so later appends still change the returned text.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last (the first
 * piece is the text the builder starts with).
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * start and end bound the last appended piece; each append moves both.
     */
    private int start;
    private int end;

    private SpanTextBuilder(CharSequence text) {
        append(text);
    }

    public static SpanTextBuilder create(CharSequence text) {
        return new SpanTextBuilder(text);
    }

    public static SpanTextBuilder of(CharSequence text) {
        return create(text);
    }

    public static SpanTextBuilder from(CharSequence text) {
        return create(text);
    }

    public SpanTextBuilder append(CharSequence text) {
        start = builder.length();
        // A null piece appends nothing and leaves start equal to end, so the styles that follow
        // are skipped.
        builder.append(text == null ? "" : text);
        end = builder.length();
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder setColor(int color) {
        return setForegroundColor(color);
    }

    public SpanTextBuilder setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanTextBuilder markStyle() {
        return setBold();
    }

    public SpanTextBuilder setProportion(float proportion) {
        return span(new RelativeSizeSpan(proportion));
    }

    public SpanTextBuilder setRelativeSize(float proportion) {
        return setProportion(proportion);
    }

    private SpanTextBuilder span(Object what) {
        // An empty range gets no span. The exclusive bounds keep text appended later from taking
        // on this style.
        if (end > start) {
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
