/*
 * Looks up twelve views of CoinsFragment's layout by resource id and stores each in a field of the
 * fragment, then clears those fields again in unbind. The constructor must run on the UI thread
 * with the fragment's inflated root view before the fields are used.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.thinksnsplus.R;

public class CoinsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CoinsFragment target;

  @UiThread
  public CoinsFragment_ViewBinding(CoinsFragment target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the given class;
    // a missing id or a wrong type throws IllegalStateException, with a message that names the
    // field from the quoted string.
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mTvToolbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_left, "field 'mTvToolbarRightLeft'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mTvToolbarLeft'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'mCoins'", LinearLayout.class);
    target.mIvBgView = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvBgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsFragment target = this.target;
    // Calling unbind twice fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor stops the fragment from holding views once they
    // are discarded; a field added to the constructor needs a matching line here.
    target.mTvCoins = null;
    target.mTvWithdraw = null;
    target.mTvRecharge = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarRight = null;
    target.mTvToolbarRightLeft = null;
    target.mTvToolbarLeft = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mCoins = null;
    target.mIvBgView = null;
  }
}
