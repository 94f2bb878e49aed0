/*
 * Builds a bottom share sheet on CustomPopupWindow. The Builder collects the tip and the listener,
 * build() fixes the layout and constructs the window, and the constructor sets the tip text and
 * gives each share target its own click handler. show() is overridden to anchor the sheet at the
 * bottom of the screen.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A bottom sheet offering only the share targets, under a tip line. A target tells the listener
 * which target and its index; the listener decides whether the window goes. Cancel closes it.
 */
public class OnlySharePopWindwow extends CustomPopupWindow {

    /**
     * Share targets, in the order shown.
     */
    public enum ShareType {
        WEIXIN,
        WEIXIN_CIRCLE
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The views looked up here come from R.layout.ppw_only_share, which build() sets before this
     * constructor runs.
     */
    public OnlySharePopWindwow(Builder builder) {
        super(builder);
        TextView tvTip = mContentView.findViewById(R.id.tv_share_tip);
        tvTip.setText(builder.tip);
        final OnShareItemClickListener listener = builder.shareItemClickListener;
        bindTarget(mContentView.findViewById(R.id.tv_share_wechat), ShareType.WEIXIN, listener);
        bindTarget(mContentView.findViewById(R.id.tv_share_moment), ShareType.WEIXIN_CIRCLE, listener);
        mContentView.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> hide());
    }

    /**
     * The index passed on is the enum ordinal, so WEIXIN gives 0 and WEIXIN_CIRCLE gives 1;
     * reordering ShareType changes the indices listeners see. With a null listener the target does
     * nothing.
     */
    private static void bindTarget(View view, final ShareType type, final OnShareItemClickListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareItemClick(type, type.ordinal());
            }
        });
    }

    @Override
    public void show() {
        // A second call while the window is showing returns at once, so the window is not shown
        // twice and the alpha is not set again.
        if (isShowing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        // Anchors at the given parent view when there is one, else at the activity's decor view,
        // pinned to the bottom and centred horizontally with no offset.
        showAtLocation(mParentView != null ? mParentView : mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(ShareType shareType, int index);
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private String tip;
        private OnShareItemClickListener shareItemClickListener;

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder onShareItemClickLisener(OnShareItemClickListener listener) {
            this.shareItemClickListener = listener;
            return this;
        }

        /**
         * Overridden only to narrow the return type, so a chain can still call tip() or the
         * listener setter after with().
         */
        @Override
        public Builder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public Builder animationStyle(int animationStyle) {
            super.animationStyle(animationStyle);
            return this;
        }

        @Override
        public OnlySharePopWindwow build() {
            contentViewId = R.layout.ppw_only_share;
            return new OnlySharePopWindwow(this);
        }
    }
}
