/*
 * Keeps one amount in fen, set either by a preset option or by the typed text; each input clears
 * the other. The confirm button is enabled only while that amount is above zero. Confirming
 * disables the button, shows a loading snack and takes one of two payment paths chosen by mType.
 * The Alipay path runs as one stream ending in a fresh user fetch. The WeChat path only launches
 * the WeChat client and hears the outcome later through the event bus. Each path re-enables the
 * button when its stream ends.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.UmengConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;
import com.evratix.common.base.BaseJsonV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Points recharge: a preset amount (the site's recharge options, in fen) or a typed one (yuan),
 * Alipay or WeChat, then an order from the server and the pay client. 1 fen buys 1 point.
 */
public class IntegrationRechargeFragment extends TSFragment<Object> implements SingleChooseView.OnItemChooseChangeListener {

    /**
     * Sent to the server as the order type. mType holds one of these two values.
     */
    public static final String ALIPAY_ORDER_TYPE = "AlipayOrder";
    public static final String WECHAT_ORDER_TYPE = "WechatOrder";

    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    SingleChooseView mChooseView;
    LinearLayout mLlRechargeChooseMoneyItem;
    LinearLayout mLlWxPay;
    View vPaySpacing;
    LinearLayout mLlAliPay;
    TextView mCkWxPay;
    TextView mCkAliPay;
    EditText mEtInput;
    Button mBtSure;

