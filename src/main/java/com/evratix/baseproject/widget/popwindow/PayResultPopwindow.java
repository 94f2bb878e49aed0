package com.evratix.baseproject.widget.popwindow;

import com.evratix.thinksnsplus.R;

/**
 * Result of a payment: picture, tip, the server's error line when there is one, and two buttons.
 */
public class PayResultPopwindow extends ResultPopwindow {

    public PayResultPopwindow(Builder builder) {
        super(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ResultBuilder<Builder> {

        public Builder errorTip(String errorTip) {
            this.errorTip = errorTip;
            return this;
        }

        @Override
        public PayResultPopwindow build() {
            contentViewId = R.layout.ppw_for_result;
            return new PayResultPopwindow(this);
        }
    }
}
