/*
 * Runs the screen for editing an existing circle: it fills a form from the circle passed in the
 * arguments, lets the user change fields, images, switches and category, and hands everything to
 * the presenter when the right toolbar button is pressed. Click and text streams from RxBinding
 * feed small handlers that flip shared boolean state (privateCircle, joinCost, needAudit,
 * chatGroup) and mirror it on the switch icons, so the fields are the source of truth for saving.
 * The join-price watcher and the private switch both write needAudit. A successful save, reported
 * through the timed-out success snackbar, copies the form back into the same circle object and
 * returns it to the caller as the activity result.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.common.utils.recycleviewdecoration.TGridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleConfigBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.circle.create.CircleCreateCategoryAdapter;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnaireActivity;
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListAdapter;
import com.evratix.thinksnsplus.modules.circle.edit.members.MembersListActivity;
import com.evratix.thinksnsplus.modules.circle.permission.PermissionActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the contract's view side and receives picked images through the photo selector
 * callback, so image results arrive in getPhotoSuccess rather than through the normal fragment
 * flow.
 */
public class EditCircleFragment extends TSFragment<EditCircleContract.Presenter> implements EditCircleContract.View, PhotoSelectorImpl.IPhotoBackListener {

    public static final String bundleRequestCodeKey = "bundle_request_code";
    /**
     * Argument flag checked in onPrivateSwitchClick; when it is false and the circle is not
     * already hidden, turning the circle private is refused with a snackbar.
     */
    public static final String bundleCanCreatePrivateCircleKey = "bundle_request_can_create_private_circle";
    @BindView(R.id.cb_private_circle_switch)
    public CombinationButton mCbPrivateCircleSwitch;
    @BindView(R.id.cb_join_circle_cost_switch)
    public CombinationButton mCbJoinCircleCostSwitch;
    @BindView(R.id.v_join_circle_cost_switch_top_line)
    public View mVJoinCircleCostSwitchTopLine;
    @BindView(R.id.tv_warning)
    public TextView mTvWarning;

