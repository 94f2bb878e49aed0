/*
 * Extends the AppCompat text view with two setters that a page calls: one for the text, and one
 * for a left icon drawn at its intrinsic size.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label with an icon before its text, e.g. a user's certification badge and slogan.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextStr(String text) {
        setText(text);
    }

    /**
     * 0 removes the icon.
     */
    public void setIconRes(int resId) {
        // Only the left slot is set; the top, right and bottom slots are cleared to 0 on every
        // call.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
