/*
 * Inflates the reward layout into itself and, on initData, fills the summary line and rebuilds a
 * row of rewarder heads. The reward button forwards taps to the listener, and this view ignores
 * the listener's return value. Heads are loaded through ImageUtils.loadUserHead without the member
 * mark, and each initData call starts from an empty row.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RewardsCountBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * The reward block under a detail page: a reward button, how many rewards came in and their
 * total, and the heads of the latest rewarders. The button only asks the listener; the page
 * decides what a reward is.
 */
public class ReWardView extends LinearLayout {

    /** Heads shown at most. */
    private static final int MAX_HEADS = 8;

    private final TextView mTvReward;
    private final TextView mTvDescription;
    private final LinearLayout mLlUsers;
    private OnRewardsClickListener mOnRewardsClickListener;

    public ReWardView(Context context) {
        this(context, null);
    }

    public ReWardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout's views directly into this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_reward, this, true);
        mTvReward = findViewById(R.id.tv_reward_button);
        mTvDescription = findViewById(R.id.tv_reward_description);
        mLlUsers = findViewById(R.id.ll_reward_users);
        // Without a listener, a tap does nothing.
        mTvReward.setOnClickListener(v -> {
            if (mOnRewardsClickListener != null) {
                mOnRewardsClickListener.onRewardClick();
            }
        });
    }

    public void setOnRewardsClickListener(OnRewardsClickListener listener) {
        mOnRewardsClickListener = listener;
    }

    /**
     * @param sourceId    id of what is rewarded (not shown)
     * @param rewards     latest rewards, newest first
     * @param rewardCount number and total of all rewards (may be null: none yet)
     * @param type        kind of what is rewarded (not shown)
     * @param goldName    name of the currency the total is in
     */
    public void initData(long sourceId, List<RewardsListBean> rewards, RewardsCountBean rewardCount, RewardType type, String goldName) {
        // A null summary, or an empty count or amount, shows as "0" in the formatted line.
        String count = rewardCount == null || TextUtils.isEmpty(rewardCount.getCount()) ? "0" : rewardCount.getCount();
        String amount = rewardCount == null || TextUtils.isEmpty(rewardCount.getAmount()) ? "0" : rewardCount.getAmount();
        mTvDescription.setText(getContext().getString(R.string.reward_description_format, count, amount, goldName));
        // The row is cleared before the null check, so passing null rewards empties the heads left
        // by an earlier call.
        mLlUsers.removeAllViews();
        if (rewards == null) {
            return;
        }
        // The spacing between heads reuses the single-choose item spacing dimension.
        int size = getResources().getDimensionPixelSize(R.dimen.reward_head_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.single_choose_item_spacing);
        // At most the first eight entries are looked at. An entry without a user still uses one of
        // the eight, so fewer than eight heads may show.
        for (int i = 0; i < rewards.size() && i < MAX_HEADS; i++) {
            if (rewards.get(i).getUser() == null) {
                continue;
            }
            UserAvatarView head = new UserAvatarView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            mLlUsers.addView(head, params);
            // false: rewarders' heads show the certification mark but never the member mark.
            ImageUtils.loadUserHead(rewards.get(i).getUser(), head, false);
        }
    }

    public interface OnRewardsClickListener {
        /**
         * @return true when the tap was handled
         */
        boolean onRewardClick();
    }
}
