/*
 * Builds a bottom reward sheet whose options come from the locally stored system config rather
 * than from the builder. The constructor turns each gift into a labelled option of a
 * SingleChooseView. Three pieces of state are shared by the click handlers: the gift list, the
 * chosen position and the count. The choose listener enables or disables the sure button, the two
 * count buttons change the count, and the sure button reads both the choice and the count.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.GiftBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reward sheet: the site's gifts (from the system config) with their price in gold, a count,
 * and a sure button. Sure hands the listener the chosen gift once per count (so the list's size is
 * the count) and the chosen gift's position.
 */
public class RewardPopWindwow extends CustomPopupWindow {

    private final List<GiftBean> mGifts;
    /**
     * -1 means no gift is chosen; while it holds, the sure button is disabled and its click is
     * ignored.
     */
    private int mChoosed = -1;
    /**
     * Starts at 1 and never goes below it. It is kept on the window object, so it survives hiding
     * the window and showing it again.
     */
    private int mCount = 1;

    public static Builder builder() {
        return new Builder();
    }

    public RewardPopWindwow(Builder builder) {
        super(builder);
        mGifts = siteGifts();
        SingleChooseView chooseView = mContentView.findViewById(R.id.choose_view_reward_gifts);
        TextView tvCount = mContentView.findViewById(R.id.tv_reward_count);
        TextView tvSure = mContentView.findViewById(R.id.tv_reward_sure);
        List<ChooseDataBean> options = new ArrayList<>();
        for (GiftBean gift : mGifts) {
            ChooseDataBean option = new ChooseDataBean();
            // Each label fills reward_gift_format with the gift's name, its price as text and the
            // builder's gold name, in that order.
            option.setText(mActivity.getString(R.string.reward_gift_format, gift.getName(), String.valueOf(gift.getPrice()), builder.goldName));
            options.add(option);
        }
        chooseView.getmTvTip().setText(R.string.reward_choose_gift);
        chooseView.updateData(options);
        chooseView.setOnItemChooseChangeListener((position, dataBean) -> {
            mChoosed = position;
            // When the choice is cleared, the position is back to -1 and sure is disabled again.
            tvSure.setEnabled(position != -1);
        });
        // Disabled at first because nothing is chosen yet. With no gifts in the config there are
        // no options, so it stays disabled.
        tvSure.setEnabled(false);
        tvCount.setText(String.valueOf(mCount));
        mContentView.findViewById(R.id.tv_reward_count_reduce).setOnClickListener(v -> {
            // At 1, a press leaves the count at 1; the add button has no upper bound.
            mCount = Math.max(1, mCount - 1);
            tvCount.setText(String.valueOf(mCount));
        });
        mContentView.findViewById(R.id.tv_reward_count_add).setOnClickListener(v -> {
            mCount++;
            tvCount.setText(String.valueOf(mCount));
        });
        final OnSureClickListener listener = builder.sureClickListener;
        tvSure.setOnClickListener(v -> {
            if (mChoosed != -1 && listener != null) {
                // With a count of 3 and the gift at position 2 chosen, the listener gets a list of
                // three references to that one gift, plus 2. nCopies gives a fixed-size list, so
                // it is copied into an ArrayList the listener can change.
                listener.onSureClick(new ArrayList<>(Collections.nCopies(mCount, mGifts.get(mChoosed))), mChoosed);
            }
        });
    }

    private static List<GiftBean> siteGifts() {
        SystemConfigBean config = SystemRepository.getAppConfigInfoFromLocal();
        // If site, reward or gifts is missing at any level, the result is an empty list instead of
        // null.
        if (config.getSite() == null || config.getSite().getReward() == null || config.getSite().getReward().getGifts() == null) {
            return new ArrayList<>();
        }
        return config.getSite().getReward().getGifts();
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        showAtLocation(mParentView != null ? mParentView : mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnSureClickListener {
        /**
         * @param rewardsList the chosen gift, once per count
         * @param position    the chosen gift's position among the site's gifts
         */
        void onSureClick(List<?> rewardsList, int position);
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private String goldName;
        private OnSureClickListener sureClickListener;

        public Builder goldName(String goldName) {
            this.goldName = goldName;
            return this;
        }

        public Builder setOnSureClickListener(OnSureClickListener listener) {
            this.sureClickListener = listener;
            return this;
        }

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
        public Builder animationStyle(int animationStyle) {
            super.animationStyle(animationStyle);
            return this;
        }

        @Override
        public Builder backgroundAlpha(float alpha) {
            super.backgroundAlpha(alpha);
            return this;
        }

        @Override
        public RewardPopWindwow build() {
            contentViewId = R.layout.ppw_reward;
            return new RewardPopWindwow(this);
        }
    }
}
