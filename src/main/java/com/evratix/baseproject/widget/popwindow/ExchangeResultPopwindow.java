package com.evratix.baseproject.widget.popwindow;

import com.evratix.thinksnsplus.R;

/**
 * Result of an exchange (goods for points or coupons): picture, tip and two buttons.
 */
public class ExchangeResultPopwindow extends ResultPopwindow {

    public ExchangeResultPopwindow(Builder builder) {
        super(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ResultBuilder<Builder> {

        @Override
        public ExchangeResultPopwindow build() {
            contentViewId = R.layout.ppw_for_result;
            return new ExchangeResultPopwindow(this);
        }
    }
}
