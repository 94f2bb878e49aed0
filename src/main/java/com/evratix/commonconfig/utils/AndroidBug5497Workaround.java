/*
 * Attaches a global-layout listener to the view inside the activity's content frame. On each
 * layout pass it compares the visible window height with the full root height to set that view's
 * height.
 */
package com.evratix.commonconfig.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen or translucent-status activity the window does not shrink for the soft
 * keyboard (adjustResize has no effect), so input fields at the bottom end up under it. This sizes
 * the activity's content to the part of the window left visible, whenever that changes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        // The instance is not stored, because the listener registered on the view tree keeps it
        // alive. Call this after setContentView, or there is no child to resize.
        new AndroidBug5497Workaround(content.getChildAt(0));
    }

    private AndroidBug5497Workaround(View childOfContent) {
        mChildOfContent = childOfContent;
        mLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        // bottom, not height, is used: it is measured from the window's top, so the area under the
        // status bar stays counted.
        int usableHeight = visible.bottom;
        // Stopping on an unchanged height ends the loop that requestLayout would start, since that
        // call causes another global layout. mUsableHeightPrevious starts at 0, so the first pass
        // always goes on.
        if (usableHeight == mUsableHeightPrevious || usableHeight <= 0) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // More than a quarter of the window hidden means the keyboard is up.
        mLayoutParams.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
