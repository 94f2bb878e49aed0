// Stand-in for XPopup (com.lxj.xpopup), written from its callers: a popup laid over the activity's window; a tap
// outside its content closes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    protected boolean hasShadowBg = true;
    private boolean mShow;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setHasShadowBg(boolean hasShadowBg) {
        this.hasShadowBg = hasShadowBg;
    }

    /** Adds the content, placed by {@link #placeContent}, over the activity's window. */
    public BasePopupView show() {
        if (mShow) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getChildCount() == 0) {
            addView(createContent());
        }
        setBackgroundColor(hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The popup appears at once, without XPopup's entry animation.
        mShow = true;
        return this;
    }

    public void dismiss() {
        if (!mShow) {
            return;
        }
        // The view is removed at once, whereas XPopup's dismiss plays an exit animation first.
        mShow = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return mShow;
    }

    /** Makes the popup's content view; it is added once, on the first show. */
    protected abstract View createContent();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            placeContent(getChildAt(0));
        }
    }

    /** Moves the laid-out content to where it belongs; by default it stays at the top left. */
    protected void placeContent(View content) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content did not take land outside it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap outside always closes the popup; XPopup lets a Builder turn this off with
            // dismissOnTouchOutside, which this stub lacks.
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
