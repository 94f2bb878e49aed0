/*
 * Keeps the form's state in memory: the photos, the loaded circles, the chosen circle ids and the
 * toll switch. After each change, updateSendState recomputes the send button, the toll rows, the
 * word count and the photo grid. Photos come from PhotoSelectorImpl and keep their own toll across
 * reselection; a photo's toll is edited on the picture-toll screen and written back by index in
 * onActivityResult. The presenter pulls the form's data through the View calls while sending and
 * pushes circles back through updateMyCircles.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The form for a new dynamic: title, content, up to nine photos, a toll (on the text when there
 * are no photos, else on each photo), the circles it goes to. The send button works once there is
 * content or a photo; the presenter checks the toll and sends.
 */
public class SendDynamicV2Fragment extends TSFragment<SendDynamicV2Contract.Presenter>
        implements SendDynamicV2Contract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Extra key for the SendDynamicDataBean; the first form's activity uses it too.
     */
    public static final String BUNDLE_SEND_DATA = "bundle_send_data";
    /**
     * Also the selector's limit and the count at which the add cell disappears.
     */
    public static final int MAX_PHOTOS = 9;
    public static final int REQUEST_PICTURE_TOLL = 1100;

    /**
     * Public so that each form's view binding can set them; they are null until bindViews runs in
     * initView.
     */
    public RecyclerView mRvPhotoList;
    public RecyclerView mRvTopicList;
    public View mLineTopicBottom;
    public com.evratix.thinksnsplus.widget.UserInfoInroduceInputView mEtDynamicTitle;
    public View mVLineTitle;
    public com.evratix.thinksnsplus.widget.UserInfoInroduceInputView mEtDynamicContent;
    public CombinationButton mTvToll;
    public LinearLayout mLLToll;
    public LinearLayout mLlSendDynamic;
    public TextView mTvChooseTip;
    public TextView mTvWordsLimit;
    public RadioButton mRbOne;
    public RadioButton mRbTwo;
    public RadioButton mRbThree;
    public RadioGroup mRbDaysGroup;
    public EditText mEtInput;
    public View mTollLine;
    public TextView mCustomMoney;
    public CombinationButton mTvAddTopic;
    public CombinationButton mTvAtUser;
    public TextView mTvAddCircle;
    public View mVLineCircleTop;
    public FrameLayout mFlForwardContainer;

    /**
     * The grid order, which is also the order images are sent in; each ImageBean also carries its
     * photo's toll type and amount.
     */
    protected final List<ImageBean> mPhotos = new ArrayList<>();
    /**
     * The circles loaded last; only those whose id is in mChosenCircleIds are sent.
     */
    protected final List<CircleListBean> mCircles = new ArrayList<>();
    /**
     * Chosen ids outlive reloads of mCircles, so a choice stays if its circle comes back in a
     * later list.
     */
    protected final Set<Long> mChosenCircleIds = new HashSet<>();
    /**
     * With no photos the switch tolls the text; with photos it lets each photo get its own toll.
     */
    protected boolean mIsToll;
    private PhotoSelectorImpl mPhotoSelector;
    private SendDynamicDataBean mSendDynamicDataBean;
    private Unbinder mUnbinder;

    public static SendDynamicV2Fragment newInstance(Bundle bundle) {
        SendDynamicV2Fragment fragment = new SendDynamicV2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_dynamic_title);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.send_dynamic_publish);
    }

    /** Binds this form's views; the v1 form binds its own. */
    protected Unbinder bindViews(View rootView) {
        // Called first in initView, so every view field used below must be bound by whichever
        // binding this returns.
        return new SendDynamicV2Fragment_ViewBinding(this, rootView);
    }

    @Override
    protected void initView(View rootView) {
        mUnbinder = bindViews(rootView);
        // Falls back to an empty SendDynamicDataBean when there are no arguments or no extra, so
        // once the view is set up getDynamicSendData returns a bean rather than null.
        mSendDynamicDataBean = getArguments() != null && getArguments().getSerializable(BUNDLE_SEND_DATA) != null
                ? (SendDynamicDataBean) getArguments().getSerializable(BUNDLE_SEND_DATA) : new SendDynamicDataBean();
        // This fragment is both the host and the listener, so selections arrive in getPhotoSuccess
        // and getPhotoFailure.
        mPhotoSelector = new PhotoSelectorImpl(this, this, PhotoSelectorImpl.SHAPE_SQUARE);
        mEtDynamicTitle.getEtContent().setHint(R.string.send_dynamic_title_hint);
        mEtDynamicContent.getEtContent().setHint(R.string.send_dynamic_content_hint);
        mEtDynamicContent.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rechecks whether sending is allowed and refreshes the word count.
                updateSendState();
            }
        });
        // Four photos a row; nine photos, with no add cell, take three rows.
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvPhotoList.setAdapter(new PhotoAdapter());
        mRvTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvTopicList.setAdapter(new CircleAdapter());
        // The same preset-or-custom behaviour as the picture-toll screen, used here for the text
        // toll.
        PictureTollFragment.setupTollMoney(new RadioButton[]{mRbOne, mRbTwo, mRbThree}, mEtInput);
        mTvToll.setOnClickListener(v -> {
            // With no photos, turning toll on shows the text-toll rows; with photos, it makes a
            // tap on a photo open that photo's toll screen.
            mIsToll = !mIsToll;
            updateSendState();
        });
        mTvAddCircle.setOnClickListener(v -> loadCircles());
        mTvAddTopic.setOnClickListener(v -> loadCircles());
        mTvAtUser.setOnClickListener(v -> chooseAtUser());
        // Sets the first state before any input; updateSendState allows for a toolbar that does
        // not exist yet.
        updateSendState();
    }

    @Override
    protected void initData() {
        loadCircles();
    }

    /** The circles the user is in: the cached ones at once, then the server's. */
    private void loadCircles() {
        // Skipped while no presenter is set; only the page size and the user id are given, and the
        // other filters are null.
        if (mPresenter != null) {
            mPresenter.getTopicListBean(null, null, null, TSListFragment.DEFAULT_PAGE_SIZE, null, AppApplication.getMyUserId());
        }
    }

    /** The users the signed-in user follows; the chosen one is reminded as "@name " in the content. */
    private void chooseAtUser() {
        // Builds its own repository from the app component instead of going through the presenter,
        // and offers only the first page, from offset 0 with DEFAULT_PAGE_SIZE users.
        new UserInfoRepository(AppApplication.getAppComponent().serviceManager(), AppApplication.getInstance().getAuthRepository())
                .getFollowFansList(AppApplication.getMyUserId(), true, 0, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> users) {
                        // setItems takes an array, and index which maps back to the same position
                        // in users.
                        String[] names = new String[users.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = users.get(i).getName();
                        }
                        // The mention is inserted at the selection start, so a selected text stays
                        // and the mention goes in front of it.
                        new AlertDialog.Builder(mActivity).setTitle(R.string.send_dynamic_at_user)
                                .setItems(names, (dialog, which) -> mEtDynamicContent.getEtContent().getText()
                                        .insert(mEtDynamicContent.getEtContent().getSelectionStart(), "@" + names[which] + " "))
                                .show();
                    }
                });
    }

    /** Sending needs content or a photo; the toll rows show while toll is on. */
    protected void updateSendState() {
        // Null-checked because this runs from initView and from listeners, possibly before the
        // toolbar exists.
        if (mToolbarRight != null) {
            // Content that is only whitespace counts as empty; a single photo is enough to send
            // with no text.
            mToolbarRight.setEnabled(!TextUtils.isEmpty(mEtDynamicContent.getInputContent().trim()) || !mPhotos.isEmpty());
        }
        // The text-toll rows show only for a text toll, so adding the first photo hides them even
        // while toll is on.
        mLLToll.setVisibility(wordsNumLimit() ? View.VISIBLE : View.GONE);
        mTvToll.setRightImage(mIsToll ? R.mipmap.ico_open : R.mipmap.ico_close);
        int words = ConvertUtils.stringLenghtDealForEmoji(mEtDynamicContent.getInputContent());
        mTvWordsLimit.setText(getString(R.string.send_dynamic_words_count, words));
        // Redraws the grid so the add cell and the toll marks match mPhotos.
        mRvPhotoList.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void setRightClick() {
        // The same rule as updateSendState: with no content and no photos nothing is sent.
        if (!mToolbarRight.isEnabled()) {
            return;
        }
        mPresenter.sendDynamicV2(packageDynamicDetailBean());
    }

    /** The dynamic as the lists show it until the server has it. */
    protected DynamicDetailBean packageDynamicDetailBean() {
        DynamicDetailBean dynamic = new DynamicDetailBean();
        // While the millis stay below 10^13, user 7 at t ms gets 7 × 10^13 + t, which is 7
        // followed by the thirteen digits of t.
        long userId = AppApplication.getMyUserId();
        // The user id's digits before the millis; ids too long for that to fit in a long wrap
        // around the long range instead, as the comment mark does.
        dynamic.setFeed_mark(userId * 10000000000000L + System.currentTimeMillis());
        dynamic.setUser_id(userId);
        dynamic.setFeed_content(mEtDynamicContent.getInputContent());
        dynamic.setFull_paper_title(mEtDynamicTitle.getInputContent());
        dynamic.setCreated_at(TimeUtils.getCurrenZeroTimeStr());
        dynamic.setState(DynamicDetailBean.SEND_ING);
        // Only a text toll sets an amount here, truncated to a whole number (2.5 becomes 2); photo
        // tolls stay on the ImageBeans in mPhotos, which packageDynamicStorageDataV2 hands over.
        if (wordsNumLimit()) {
            dynamic.setAmount((long) getTollMoney());
        }
        List<DynamicDetailBean.ImagesBean> images = new ArrayList<>();
        // Only the path and the MIME type of each photo are copied into this bean.
        for (ImageBean photo : mPhotos) {
            DynamicDetailBean.ImagesBean image = new DynamicDetailBean.ImagesBean();
            image.setImgUrl(photo.getImgUrl());
            image.setImgMimeType(photo.getImgMimeType());
            images.add(image);
        }
        dynamic.setImages(images);
        dynamic.setImg_count(images.size());
        List<CircleListBean> topics = new ArrayList<>();
        // Filtered against the loaded list, so a chosen id whose circle is not in mCircles is left
        // out of the send.
        for (CircleListBean circle : mCircles) {
            if (mChosenCircleIds.contains(circle.getId())) {
                topics.add(circle);
            }
        }
        dynamic.setTopics(topics);
        return dynamic;
    }

    @Override
    public void packageDynamicStorageDataV2(SendDynamicDataBeanV2 sendDynamicDataBeanV2) {
        // The draft gets a new list holding the same ImageBeans: later adds and removals in
        // mPhotos do not reach it, but toll edits on a shared bean do.
        sendDynamicDataBeanV2.setFeed_title(mEtDynamicTitle.getInputContent());
        sendDynamicDataBeanV2.setPhotos(new ArrayList<>(mPhotos));
    }

    @Override
    public boolean needGetCoverFromVideo() {
        return false;
    }

    /** The text is paid for: toll is on and there are no photos (photos carry their own toll). */
    @Override
    public boolean wordsNumLimit() {
        return mIsToll && mPhotos.isEmpty();
    }

    /** Photos are paid for but none has its toll set. */
    @Override
    public boolean hasTollVerify() {
        if (!mIsToll || mPhotos.isEmpty()) {
            return false;
        }
        for (ImageBean photo : mPhotos) {
            // One photo with both a type and a positive amount is enough to pass: photos tolled
            // (read, 5) and (none) pass.
            if (photo.getTollType() != null && photo.getTollMoney() > 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public double getTollMoney() {
        // Zero whenever the text is not tolled, even if a preset is checked.
        return wordsNumLimit() ? PictureTollFragment.readTollMoney(new RadioButton[]{mRbOne, mRbTwo, mRbThree}, mEtInput) : 0;
    }

    @Override
    public void initInstructionsPop(String content) {
        showAuditTipPopupWindow(content);
    }

    @Override
    public void sendDynamicComplete(boolean sendDynamicSuccess) {
        // Closes the screen whether or not sending succeeded.
        mActivity.finish();
    }

    @Override
    public SendDynamicDataBean getDynamicSendData() {
        return mSendDynamicDataBean;
    }

    @Override
    public QATopicListBean getCurrentQATopic() {
        return null;
    }

    @Override
    public void updateMyCircles(List<CircleListBean> circleListBeans, boolean isChoogePrivacy) {
        // The new list replaces the old one, and a null list empties it.
        mCircles.clear();
        if (circleListBeans != null) {
            mCircles.addAll(circleListBeans);
        }
        mRvTopicList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateMyCirclesAndChoosedFirst(List<CircleListBean> circleListBeans) {
        updateMyCircles(circleListBeans, false);
        // Adds the first circle of the new list to any earlier choices; an empty list chooses
        // none.
        if (!mCircles.isEmpty()) {
            mChosenCircleIds.add(mCircles.get(0).getId());
        }
    }

    // ---- photos

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Rebuilds mPhotos in the selector's order and reuses the earlier ImageBean for any path
        // already there, so its toll survives reselection: keeping photo A (toll 5) and adding B
        // gives A still tolled 5, then B with no toll.
        List<ImageBean> old = new ArrayList<>(mPhotos);
        mPhotos.clear();
        for (ImageBean photo : photoList) {
            for (ImageBean before : old) {
                // Matched by path; TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(before.getImgUrl(), photo.getImgUrl())) {
                    photo = before;
                    break;
                }
            }
            mPhotos.add(photo);
        }
        updateSendState();
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    private void onPhotoClick(int position) {
        // A position equal to the photo count is the add cell, which exists only while there are
        // fewer than MAX_PHOTOS.
        if (position == mPhotos.size()) {
            ArrayList<String> selected = new ArrayList<>();
            for (ImageBean photo : mPhotos) {
                selected.add(photo.getImgUrl());
            }
            mPhotoSelector.getPhotoListFromSelector(MAX_PHOTOS, selected);
        } else if (mIsToll) {
            // With toll on, a tap on a photo opens its toll screen showing its current toll; with
            // toll off, a tap on a photo does nothing.
            ImageBean photo = mPhotos.get(position);
            PictureTollActivity.startForResult(this, position, photo.getTollType(), photo.getTollMoney(), REQUEST_PICTURE_TOLL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the selector as well, so the selector's own request codes are
        // handled here too.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE_TOLL && resultCode == Activity.RESULT_OK && data != null) {
            int index = data.getIntExtra(PictureTollFragment.BUNDLE_PHOTO_INDEX, -1);
            // Guards against the -1 default and against an index that is out of range for the
            // current photos.
            if (index >= 0 && index < mPhotos.size()) {
                mPhotos.get(index).setTollType(data.getStringExtra(PictureTollFragment.BUNDLE_TOLL_TYPE));
                mPhotos.get(index).setTollMoney(data.getLongExtra(PictureTollFragment.BUNDLE_TOLL_MONEY, 0));
                updateSendState();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds and drops the binding before the base teardown; a second call finds null and
        // skips this.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /** The photos, then an add cell while fewer than MAX_PHOTOS; a photo shows its toll. */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_send_dynamic_photo, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.iv_photo);
            TextView toll = holder.itemView.findViewById(R.id.tv_photo_toll);
            // The add cell clears any bitmap left over from a recycled holder.
            if (position == mPhotos.size()) {
                image.setImageBitmap(null);
                toll.setText(R.string.send_dynamic_add_photo);
            } else {
                ImageBean photo = mPhotos.get(position);
                image.setImageBitmap(BitmapFactory.decodeFile(photo.getImgUrl()));
                // Shows the way and the amount, for example read with 5, and an empty label when
                // no toll is set.
                toll.setText(photo.getTollType() == null ? "" : getString(R.string.picture_toll_mark,
                        getString(PictureTollFragment.TOLL_TYPE_READ.equals(photo.getTollType())
                                ? R.string.picture_toll_read : R.string.picture_toll_download), photo.getTollMoney()));
            }
            // Reads the holder's position at click time, because the position from binding can be
            // stale after later changes.
            holder.itemView.setOnClickListener(v -> onPhotoClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Three photos give four cells, one of them the add cell; nine photos give nine.
            return mPhotos.size() < MAX_PHOTOS ? mPhotos.size() + 1 : mPhotos.size();
        }
    }

    /** The circles to send to; a tap chooses or unchooses one. */
    private class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_send_dynamic_circle, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CircleListBean circle = mCircles.get(position);
            ((TextView) holder.itemView).setText(circle.getName());
            // Selection follows mChosenCircleIds, so recycled rows show the right choice.
            holder.itemView.setSelected(mChosenCircleIds.contains(circle.getId()));
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the id was absent, so each tap toggles: an absent id
                // is added and a present one removed.
                if (!mChosenCircleIds.remove(circle.getId())) {
                    mChosenCircleIds.add(circle.getId());
                }
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mCircles.size();
        }
    }
}
