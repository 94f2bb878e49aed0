package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that ends text longer than its max lines with "…" while keeping the text's spans
 * (links, colours), which the platform's ellipsizing drops for spanned text.
 */
public class SpanTextViewWithEllipsize extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";

    public SpanTextViewWithEllipsize(Context context) {
        super(context);
    }

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int maxLines = getMaxLines();
        if (layout == null || maxLines <= 0 || layout.getLineCount() <= maxLines) {
            return;
        }
        CharSequence text = getText();
        int end = layout.getLineEnd(maxLines - 1) - ELLIPSIS.length();
        if (end <= 0 || end >= text.length()) {
            return;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(text, 0, end);
        cut.append(ELLIPSIS);
        // Setting the text lays the view out again; the cut text fits, so this stops there.
        setText(cut);
    }
}
