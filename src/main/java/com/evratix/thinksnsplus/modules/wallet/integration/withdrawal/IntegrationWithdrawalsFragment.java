/*
 * Turns points into money. initView sets mBalance from the logged-in user's currency sum, and
 * every edit of the input parses mAmount again. refreshTips then works out both tips and whether
 * confirm is enabled from just those two fields. Confirm sends the withdrawal and then fetches the
 * current user again, so the new balance comes from the server rather than from a local
 * subtraction. mSubscription holds that chain so onDestroyView can cancel it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import rx.Subscription;

/**
 * Points withdrawal: the balance, the ratio, a typed number of points with what it is worth (or
 * that it is over the balance), the rule; confirm has the server record it and lower the balance.
 */
public class IntegrationWithdrawalsFragment extends TSFragment<Object> {

    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    EditText mEtInput;
    TextView mBtSure;
    TextView mTvInputTip1;
    TextView mTvInputTip2;
    TextView mTvIntegrationBalanceRecharge;

    /**
     * Points the user holds. A typed amount above it turns confirm off.
     */
    private long mBalance;
    /**
     * Points typed in, and the value withdraw sends. It is 0 for blank or unparsable text.
     */
    private long mAmount;
    private Subscription mSubscription;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_withdrawals;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_integration_withdrawals);
    }

    @Override
    protected void initView(View rootView) {
        mTvMineIntegration.setText(R.string.wallet_withdraw_ratio);
        mTvRechargeRule.setText(R.string.wallet_integration_withdrawals_rule);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, a decimal such as 1.5, or a number beyond long range becomes 0. A
                // negative number parses, but it fails the mAmount > 0 check in refreshTips.
                try {
                    mAmount = s.toString().trim().isEmpty() ? 0 : Long.parseLong(s.toString().trim());
                } catch (NumberFormatException e) {
                    mAmount = 0;
                }
                refreshTips();
            }
        });
        mBtSure.setOnClickListener(v -> withdraw());
        UserInfoBean user = AppApplication.getMyUserInfo();
        // A missing user or currency shows a balance of 0, so any positive amount counts as over
        // it.
        showBalance(user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum());
    }

    private void showBalance(long balance) {
        mBalance = balance;
        mTvIntegrationBalanceRecharge.setText(getString(R.string.wallet_integration_balance, balance));
        refreshTips();
    }

    /** Over the balance: the second tip says so and confirm is off; else the first tells the money. */
    private void refreshTips() {
        // Example: with a balance of 500, typing 250 fills tip one with 2.5 and enables confirm.
        // Typing 600 blanks tip one, shows tip two with 500 and disables confirm.
        boolean over = mAmount > mBalance;
        mTvInputTip1.setText(mAmount > 0 && !over ? getString(R.string.wallet_withdraw_tip, mAmount / 100.0) : "");
        mTvInputTip2.setText(over ? getString(R.string.wallet_withdraw_over, mBalance) : "");
        mTvInputTip2.setVisibility(over ? View.VISIBLE : View.GONE);
        mBtSure.setEnabled(mAmount > 0 && !over);
    }

    private void withdraw() {
        // Disabled first so a second tap cannot send another request. doAfterTerminate calls
        // refreshTips, which enables it again from the current amount and balance whether the
        // chain succeeds or fails.
        mBtSure.setEnabled(false);
        BillRepository bills = new BillRepository(AppApplication.getAppComponent().serviceManager());
        UserInfoRepository users = new UserInfoRepository(AppApplication.getAppComponent().serviceManager(),
                AppApplication.getInstance().getAuthRepository());
        // flatMap runs only after the withdrawal succeeds. The fresh user info supplies the new
        // balance.
        mSubscription = bills.integrationWithdrawals(mAmount)
                .flatMap(done -> users.getCurrentLoginUserInfo())
                .doAfterTerminate(this::refreshTips)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // Clearing the input fires afterTextChanged, which sets mAmount to 0. The
                        // refreshTips calls that follow therefore leave confirm off until a new
                        // amount is typed.
                        mEtInput.setText("");
                        showBalance(data.getCurrency() == null ? 0 : data.getCurrency().getSum());
                        showSnackSuccessMessage(getString(R.string.wallet_withdraw_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        showSnackErrorMessage(getString(R.string.err_net_not_work));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Null when confirm was never pressed. Unsubscribing stops callbacks from reaching views
        // that are gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
