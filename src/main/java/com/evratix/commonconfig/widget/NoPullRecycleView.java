/*
 * Turns off nested scrolling and over-scroll for a RecyclerView on every construction path.
 */
package com.evratix.commonconfig.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list placed inside another scrolling list (a header grid, for example): it neither scrolls
 * the outer list through nested scrolling nor shows an over-scroll glow, so the outer list alone
 * follows the finger.
 */
public class NoPullRecycleView extends RecyclerView {

    public NoPullRecycleView(Context context) {
        this(context, null);
    }

    public NoPullRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPullRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These are set after super, so they override any overScrollMode or nestedScrollingEnabled
        // given in XML attributes. Both shorter constructors reach this one.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
