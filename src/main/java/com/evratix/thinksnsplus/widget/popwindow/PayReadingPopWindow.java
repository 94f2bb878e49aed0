/*
 * Shows a centred notice with a description and two buttons, built through its Builder like the
 * other CustomPopupWindow subclasses. build() always chooses the layout and turns wrapping on,
 * whatever the caller set. The constructor fills in the description and wires both buttons.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * The goods' purchase notice, shown in the centre before an order is made. Either button closes
 * the window, then tells the listener: left is "disagree", right is "agree".
 */
public class PayReadingPopWindow extends CustomPopupWindow {

    public static Builder builder() {
        return new Builder();
    }

    public PayReadingPopWindow(Builder builder) {
        super(builder);
        TextView tvDes = mContentView.findViewById(R.id.tv_pay_reading_des);
        tvDes.setText(builder.desStr);
        final CenterPopWindowItemClickListener listener = builder.itemClickListener;
        // The window is hidden before the listener runs, so a listener that opens another window
        // or leaves the screen finds this one already gone. With a null listener the click only
        // hides the window.
        mContentView.findViewById(R.id.tv_pay_reading_left).setOnClickListener(v -> {
            hide();
            if (listener != null) {
                listener.onLeftClicked();
            }
        });
        mContentView.findViewById(R.id.tv_pay_reading_right).setOnClickListener(v -> {
            hide();
            if (listener != null) {
                listener.onRightClicked();
            }
        });
    }

    public interface CenterPopWindowItemClickListener {
        void onLeftClicked();

        void onRightClicked();
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private String desStr;
        private CenterPopWindowItemClickListener itemClickListener;

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        /**
         * Sets the single listener used by both the left and the right button.
         */
        public Builder buildCenterPopWindowItem1ClickListener(CenterPopWindowItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * These overrides narrow the return type, so desStr() and the listener setter stay
         * callable later in the chain.
         */
        @Override
        public Builder with(Activity activity) {
            super.with(activity);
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
        public PayReadingPopWindow build() {
            contentViewId = R.layout.ppw_pay_reading;
            // This is set after any choice the caller made, so isWrap is always true for this
            // window.
            isWrap = true;
            return new PayReadingPopWindow(this);
        }
    }
}
