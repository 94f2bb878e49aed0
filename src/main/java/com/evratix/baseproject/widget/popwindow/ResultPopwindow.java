package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * The centred result card shared by {@link PayResultPopwindow} and {@link ExchangeResultPopwindow}:
 * a picture, a tip under it (in the given colour resource, or the default when 0), an optional
 * error line, and two buttons whose listeners decide what follows.
 */
public abstract class ResultPopwindow extends CustomPopupWindow {

    protected ResultPopwindow(ResultBuilder<?> builder) {
        super(builder);
        ((ImageView) mContentView.findViewById(R.id.iv_result_pop_image)).setImageResource(builder.imageRes);
        TextView tip = mContentView.findViewById(R.id.tv_result_pop_tip);
        tip.setText(builder.imageTip);
        if (builder.imageTipColor != 0) {
            tip.setTextColor(ContextCompat.getColor(mActivity, builder.imageTipColor));
        }
        TextView error = mContentView.findViewById(R.id.tv_result_pop_error);
        error.setVisibility(TextUtils.isEmpty(builder.errorTip) ? View.GONE : View.VISIBLE);
        error.setText(builder.errorTip);
        bindButton(R.id.tv_result_pop_one, builder.oneText, builder.oneClickListener);
        bindButton(R.id.tv_result_pop_two, builder.twoText, builder.twoClickListener);
    }

    private void bindButton(int id, String text, View.OnClickListener listener) {
        TextView button = mContentView.findViewById(id);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    public abstract static class ResultBuilder<B extends ResultBuilder<B>> extends CustomPopupWindow.Builder {
        int imageRes;
        String oneText;
        String twoText;
        String errorTip;
        String imageTip;
        int imageTipColor;
        View.OnClickListener oneClickListener;
        View.OnClickListener twoClickListener;

        protected ResultBuilder() {
            isWrap = true;
        }

        public B imageRes(int imageRes) {
            this.imageRes = imageRes;
            return (B) this;
        }

        public B oneText(String oneText) {
            this.oneText = oneText;
            return (B) this;
        }

        public B twoText(String twoText) {
            this.twoText = twoText;
            return (B) this;
        }

        public B imageTip(String imageTip) {
            this.imageTip = imageTip;
            return (B) this;
        }

        /**
         * @param colorRes a colour resource id for the tip, or 0 for the default colour
         */
        public B imageTipColor(int colorRes) {
            this.imageTipColor = colorRes;
            return (B) this;
        }

        public B onOneClickLisenter(View.OnClickListener listener) {
            this.oneClickListener = listener;
            return (B) this;
        }

        public B onTwoClickLisenter(View.OnClickListener listener) {
            this.twoClickListener = listener;
            return (B) this;
        }

        @Override
        public B with(Activity activity) {
            super.with(activity);
            return (B) this;
        }

        @Override
        public B isFocus(boolean isFocus) {
            super.isFocus(isFocus);
            return (B) this;
        }

        @Override
        public B isOutsideTouch(boolean isOutsideTouch) {
            super.isOutsideTouch(isOutsideTouch);
            return (B) this;
        }

        @Override
        public B backgroundAlpha(float alpha) {
            super.backgroundAlpha(alpha);
            return (B) this;
        }
    }
}
