/*
 * Shows a user's profile. The header's name and intro come first from the user passed in and are
 * replaced when the presenter loads the full user. Each feed row is drawn by whichever item
 * delegate accepts it, and a tap on a row's images or on its text opens the feed's detail screen.
 * Each further page continues from the id of the last feed shown.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListBaseItem;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForMultiImage;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForOneImage;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForRichOneImage;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForRichShortVideo;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForRichThreeImage;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForRichTwoImage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * A user's profile: name and introduction over the user's feeds, each feed in the row its kind
 * takes (plain, one image, rich text with one / two / three images, short video).
 */
public class PersonalCenterFragment extends TSListFragment<PersonalCenterContract.Presenter, DynamicDetailBean>
        implements PersonalCenterContract.View {

    /**
     * Key of the user in the extras and, through newInstance, in the fragment's arguments.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    /**
     * Starts as the user from the arguments; setHeaderInfo replaces it with any non-null user it
     * gets.
     */
    private UserInfoBean mUserInfoBean;
    private TextView mTvName;
    private TextView mTvIntro;

    /** Opens the profile of the user (the id at least). */
    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PERSONAL_CENTER_DATA, userInfoBean);
        intent.putExtras(bundle);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        // The bundle becomes the arguments as it stands, so it must be non-null and hold the user
        // under PERSONAL_CENTER_DATA for onCreate and the presenter.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without the user leaves this null, and the header stays empty.
        mUserInfoBean = getArguments().getParcelable(PERSONAL_CENTER_DATA);
        if (mPresenter == null) {
            // Runs only while no presenter is set; the new presenter is set up but is not stored
            // in a field by this method.
            new PersonalCenterPresenter(this).setup();
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initView(View rootView) {
        // The header views are looked up before setHeaderInfo, which writes into them.
        mTvName = rootView.findViewById(R.id.tv_user_name);
        mTvIntro = rootView.findViewById(R.id.tv_user_intro);
        setHeaderInfo(mUserInfoBean);
        super.initView(rootView);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        // One delegate per kind of row, each tested with its isForViewType; e.g. a plain feed with
        // no images matches the base row, and one with 4 images matches the multi-image row.
        List<PersonalCenterDynamicListBaseItem> items = Arrays.asList(new PersonalCenterDynamicListBaseItem(getContext()),
                new PersonalCenterDynamicListItemForOneImage(getContext()),
                new PersonalCenterDynamicListItemForRichOneImage(getContext()),
                new PersonalCenterDynamicListItemForRichTwoImage(getContext()),
                new PersonalCenterDynamicListItemForRichThreeImage(getContext()),
                new PersonalCenterDynamicListItemForRichShortVideo(getContext()),
                new PersonalCenterDynamicListItemForMultiImage(getContext()));
        for (PersonalCenterDynamicListBaseItem item : items) {
            // An image tap and a read-all tap both open the feed.
            item.setOnImageClickListener((holder, dynamicBean, position) -> openFeed(dynamicBean));
            // This listener gets only the position, so the feed is looked up in mListDatas.
            item.setOnReadAllTextClickListener((position, holder) -> openFeed(mListDatas.get(position)));
            adapter.addItemViewDelegate(item);
        }
        return adapter;
    }

    private void openFeed(DynamicDetailBean dynamicBean) {
        DynamicDetailActivity.startDynamicDetailActivity(mActivity, dynamicBean.getId());
    }

    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // The last feed's id continues the next page, e.g. ids 30 down to 21 on screen give 21; an
        // empty list gives null, which means the first page.
        return data.isEmpty() ? null : data.get(data.size() - 1).getId();
    }

    @Override
    public UserInfoBean getUserInfo() {
        return mUserInfoBean;
    }

    @Override
    public void setHeaderInfo(UserInfoBean userInfoBean) {
        // A null user, e.g. when the arguments hold none, changes nothing.
        if (userInfoBean == null) {
            return;
        }
        mUserInfoBean = userInfoBean;
        mTvName.setText(userInfoBean.getName());
        mTvIntro.setText(userInfoBean.getIntro());
        // The name also goes to setCenterText.
        setCenterText(userInfoBean.getName());
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Loads from the server on entry; the cache step gives nothing to show.
        return true;
    }
}
