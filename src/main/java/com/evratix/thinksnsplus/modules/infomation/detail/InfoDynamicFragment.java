/*
 * Embeds a DynamicFragment list for one info id inside the info detail screen, and builds its own
 * InfoDynamicPresenter in onCreate. Most overrides turn inherited behaviour off: refresh, refresh
 * animation, divider, event bus, status view, center loading and empty-view clicks. When a comment
 * is deleted or a new one is shown while hosted by InfoDetailActivity, the container fragment is
 * notified. After each cache or network load the background follows whether the list is empty, and
 * paging takes its max id from the list's tail.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InfoDynamicFragment extends DynamicFragment {

    /**
     * Stores infoId in the arguments Bundle under "bundle_info_id"; the comment click listener is
     * set on the instance, not in the Bundle.
     */
    public static InfoDynamicFragment newInstance(long infoId, OnCommentClickListener onCommentClickListener) {
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        fragment.setOnCommentClickListener(onCommentClickListener);
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_info_id", infoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A page of the info detail, so it makes its own presenter. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, then is filled in the same order the
        // questionnaire component uses: context, setup, then a repository over the app component's
        // service manager.
        InfoDynamicPresenter presenter = new InfoDynamicPresenter(this);
        BasePresenter_MembersInjector.injectMContext(presenter, AppApplication.getInstance());
        BasePresenter_MembersInjector.injectSetup(presenter);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(presenter,
                new BaseDynamicRepository(AppApplication.getAppComponent().serviceManager()));
    }

    @Override
    public String getFrom() {
        return "from_info_detial";
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    public boolean isShowDivider() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDeleteDynamicComment(DynamicDetailBean dynamicBean, int position) {
        super.onDeleteDynamicComment(dynamicBean, position);
        // Runs after the parent's handling. The null check must come before the > 0 test because
        // unboxing a null Long would throw; ids of zero or below are not reported.
        if (getActivity() instanceof InfoDetailActivity && dynamicBean.getId() != null && dynamicBean.getId() > 0) {
            ((InfoDetailActivity) getActivity()).getContanierFragment().deleteDynamicCommentSuccess();
        }
    }

    @Override
    public void showNewDynamic(int position, boolean isForward) {
        super.showNewDynamic(position, isForward);
        // The incoming position counts the wrapper's header rows, so headers are subtracted to
        // index mListDatas: position 3 with one header reads mListDatas.get(2). super still
        // receives the original position.
        position = position - mHeaderAndFooterWrapper.getHeadersCount();
        if (getActivity() instanceof InfoDetailActivity
                && mListDatas.get(position).getId() != null
                && mListDatas.get(position).getId() > 0) {
            ((InfoDetailActivity) getActivity()).getContanierFragment().sendDynamicCommentSuccess();
        }
    }

    @Override
    public Long getMaxId(@NotNull List<DynamicDetailBean> data) {
        // The data argument is not read. Example: three rows whose last has feed_from -2000 give
        // the second row's id; a single such row gives its own id; an empty list gives null.
        if (mListDatas.size() > 0) {
            DynamicDetailBean dynamicDetailBean = mListDatas.get(mListDatas.size() - 1);
            // When the last row has feed_from -2000 and a row comes before it, the id is taken
            // from that row.
            if (dynamicDetailBean.getFeed_from() == -2000 && mListDatas.size() > 1) {
                // 最后一条为特殊类型时，取前一条的 id
                dynamicDetailBean = mListDatas.get(mListDatas.size() - 2);
            }
            return dynamicDetailBean.getId();
        } else {
            return null;
        }
    }

    @Override
    public int setEmptView() {
        mEmptyView.hideImageContainer();
        // The cast requires the error text's parent to be a RelativeLayout; its params are changed
        // in place to fill the parent, with the text pinned top-center below a dimension-based top
        // padding.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmptyView.getTvError()
                .getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyView.getTvError().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mEmptyView.getTvError().setPadding(0,
                getResources().getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0);
        return 0;
    }

    @Override
    public boolean emptyViewEnableClick() {
        return false;
    }

    @Override
    public void onCacheResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        // super runs first so mListDatas already holds the loaded rows: empty leaves white, any
        // rows switch to bgColor.
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // Same background rule as the cache path, checked after super has taken the network data.
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    /**
     * Left empty without calling super, so none of the parent's listener setup runs here.
     */
    @Override
    public void initListener() {

    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }
}
