/*
 * Binds the version-two send-dynamic fragment's views into its fields from an inflated layout. The
 * constructor looks up every view at once: photo and topic lists, title and content inputs, toll
 * controls, topic, at-user and circle buttons, and the forward-content container. It must run on
 * the UI thread. Unlike the toll binding, it registers no listeners, so unbind only nulls the
 * fields, and a second unbind call throws.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class SendDynamicV2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its nullness is the only record that unbind already
   * ran.
   */
  private SendDynamicV2Fragment target;

  @UiThread
  public SendDynamicV2Fragment_ViewBinding(SendDynamicV2Fragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of a different class throws during
    // binding, so the layout must supply all of them.
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mRvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRvTopicList'", RecyclerView.class);
    // Plain divider views are bound as View with no cast, so their layout type may change freely.
    target.mLineTopicBottom = Utils.findRequiredView(source, R.id.line_toipic_bottom, "field 'mLineTopicBottom'");
    // Project-specific widget classes are cast here; the layout must declare these exact types or
    // a subclass, otherwise binding fails.
    target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
    target.mVLineTitle = Utils.findRequiredView(source, R.id.v_line_title, "field 'mVLineTitle'");
    target.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mTvToll = Utils.findRequiredViewAsType(source, R.id.tv_toll, "field 'mTvToll'", CombinationButton.class);
    // The resource id and field name differ, so searching by field name alone will not find this
    // view in the layout.
    target.mLLToll = Utils.findRequiredViewAsType(source, R.id.send_dynamic_ll_toll, "field 'mLLToll'", LinearLayout.class);
    target.mLlSendDynamic = Utils.findRequiredViewAsType(source, R.id.ll_send_dynamic, "field 'mLlSendDynamic'", LinearLayout.class);
    target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mTvWordsLimit = Utils.findRequiredViewAsType(source, R.id.tv_word_limit, "field 'mTvWordsLimit'", TextView.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTollLine = Utils.findRequiredView(source, R.id.v_line_toll, "field 'mTollLine'");
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'mTvAddTopic'", CombinationButton.class);
    target.mTvAtUser = Utils.findRequiredViewAsType(source, R.id.tv_at_user, "field 'mTvAtUser'", CombinationButton.class);
    // Bound from tv_add, which the code uses as the add-circle control.
    target.mTvAddCircle = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAddCircle'", TextView.class);
    target.mVLineCircleTop = Utils.findRequiredView(source, R.id.v_line_circle_top, "field 'mVLineCircleTop'");
    // Use the id fl_froward_content as it stands; renaming it in the layout alone breaks this
    // lookup.
    target.mFlForwardContainer = Utils.findRequiredViewAsType(source, R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDynamicV2Fragment target = this.target;
    // Guards against a repeated unbind, which would otherwise write nulls through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the view hierarchy; after this,
    // code in the fragment that touches these fields sees null.
    target.mRvPhotoList = null;
    target.mRvTopicList = null;
    target.mLineTopicBottom = null;
    target.mEtDynamicTitle = null;
    target.mVLineTitle = null;
    target.mEtDynamicContent = null;
    target.mTvToll = null;
    target.mLLToll = null;
    target.mLlSendDynamic = null;
    target.mTvChooseTip = null;
    target.mTvWordsLimit = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mEtInput = null;
    target.mTollLine = null;
    target.mCustomMoney = null;
    target.mTvAddTopic = null;
    target.mTvAtUser = null;
    target.mTvAddCircle = null;
    target.mVLineCircleTop = null;
    target.mFlForwardContainer = null;
  }
}
