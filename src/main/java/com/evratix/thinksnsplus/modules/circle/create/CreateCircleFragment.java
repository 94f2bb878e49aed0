/*
 * Collects every input needed to create a circle and hands it to the presenter when the right
 * title is tapped. Text comes from edit texts, while the picked head and cover image URLs live as
 * tags on their placeholder text views, and the category, permission, cost type, questionnaire and
 * switch states live in fields. The switches depend on each other: making the circle private
 * forces review on, and the join price drives review, with a price above zero turning it off and
 * zero turning it on. The presenter reports the new id through setCircleId, and when the success
 * prompt times out the fragment either returns a result or opens the circle detail. A global
 * layout stream watches for the soft keyboard and is cancelled in onDestroyView.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.klinker.android.link_builder.Link;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleConfigBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnaireActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.permission.PermissionActivity;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CreateCircleFragment extends TSFragment<CreateCircleContract.Presenter> implements CreateCircleContract.View, PhotoSelectorImpl.IPhotoBackListener {
    public static final int circleRequestCode = 1994;
    /**
     * Argument key for the caller's request code; when it holds 1500, snackViewDismissWhenTimeOut
     * returns the new circle as a result instead of opening its detail page.
     */
    public final static String bundleRequestCodeKey = "bundle_request_code";
    /**
     * Argument key for a boolean; when the argument is absent or false, tapping the private switch
     * only shows an error.
     */
    public final static String bundleCanCreatePrivateCircleKey = "bundle_request_can_create_private_circle";
    /**
     * Passed to the questionnaire screen and matched in onActivityResult to read the chosen
     * questionnaire id.
     */
    private final static int questionnaireRequestCode = 1995;

    @BindView(R.id.ol_scroll)
    public View mDvViewGroup;
    @BindView(R.id.fl_circle_cover_container)
    public FrameLayout mFlCircleCoverContainer;
    @BindView(R.id.iv_circle_cover)
    public ImageView mIvCircleCover;
    /**
     * Its tag holds the picked cover URL; an unset tag means no cover yet, which onBackPressed and
     * setRightClick rely on.
     */
    @BindView(R.id.tv_circle_cover)
    public TextView mTvCircleCover;
    @BindView(R.id.iv_circle_head)
    public ImageView mIvCircleHead;
    /**
     * Its tag holds the picked head URL, read the same way as the cover tag.
     */
    @BindView(R.id.tv_circle_head)
    public TextView mTvCircleHead;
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
    @BindView(R.id.tv_warning)
    public TextView mTvWarning;
    /**
     * Tapping it only hides the keyboard, see onViewClicked.
     */
    @BindView(R.id.v_transparent)
    public View mVTransparent;
    @BindView(R.id.rv_cirlce_classify)
    public RecyclerView mRVCircleClassify;
    @BindView(R.id.cb_permission_set)
    public CombinationButton mCBPermissionSet;// 权限设置
    @BindView(R.id.cb_cost_type_switch)
    public CombinationButton mCbCostTypeSwitch;// 费用类型设置
    @BindView(R.id.cb_need_allow)
    public CombinationButton mCbNeedAllow;// 创建/加入是否需要审核
    @BindView(R.id.cb_questionnaire)
    public CombinationButton mCbQuestion; // 入圈问卷
    @BindView(R.id.cb_chat_group)
    public CombinationButton mCbNeedChatGroup; // 是否开通群聊
    @BindView(R.id.cb_private_circle_switch)
    public CombinationButton mCbPrivateCircleSwitch; // 是否是私有圈子
    @BindView(R.id.cb_join_circle_cost_switch)
    public CombinationButton mCbJoinCircleCostSwitch; // 是否需要入圈费用
    @BindView(R.id.v_join_circle_cost_switch_top_line)
    public View mVJoinCircleCostSwitchTopLine;
    /**
     * Price row, shown only while the join cost switch is on.
     */
    @BindView(R.id.ll_circle_join_cost)
    public View mlCircleJoinCost;
    @BindView(R.id.et_join_circle_price)
    public EditText mEtJoinCirclePrice;
    @BindView(R.id.tv_circle_gold)
    public TextView mPriceGold;


    private CircleCreateCategoryAdapter categoryAdapter;
    /**
     * Shared with the adapter by reference, so getCategorySuccess refills this same list rather
     * than replacing it.
     */
    private List<CircleCategoryBean> categories = new ArrayList<>();
    private ActionPopupWindow photoPopup;
    private PhotoSelectorImpl photoSelector;
    /**
     * Set in onViewClicked before the picker is built; getPhotoSuccess reads it to decide whether
     * the result is the cover or the head.
     */
    private boolean isSelectingCover;
    /**
     * Value returned by PermissionActivity; stays null until one is picked.
     */
    private String permission;
    /**
     * Set by the presenter through setCircleId; used when the success prompt closes.
     */
    private Long circleId;
    /**
     * Stays 0 until a category is tapped.
     */
    private int categoryId;
    private ActionPopupWindow exitPopup;
    private ActionPopupWindow costTypePopup;
    /**
     * Index of the chosen category, or -1 when none is chosen.
     */
    private int selectedPosition = -1;
    /**
     * 1 means the gold unit, any other value the point coupon; see setCostType.
     */
    private int costType = 1;
    /**
     * 0 means no questionnaire is linked; above 0 turns the questionnaire switch on.
     */
    private long questionnaireId;
    private boolean needAllow, joinCostEnabled, privateCircle, needChatGroup;

    /**
     * Rebuilds the selector on every call so its mode reflects the current target: 2 for the
     * cover, 1 for the head. The popup is built only once, and its listeners read the
     * photoSelector field at click time, so they always use the newest selector.
     */
    private void initPhotoPicker() {
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, isSelectingCover ? 2 : 1))
                .build()
                .photoSelectorImpl();
        // The return comes after the selector is rebuilt on purpose; moving it above would leave a
        // reused popup with the mode of the first pick.
        if (null != photoPopup) {
            return;
        }

        photoPopup = ActionPopupWindow.builder()
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item2Str(mActivity.getString(R.string.choose_from_camera))
                .bottomStr(mActivity.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)  // 透明度
                .with(mActivity)
                .item1ClickListener(() -> {
                    // 通过相册
                    photoSelector.getPhotoListFromSelector(1, null);
                    photoPopup.hide();
                })
                .item2ClickListener(() -> {
                    // 通过相机
                    photoSelector.getPhotoFromCamera(null);
                    photoPopup.hide();
                })
                .bottomClickListener(() -> {
                    // 取消
                    photoPopup.hide();
                })
                .build();
    }

    /**
     * Lays out the categories in a five-column grid with single selection.
     */
    private void initCategoryList() {
        categoryAdapter = new CircleCreateCategoryAdapter(getContext(), categories);
        mRVCircleClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRVCircleClassify.setHasFixedSize(true);
        mRVCircleClassify.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the already chosen item does nothing, so a selection can be changed but
                // never cleared. Example: with item 2 chosen, tapping item 4 marks 4, stores its
                // id, unmarks 2 and sets selectedPosition to 4.
                if (!categories.get(position).isChoosed()) {
                    categories.get(position).setChoosed(true);
                    categoryId = categories.get(position).getId();
                    // Skips unmarking when nothing was chosen (-1) or when the list has since
                    // shrunk after a reload.
                    if (selectedPosition >= 0 && selectedPosition < categories.size()) {
                        categories.get(selectedPosition).setChoosed(false);
                    }
                    selectedPosition = position;
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Hides the keyboard, then shows the cached popup or builds it on first use.
     */
    public void showCostTypePopup() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (costTypePopup != null) {
            costTypePopup.show();
            return;
        }
        costTypePopup = ActionPopupWindow.builder()
                .item1Str(SystemRepository.getGoldName(getContext()))
                .item2Str(getString(R.string.point_coupon))
                .item1ClickListener(() -> {// 积分
                    // setCostType updates both the switch text and the price unit label.
                    setCostType(1);
                    costTypePopup.dismiss();
                })
                .item2ClickListener(() -> {//代金劵
                    setCostType(2);
                    costTypePopup.dismiss();
                })
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)//透明度
                .with(getActivity())
                .bottomClickListener(() -> {

                     hideCostTypePopup();
                    // 取消
                })
                .build();
        costTypePopup.show();
    }

    private void hideCostTypePopup() {
        costTypePopup.hide();
    }

    /**
     * Asks whether to discard the form; the popup is built once and reused.
     */
    public void showExitPopup() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (exitPopup != null) {
            exitPopup.show();
            return;
        }
        exitPopup = ActionPopupWindow.builder()
                .desStr(getString(R.string.create_circle_cancle_tip))
                .item2Str(getString(R.string.create_circle_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener(() -> {
                    // 取消
                    mActivity.finish();
                    exitPopup.dismiss();
                })
                .item3ClickListener(() -> {
                    // 继续
                    exitPopup.dismiss();
                })
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)  //透明度
                .with(getActivity())// 依附的 activity
                .bottomClickListener(() -> {
                    hideExitPopup();
                    // 取消
                })
                .build();
        exitPopup.show();
    }

    private void hideExitPopup() {
        exitPopup.hide();
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // An empty result is ignored; only the first image is used.
        if (photoList.isEmpty()) {
            return;
        }
        if (isSelectingCover) {
            mTvCircleCover.setVisibility(View.GONE);
            // The tag keeps the URL for the create request and the discard check.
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
    public void getCategorySuccess(List<CircleCategoryBean> datas) {
        // Clears and refills the shared list in place so the adapter keeps the same instance.
        categories.clear();
        categories.addAll(datas);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    /**
     * Sets the default cost type, linkifies the rules phrase in the warning, starts keyboard
     * tracking and loads categories. The categories field outlives the view, so when it is already
     * filled the request is skipped.
     */
    @Override
    public void initData() {
        setCostType(1);
        mTvWarning.setText(getString(R.string.create_circle_warning));
        ConvertUtils.stringLinkConvert(mTvWarning, buildRuleLinks(getString(R.string.create_circle_warning)));
        // Each layout pass becomes a keyboard-visible flag; the debounce by the medium animation
        // time collapses a burst of passes into one value. The subscription is kept so
        // onDestroyView can cancel it.
        layoutChangeSubscription = RxView.globalLayouts(mDvViewGroup)
                .flatMap(this::checkKeyboardVisible)
                .debounce(getResources().getInteger(android.R.integer.config_mediumAnimTime), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearFocusIfKeyboardHidden);
        // Must run before categories arrive, since getCategorySuccess notifies categoryAdapter.
        initCategoryList();
        if (categories.isEmpty()) {
            mPresenter.getCircleCategory();
        }
    }

    /**
     * The keyboard counts as visible when the space below the visible frame exceeds a third of the
     * window height. Example: root 1920, visible bottom 1100, so the difference is 820, which is
     * above 640, giving true; with bottom 1920 the difference is 0, giving false.
     */
    private Observable<Boolean> checkKeyboardVisible(Void aVoid) {
        // Layout events can arrive after the views are unbound, so this reports hidden.
        if (mDvViewGroup == null) {
            return Observable.just(false);
        }
        Rect r = new Rect();
        mDvViewGroup.getWindowVisibleDisplayFrame(r);
        int screenHeight = mDvViewGroup.getRootView().getHeight();
        int heightDiff = screenHeight - (r.bottom);
        return Observable.just(heightDiff > UIUtils.getWindowHeight(getContext()) * 0.33333334f);
    }

    /**
     * Once the keyboard is gone, clears focus from the title and description so no cursor stays
     * active.
     */
    private void clearFocusIfKeyboardHidden(Boolean visible) {
        if (!visible && mEtCircleDesc != null && mEtCircleTitle != null) {
            if (mEtCircleDesc.hasFocus()) {
                mEtCircleDesc.clearFocus();
            }
            if (mEtCircleTitle != null && mEtCircleTitle.hasFocus()) {
                mEtCircleTitle.clearFocus();
            }
        }
    }

    @Override
    public void initView(View rootView) {
        // Created here with the cover mode so onActivityResult can always forward to a selector,
        // even before any picture was chosen.
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 2))
                .build()
                .photoSelectorImpl();
        // The permission row appears only when the user may set a publish permission.
        mCBPermissionSet.setVisibility(TSUerPerMissonUtil.getInstance().canSetCirclePublishPermission() ? View.VISIBLE : View.GONE);
        bindClickEvents();
    }

    /**
     * 检查标题、简介、头像和封面是否都已填写，结果未被使用
     */
    private void updateTitleState(CharSequence s) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtCircleDesc.getText().toString().trim()) && !TextUtils
                .isEmpty((String) mTvCircleHead.getTag()) && !TextUtils.isEmpty((String) mTvCircleCover.getTag())) {
        }
    }


    /**
     * Wires the listeners. Buttons that open a screen or popup are throttled to one tap a second,
     * and toggles to one tap per 400 ms, so a double tap does not flip a switch back.
     */
    private void bindClickEvents() {

        RxTextView.textChanges(mEtCircleTitle).subscribe(this::updateTitleState);

        RxTextView.textChanges(mEtCircleDesc).subscribe(this::updateDescLimit);

        RxView.clicks(mCBPermissionSet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPermissionSetClicked,
                        Throwable::printStackTrace);

        RxView.clicks(mCbCostTypeSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCostTypeClicked, Throwable::printStackTrace);

        RxView.clicks(mCbNeedAllow)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onNeedAllowClicked, Throwable::printStackTrace);

        RxView.clicks(mCbNeedChatGroup)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onNeedChatGroupClicked, Throwable::printStackTrace);

        RxView.clicks(mCbQuestion)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onQuestionnaireClicked, Throwable::printStackTrace);

        RxView.clicks(mCbPrivateCircleSwitch)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onPrivateCircleClicked, Throwable::printStackTrace);

        RxView.clicks(mCbJoinCircleCostSwitch)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::onJoinCostClicked, Throwable::printStackTrace);

        RxTextView.afterTextChangeEvents(mEtJoinCirclePrice)
                .subscribe(this::onJoinPriceChanged, Throwable::printStackTrace);

        // Review starts off; the price and private switches may change it later.
        mCbNeedAllow.setRightImage(R.mipmap.ico_close);
        needAllow = false;

    }

    private void onPermissionSetClicked(Void aVoid) {
        PermissionActivity.start(mActivity, permission);
    }

    private void onCostTypeClicked(Void aVoid) {
        showCostTypePopup();
    }

    /**
     * Review is locked while a price is set or while a private circle has price 0. Example: a
     * private circle with price 0 was already forced on by onPrivateCircleClicked, so taps are
     * ignored; a public circle with an empty price field parses to 0 and can toggle.
     */
    private void onNeedAllowClicked(Void aVoid) {
        if (getJoinPrice() > 0 || (privateCircle && getJoinPrice() == 0)) {
            // 收费时或私有圈子时不可不审核
            return;
        }
        needAllow = !needAllow;
        mCbNeedAllow.setRightImage(needAllow ? R.mipmap.ico_open : R.mipmap.ico_close);
    }

    private void onNeedChatGroupClicked(Void aVoid) {
        needChatGroup = !needChatGroup;
        mCbNeedChatGroup.setRightImage(needChatGroup ? R.mipmap.ico_open : R.mipmap.ico_close);
    }

    private void onQuestionnaireClicked(Void aVoid) {
        // The current id is passed along so an existing questionnaire can be reopened.
        CreateQuestionnaireActivity.Companion.start(mActivity, questionnaireId, questionnaireRequestCode);
    }

    private void refreshQuestionnaireSwitch() {
        // 关联了问卷会设置 questionnaireId
        mCbQuestion.setRightImage(questionnaireId > 0 ? R.mipmap.ico_open : R.mipmap.ico_close);
    }

    /**
     * Turning private on shows the join cost switch and forces review on.
     */
    private void onPrivateCircleClicked(Void aVoid) {
        if (!(getArguments() != null && getArguments().getBoolean(bundleCanCreatePrivateCircleKey))) {
            showSnackErrorMessage(getString(R.string.can_not_create_private_circle_tip));
            return;
        }
        privateCircle = !privateCircle;
        mCbPrivateCircleSwitch.setRightImage(privateCircle ? R.mipmap.ico_open : R.mipmap.ico_close);
        mCbJoinCircleCostSwitch.setVisibility(privateCircle ? View.VISIBLE : View.GONE);
        mVJoinCircleCostSwitchTopLine.setVisibility(privateCircle ? View.VISIBLE : View.GONE);
        if (!privateCircle) {// 切换收费 needAllow 会被重置
            joinCostEnabled = false;
            mCbJoinCircleCostSwitch.setRightImage(R.mipmap.ico_close);
            mlCircleJoinCost.setVisibility(View.GONE);
            // setText fires onJoinPriceChanged, which sees price 0 and sets needAllow back to
            // true.
            mEtJoinCirclePrice.setText("0");
        } else {
            needAllow = true;
            mCbNeedAllow.setRightImage(R.mipmap.ico_open);
        }
    }

    /**
     * Shows or hides the price row. Turning it off writes "0", which through onJoinPriceChanged
     * turns review on.
     */
    private void onJoinCostClicked(Void aVoid) {
        joinCostEnabled = !joinCostEnabled;
        mCbJoinCircleCostSwitch.setRightImage(joinCostEnabled ? R.mipmap.ico_open : R.mipmap.ico_close);
        mlCircleJoinCost.setVisibility(joinCostEnabled ? View.VISIBLE : View.GONE);
        if (!joinCostEnabled) {
            mEtJoinCirclePrice.setText("0");
        }
    }

    /**
     * Strips one leading zero per pass. Example: "007" becomes "07"; that setText re-enters this
     * method and it becomes "7"; only then is review updated, off because 7 is above 0. An empty
     * field returns without touching review.
     */
    private void onJoinPriceChanged(TextViewAfterTextChangeEvent t) {
        if (TextUtils.isEmpty(t.editable())) {
            return;
        }
        if (t.editable().toString().startsWith("0") && t.editable().toString().length() > 1) {
            String price = t.editable().toString().substring(1);
            mEtJoinCirclePrice.setText(price);
            // Keeps the cursor at the end after rewriting the text.
            mEtJoinCirclePrice.setSelection(price.length());
            return;
        }
        if (getJoinPrice() > 0) {
            needAllow = false;
            mCbNeedAllow.setRightImage(R.mipmap.ico_close);
        } else if (getJoinPrice() == 0) {
            needAllow = true;
            mCbNeedAllow.setRightImage(R.mipmap.ico_open);
        }
    }

    /**
     * Returns an empty list when the text lacks the rules phrase, so nothing becomes a link.
     */
    private List<Link> buildRuleLinks(String text) {
        List<Link> links = new ArrayList<>();
        if (text.contains(getString(R.string.plate_create_rule_app))) {
            links.add(new Link(mActivity.getApplicationContext().getString(R.string.plate_create_rule_app))
                    .setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.themeColor))
                    .setOnClickListener(this::onRuleLinkClicked)
                    .setUnderlined(false));
        }
        return links;
    }

    private void onRuleLinkClicked(String clickedText) {
        // Opens the rules page under a fixed key.
        UserRuleActivity.startUserRuleActivity(mActivity, "plate_protrol");
    }


    /**
     * Shows the count as "length/max", with the maximum read from resources; the length counts the
     * raw text, spaces included.
     */
    private void updateDescLimit(CharSequence s) {
        mTvLimitLip.setText((s.length()) + "/" + getResources().getInteger(R.integer.circle_introduce_input_max_size));
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtCircleTitle.getText().toString().trim()) && !TextUtils
                .isEmpty((String) mTvCircleHead.getTag()) && !TextUtils.isEmpty((String) mTvCircleCover.getTag())) {
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_circle;
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    public int getLeftTextColor() {
        return R.color.themeColor;
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.create);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.create_feed_circle);
    }

    /**
     * Routed through onBackPressed so the discard check also applies here.
     */
    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public void setRightClick() {
        // No checks happen here; texts are trimmed and sent as they are, and an image tag is null
        // when no picture was picked.
        mPresenter.createCircle(mEtCircleTitle.getText().toString().trim(),
                mEtCircleEnName.getText().toString().trim(),
                mEtCircleNickName.getText().toString().trim(),
                mEtCircleDesc.getText().toString().trim(),
                (String) mTvCircleHead.getTag(),
                (String) mTvCircleCover.getTag(),
                permission, privateCircle, joinCostEnabled, needAllow, getJoinPrice(), categoryId, costType,questionnaireId, needChatGroup);
    }

    /**
     * Finishes at once only when all six inputs are empty; otherwise it asks first. It always
     * returns true, so back is treated as handled.
     */
    @Override
    public boolean onBackPressed() {
        if (TextUtils.isEmpty(mEtCircleDesc.getText().toString().trim()) &&
                TextUtils.isEmpty(mEtCircleTitle.getText().toString().trim()) &&
                TextUtils.isEmpty(mEtCircleEnName.getText().toString().trim()) &&
                TextUtils.isEmpty(mEtCircleNickName.getText().toString().trim()) &&
                TextUtils.isEmpty((String) mTvCircleHead.getTag()) &&
                TextUtils.isEmpty((String) mTvCircleCover.getTag())
                ) {
            mActivity.finish();
        } else {
            showExitPopup();
        }
        return true;
    }

    /**
     * Arguments carry the request code and the private-circle flag.
     */
    public static CreateCircleFragment newInstance(Bundle bundle) {
        CreateCircleFragment fragment = new CreateCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the photo selector first, so camera and album results reach
        // it whatever else matches.
        photoSelector.onActivityResult(requestCode, resultCode, data);
        // A permission is taken only on RESULT_OK; the questionnaire result below needs only
        // non-null data.
        if (resultCode == Activity.RESULT_OK && requestCode == PermissionActivity.REQUEST_CODE) {
            Bundle bundle = data.getExtras();
            permission = bundle.getString("post_permsissiom");
            refreshPermissionText();
        }
        if (requestCode == questionnaireRequestCode && data != null) {
            questionnaireId = data.getExtras().getLong("bundle_questionnaire_id");
            refreshQuestionnaireSwitch();
        }
    }

    /**
     * Shows the intro text of the matching config entry; when nothing matches or there is no
     * config, the previous text stays. A null permission clears it.
     */
    private void refreshPermissionText() {
        if (permission != null) {
            if (SystemRepository.getCircleConfig() != null) {
                for (CircleConfigBean.PermissionBean permissionBean : SystemRepository.getCircleConfig().getPublish_permissions()) {
                    if (permission.equals(permissionBean.getValue())) {
                        mCBPermissionSet.setRightText(permissionBean.getIntro());
                        break;
                    }
                }
            }
        } else {
            mCBPermissionSet.setRightText("");
        }
    }

    /**
     * An empty or unparsable field gives 0. Example: "12a" gives 0, and so does "99999999999",
     * which overflows int.
     */
    private int getJoinPrice() {
        String text = mEtJoinCirclePrice.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Cancels the layout stream before the views are unbound, then dismisses any popup left open.
     */
    @Override
    public void onDestroyView() {
        if (layoutChangeSubscription != null && !layoutChangeSubscription.isUnsubscribed()) {
            layoutChangeSubscription.unsubscribe();
        }
        dismissPop(costTypePopup);
        dismissPop(exitPopup);
        dismissPop(photoPopup);
        super.onDestroyView();
    }

    @OnClick({R.id.fl_circle_head_container, R.id.iv_circle_cover, R.id.v_transparent})
    public void onViewClicked(View view) {
        // Hides the keyboard for every tap, including on the transparent view.
        DeviceUtils.hideSoftKeyboard(getContext().getApplicationContext(), mEtCircleDesc);
        // A tap on the transparent view only hides the keyboard. The cover opens the picker with
        // isSelectingCover true, the head container with isSelectingCover false.
        switch (view.getId()) {
            case R.id.v_transparent:
                break;
            case R.id.iv_circle_cover:
                isSelectingCover = true;
                initPhotoPicker();
                photoPopup.show();
                break;
            case R.id.fl_circle_head_container:
                // Falls through to default, which opens the picker.
                isSelectingCover = false;// 不选封面
            default:
                initPhotoPicker();
                photoPopup.show();
                break;
        }

    }


    /**
     * Type 1 shows the gold name on both the switch and the price unit; any other value shows the
     * coupon string.
     */
    private void setCostType(int costType) {
        this.costType = costType;
        if (1 == costType) {
            mCbCostTypeSwitch.setRightText(SystemRepository.getGoldName(getContext()));
            mPriceGold.setText(SystemRepository.getGoldName(getContext()));
        } else {
            mCbCostTypeSwitch.setRightText(getString(R.string.point_coupon));
            mPriceGold.setText(getString(R.string.point_coupon));
        }
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        super.snackViewDismissWhenTimeOut(prompt);
        if (prompt == Prompt.SUCCESS) {
            // With request code 1500, builds a circle item from the current inputs and returns it
            // as "topic"; the id is whatever setCircleId stored.
            if (getArguments() != null && getArguments().getInt(bundleRequestCodeKey) == 1500) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                CircleListBean circleListBean = new CircleListBean();
                circleListBean.setId(circleId);
                circleListBean.setName(mEtCircleTitle.getText().toString().trim());
                circleListBean.setEn_name(mEtCircleEnName.getText().toString().trim());
                circleListBean.setNickname(mEtCircleNickName.getText().toString().trim());
                circleListBean.setDesc(mEtCircleDesc.getText().toString().trim());
                circleListBean.setLogoUrl((String) mTvCircleHead.getTag());
                bundle.putParcelable("topic", circleListBean);
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else {
                // Otherwise opens the new circle's detail page and closes this screen.
                CircleDetailActivity.startCircleDetail(mActivity, circleId);
                mActivity.finish();
            }
        } else if (prompt == Prompt.DONE) {
            mActivity.finish();
        }
    }

    @Override
    public void setCircleId(Long id) {
        this.circleId = id;
    }

    /**
     * Created in initData and cancelled in onDestroyView.
     */
    private Subscription layoutChangeSubscription;

}
