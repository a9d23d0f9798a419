/* Stand-in for the utility library's SpanUtils: builds styled text segment by segment; a style set
   after append/appendLine applies to the segment just appended. */
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence pendingText;
    private boolean hasForegroundColor;
    private int foregroundColor;

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        applyPending();
        pendingText = text == null ? "" : text;
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        applyPending();
        pendingText = (text == null ? "" : text.toString()) + "\n";
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        hasForegroundColor = true;
        foregroundColor = color;
        return this;
    }

    public SpannableStringBuilder create() {
        applyPending();
        return builder;
    }

    private void applyPending() {
        if (pendingText == null) {
            return;
        }
        int start = builder.length();
        builder.append(pendingText);
        int end = builder.length();
        if (hasForegroundColor && end > start) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pendingText = null;
        hasForegroundColor = false;
    }
}
