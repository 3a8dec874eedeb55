package app.res;

import com.gardavia.plz.client.R;

/**
 * Styleable arrays and attribute indices. Each value is the generated R value of the same name.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] CodeEditText = R.styleable.CodeEditText;
    public static final int CodeEditText_count = R.styleable.CodeEditText_count;
    public static final int CodeEditText_editWidth = R.styleable.CodeEditText_editWidth;
    public static final int CodeEditText_textColor = R.styleable.CodeEditText_textColor;
    public static final int CodeEditText_textSize = R.styleable.CodeEditText_textSize;
}
