/*
 * A Builder collects settings in public fields, and build() passes it to the constructor. The
 * constructor copies the settings, resolves the size, inflates the layout and calls initLayout to
 * apply them and let the listener bind views, all before build() returns. show() dims the activity
 * window and centres the popup, and dismiss() puts that window's alpha back to 1. The activity's
 * window attributes are the state shared with the rest of the screen.
 */
package com.evratix.common.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout through a {@link Builder}. The content view is inflated and
 * {@link #initLayout()} runs in the constructor, so a subclass finds its views in
 * {@link #mContentView} once {@code super(builder)} returns. While it shows, the activity's window
 * is dimmed to the builder's alpha; dismissing restores it.
 */
public class CustomPopupWindow extends PopupWindow {

    protected Activity mActivity;
    protected View mContentView;
    protected View mParentView;
    protected float mAlpha;
    protected boolean mIsFocus;
    protected boolean mIsOutsideTouch;
    protected boolean mIsWrap;
    protected int mAnimationStyle;
    protected Drawable mBackgroundDrawable;
    protected CustomPopupWindowListener mListener;
    protected int mWidth;
    protected int mHeight;

    public CustomPopupWindow(Builder builder) {
        mActivity = builder.activity;
        mParentView = builder.parentView;
        mAlpha = builder.alpha;
        mIsFocus = builder.isFocus;
        mIsOutsideTouch = builder.isOutsideTouch;
        mIsWrap = builder.isWrap;
        mAnimationStyle = builder.animationStyle;
        mBackgroundDrawable = builder.backgroundDrawable;
        mListener = builder.listener;
        // A size of 0 means unset. Width then falls back to WRAP_CONTENT when isWrap is set, else
        // MATCH_PARENT, and height falls back to WRAP_CONTENT. An explicit size of 0 therefore
        // cannot be requested.
        mWidth = builder.width != 0 ? builder.width
                : (mIsWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        mHeight = builder.height != 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Inflating with no root drops the layout_width and layout_height of the layout's root
        // view, so the window size comes only from mWidth and mHeight. with() must have set the
        // activity first, since the inflater is taken from it.
        mContentView = LayoutInflater.from(mActivity).inflate(builder.contentViewId, null);
        // initLayout runs from this constructor, so a subclass override of it runs before that
        // subclass's own field initialisers.
        initLayout();
    }

    /**
     * Applies the builder's settings to the window and lets a custom listener bind its views.
     */
    protected void initLayout() {
        setContentView(mContentView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(mIsFocus);
        setOutsideTouchable(mIsOutsideTouch);
        // A background is what lets a touch outside the window dismiss it.
        setBackgroundDrawable(mBackgroundDrawable != null ? mBackgroundDrawable : new ColorDrawable(Color.TRANSPARENT));
        if (mAnimationStyle != 0) {
            // A value of 0 keeps the platform's default animation.
            setAnimationStyle(mAnimationStyle);
        }
        if (mListener != null) {
            mListener.initPopView(mContentView);
        }
    }

    /**
     * Shows the window centred over the parent view, or over the activity when none was given.
     */
    public void show() {
        // Returning early stops a second call from dimming again or adding the window twice.
        if (isShowing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        // The parent view only gives the window to attach to. CENTER with zero offsets centres the
        // popup in that window.
        showAtLocation(mParentView != null ? mParentView : mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restoring the alpha after super.dismiss() also covers PopupWindow's own dismissals on an
        // outside touch or back press, since they call this method.
        setWindowAlpha(1.0f);
    }

    /**
     * Sets the activity window's alpha (1 is opaque), which dims the screen behind the popup.
     */
    public void setWindowAlpha(float alpha) {
        if (mActivity == null || mActivity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // Skipping an unchanged alpha avoids a setAttributes call that would update the window for
        // nothing. The alpha is one value for the whole activity window, so any popup's dismiss
        // sets it back to 1.
        if (params.alpha == alpha) {
            return;
        }
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Binds the views of a window whose layout only its caller knows.
     */
    public interface CustomPopupWindowListener {
        void initPopView(View contentView);
    }

    /**
     * Defaults are focusable, dismissible by outside touch, alpha 1 (no dimming) and size 0
     * (unset). Each setter returns the builder for chaining. with() and contentView() must be
     * called before build().
     */
    public static class Builder {
        public Activity activity;
        public View parentView;
        public int contentViewId;
        public boolean isFocus = true;
        public boolean isWrap;
        public float alpha = 1.0f;
        public Drawable backgroundDrawable;
        public int animationStyle;
        public boolean isOutsideTouch = true;
        public CustomPopupWindowListener listener;
        public int width;
        public int height;

        public Builder() {
        }

        public Builder contentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
