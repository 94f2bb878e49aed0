/*
 * Builds a centred tip window through its Builder. Every setter only stores a value, build() fixes
 * the layout, and the constructor applies each stored value to one view of that layout. Numeric
 * options that were never set stay 0 and an unset colour stays null; the constructor reads these
 * as "keep the layout's default". The icon is the exception: when unset, it is hidden.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A centred tip with an icon, a title, a line of text and one button, telling the outcome of
 * joining a circle (see {@link CIRCLE_TYPE}). An empty text or button label hides that view; the
 * button runs its listener, which decides whether the window goes.
 */
public class QuestionnaireTipPopWindwow extends CustomPopupWindow {

    /**
     * Outcomes of asking to join a circle.
     */
    public enum CIRCLE_TYPE {
        /** joined at once */
        JOINED,
        /** the questionnaire's answers did not pass */
        QUESTIONNAIRE_FAIL,
        /** the answers passed and the request waits for the circle's review */
        QUESTIONAIRE_SUCCESS_REVIEW,
        /** too few point coupons to pay the circle's fee */
        COUNPON_NOT_ENOUPH,
        /** too little gold to pay the circle's fee */
        GOLD_NOT_ENOUPH
    }

    public static Builder builder() {
        return new Builder();
    }

    public QuestionnaireTipPopWindwow(Builder builder) {
        super(builder);
        ImageView ivIcon = mContentView.findViewById(R.id.iv_tip_icon);
        TextView tvTitle = mContentView.findViewById(R.id.tv_tip_title);
        TextView tvTip = mContentView.findViewById(R.id.tv_tip_content);
        TextView tvButton = mContentView.findViewById(R.id.tv_tip_button);
        // An icon of 0 means none was given, and the image view is removed from the layout rather
        // than left blank.
        if (builder.iconRes != 0) {
            ivIcon.setImageResource(builder.iconRes);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // The title is set even when it is empty or null; unlike the tip and the button, it is
        // never hidden.
        tvTitle.setText(builder.title);
        tvTip.setText(builder.tip);
        // TextUtils.isEmpty is true for null as well, so a tip that was never set and a tip of ""
        // both hide the line.
        tvTip.setVisibility(TextUtils.isEmpty(builder.tip) ? View.GONE : View.VISIBLE);
        tvButton.setText(builder.buttonStr);
        tvButton.setVisibility(TextUtils.isEmpty(builder.buttonStr) ? View.GONE : View.VISIBLE);
        // With 0, the button keeps the background from the layout.
        if (builder.buttonBackgroundResId != 0) {
            tvButton.setBackgroundResource(builder.buttonBackgroundResId);
        }
        // The colour is kept boxed so that null can mean unset, while every int, 0 included, stays
        // a usable colour.
        if (builder.buttonColor != null) {
            tvButton.setTextColor(builder.buttonColor);
        }
        final OnButtonClickListener listener = builder.buttonClickListener;
        // The listener is read once, above, so calling buttonClick() on the builder after build()
        // has no effect on this window.
        tvButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick();
            }
        });
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private int iconRes;
        private String title;
        private String tip;
        private String buttonStr;
        private int buttonBackgroundResId;
        /**
         * Integer rather than int, because null is the unset marker the constructor checks.
         */
        private Integer buttonColor;
        private OnButtonClickListener buttonClickListener;

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder buttonStr(String buttonStr) {
            this.buttonStr = buttonStr;
            return this;
        }

        public Builder buttonBackgroundResId(int resId) {
            this.buttonBackgroundResId = resId;
            return this;
        }

        /**
         * @param color a colour value (not a resource id) for the button's text
         */
        public Builder buttonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder buttonClick(OnButtonClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        /**
         * The overrides only narrow the return type, so icon(), title() and the other setters can
         * still follow them in a chain.
         */
        @Override
        public Builder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public Builder isWrap(boolean isWrap) {
            super.isWrap(isWrap);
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
        public QuestionnaireTipPopWindwow build() {
            // The layout is fixed here, so the ids the constructor looks up come from
            // R.layout.ppw_questionnaire_tip.
            contentViewId = R.layout.ppw_questionnaire_tip;
            return new QuestionnaireTipPopWindwow(this);
        }
    }
}