    /** The amount in fen; 0 when nothing valid is chosen or typed. */
    private long mAmount;
    /**
     * WeChat is selected when the page opens.
     */
    private String mType = WECHAT_ORDER_TYPE;
    /**
     * Kept in the same order as the chooser's items, so a chooser position is also an index here.
     */
    private final List<Long> mOptions = new ArrayList<>();
    private BillRepository mBillRepository;
    private UserInfoRepository mUserInfoRepository;
    /**
     * Holds the latest payment or balance stream, cancelled in onDestroyView.
     */
    private Subscription mSubscription;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_recharge;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_integration_recharge);
    }

    @Override
    protected boolean useEventBus() {
        // Needed so that wxPayResult receives the event_wx_pay_result posts.
        return true;
    }

    public long getAmount() {
        return mAmount;
    }

    @Override
    protected void initView(View rootView) {
        mBillRepository = new BillRepository(AppApplication.getAppComponent().serviceManager());
        mUserInfoRepository = new UserInfoRepository(AppApplication.getAppComponent().serviceManager(),
                AppApplication.getInstance().getAuthRepository());
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        List<ChooseDataBean> items = new ArrayList<>();
        // When any part of the config is missing, there are simply no presets and the chooser is
        // hidden.
        if (config.getCurrency() != null && config.getCurrency().getSettings() != null
                && !TextUtils.isEmpty(config.getCurrency().getSettings().getRechargeoptions())) {
            for (String option : config.getCurrency().getSettings().getRechargeoptions().split(",")) {
                try {
                    // Example: "100, 500,abc" gives options 100 and 500 with labels built from 1.0
                    // and 5.0. "abc" is skipped in both lists, which keeps them aligned.
                    long fen = Long.parseLong(option.trim());
                    ChooseDataBean item = new ChooseDataBean();
                    item.setText(getString(R.string.money_format, fen / 100.0));
                    items.add(item);
                    mOptions.add(fen);
                } catch (NumberFormatException ignored) {
                    // an unreadable option is left out
                }
            }
        }
        mChooseView.updateData(items);
        mChooseView.setOnItemChooseChangeListener(this);
        // Hides the chooser when there are no presets.
        mChooseView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        mTvRechargeRule.setText(R.string.wallet_integration_recharge_rule);
        mLlWxPay.setOnClickListener(v -> choosePay(WECHAT_ORDER_TYPE));
        mLlAliPay.setOnClickListener(v -> choosePay(ALIPAY_ORDER_TYPE));
        // Draws the initial selection of the two pay entries to match mType.
        choosePay(mType);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.isEmpty()) {
                    mAmount = 0;
                } else {
                    try {
                        // Example: "12.5" gives 1250 fen and "abc" gives 0. "-3" gives -300, which
                        // leaves the button disabled because only amounts above zero enable it.
                        mAmount = Math.round(Double.parseDouble(text) * 100);
                        // a typed amount replaces the preset one
                        mChooseView.clearChoose();
                    } catch (NumberFormatException e) {
                        mAmount = 0;
                    }
                }
                refreshSureButton();
            }
        });
        mBtSure.setOnClickListener(v -> recharge());
        showBalance(AppApplication.getMyUserInfo());
        // mAmount starts at 0, so the button begins disabled.
        refreshSureButton();
    }

    @Override
    public void onItemChooseChanged(int position, ChooseDataBean dataBean) {
        // A negative position carries no option, so the current amount is left as it is.
        if (position < 0) {
            return;
        }
        if (mEtInput.getText().length() > 0) {
            // Clearing the text runs afterTextChanged, which sets mAmount to 0. The option's
            // amount must therefore be written after this line, not before.
            mEtInput.setText("");
        }
        // Indexes mOptions directly, because options and chooser items were added together.
        mAmount = mOptions.get(position);
        refreshSureButton();
    }

    private void choosePay(String type) {
        mType = type;
        // Both flags are set every time, so exactly one pay entry shows as selected.
        mCkWxPay.setSelected(WECHAT_ORDER_TYPE.equals(type));
        mCkAliPay.setSelected(ALIPAY_ORDER_TYPE.equals(type));
    }

    private void refreshSureButton() {
        mBtSure.setEnabled(mAmount > 0);
    }

    private void showBalance(UserInfoBean user) {
        // Example: a null user or no currency shows 0, and a sum of 800 shows 800.
        long sum = user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum();
        mTvMineIntegration.setText(getString(R.string.wallet_integration_ratio, sum));
    }

    private void recharge() {
        // Disabled so a second tap cannot start another order before the stream ends.
        mBtSure.setEnabled(false);
        showSnackLoadingMessage(getString(R.string.recharge_credentials_ing));
        // Any type other than Alipay goes down the WeChat path.
        if (ALIPAY_ORDER_TYPE.equals(mType)) {
            rechargeWithAlipay();
        } else {
            rechargeWithWechat();
        }
    }

    /** Order -> Alipay (its stand-in answers unpaid) -> server check of a paid result -> user. */
    private void rechargeWithAlipay() {
        // The Alipay result is discarded and the user is fetched again. observeOn sits after
        // flatMap, so the callbacks below run on the main thread. doAfterTerminate turns the
        // button back on after either success or error, provided the amount is still above zero.
        mSubscription = mBillRepository.rechargeIntegrationWithAlipay(mActivity, mType, mAmount)
                .flatMap(verified -> mUserInfoRepository.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::refreshSureButton)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        showBalance(data);
                        showSnackSuccessMessage(getString(R.string.recharge_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An error with an empty message falls back to the generic network text.
                        showSnackErrorMessage(TextUtils.isEmpty(throwable.getMessage())
                                ? getString(R.string.err_net_not_work) : throwable.getMessage());
                    }
                });
    }


    /** Order -> WeChat's request; the answer comes back as event_wx_pay_result. */
    private void rechargeWithWechat() {
        // This stream ends when the order details arrive, not when the payment is done. The button
        // is therefore usable again while WeChat is still open.
        mSubscription = mBillRepository.getIntegrationWXPayStr(mType, mAmount)
                .doAfterTerminate(this::refreshSureButton)
                .subscribe(new BaseSubscribeForV2<BaseJsonV2<WXPayInfo>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<WXPayInfo> data) {
                        WXPayInfo payInfo = data.getData();
                        // The API is registered with the app id before sending, and the same id
                        // goes into the request.
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), UmengConfig.WEIXIN_APPID, true);
                        api.registerApp(UmengConfig.WEIXIN_APPID);
                        PayReq req = new PayReq();
                        req.appId = UmengConfig.WEIXIN_APPID;
                        // Each request field is copied from the server's order, including its
                        // sign.
                        req.partnerId = payInfo.getPartnerid();
                        req.prepayId = payInfo.getPrepayid();
                        req.packageValue = payInfo.getPackagestr();
                        req.nonceStr = payInfo.getNoncestr();
                        req.timeStamp = payInfo.getTimestamp();
                        req.sign = payInfo.getSign();
                        // sendReq returns false when the WeChat client cannot take the request.
                        if (!api.sendReq(req)) {
                            showSnackErrorMessage(getString(R.string.wallet_wechat_unavailable));
                        }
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

    @Subscriber(tag = "event_wx_pay_result")
    public void wxPayResult(WXPayResult result) {
        // In the WeChat SDK, 0 means paid and -2 means cancelled by the user. Any other code just
        // removes the loading snack.
        if (result.getCode() == 0) {
            // The balance is fetched again after a payment, and the success message shows without
            // waiting for that fetch.
            mSubscription = mUserInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                @Override
                protected void onSuccess(UserInfoBean data) {
                    showBalance(data);
                }
            });
            showSnackSuccessMessage(getString(R.string.recharge_success));
        } else if (result.getCode() == -2) {
            showSnackSuccessMessage(getString(R.string.recharge_cancle));
        } else {
            dismissSnackBar();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels whichever payment or balance stream was started last.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
