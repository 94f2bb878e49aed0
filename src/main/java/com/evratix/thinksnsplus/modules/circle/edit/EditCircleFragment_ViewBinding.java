/*
 * Binds the edit-circle fragment's fields to views found in source, and wires three views (cover,
 * save and the head container) to the fragment's onViewClicked. unbind undoes this: it clears
 * every bound field and the three click listeners, and it may run only once. The clicked views are
 * kept in fields of their own so unbind can detach their listeners. The cover is both a field and
 * a click target, while save and the head container are click targets only.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.view.View;
import android.widget.EditText;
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

/**
 * Butter Knife binding of the edit-circle form. Each findRequired call throws if the id is
 * missing from the layout or the view has the wrong type.
 */
public class EditCircleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind throw.
   */
  private EditCircleFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment has no field for this view.
   */
  private View ivSaveView;

  /**
   * Same view as target.mIvCircleCover, kept here so its listener can be removed after the
   * fragment's field is cleared.
   */
  private View ivCircleCoverView;

  private View flCircleHeadContainerView;

  @UiThread
  public EditCircleFragment_ViewBinding(final EditCircleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found, stored in its own field, then given a listener.
    View view;
    target.mCbPrivateCircleSwitch = Utils.findRequiredViewAsType(source, R.id.cb_private_circle_switch, "field 'mCbPrivateCircleSwitch'", CombinationButton.class);
    target.mCbJoinCircleCostSwitch = Utils.findRequiredViewAsType(source, R.id.cb_join_circle_cost_switch, "field 'mCbJoinCircleCostSwitch'", CombinationButton.class);
    target.mVJoinCircleCostSwitchTopLine = Utils.findRequiredView(source, R.id.v_join_circle_cost_switch_top_line, "field 'mVJoinCircleCostSwitchTopLine'");
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
    target.mTvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'mTvCircleHead'", TextView.class);
    // The description names both the field and the method, so an error for this id mentions both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_circle_cover, "field 'mIvCircleCover' and method 'onViewClicked'");
    target.mIvCircleCover = Utils.castView(view, R.id.iv_circle_cover, "field 'mIvCircleCover'", ImageView.class);
    ivCircleCoverView = view;
    // A click that arrives before the main thread has re-enabled the debouncing listeners is
    // dropped, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onViewClicked, which has to tell them apart by the view it
        // gets.
        target.onViewClicked(p0);
      }
    });
    target.mEtCircleTitle = Utils.findRequiredViewAsType(source, R.id.et_circle_title, "field 'mEtCircleTitle'", EditText.class);
    target.mEtCircleEnName = Utils.findRequiredViewAsType(source, R.id.et_circle_en_name, "field 'mEtCircleEnName'", EditText.class);
    target.mEtCircleNickName = Utils.findRequiredViewAsType(source, R.id.et_circle_nickname, "field 'mEtCircleNickName'", EditText.class);
    target.mEtCircleDesc = Utils.findRequiredViewAsType(source, R.id.et_circle_desc, "field 'mEtCircleDesc'", EditText.class);
    target.mTvLimitLip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'mTvLimitLip'", TextView.class);
    target.mRVCircleClassify = Utils.findRequiredViewAsType(source, R.id.rv_cirlce_classify, "field 'mRVCircleClassify'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_user_nums, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check, like the other findRequiredView fields.
    target.mDvViewGroup = Utils.findRequiredView(source, R.id.ol_scroll, "field 'mDvViewGroup'");
    target.mCbCostTypeSwitch = Utils.findRequiredViewAsType(source, R.id.cb_cost_type_switch, "field 'mCbCostTypeSwitch'", CombinationButton.class);
    target.mPriceGold = Utils.findRequiredViewAsType(source, R.id.tv_circle_gold, "field 'mPriceGold'", TextView.class);
    target.mCBPermissionSet = Utils.findRequiredViewAsType(source, R.id.cb_permission_set, "field 'mCBPermissionSet'", CombinationButton.class);
    target.mCbChatGroup = Utils.findRequiredViewAsType(source, R.id.cb_chat_group, "field 'mCbChatGroup'", CombinationButton.class);
    target.mCbQuestionnaire = Utils.findRequiredViewAsType(source, R.id.cb_questionnaire, "field 'mCbQuestionnaire'", CombinationButton.class);
    target.mTvCircleUserNums = Utils.findRequiredViewAsType(source, R.id.tv_circle_user_nums, "field 'mTvCircleUserNums'", TextView.class);
    target.mCbNeedAllow = Utils.findRequiredViewAsType(source, R.id.cb_need_allow, "field 'mCbNeedAllow'", CombinationButton.class);
    target.mlCircleJoinCost = Utils.findRequiredView(source, R.id.ll_circle_join_cost, "field 'mlCircleJoinCost'");
    target.mEtJoinCirclePrice = Utils.findRequiredViewAsType(source, R.id.et_join_circle_price, "field 'mEtJoinCirclePrice'", EditText.class);
    target.mTvCircleCover = Utils.findRequiredViewAsType(source, R.id.tv_circle_cover, "field 'mTvCircleCover'", TextView.class);
    target.mVTransparent = Utils.findRequiredView(source, R.id.v_transparent, "field 'mVTransparent'");
    // No fragment field: only the click is bound.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_circle_head_container, "method 'onViewClicked'");
    flCircleHeadContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditCircleFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, then clears the fragment's fields through the local
    // copy.
    this.target = null;

    // Every bound field is set to null, so the fragment keeps no references to these views.
    target.mCbPrivateCircleSwitch = null;
    target.mCbJoinCircleCostSwitch = null;
    target.mVJoinCircleCostSwitchTopLine = null;
    target.mTvWarning = null;
    target.mIvCircleHead = null;
    target.mTvCircleHead = null;
    target.mIvCircleCover = null;
    target.mEtCircleTitle = null;
    target.mEtCircleEnName = null;
    target.mEtCircleNickName = null;
    target.mEtCircleDesc = null;
    target.mTvLimitLip = null;
    target.mRVCircleClassify = null;
    target.mRecyclerView = null;
    target.mDvViewGroup = null;
    target.mCbCostTypeSwitch = null;
    target.mPriceGold = null;
    target.mCBPermissionSet = null;
    target.mCbChatGroup = null;
    target.mCbQuestionnaire = null;
    target.mTvCircleUserNums = null;
    target.mCbNeedAllow = null;
    target.mlCircleJoinCost = null;
    target.mEtJoinCirclePrice = null;
    target.mTvCircleCover = null;
    target.mVTransparent = null;

    // Listeners are removed from the views themselves, because the views may outlive this binding.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivCircleCoverView.setOnClickListener(null);
    ivCircleCoverView = null;
    flCircleHeadContainerView.setOnClickListener(null);
    flCircleHeadContainerView = null;
  }
}
