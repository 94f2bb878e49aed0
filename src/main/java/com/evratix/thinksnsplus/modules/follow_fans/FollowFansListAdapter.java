/*
 * Binds each UserInfoBean row of a follow/fans list. bindItem fills the certification badge,
 * avatar, follow button, name and like count, then attaches two click handlers. Follow-button
 * clicks are throttled to one per second and sent to the presenter as a follow or unfollow,
 * depending on the user's isFollower flag. Row clicks open that user's personal center. pageType
 * decides which badge slot is used and whether the signature is shown.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.CommonTools;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShapeHelper;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FollowFansListAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Compared against SearchSomeOneFragment.PAGE_TYPE_SEARCH; any other value gets the default
     * layout, with the signature visible.
     */
    private int pageType;

    /**
     * Read at the moment a follow click is handled, not at bind time, so setPresenter also affects
     * rows that are already bound.
     */
    private FollowFansListContract.UserFollow presenter;
    public FollowFansListAdapter(Context context, int layoutId, List<UserInfoBean> datas, int pageType, FollowFansListContract.UserFollow presenter) {
        super(context, layoutId, datas);
        this.pageType = pageType;
        this.presenter = presenter;
    }

    /**
     * Only isFollower decides the call, because the first two branches do the same thing. For
     * example, isFollowing=true and isFollower=false gives followUser, while isFollower=true gives
     * cancleFollowUser whatever isFollowing is. aVoid is ignored.
     */
    private void onFollowClick(UserInfoBean userInfoBean, int position, Void aVoid) {
        if (userInfoBean.isFollowing() && userInfoBean.isFollower()) {
            presenter.cancleFollowUser(position, userInfoBean);
        } else if (userInfoBean.isFollower()) {
            presenter.cancleFollowUser(position, userInfoBean);
        } else {
            presenter.followUser(position, userInfoBean);
        }
    }

    private void bindItem(final ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        // With a null bean the holder's views keep whatever an earlier binding put in them.
        if (userInfoBean == null) {
            return;
        }

        // Starts with the first badge slot; the search branch hides it and switches to the second
        // slot.
        IconTextView iconTextView = holder.getView(R.id.icon_certify_text);
        // the search page type shows the certification in the second slot and hides the signature
        if (pageType == SearchSomeOneFragment.PAGE_TYPE_SEARCH) {
            iconTextView.setVisibility(View.INVISIBLE);
            iconTextView = holder.getView(R.id.icon_certify_text_1);
            holder.setVisible(R.id.tv_user_signature, View.INVISIBLE);
            // The badge shows only when the verified status is exactly 1. A null or empty slogan
            // gives empty badge text, and the icon comes from the verification type.
            if (userInfoBean.getVerified() != null && userInfoBean.getVerified().getStatus() == 1) {
                iconTextView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfoBean.getVerified().getSlogan())) {
                    iconTextView.setTextStr(userInfoBean.getVerified().getSlogan());
                } else {
                    iconTextView.setTextStr("");
                }
                iconTextView.setIconRes(ImageUtils.getVerifyResourceIdForText(userInfoBean.getVerified().getType()));
            } else {
                iconTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Same badge rule as the search branch, but in the first slot; the second slot is
            // hidden and the intro is shown as the signature.
            if (userInfoBean.getVerified() != null && userInfoBean.getVerified().getStatus() == 1) {
                iconTextView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfoBean.getVerified().getSlogan())) {
                    iconTextView.setTextStr(userInfoBean.getVerified().getSlogan());
                } else {
                    iconTextView.setTextStr("");
                }
                iconTextView.setIconRes(ImageUtils.getVerifyResourceIdForText(userInfoBean.getVerified().getType()));
            } else {
                iconTextView.setVisibility(View.INVISIBLE);
            }
            holder.setVisible(R.id.icon_certify_text_1, View.INVISIBLE);
            holder.setVisible(R.id.tv_user_signature, View.VISIBLE);
            holder.setText(R.id.tv_user_signature, userInfoBean.getIntro());
        }
        UserAvatarView iv_userhead = holder.getView(R.id.iv_headpic);
        ImageUtils.loadCircleUserHeadPic(userInfoBean, iv_userhead);
        // The avatar's own verify mark is hidden so it does not duplicate the badge text view.
        iv_userhead.setVerifyVisible(View.GONE);
        TextView iv_user_follow = holder.getView(R.id.iv_user_follow);
        // Left padding is reset to 5dp on every bind because the followed-only branch raises it to
        // 8dp. Without this reset, a reused view would keep 8dp.
        iv_user_follow.setPadding(CommonTools.dp2px(5.0F), iv_user_follow.getPaddingTop(), iv_user_follow.getPaddingRight(), iv_user_follow.getPaddingBottom());
        // Three button states are shown. Follower and following gives a grey "followed each other"
        // label. Follower only gives a "followed" label with the ic_right icon. Not a follower
        // gives a solid "add follow" label. The label tracks the same isFollower flag that
        // onFollowClick uses.
        if (userInfoBean.isFollower()) {
            if (userInfoBean.isFollowing()) {
                iv_user_follow.setBackground(ShapeHelper.buildDrawable(Color.parseColor("#EEEEEE"), UIUtil.dip2px(mContext, 30), Color.parseColor("#DDDDDD"), UIUtil.dip2px(mContext, 1)));
                iv_user_follow.setText(R.string.followed_eachother);
                iv_user_follow.setCompoundDrawables(null, null, null, null);
                iv_user_follow.setTextColor(Color.parseColor("#AAAAAA"));
            } else {
                iv_user_follow.setBackground(ShapeHelper.buildDrawable(Color.parseColor("#F3EFE8"), UIUtil.dip2px(mContext, 30), Color.parseColor("#C1AE8E"), UIUtil.dip2px(mContext, 1)));
                iv_user_follow.setText(R.string.followed);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_right);
                // Bounds must be set for setCompoundDrawables to draw anything; the null check
                // covers a missing resource.
                if (drawable != null) {
                    drawable.setBounds(0, 0, CommonTools.dp2px(11.0F), CommonTools.dp2px(8.0F));
                }
                iv_user_follow.setCompoundDrawables(drawable, null, null, null);
                iv_user_follow.setTextColor(Color.parseColor("#C1AE8E"));
                iv_user_follow.setPadding(CommonTools.dp2px(8.0F), iv_user_follow.getPaddingTop(), iv_user_follow.getPaddingRight(), iv_user_follow.getPaddingBottom());
            }
        } else {
            iv_user_follow.setBackground(ShapeHelper.buildSolidDrawable(Color.parseColor("#C1AE8E"), UIUtil.dip2px(mContext, 30)));
            // Clears any icon left on a reused view by the followed-only state.
            iv_user_follow.setCompoundDrawables(null, null, null, null);
            iv_user_follow.setText(R.string.add_follow);
            iv_user_follow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // throttleFirst drops clicks within one second of the last accepted one. The position and
        // bean captured at bind time are what reach the presenter.
        RxView.clicks(holder.getView(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onFollowClick(userInfoBean, position, aVoid));
        // Hides the follow button on the signed-in user's own row. When there is no auth bean, the
        // button is always shown.
        if (AppApplication.getAuthBean() != null && userInfoBean.getUser_id() == AppApplication.getAuthBean().getUser_id()) {
            holder.getView(R.id.iv_user_follow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_user_follow).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_name, userInfoBean.getName());
        // getExtra() must be non-null here. With 12 likes the phrase becomes "点赞 <12>", and the
        // "<>" separator marks 12 as the part that takes themeColor.
        String count = userInfoBean.getExtra().getLikes_count() + "";
        ColorPhrase colorPhrase = ColorPhrase.from("点赞 <" + (TextUtils.isEmpty(count) ? "0" : count) + ">")
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), R.color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), R.color.normal_for_assist_text));
        ((TextView) holder.getView(R.id.tv_dig_count)).setText(colorPhrase.format());
        // Row clicks are throttled the same way; the bean bound here is passed to the personal
        // center.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openUserCenter(getContext(), userInfoBean);
                    }
                });
    }


    private void openUserCenter(Context context, UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
    }

    /**
     * All binding work is delegated to bindItem with the adapter's position.
     */
    @Override
    public void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {

        bindItem(holder, userInfoBean, position);

    }

    /**
     * Swaps the presenter used by later follow clicks, including clicks on rows bound earlier.
     */
    public void setPresenter(FollowFansListContract.UserFollow presenter) {
        this.presenter = presenter;
    }
}
