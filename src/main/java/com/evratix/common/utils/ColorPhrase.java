package com.evratix.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase in two parts: text between the separator pair (for example {@code <} and
 * {@code >}) takes the inner colour, the rest the outer colour; the separators are dropped.
 * {@code from("likes <12>").withSeparator("<>")} gives "likes 12" with "12" in the inner colour.
 */
public class ColorPhrase {

    private final String mPattern;
    private char mOpen = '{';
    private char mClose = '}';
    private int mInnerColor = Color.RED;
    private int mOuterColor = Color.BLACK;

    private ColorPhrase(String pattern) {
        mPattern = pattern == null ? "" : pattern;
    }

    public static ColorPhrase from(String pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * @param separator two characters: the opening one, then the closing one
     */
    public ColorPhrase withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters: " + separator);
        }
        mOpen = separator.charAt(0);
        mClose = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    /**
     * The coloured text. An opening separator with no closing one colours the rest as inner.
     */
    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StringBuilder part = new StringBuilder();
        boolean inner = false;
        for (int i = 0; i < mPattern.length(); i++) {
            char c = mPattern.charAt(i);
            if (!inner && c == mOpen) {
                appendPart(builder, part, mOuterColor);
                inner = true;
            } else if (inner && c == mClose) {
                appendPart(builder, part, mInnerColor);
                inner = false;
            } else {
                part.append(c);
            }
        }
        appendPart(builder, part, inner ? mInnerColor : mOuterColor);
        return builder;
    }

    private static void appendPart(SpannableStringBuilder builder, StringBuilder part, int color) {
        if (part.length() == 0) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        part.setLength(0);
    }
}
