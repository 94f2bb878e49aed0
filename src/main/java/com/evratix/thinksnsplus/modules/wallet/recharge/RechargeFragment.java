/*
 * Picks an amount and starts a payment for it. initView reads the comma-separated preset amounts
 * from the system config into mPresets and onto the three radio buttons. Choosing a button and
 * typing a value both write mAmount in hundredths, and each one clears the other, so only one
 * source is active. Confirm creates the order and runs the payment through BillRepository, fetches
 * the current user once the payment is verified, and reports the result. mSubscription keeps that
 * chain so onDestroyView can cancel it.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Wallet recharge: one of three preset amounts (the site's first three recharge options, in fen)
 * or a custom one in yuan, the pay style (Alipay; WeChat needs its app), confirm -> a recharge
 * order -> the pay client -> the result shown.
 */
public class RechargeFragment extends TSFragment<Object> {

    LinearLayout mLlRechargeChooseMoneyItem;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    TextView mTvChooseTip;
    EditText mEtInput;
    CombinationButton mBtRechargeStyle;
    TextView mBtTop;
    TextView mCustomMoney;

    /**
     * Presets in hundredths, indexed like mRbOne to mRbThree. A slot whose option is missing stays
     * 0, and its button is hidden.
     */
    private final long[] mPresets = new long[3];
    /**
     * Amount to charge, in hundredths. A value of 0 means nothing is chosen and keeps confirm off.
     */
    private long mAmount;
    private Subscription mSubscription;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_recharge);
    }

    @Override
    protected void initView(View rootView) {
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        // A missing currency block or settings leaves options null. That yields no values, so all
        // three buttons get hidden.
        String options = config.getCurrency() == null || config.getCurrency().getSettings() == null
                ? null : config.getCurrency().getSettings().getRechargeoptions();
        String[] values = TextUtils.isEmpty(options) ? new String[0] : options.split(",");
        RadioButton[] buttons = {mRbOne, mRbTwo, mRbThree};
        for (int i = 0; i < buttons.length; i++) {
            // Fewer than three options throws ArrayIndexOutOfBoundsException, and a non-number
            // throws NumberFormatException. Both are RuntimeExceptions, so either one hides only
            // that button. Example: "1000,5000" formats 10.0 and 50.0 and hides the third button.
            try {
                mPresets[i] = Long.parseLong(values[i].trim());
                buttons[i].setText(getString(R.string.money_format, mPresets[i] / 100.0));
            } catch (RuntimeException e) {
                buttons[i].setVisibility(View.GONE);
            }
        }
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked id to a preset slot. clearCheck fires this listener with -1, which
            // is ignored, so mAmount keeps the typed value.
            int index = checkedId == R.id.rb_one ? 0 : checkedId == R.id.rb_two ? 1 : checkedId == R.id.rb_three ? 2 : -1;
            if (index >= 0) {
                // Clearing the input runs its watcher with empty text while a button is checked,
                // so the watcher leaves mAmount alone.
                mEtInput.setText("");
                mAmount = mPresets[index];
                mBtTop.setEnabled(true);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the amount only when no preset is checked. Clearing the field
                // after picking a preset therefore keeps that preset.
                if (s.length() == 0) {
                    if (mRbDaysGroup.getCheckedRadioButtonId() == -1) {
                        mAmount = 0;
                    }
                } else {
                    // Typing drops any preset choice. Example: 12.5 becomes 1250, and text that is
                    // not a number gives 0.
                    mRbDaysGroup.clearCheck();
                    try {
                        mAmount = Math.round(Double.parseDouble(s.toString().trim()) * 100);
                    } catch (NumberFormatException e) {
                        mAmount = 0;
                    }
                }
                mBtTop.setEnabled(mAmount > 0);
            }
        });
        mBtRechargeStyle.setRightText(getString(R.string.wallet_pay_alipay));
        mBtTop.setOnClickListener(v -> recharge());
        mBtTop.setEnabled(false);
    }

    private void recharge() {
        // Disabled during the payment so it cannot start twice. doAfterTerminate enables it again
        // whenever an amount is still set.
        mBtTop.setEnabled(false);
        BillRepository bills = new BillRepository(AppApplication.getAppComponent().serviceManager());
        UserInfoRepository users = new UserInfoRepository(AppApplication.getAppComponent().serviceManager(),
                AppApplication.getInstance().getAuthRepository());
        // The user info is fetched only after verification, and its value is not shown. observeOn
        // moves the callbacks and doAfterTerminate to the main thread, where views may be touched.
        mSubscription = bills.rechargeIntegrationWithAlipay(mActivity, "AlipayOrder", mAmount)
                .flatMap(verified -> users.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mBtTop.setEnabled(mAmount > 0))
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        showSnackSuccessMessage(getString(R.string.recharge_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Shows the throwable's own message, and falls back to the generic network
                        // error when that message is empty.
                        showSnackErrorMessage(TextUtils.isEmpty(throwable.getMessage())
                                ? getString(R.string.err_net_not_work) : throwable.getMessage());
                    }
                });
    }


    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
