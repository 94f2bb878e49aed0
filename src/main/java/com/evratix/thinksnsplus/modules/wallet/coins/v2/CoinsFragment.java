/*
 * Shows the logged-in user's points balance, first from the locally held user and then from a
 * server fetch, and embeds the exchange list as a child fragment. The refresh button disables
 * itself, fetches the balance again and asks the list to reload. The list turns the button back on
 * through finishRefresh, so the two parts share that one button's enabled state. The balance fetch
 * is dropped with the view.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.shop.goods.home.score.GoodsScoreHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.list.exchange.ExchangeGoodsListFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeActivity;
import com.google.android.material.appbar.AppBarLayout;

import rx.Subscription;

/**
 * The coins page: the user's points balance (refreshed from the server; a tap on it opens the
 * points mall), the recharge and withdraw entries, the points detail and wallet recharge in the
 * toolbar, and the mall's exchange list below, refreshed together with the balance.
 */
public class CoinsFragment extends TSFragment<Object> {

    TextView mTvCoins;
    TextView mTvWithdraw;
    TextView mTvRecharge;
    ImageView mIvRefresh;
    TextView mTvToolbarCenter;
    TextView mTvToolbarRight;
    TextView mTvToolbarRightLeft;
    ImageView mTvToolbarLeft;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    LinearLayout mCoins;
    ImageView mIvBgView;

    /**
     * The child exchange list, set in initView before the refresh button can be tapped.
     */
    private RefreshListener mRefreshListener;
    /**
     * The latest balance fetch, kept only so it can be cancelled in onDestroyView.
     */
    private Subscription mUserSubscription;

    /**
     * The list inside the page; it calls {@link #finishRefresh()} when its load ends.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    public static CoinsFragment newInstance() {
        return new CoinsFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_coins;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarCenter.setText(R.string.wallet_coins_title);
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mTvRecharge.setOnClickListener(v -> startActivity(new Intent(mActivity, IntegrationRechargeActivity.class)));
        mTvWithdraw.setOnClickListener(v -> startActivity(new Intent(mActivity, IntegrationWithdrawalsActivity.class)));
        mTvToolbarRight.setText(R.string.wallet_integration_detail);
        mTvToolbarRight.setOnClickListener(v -> startActivity(new Intent(mActivity, IntegrationDetailListActivity.class)));
        mTvToolbarRightLeft.setText(R.string.wallet_money_recharge);
        mTvToolbarRightLeft.setVisibility(View.VISIBLE);
        mTvToolbarRightLeft.setOnClickListener(v -> startActivity(new Intent(mActivity, RechargeActivity.class)));
        mIvRefresh.setOnClickListener(v -> refresh());
        mCoins.setOnClickListener(v -> startActivity(new Intent(mActivity, GoodsScoreHomeActivity.class)));
        // The list is made here and also serves as the refresh listener, so one object both shows
        // the goods and reloads them.
        ExchangeGoodsListFragment list = ExchangeGoodsListFragment.Companion.newInstance();
        mRefreshListener = list;
        // replace rather than add, so a rebuilt view ends up with one list instead of two.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, list).commit();
        // The locally held value shows at once, and initData's server fetch overwrites it when it
        // answers.
        showBalance(AppApplication.getMyUserInfo());
    }

    @Override
    protected void initData() {
        loadBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a recharge or a withdrawal: the balance may have changed.
        showBalance(AppApplication.getMyUserInfo());
    }

    private void refresh() {
        // Stays disabled until the list calls finishRefresh; the balance fetch does not turn it
        // back on.
        mIvRefresh.setEnabled(false);
        loadBalance();
        mRefreshListener.onRefresh();
    }

    private void loadBalance() {
        // A new repository is built on each load from the app component's services.
        UserInfoRepository repository = new UserInfoRepository(AppApplication.getAppComponent().serviceManager(),
                AppApplication.getInstance().getAuthRepository());
        // Only success is handled here, and nothing in this class changes the text when the fetch
        // fails.
        mUserSubscription = repository.getCurrentLoginUserInfo().subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                showBalance(data);
            }
        });
    }

    private void showBalance(UserInfoBean user) {
        // The view may be gone by the time a fetch answers, so the text is only set while it
        // exists.
        if (mTvCoins != null) {
            // Example: a null user or no currency shows "0", and a sum of 1500 shows "1500".
            mTvCoins.setText(String.valueOf(user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum()));
        }
    }

    /**
     * The exchange list has ended its load: the refresh entry can be used again.
     */
    public void finishRefresh() {
        // The list can finish after this view is destroyed, hence the null check.
        if (mIvRefresh != null) {
            mIvRefresh.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (mUserSubscription != null) {
            mUserSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
