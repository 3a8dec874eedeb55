/*
 * Returns the source text with a foreground color span over the first occurrence of highlightMsg.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /**
     * 给字符串中指定的文字加颜色
     * @param sourceString 原字符串
     * @param highlightMsg 设置颜色的文字
     * @param color 文字颜色
     * @return 最终的字符串
     */
    public static SpannableString highlightText(String sourceString, String highlightMsg, int color){
        SpannableString spannableString = new SpannableString(sourceString);
        // Only the first match is colored. For example, "a-b-a" with "a" colors only index 0 to 1,
        // and an empty highlightMsg gives a zero-length span at 0.
        int start = sourceString.indexOf(highlightMsg);
        // 找不到要设置颜色的文字时原样返回
        if (start < 0) {
            return spannableString;
        }
        int end = start + highlightMsg.length();
        spannableString.setSpan(new ForegroundColorSpan(color),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
