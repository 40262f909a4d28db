package com.alvatix.base.utils.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * Styles one part (target) of a text. When the target is not in the text, the text is returned
 * unstyled.
 */
public class SpanUtils {

    /**
     * Strikes the target through, e.g. the old price in "市场价: ￥99".
     */
    public static CharSequence getStrikethroughSpan(String target, String text) {
        return span(target, text, new StrikethroughSpan());
    }

    /**
     * Colours the target; the rest keeps the TextView's own colour and size.
     */
    public static CharSequence getColorSizeSpan(String target, int color, String text) {
        return span(target, text, new ForegroundColorSpan(color));
    }

    private static CharSequence span(String target, String text, Object what) {
        SpannableString span = new SpannableString(text);
        int start = target == null ? -1 : text.indexOf(target);
        if (start >= 0) {
            span.setSpan(what, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
