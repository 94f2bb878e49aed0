/*
 * Uses the end compound-drawable slot as a clear button. init picks and sizes the drawable, then
 * hides it. The text watcher and the focus change show it only while the box is focused and has
 * text. onTouchEvent treats a finger lifted inside that slot as a request to clear, and passes
 * every other touch through.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit box with a clear mark at its end, shown while it has focus and text; tapping the mark
 * empties the box.
 */
public class DeleteEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public DeleteEditText(Context context) {
        super(context);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right-hand compound drawable, so one set in XML becomes the clear icon;
        // otherwise the platform's clear icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // 1.2 times the text size, e.g. 40 px text gives a 48 px square; bounds are required
        // because setCompoundDrawables draws with the drawable's own bounds.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check keeps the icon hidden when text is set while the box is
                // unfocused.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A right drawable is present only while the icon is shown, so touches on the hidden icon
        // reach the normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The slot runs from the width minus the total right padding (padding, drawable and
            // drawable padding) to the width minus the plain padding; width 600, padding 20 and a
            // 48 px icon give 532 to 580.
            int clearStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= clearStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires the watcher, which hides the icon; returning true consumes the
                // touch so the cursor does not move.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables so only the end slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
