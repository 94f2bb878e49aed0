/*
 * Wires the views of IntegrationRechargeFragment's recharge screen into the fragment's fields and
 * nulls them all in unbind: toolbar parts, the amount chooser, two payment-option rows with their
 * check labels, an input field and a confirm button. The constructor takes the fragment and its
 * inflated root view and must run on the UI thread before the fields are used; unbind may be
 * called only once per binding.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

/**
 * Declared final, so no subclass can add to unbind.
 */
public final class IntegrationRechargeFragment_ViewBinding implements Unbinder {
  private IntegrationRechargeFragment target;

  @UiThread
  public IntegrationRechargeFragment_ViewBinding(IntegrationRechargeFragment target, View source) {
    this.target = target;

    // The field mTvMineIntegration is filled from the tv_recharge_ratio id; because the field and
    // id names differ, a layout change has to follow the id, not the field name.
    target.mTvMineIntegration = Utils.findRequiredViewAsType(source, R.id.tv_recharge_ratio, "field 'mTvMineIntegration'", TextView.class);
    target.mTvRechargeRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
    // Each id must exist in the layout under source, or construction throws IllegalStateException.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mChooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'mChooseView'", SingleChooseView.class);
    target.mLlRechargeChooseMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_recharge_choose_money_item, "field 'mLlRechargeChooseMoneyItem'", LinearLayout.class);
    target.mLlWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'mLlWxPay'", LinearLayout.class);
    // Unlike the other lookups, this one keeps the plain View type with no cast, so any view class
    // may carry the v_pay_spacing id in the layout.
    target.vPaySpacing = Utils.findRequiredView(source, R.id.v_pay_spacing, "field 'vPaySpacing'");
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'mLlAliPay'", LinearLayout.class);
    target.mCkWxPay = Utils.findRequiredViewAsType(source, R.id.ck_wxpay, "field 'mCkWxPay'", TextView.class);
    target.mCkAliPay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'mCkAliPay'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", Button.class);
  }

  @Override
  public void unbind() {
    IntegrationRechargeFragment target = this.target;
    // A second unbind call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields set in the constructor are cleared, so the fragment keeps no reference
    // into the discarded view tree.
    target.mTvMineIntegration = null;
    target.mTvRechargeRule = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
    target.mChooseView = null;
    target.mLlRechargeChooseMoneyItem = null;
    target.mLlWxPay = null;
    target.vPaySpacing = null;
    target.mLlAliPay = null;
    target.mCkWxPay = null;
    target.mCkAliPay = null;
    target.mEtInput = null;
    target.mBtSure = null;
  }
}
