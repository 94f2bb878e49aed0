/*
 * Hooks into AppBarLayout layout to register an offset listener once per bar. Each offset is then
 * turned into a 0-1 collapse fraction and the matching toolbar colours for the page's listener.
 * The colours are computed here, so pages only apply them.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The AppBarLayout behaviour of detail pages (set with app:layout_behavior). As the bar collapses
 * it reports how far, from 0 (open) to 1 (collapsed), with the toolbar colours for that point: the
 * background goes from clear to white, the title and icons from white to dark.
 */
public class TSNormalBehavior extends AppBarLayout.Behavior {

    private static final int COLOR_LIGHT = Color.WHITE;
    private static final int COLOR_DARK = Color.parseColor("#333333");

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private OnOffsetChangedListener mOnOffsetChangedListener;
    private AppBarLayout mWatchedBar;

    public TSNormalBehavior() {
        super();
    }

    public TSNormalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mOnOffsetChangedListener = listener;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout appBarLayout, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, appBarLayout, layoutDirection);
        // onLayoutChild runs on every layout pass; comparing against the last bar keeps one
        // listener per bar instead of adding one on each pass.
        if (mWatchedBar != appBarLayout) {
            mWatchedBar = appBarLayout;
            // The cast picks AppBarLayout's own listener type for the method reference among the
            // overloads of addOnOffsetChangedListener.
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::dispatchOffset);
        }
        return handled;
    }

    private void dispatchOffset(AppBarLayout appBarLayout, int verticalOffset) {
        if (mOnOffsetChangedListener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to -range, and a bar that cannot scroll stays at 0.
        // Example: range 300 and offset -150 give 0.5.
        float point = range == 0 ? 0f : Math.min(1f, Math.abs(verticalOffset) / (float) range);
        // ArgbEvaluator blends each channel linearly: at 0.5, white and #333333 give about
        // #999999.
        int titleColor = (int) mArgbEvaluator.evaluate(point, COLOR_LIGHT, COLOR_DARK);
        // Alpha rises with the fraction over opaque-white colour channels: 0.5 gives alpha 127.
        int bgColor = Color.argb((int) (255 * point), 255, 255, 255);
        // The title and icon colours are the same value.
        mOnOffsetChangedListener.alphaChange(point, titleColor, bgColor, titleColor);
    }

    public interface OnOffsetChangedListener {
        /**
         * @param point          0 with the bar open, 1 collapsed
         * @param titleColor     title colour at that point
         * @param bgColor        toolbar background at that point
         * @param titleIconColor toolbar icon colour at that point
         */
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);
    }
}
