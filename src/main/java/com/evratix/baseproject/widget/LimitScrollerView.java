/*
 * A plain FrameLayout with no behaviour of its own; its three constructors only forward to the
 * matching FrameLayout constructors, so it can be built in code or inflated from layout XML.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip that holds a circle's short scrolling notices; its screen fills it with child views.
 */
public class LimitScrollerView extends FrameLayout {

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
