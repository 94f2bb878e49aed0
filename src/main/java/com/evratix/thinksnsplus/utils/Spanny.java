/*
 * Builds styled text by appending pieces, each covered by its own spans. Every append returns this
 * builder, so calls can be chained.
 */
package com.evratix.thinksnsplus.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder whose appends take the spans to put over the appended text.
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text, Object... spans) {
        super("");
        append(text, spans);
    }

    public Spanny append(CharSequence text, Object... spans) {
        // The spans cover only the newly appended range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them
        // from spreading onto later appends.
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }
}
