/*
 * Connects the views of CreateCircleFragment's layout to its fields and sends clicks on the cover
 * image, the transparent overlay and the head container to the fragment's onViewClicked. The
 * constructor looks up every view by id and fails at once if a required view is missing or has the
 * wrong type. unbind reverses this: it clears every field and removes the three click listeners.
 * It may run only once per binding; a second call throws.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class CreateCircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreateCircleFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can
   * remove their listeners later.
   */
  private View ivCircleCoverView;

  private View vTransparentView;

  private View flCircleHeadContainerView;

  @UiThread
  public CreateCircleFragment_ViewBinding(final CreateCircleFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.mTvCircleCover = Utils.findRequiredViewAsType(source, R.id.tv_circle_cover, "field 'mTvCircleCover'", TextView.class);
    target.mTvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'mTvCircleHead'", TextView.class);
    // Looked up first as a plain View, then cast, because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_circle_cover, "field 'mIvCircleCover' and method 'onViewClicked'");
    target.mIvCircleCover = Utils.castView(view, R.id.iv_circle_cover, "field 'mIvCircleCover'", ImageView.class);
    ivCircleCoverView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another debounced click,
    // so a double tap does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image itself gets no listener; taps on it reach onViewClicked through its
    // container, bound below.
    target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_transparent, "field 'mVTransparent' and method 'onViewClicked'");
    target.mVTransparent = view;
    vTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlCircleCoverContainer = Utils.findRequiredViewAsType(source, R.id.fl_circle_cover_container, "field 'mFlCircleCoverContainer'", FrameLayout.class);
    target.mEtCircleTitle = Utils.findRequiredViewAsType(source, R.id.et_circle_title, "field 'mEtCircleTitle'", EditText.class);
    target.mEtCircleEnName = Utils.findRequiredViewAsType(source, R.id.et_circle_en_name, "field 'mEtCircleEnName'", EditText.class);
    target.mEtCircleNickName = Utils.findRequiredViewAsType(source, R.id.et_circle_nickname, "field 'mEtCircleNickName'", EditText.class);
    target.mEtCircleDesc = Utils.findRequiredViewAsType(source, R.id.et_circle_desc, "field 'mEtCircleDesc'", EditText.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mTvLimitLip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'mTvLimitLip'", TextView.class);
    // Bound as a plain View, with no cast, so any layout type for this id is accepted.
    target.mDvViewGroup = Utils.findRequiredView(source, R.id.ol_scroll, "field 'mDvViewGroup'");
    target.mCbCostTypeSwitch = Utils.findRequiredViewAsType(source, R.id.cb_cost_type_switch, "field 'mCbCostTypeSwitch'", CombinationButton.class);
    target.mCBPermissionSet = Utils.findRequiredViewAsType(source, R.id.cb_permission_set, "field 'mCBPermissionSet'", CombinationButton.class);
    target.mCbNeedAllow = Utils.findRequiredViewAsType(source, R.id.cb_need_allow, "field 'mCbNeedAllow'", CombinationButton.class);
    target.mCbNeedChatGroup = Utils.findRequiredViewAsType(source, R.id.cb_chat_group, "field 'mCbNeedChatGroup'", CombinationButton.class);
    target.mCbQuestion = Utils.findRequiredViewAsType(source, R.id.cb_questionnaire, "field 'mCbQuestion'", CombinationButton.class);
    target.mCbPrivateCircleSwitch = Utils.findRequiredViewAsType(source, R.id.cb_private_circle_switch, "field 'mCbPrivateCircleSwitch'", CombinationButton.class);
    target.mCbJoinCircleCostSwitch = Utils.findRequiredViewAsType(source, R.id.cb_join_circle_cost_switch, "field 'mCbJoinCircleCostSwitch'", CombinationButton.class);
    target.mlCircleJoinCost = Utils.findRequiredView(source, R.id.ll_circle_join_cost, "field 'mlCircleJoinCost'");
    target.mVJoinCircleCostSwitchTopLine = Utils.findRequiredView(source, R.id.v_join_circle_cost_switch_top_line, "field 'mVJoinCircleCostSwitchTopLine'");
    target.mEtJoinCirclePrice = Utils.findRequiredViewAsType(source, R.id.et_join_circle_price, "field 'mEtJoinCirclePrice'", EditText.class);
    target.mPriceGold = Utils.findRequiredViewAsType(source, R.id.tv_circle_gold, "field 'mPriceGold'", TextView.class);
    target.mRVCircleClassify = Utils.findRequiredViewAsType(source, R.id.rv_cirlce_classify, "field 'mRVCircleClassify'", RecyclerView.class);
    // Only a method is bound here, so no fragment field holds this container; the reference lives
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.fl_circle_head_container, "method 'onViewClicked'");
    flCircleHeadContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, this binding counts as unbound.
    this.target = null;

    // Nulling the fields lets the old view tree be freed once the fragment's view is destroyed,
    // even while the fragment itself lives on.
    target.mTvCircleCover = null;
    target.mTvCircleHead = null;
    target.mIvCircleCover = null;
    target.mIvCircleHead = null;
    target.mVTransparent = null;
    target.mFlCircleCoverContainer = null;
    target.mEtCircleTitle = null;
    target.mEtCircleEnName = null;
    target.mEtCircleNickName = null;
    target.mEtCircleDesc = null;
    target.mTvWarning = null;
    target.mTvLimitLip = null;
    target.mDvViewGroup = null;
    target.mCbCostTypeSwitch = null;
    target.mCBPermissionSet = null;
    target.mCbNeedAllow = null;
    target.mCbNeedChatGroup = null;
    target.mCbQuestion = null;
    target.mCbPrivateCircleSwitch = null;
    target.mCbJoinCircleCostSwitch = null;
    target.mlCircleJoinCost = null;
    target.mVJoinCircleCostSwitchTopLine = null;
    target.mEtJoinCirclePrice = null;
    target.mPriceGold = null;
    target.mRVCircleClassify = null;

    // Listeners are detached so the retained views no longer call into the fragment.
    ivCircleCoverView.setOnClickListener(null);
    ivCircleCoverView = null;
    vTransparentView.setOnClickListener(null);
    vTransparentView = null;
    flCircleHeadContainerView.setOnClickListener(null);
    flCircleHeadContainerView = null;
  }
}
