/*
 * Binds the main info fragment's header views with ButterKnife, using the same ids as the main
 * fragment's binding plus an add control. The constructor resolves each id in the inflated layout
 * and fails with the field name if an id is absent or, for typed lookups, if the view has the
 * wrong class. unbind clears every bound field and may be called only once.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.evratix.thinksnsplus.R;

public class MainInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live. unbind uses it both as the target and as the
   * already-cleared flag.
   */
  private MainInfoFragment fragment;

  @UiThread
  public MainInfoFragment_ViewBinding(MainInfoFragment target, View source) {
    this.fragment = target;

    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mTopBanner'", Banner.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_home_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.tvHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_top_search, "field 'tvHomeTopSearch'", TextView.class);
    target.mMainToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mMainToolbar'", Toolbar.class);
    target.mLlMainCoanter = Utils.findRequiredViewAsType(source, R.id.ll_main_contiaenr, "field 'mLlMainCoanter'", LinearLayout.class);
    target.mTopRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_homt_top_right, "field 'mTopRightIcon'", ImageView.class);
    // The add control is bound as a plain View, so any view type at that id is accepted.
    target.tvAdd = Utils.findRequiredView(source, R.id.layout_add, "field 'tvAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInfoFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind call throws instead of clearing the fields again.
    fragment = null;

    target.mStatusBarPlaceholder = null;
    target.mAppBarLayout = null;
    target.mTopBanner = null;
    target.mRvTopClassify = null;
    target.tvHomeTopSearch = null;
    target.mMainToolbar = null;
    target.mLlMainCoanter = null;
    target.mTopRightIcon = null;
    // Every field set in the constructor must also be nulled here, including tvAdd, or the
    // fragment keeps a stale view after its layout is gone.
    target.tvAdd = null;
  }
}
