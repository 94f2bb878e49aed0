// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from its callers: the real one is built on the old
// support library. The last child is the surface; sliding it left (androidx ViewDragHelper) shows the first child,
// the bottom view, laid at the right edge under it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /** LayDown: the bottom view stays in place while the surface slides off it. */
    public enum ShowMode { LayDown }

    /**
     * The library's listener also has onStartClose, onUpdate and onHandRelease; this stub has only
     * these three callbacks.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private ShowMode mShowMode = ShowMode.LayDown;
    private boolean mSwipeEnabled = true;
    /** The settled state; while the surface moves, mSurfaceLeft is where it is. */
    private boolean mOpen;
    private int mSurfaceLeft;
    private boolean mNotify = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mSwipeEnabled && child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Only a leftward drag is allowed, to uncover the bottom view at the right; the
                // library can also swipe from the left, top or bottom edge.
                return Math.max(-getDragDistance(), Math.min(0, left));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
                mNotify = true;
                if (!mOpen) {
                    dispatchStartOpen();
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mSurfaceLeft = left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && -mSurfaceLeft > getDragDistance() / 2);
                mDragHelper.settleCapturedViewAt(open ? -getDragDistance() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    settled(mSurfaceLeft != 0);
                }
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public void setShowMode(ShowMode mode) {
        // The mode is only stored: onLayout never reads it, so the layout is LayDown whatever is
        // set, while the library also offers PullOut, which moves the bottom view with the
        // surface.
        mShowMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void open() {
        open(true, true);
    }

    /** Shows the bottom view, sliding the surface when smooth; listeners hear of it when notify. */
    public void open(boolean smooth, boolean notify) {
        moveTo(true, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(false, smooth, notify);
    }

    private void moveTo(boolean open, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        int target = open ? -getDragDistance() : 0;
        if (surface == null || (open == mOpen && mSurfaceLeft == target)) {
            return;
        }
        mNotify = notify;
        if (open && notify && !mOpen) {
            dispatchStartOpen();
        }
        if (smooth && isLaidOut() && mDragHelper.smoothSlideViewTo(surface, target, 0)) {
            invalidate();
            return;
        }
        mDragHelper.abort();
        mSurfaceLeft = target;
        surface.offsetLeftAndRight(target - surface.getLeft());
        settled(open);
        requestLayout();
    }

    private void settled(boolean open) {
        boolean changed = open != mOpen;
        mOpen = open;
        if (!changed || !mNotify) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private void dispatchStartOpen() {
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            listener.onStartOpen(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        View surface = getSurfaceView();
        if (bottomView == null) {
            return;
        }
        int width = right - left;
        bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            mSurfaceLeft = mOpen ? -getDragDistance() : 0;
        }
        surface.layout(mSurfaceLeft, surface.getTop(), mSurfaceLeft + surface.getMeasuredWidth(), surface.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
