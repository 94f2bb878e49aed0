/*
 * The Builder collects texts, one colour and listeners; build sets the content layout and
 * constructs the window. The constructor binds each TextView of mContentView, so that view must
 * exist once super(builder) returns. show applies the background alpha and places the window at
 * the bottom of the anchor view, ignoring repeat calls while the window is showing.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A bottom sheet of actions: an optional description, up to four items and a bottom (cancel)
 * item. An item shows only when its text is non-empty, so an empty string hides it. A click runs
 * the item's listener and nothing else; listeners hide the window themselves.
 */
public class ActionPopupWindow extends CustomPopupWindow {

    public ActionPopupWindow(Builder builder) {
        super(builder);
        // The description is plain text, with no custom colour and no listener.
        bindText(R.id.tv_action_pop_des, builder.desStr, 0, null);
        // Only the first item accepts a custom text colour; the others keep the layout's colour.
        bindText(R.id.tv_action_pop_item1, builder.item1Str, builder.item1Color, builder.item1ClickListener);
        bindText(R.id.tv_action_pop_item2, builder.item2Str, 0, builder.item2ClickListener);
        bindText(R.id.tv_action_pop_item3, builder.item3Str, 0, builder.item3ClickListener);
        bindText(R.id.tv_action_pop_item4, builder.item4Str, 0, builder.item4ClickListener);
        bindText(R.id.tv_action_pop_bottom, builder.bottomStr, 0, builder.bottomClickListener);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void bindText(int id, String text, int color, final ItemClickListener listener) {
        TextView textView = mContentView.findViewById(id);
        // Null or empty text hides the view, but a whitespace-only string still shows.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        // A colour of 0 means "keep the layout's colour", so a colour value of exactly 0 cannot be
        // applied.
        if (color != 0) {
            textView.setTextColor(color);
        }
        // An item with text but no listener still shows; tapping it does nothing here.
        if (listener != null) {
            textView.setOnClickListener(v -> listener.onItemClicked());
        }
    }

    /**
     * Slides in at the bottom of the activity (or of the parent view's window).
     */
    @Override
    public void show() {
        // A second show while the window is already showing is ignored, so the alpha is not
        // applied twice.
        if (isShowing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        // Anchors to the parent view when one was given, otherwise to the activity's decor view;
        // Gravity.BOTTOM with zero offsets puts it flush with the bottom edge.
        showAtLocation(mParentView != null ? mParentView : mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private String desStr;
        private String item1Str;
        private String item2Str;
        private String item3Str;
        private String item4Str;
        private String bottomStr;
        private int item1Color;
        private ItemClickListener item1ClickListener;
        private ItemClickListener item2ClickListener;
        private ItemClickListener item3ClickListener;
        private ItemClickListener item4ClickListener;
        private ItemClickListener bottomClickListener;

        public Builder() {
            // The default animation is set in the constructor, so a later animationStyle(...) call
            // still overrides it.
            animationStyle = R.style.style_actionPopupAnimation;
        }

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder item1Str(String item1Str) {
            this.item1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            this.item2Str = item2Str;
            return this;
        }

        public Builder item3Str(String item3Str) {
            this.item3Str = item3Str;
            return this;
        }

        public Builder item4Str(String item4Str) {
            this.item4Str = item4Str;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            this.bottomStr = bottomStr;
            return this;
        }

        /**
         * @param color a colour value (not a resource id) for the first item's text
         */
        public Builder item1Color(int color) {
            this.item1Color = color;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            this.item1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            this.item2ClickListener = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            this.item3ClickListener = listener;
            return this;
        }

        public Builder item4ClickListener(ItemClickListener listener) {
            this.item4ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            this.bottomClickListener = listener;
            return this;
        }

        @Override
        public Builder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public Builder parentView(View parentView) {
            super.parentView(parentView);
            return this;
        }

        @Override
        public Builder isFocus(boolean isFocus) {
            super.isFocus(isFocus);
            return this;
        }

        @Override
        public Builder isOutsideTouch(boolean isOutsideTouch) {
            super.isOutsideTouch(isOutsideTouch);
            return this;
        }

        @Override
        public Builder backgroundAlpha(float alpha) {
            super.backgroundAlpha(alpha);
            return this;
        }

        @Override
        public Builder animationStyle(int animationStyle) {
            super.animationStyle(animationStyle);
            return this;
        }

        @Override
        public ActionPopupWindow build() {
            // Set at build time, so this layout replaces any contentViewId chosen earlier; the ids
            // bound in the constructor come from this layout.
            contentViewId = R.layout.ppw_for_action;
            return new ActionPopupWindow(this);
        }
    }
}