    @BindView(R.id.iv_circle_head)
    public ImageView mIvCircleHead;
    @BindView(R.id.tv_circle_head)
    public TextView mTvCircleHead;
    @BindView(R.id.iv_circle_cover)
    public ImageView mIvCircleCover;
    @BindView(R.id.et_circle_title)
    public EditText mEtCircleTitle;
    @BindView(R.id.et_circle_en_name)
    public EditText mEtCircleEnName;
    @BindView(R.id.et_circle_nickname)
    public EditText mEtCircleNickName;
    @BindView(R.id.et_circle_desc)
    public EditText mEtCircleDesc;
    @BindView(R.id.tv_limit_tip)
    public TextView mTvLimitLip;
    @BindView(R.id.rv_cirlce_classify)
    public RecyclerView mRVCircleClassify;
    @BindView(R.id.rv_circle_user_nums)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ol_scroll)
    public View mDvViewGroup;
    @BindView(R.id.cb_cost_type_switch)
    public CombinationButton mCbCostTypeSwitch;
    @BindView(R.id.tv_circle_gold)
    public TextView mPriceGold;
    @BindView(R.id.cb_permission_set)
    public CombinationButton mCBPermissionSet;//权限设置
    @BindView(R.id.cb_chat_group)
    public CombinationButton mCbChatGroup;//创建群聊
    @BindView(R.id.cb_questionnaire)
    public CombinationButton mCbQuestionnaire;//圈子问卷
    @BindView(R.id.tv_circle_user_nums)
    public TextView mTvCircleUserNums;//用户列表
    @BindView(R.id.cb_need_allow)
    public CombinationButton mCbNeedAllow;//是否需要审核
    @BindView(R.id.ll_circle_join_cost)
    public View mlCircleJoinCost;//开启私密加入费用
    @BindView(R.id.et_join_circle_price)
    public EditText mEtJoinCirclePrice;
    @BindView(R.id.tv_circle_cover)
    public TextView mTvCircleCover;
    @BindView(R.id.v_transparent)
    public View mVTransparent;
    private boolean needAudit;//加入是否需要审核
    private boolean privateCircle;//是否是私密圈子
    private boolean joinCost;//是否开启加入费用
    private boolean chatGroup;//是否创建创建群聊
    /**
     * A value above zero means a questionnaire is attached; setRightClick sends questionnaireId >
     * 0 as the on/off flag alongside the id itself.
     */
    private long questionnaireId;
    /**
     * Set to false by the head-image click and read by showPhotoPopup and getPhotoSuccess to
     * decide which image view and tag a picked photo goes to.
     */
    private boolean isCover;
    private ActionPopupWindow photoPopup;
    private ActionPopupWindow costTypePopup;
    /**
     * Null means no permission chosen, which blanks the permission row's right text; otherwise it
     * is matched against the configured permission values.
     */
    private String publishPermission;
    private PhotoSelectorImpl photoSelector;
    private Subscription keyboardSubscription;
    private List<CircleCategoryBean> categories = new ArrayList<>();
    private CircleCreateCategoryAdapter categoryAdapter;
    /**
     * Index into categories of the chosen item, with -1 meaning none; used on save to copy the
     * chosen category back into the circle.
     */
    private int selectedCategoryIndex = -1;
    private int categoryId;//分类id
    /**
     * The circle being edited, read from the "topic" argument; the save path mutates this same
     * object and returns it.
     */
    private CircleListBean circle;

    /**
     * 1 selects the gold currency name, any other value the point coupon label, as applied by
     * setCostType.
     */
    private int costType = 1;// 默认钱币类型


    /**
     * Reports whether the soft keyboard is up by comparing the hidden part of the root view
     * against a third of the window height; before the view is bound it answers false.
     */
    private Observable<Boolean> isKeyboardShowing(Void v) {
        if (mDvViewGroup == null) {
            return Observable.just(false);
        }
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        mDvViewGroup.getWindowVisibleDisplayFrame(r);
        // The gap between the root height and the visible frame's bottom is taken as the keyboard
        // height; for example a 1920 root with a visible bottom of 1100 leaves 820, which beats a
        // third of a 1920 window (about 640), so true is emitted.
        return Observable.just(mDvViewGroup.getRootView().getHeight() - r.bottom > UIUtils.getWindowHeight(getContext()) * 0.33333334f);
    }

    private void onPermissionClick(Void aVoid) {
        PermissionActivity.start(mActivity, publishPermission, circle);
    }

    /**
     * The members screen receives the same circle object under the "circle" key.
     */
    private void onMembersClick(Void aVoid) {
        Intent intent = new Intent(mActivity, MembersListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("circle", circle);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private void onCostTypeClick(Void aVoid) {
        showCostTypePopup();
    }

    /**
     * A public circle with price 0 toggles freely; a private circle at price 0, or any circle
     * priced at 5, returns early because the price watcher owns the audit state in those cases.
     */
    private void onNeedAllowClick(Void aVoid) {
        if (getJoinPrice() > 0 || (privateCircle && getJoinPrice() == 0)) {
            return;
        }
        needAudit = !needAudit;
        mCbNeedAllow.setRightImage(needAudit ? R.mipmap.ico_open : R.mipmap.ico_close);
    }

    private void onChatGroupClick(Void aVoid) {
        // Nothing toggles before a circle is loaded or once the circle already has an IM group.
        if (circle == null || circle.getIsJoinIm()) {
            return;
        }
        chatGroup = !chatGroup;
        mCbChatGroup.setRightImage(chatGroup ? R.mipmap.ico_open : R.mipmap.ico_close);

    }

    private void onQuestionnaireClick(Void aVoid) {
        if (circle == null) {
            return;
        }
        // Launches with the current questionnaireId so the other screen can show it; the chosen id
        // returns through onActivityResult under this request code.
        CreateQuestionnaireActivity.Companion.start(mActivity, questionnaireId, questionnaireRequestCode);
    }

    /**
     * Matched in onActivityResult to pick up the returned questionnaire id.
     */
    private static final int questionnaireRequestCode = 1996;//调用选择问卷

    private void onPrivateSwitchClick(Void aVoid) {
        // Allowed when the circle is already hidden, when there are no arguments, or when the
        // caller passed the can-create-private flag as true.
        if ("hidden".equals(circle.getVisible())
                || getArguments() == null
                || getArguments().getBoolean(bundleCanCreatePrivateCircleKey)) {
            privateCircle = !privateCircle;
            mCbPrivateCircleSwitch.setRightImage(privateCircle ? R.mipmap.ico_open : R.mipmap.ico_close);
            mCbJoinCircleCostSwitch.setVisibility(privateCircle ? View.VISIBLE : View.GONE);
            mVJoinCircleCostSwitchTopLine.setVisibility(privateCircle ? View.VISIBLE : View.GONE);
            // Leaving private mode also closes the join-cost switch and row, since a join fee is
            // shown only for private circles.
            if (!privateCircle) {
                joinCost = false;
                mCbJoinCircleCostSwitch.setRightImage(R.mipmap.ico_close);
                mlCircleJoinCost.setVisibility(View.GONE);
                // Setting the text fires the price watcher, which sees 0 and turns audit back on.
                mEtJoinCirclePrice.setText("0");
            } else {
                // A newly private circle starts with joining set to need approval.
                needAudit = true;
                mCbNeedAllow.setRightImage(R.mipmap.ico_open);
            }
        } else {
            showSnackErrorMessage(getString(R.string.can_not_create_private_circle_tip));
        }
    }

    private void onJoinCostSwitchClick(Void aVoid) {
        joinCost = !joinCost;
        mCbJoinCircleCostSwitch.setRightImage(joinCost ? R.mipmap.ico_open : R.mipmap.ico_close);
        mlCircleJoinCost.setVisibility(joinCost ? View.VISIBLE : View.GONE);
        // Closing the fee resets the price to "0", which through the price watcher turns audit on.
        if (!joinCost) {
            mEtJoinCirclePrice.setText("0");
        }
    }

    /**
     * Strips leading zeros from the typed price and keeps needAudit in step with it; empty text is
     * ignored, so clearing the field leaves the audit state as it was.
     */
    private void onJoinPriceTextChanged(TextViewAfterTextChangeEvent event) {
        if (TextUtils.isEmpty(event.editable())) {

            return;
        }
        // Typing "05" rewrites the field to "5"; that setText fires this handler again with "5",
        // which then takes the else branch, so "007" takes two passes down to "7", while a lone
        // "0" is kept.
        if (event.editable().toString().startsWith("0") && event.editable().toString().length() > 1) {
            String content = event.editable().toString().substring(1);
            mEtJoinCirclePrice.setText(content);
            mEtJoinCirclePrice.setSelection(content.length());
        } else {
            //价格大于0时不需要审核，为0时需要审核
            if (getJoinPrice() > 0) {
                needAudit = false;
                mCbNeedAllow.setRightImage(R.mipmap.ico_close);
            } else if (getJoinPrice() == 0) {
                needAudit = true;
                mCbNeedAllow.setRightImage(R.mipmap.ico_open);
            }
        }
    }

    /**
     * 从相册选取
     */
    private void onPickFromAlbum() {
        // Asks the selector for at most one photo; the result arrives in getPhotoSuccess.
        photoSelector.getPhotoListFromSelector(1, null);
        photoPopup.hide();
    }

    /**
     * 拍照
     */
    private void onPickFromCamera() {
        photoSelector.getPhotoFromCamera(null);
        photoPopup.hide();
    }

    /**
     * 取消
     */
    private void onPickCancel() {
        photoPopup.hide();
    }

    /**
     * The Bundle should carry the circle under "topic" and may carry
     * bundleCanCreatePrivateCircleKey.
     */
    public static EditCircleFragment newInstance(Bundle args) {
        EditCircleFragment fragment = new EditCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mTvWarning.setText(new SpannableStringBuilder(getString(R.string.create_circle_warning)));

        // This subscription is not tied to the lifecycle, so it is kept in a field and
        // unsubscribed in onDestroyView.
        keyboardSubscription = RxView.globalLayouts(mDvViewGroup)
                .flatMap(this::isKeyboardShowing)
                .debounce(getResources().getInteger(android.R.integer.config_mediumAnimTime), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    clearFocusIfKeyboardHidden(aBoolean);
                });
        // 标题非空监听
        RxTextView
                .textChanges(mEtCircleTitle)
                .compose(this.bindToLifecycle())
                .subscribe(this::onTitleTextChanged);
        // 描述非空监听
        RxTextView
                .textChanges(mEtCircleDesc)
                .compose(this.bindToLifecycle())
                .subscribe(this::onDescTextChanged);

        // The circle must be bound before the categories load, because getCategorySuccess uses
        // circle to preselect the current category.
        if (getArguments() != null) {
            circle = getArguments().getParcelable("topic");
            if (circle != null) {
                bindCircleData(circle);
            }
        }
        initCategoryList();
        // The adapter is always created first, since getCategorySuccess calls notifyDataSetChanged
        // on it; the server request is skipped when the list already holds items.
        if (categories.isEmpty()) mPresenter.getCircleCategory();
    }


    /**
     * When the keyboard goes away, focus is dropped from the title and description so neither
     * field keeps a cursor with no keyboard.
     */
    private void clearFocusIfKeyboardHidden(boolean keyboardVisible) {
        if (!keyboardVisible && mEtCircleDesc != null && mEtCircleTitle != null) {
            if (mEtCircleDesc.hasFocus()) {
                mEtCircleDesc.clearFocus();
            }
            if (mEtCircleTitle != null && mEtCircleTitle.hasFocus()) {
                mEtCircleTitle.clearFocus();
            }
        }
    }

    private void onTitleTextChanged(CharSequence charSequence) {
        boolean editMode = getModifyCircle() != null;
        boolean allHasContent;
        if (editMode) {
            allHasContent = !TextUtils.isEmpty(charSequence) &&
                    !getModifyCircle().getName().equals(mEtCircleTitle.getText().toString().trim());
        } else {
            allHasContent = !TextUtils.isEmpty(charSequence) &&
                    !TextUtils.isEmpty(mEtCircleDesc.getText().toString().trim()) &&
                    !TextUtils.isEmpty((String) mTvCircleHead.getTag()) &&
                    !TextUtils.isEmpty((String) mTvCircleCover.getTag());
        }
    }

    private void onDescTextChanged(CharSequence charSequence) {
        // The counter shows typed length over the configured maximum, for instance 12 typed
        // characters shows "12/" followed by that maximum.
        mTvLimitLip.setText(charSequence.length() + "/" + getResources().getInteger(R.integer.circle_introduce_input_max_size));

        boolean editMode = getModifyCircle() != null;
        boolean allHasContent;
        if (editMode) {
            allHasContent = !TextUtils.isEmpty(charSequence) &&
                    !getModifyCircle().getDesc().equals(mEtCircleDesc.getText().toString().trim());
        } else {
            allHasContent = !TextUtils.isEmpty(charSequence) &&
                    !TextUtils.isEmpty(mEtCircleTitle.getText().toString().trim()) &&
                    !TextUtils.isEmpty((String) mTvCircleHead.getTag()) &&
                    !TextUtils.isEmpty((String) mTvCircleCover.getTag());
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // An empty result leaves the current image and tag untouched.
        if (photoList.isEmpty()) {
            return;
        }
        // The picked URL is stored as the label's tag; setRightClick and the save path read these
        // tags, so an image that was not re-picked sends whatever the tag holds.
        if (isCover) {
            mTvCircleCover.setVisibility(View.GONE);
            mTvCircleCover.setTag(photoList.get(0).getImgUrl());
            Glide.with(mActivity)
                    .load(photoList.get(0).getImgUrl())
                    .into(mIvCircleCover);
        } else {
            mTvCircleHead.setVisibility(View.GONE);
            mTvCircleHead.setTag(photoList.get(0).getImgUrl());
            Glide.with(mActivity)
                    .load(photoList.get(0).getImgUrl())
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into(mIvCircleHead);
        }
    }

    @Override
    public void getPhotoFailure(String errorMsg) {

    }

    @Override
    public void getCategorySuccess(List<CircleCategoryBean> result) {
        // The list object is shared with the adapter, so it is cleared and refilled in place
        // rather than replaced.
        categories.clear();
        categories.addAll(result);
        if (circle != null) {
            if (circle.getCategory() != null) {
                for (int i = 0; i < categories.size(); i++) {
                    // Matching is by id; the loop stops at the first match, and when nothing
                    // matches selectedCategoryIndex stays as it was.
                    if (categories.get(i).getId() == circle.getCategory().getId()) {
                        selectedCategoryIndex = i;
                        categoryId = categories.get(i).getId();
                        categories.get(i).setChoosed(true);
                        break;
                    }
                }
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }


    /**
     * 绑定编辑圈子界面的数据
     *
     * @param topicDetailBean 圈子数据
     */
    private void bindCircleData(CircleListBean topicDetailBean) {
        // Fills every form field from the circle; the logo and cover are only displayed, their
        // tags stay unset, so the save path keeps the old URLs unless a new image is picked.
        setCostType(topicDetailBean.getType());

        // Prefers the plain URL string, then the URL of the image object, then "" when both are
        // missing; the cover URL follows the same order.
        String topicUrl = TextUtils.isEmpty(topicDetailBean.getLogoUrl()) ? topicDetailBean.getLogo() == null ? "" : topicDetailBean.getLogo().getUrl() : topicDetailBean.getLogoUrl();
        String coverUrl = TextUtils.isEmpty(topicDetailBean.getBgUrl()) ? topicDetailBean.getBg() == null ? "" : topicDetailBean.getBg().getUrl() : topicDetailBean.getBgUrl();
        Glide.with(mActivity)
                .load(topicUrl)
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .into(mIvCircleHead);
        // On first binding the cover label moves to the bottom-left corner with spacing margins
        // and loses its text and icons, so it no longer overlays the loaded image as a placeholder
        // prompt.
        if (mVTransparent.getVisibility() == View.GONE) {
            mVTransparent.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvCircleCover.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_large);
            mTvCircleCover.setText("");
            mTvCircleHead.setText("");
            mTvCircleCover.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        setToolBarLeftImage(R.mipmap.topbar_back);
        // Read from the circle field; bindCircleData is called with that same object, so this
        // matches topicDetailBean.
        questionnaireId = circle.getQuestionnaire_id();
        mEtCircleEnName.setText(topicDetailBean.getEn_name());
        mEtCircleNickName.setText(topicDetailBean.getNickname());
        mEtCircleTitle.setText(topicDetailBean.getName());
        mEtCircleTitle.setSelection(mEtCircleTitle.getText().length());
        mEtCircleDesc.setText(topicDetailBean.getDesc());
        // The counter shows "length/max" for the loaded description.
        mTvLimitLip.setText(topicDetailBean.getDesc().length() + "/" + getResources().getInteger(R.integer.circle_introduce_input_max_size));
        mTvCircleUserNums.setText(getString(R.string.circle_user_nums_format, topicDetailBean.getFollowers_count()));
        publishPermission = topicDetailBean.getPublish_permission();
        refreshPermissionText();
        refreshQuestionnaireSwitch();
        // Only "need-audit" turns the switch on here; any other join mode leaves needAudit as
        // already set.
        if ("need-audit".equals(topicDetailBean.getJoin_mode())) {
            needAudit = true;
            mCbNeedAllow.setRightImage(R.mipmap.ico_open);
        }
        if (topicDetailBean.getCategory() != null) {
            categoryId = topicDetailBean.getCategory().getId();
        }
        // Only a hidden circle shows the fee switch, and the fee row is opened and filled only
        // when its expense is above zero.
        if ("hidden".equals(topicDetailBean.getVisible())) {
            privateCircle = true;
            mCbPrivateCircleSwitch.setRightImage(R.mipmap.ico_open);
            mCbJoinCircleCostSwitch.setVisibility(View.VISIBLE);
            mVJoinCircleCostSwitchTopLine.setVisibility(View.VISIBLE);
            if (topicDetailBean.getExpense() > 0) {
                mlCircleJoinCost.setVisibility(View.VISIBLE);
                joinCost = true;
                mCbJoinCircleCostSwitch.setRightImage(R.mipmap.ico_open);
                mEtJoinCirclePrice.setText(String.valueOf(topicDetailBean.getExpense()));
            }
        }
    }

    /**
     * Shows the intro text of the configured permission whose value equals publishPermission; if
     * the config is missing or no entry matches, the row keeps its previous text.
     */
    private void refreshPermissionText() {
        if (publishPermission != null) {
            if (SystemRepository.getCircleConfig() != null) {
                for (CircleConfigBean.PermissionBean bean : SystemRepository.getCircleConfig().getPublish_permissions()) {
                    if (publishPermission.equals(bean.getValue())) {
                        mCBPermissionSet.setRightText(bean.getIntro());
                        break;
                    }
                }
            }
        } else {
            mCBPermissionSet.setRightText("");
        }
    }

    /**
     * Stores the type sent with the save request and updates both the switch and the price unit
     * label.
     */
    private void setCostType(int type) {
        costType = type;
        if (1 == type) {
            mCbCostTypeSwitch.setRightText(SystemRepository.getGoldName(getContext()));
            mPriceGold.setText(SystemRepository.getGoldName(getContext()));
        } else {
            mCbCostTypeSwitch.setRightText(getString(R.string.point_coupon));
            mPriceGold.setText(getString(R.string.point_coupon));
        }
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.circle_detail_info);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    public void setRightClick() {
        // Sends the full form state; the head and cover tags are null unless an image was picked,
        // and questionnaireId > 0 doubles as the questionnaire on/off flag.
        mPresenter.editCircle(costType, mEtCircleTitle.getText().toString().trim(),
                mEtCircleEnName.getText().toString().trim(),
                mEtCircleNickName.getText().toString().trim(),
                mEtCircleDesc.getText().toString().trim(),
                (String) mTvCircleHead.getTag(),
                (String) mTvCircleCover.getTag(),
                publishPermission,
                privateCircle,
                joinCost,
                needAudit,
                getJoinPrice(),
                categoryId,
                questionnaireId > 0,
                questionnaireId,
                chatGroup);
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // Built with module argument 2 here; showPhotoPopup rebuilds it before each pick with an
        // argument chosen from isCover.
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 2))
                .build()
                .photoSelectorImpl();

        // The publish-permission row is visible only to users allowed to set it.
        mCBPermissionSet.setVisibility(TSUerPerMissonUtil.getInstance().canSetCirclePublishPermission() ? View.VISIBLE : View.GONE);

        mCBPermissionSet.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mCbNeedAllow.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mCbPrivateCircleSwitch.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mCbJoinCircleCostSwitch.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mCbChatGroup.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mCbQuestionnaire.getCombinedButtonLeftText().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        bindClicks();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_edit_circle;
    }


    /**
     * Non-null once a circle is bound; the save path dereferences it without a check.
     */
    @Override
    public CircleListBean getModifyCircle() {
        return circle;
    }

    // get join_circle_cost
    private int getJoinPrice() {
        // Empty text and text that is not a whole number both give 0; for example " 7 " gives 7
        // after trimming and "12a" gives 0.
        String price = mEtJoinCirclePrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        try {
            return Integer.parseInt(price);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Shows categories in a five-column grid backed by the shared categories list.
     */
    private void initCategoryList() {
        categoryAdapter = new CircleCreateCategoryAdapter(getContext(), categories);
        mRVCircleClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRVCircleClassify.setHasFixedSize(true);
        mRVCircleClassify.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the already chosen category does nothing, so at most one item is marked
                // at a time.
                if (categories.get(position).isChoosed()) {
                    return;
                }
                categories.get(position).setChoosed(true);
                categoryId = categories.get(position).getId();
                // The range check covers the -1 start value and a list that shrank since the index
                // was stored.
                if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categories.size()) {
                    categories.get(selectedCategoryIndex).setChoosed(false);
                }
                selectedCategoryIndex = position;
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /****************************展示各种view 开始 ****************************/
    private void bindClicks() {
        // Permission and member clicks are bound to the lifecycle and throttled to one per second
        // or per 400 ms, so fast double taps open one screen.
        RxView.clicks(mCBPermissionSet).compose(this.bindToLifecycle()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPermissionClick, Throwable::printStackTrace);
        RxView.clicks(mTvCircleUserNums).compose(this.bindToLifecycle()).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onMembersClick, Throwable::printStackTrace);
        // The streams from here on are not bound to the lifecycle.
        RxView.clicks(mCbCostTypeSwitch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCostTypeClick, Throwable::printStackTrace);
        RxView.clicks(mCbNeedAllow).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onNeedAllowClick, Throwable::printStackTrace);
        RxView.clicks(mCbChatGroup).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onChatGroupClick, Throwable::printStackTrace);
        RxView.clicks(mCbQuestionnaire).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onQuestionnaireClick, Throwable::printStackTrace);
        RxView.clicks(mCbPrivateCircleSwitch).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onPrivateSwitchClick, Throwable::printStackTrace);
        RxView.clicks(mCbJoinCircleCostSwitch).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onJoinCostSwitchClick, Throwable::printStackTrace);
        RxTextView
                .afterTextChangeEvents(mEtJoinCirclePrice)
                .subscribe(this::onJoinPriceTextChanged, Throwable::printStackTrace);
        // Starts the audit switch closed; bindCircleData and the price watcher set it afterwards
        // where the circle or price requires.
        needAudit = false;
        mCbNeedAllow.setRightImage(R.mipmap.ico_close);
    }

    /**
     * 显示选择图片的 popwindow
     */
    private void showPhotoPopup() {
        // Rebuilding on every call lets the module argument follow the current isCover; the
        // popup's listeners read the photoSelector field when clicked, so they use this newest
        // selector.
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, isCover ? 2 : 1))
                .build()
                .photoSelectorImpl();
        // The popup is built once and reused; onViewClicked shows it after this returns.
        if (photoPopup != null) {
            return;
        }
        photoPopup = ActionPopupWindow.builder()
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item2Str(mActivity.getString(R.string.choose_from_camera))
                .bottomStr(mActivity.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)  // 0.0 为透明
                .with(mActivity)
                .item1ClickListener(this::onPickFromAlbum)
                .item2ClickListener(this::onPickFromCamera)
                .bottomClickListener(this::onPickCancel)
                .build();
    }

    /**
     * 显示类型选择的 popwindow
     */
    public void showCostTypePopup() {
        // The keyboard is hidden first so the popup is not drawn under it.
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (costTypePopup != null) {
            costTypePopup.show();
            return;
        }
        costTypePopup = ActionPopupWindow.builder()
                .item1Str(SystemRepository.getGoldName(getContext()))
                .item2Str(getString(R.string.point_coupon))
                .item1ClickListener(this::onSelectGold)
                .item2ClickListener(this::onSelectPoint)
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)  // 0.0 为透明
                .with(getActivity())
                .bottomClickListener(this::onCostTypePopupCancel)
                .build();
        costTypePopup.show();
    }

    /**
     * Choosing an item updates the cost type and dismisses the popup, while cancel only hides it.
     */
    private void onSelectGold() {
        setCostType(1);
        costTypePopup.dismiss();
    }

    private void onSelectPoint() {
        setCostType(2);
        costTypePopup.dismiss();
    }

    private void onCostTypePopupCancel() {
        costTypePopup.hide();
    }

    /****************************展示各种view 结束****************************/

    @Override
    public void onDestroyView() {
        // Only the keyboard stream needs manual cleanup; both popups are dismissed so they do not
        // outlive the view.
        if (keyboardSubscription != null && !keyboardSubscription.isUnsubscribed()) {
            keyboardSubscription.unsubscribe();
        }
        dismissPop(photoPopup);
        dismissPop(costTypePopup);
        super.onDestroyView();
    }

    /**
     * back Pressed
     *
     * @return boolean  注意 ：如果用 popWindow 或 dialogFragment 请慎返回 true
     */
    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller back was handled, so the activity is finished directly.
        mActivity.finish();
        return true;
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        super.snackViewDismissWhenTimeOut(prompt);
        // On success the form values are written into the circle object, which is then both saved
        // locally and returned to the caller as "topic" with RESULT_OK.
        if (prompt == Prompt.SUCCESS) {
            //返回上一页面
            // 修改数据
            getModifyCircle().setDesc(mEtCircleDesc.getText().toString().trim());
            getModifyCircle().setName(mEtCircleTitle.getText().toString().trim());
            getModifyCircle().setEn_name(mEtCircleEnName.getText().toString().trim());
            getModifyCircle().setNickname(mEtCircleNickName.getText().toString().trim());
            String coverUrl = (String) mTvCircleCover.getTag();
            String logoUrl = (String) mTvCircleHead.getTag();
            // Empty image tags mean no new image was picked, so the old URLs are kept.
            if (!TextUtils.isEmpty(coverUrl)) {
                getModifyCircle().setBgUrl(coverUrl);
            }
            if (!TextUtils.isEmpty(logoUrl)) {
                getModifyCircle().setLogoUrl(logoUrl);
            }
            // An empty permission string is stored as null so "no permission" has one form.
            if (TextUtils.isEmpty(publishPermission)) {
                getModifyCircle().setPublish_permission(null);
            } else {
                getModifyCircle().setPublish_permission(publishPermission);
            }
            // The category is copied only when a valid index was chosen or preselected.
            if (selectedCategoryIndex != -1 && categories.size() > selectedCategoryIndex) {
                getModifyCircle().setCategory(categories.get(selectedCategoryIndex));
            }
            // Maps the switches back to the string values bindCircleData reads: "hidden" or
            // "visible", and "need-audit" or "open".
            getModifyCircle().setVisible(privateCircle ? "hidden" : "visible");
            getModifyCircle().setJoin_mode(needAudit ? "need-audit" : "open");
            getModifyCircle().setExpense(getJoinPrice());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("topic", getModifyCircle());
            intent.putExtras(bundle);
            mPresenter.updateLocalCircle(getModifyCircle());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (prompt == Prompt.DONE) {
            mActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The joined-user list is reloaded on every resume, for example after returning from the
        // members screen.
        if (mPresenter != null) {
            mPresenter.getCircleUserListData();
        }

    }

    @Override
    public void updateJoinedUser(List<UserInfoBean> datas) {
        // Each load swaps in a new layout manager and adapter, so the list is rebuilt rather than
        // diffed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // Every resume reloads the users; the spacing is added only on the first load.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new TGridDecoration(
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.spacing_normal_large),
                    false));
        }
        JoinedUserListAdapter adapter = new JoinedUserListAdapter(getContext(), R.layout.item_circle_joinde_user_list, datas);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo selector first, so camera and album picks are handled
        // whatever the request code.
        photoSelector.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PermissionActivity.REQUEST_CODE) {
            publishPermission = data.getExtras().getString("post_permsissiom");
            refreshPermissionText();
        }
        // A questionnaire result is applied whenever data is present, without checking the result
        // code.
        if (requestCode == questionnaireRequestCode && data != null) {
            questionnaireId = data.getExtras().getLong("bundle_questionnaire_id");
            refreshQuestionnaireSwitch();
        }
    }

    private void refreshQuestionnaireSwitch() {
        mCbQuestionnaire.setRightImage(questionnaireId > 0 ?
                R.mipmap.ico_open : R.mipmap.ico_close);
    }

    @OnClick({R.id.iv_save, R.id.iv_circle_cover, R.id.fl_circle_head_container})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any image popup opens.
        DeviceUtils.hideSoftKeyboard(getContext().getApplicationContext(), mEtCircleDesc);
        switch (view.getId()) {
            case R.id.fl_circle_head_container:
                isCover = false;
                break;
            // A cover tap returns before the popup, so the cover image cannot be changed here.
            case R.id.v_transparent:
            case R.id.iv_circle_cover:
                // 封面不可修改
                return;

            default:
                break;
        }
        // The head container and any other listed id reach here; showPhotoPopup guarantees
        // photoPopup exists before show is called.
        showPhotoPopup();
        photoPopup.show();
    }


}
