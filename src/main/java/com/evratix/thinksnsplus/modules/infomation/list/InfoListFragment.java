/*
 * Shows one category of infos as rows of title, summary and author, and opens the detail screen on
 * a tap. newInstance stores the category and the recommend filter in the arguments, and
 * getCategoryId and getRecommend read them back with -1 and 0 as defaults. onCreate builds the
 * presenter and its repository by hand and hands them in through the member injectors instead of a
 * component.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The infos of one category (-1: all; recommend 1: recommended only); a tap opens the info.
 */
public class InfoListFragment extends TSListFragment<InfoListContract.Presenter, InfoBean> implements InfoListContract.View {

    /**
     * Argument keys that getCategoryId and getRecommend read back.
     */
    public static final String BUNDLE_CATEGORY_ID = "bundle_info_category_id";
    public static final String BUNDLE_RECOMMEND = "bundle_info_recommend";

    /**
     * Filled in onCreate through InfoListFragment_MembersInjector, not by a component.
     */
    InfoListPresenter mInfoListPresenter;

    public static InfoListFragment newInstance(long categoryId, int recommend) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_CATEGORY_ID, categoryId);
        args.putInt(BUNDLE_RECOMMEND, recommend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is made from the app component's service manager and reaches the
        // presenter through its constructor.
        InfoListPresenter presenter = new InfoListPresenter(this,
                new InfoRepository(AppApplication.getAppComponent().serviceManager()));
        // The application context is given, so the presenter keeps no reference to this fragment's
        // activity.
        BasePresenter_MembersInjector.injectMContext(presenter, AppApplication.getContext());
        BasePresenter_MembersInjector.injectSetup(presenter);
        InfoListFragment_MembersInjector.injectMInfoListPresenter(this, presenter);
    }

    @Override
    public long getCategoryId() {
        // No arguments, or no key, gives -1, which the contract takes as all categories.
        return getArguments() == null ? -1 : getArguments().getLong(BUNDLE_CATEGORY_ID, -1);
    }

    @Override
    public int getRecommend() {
        // Default 0: the list is not limited to recommended infos.
        return getArguments() == null ? 0 : getArguments().getInt(BUNDLE_RECOMMEND, 0);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Loads from the server on entry; the presenter's cache step always answers an empty list,
        // so nothing would show otherwise.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<InfoBean> adapter = new CommonAdapter<InfoBean>(getContext(), R.layout.item_info_list, mListDatas) {
            @Override
            public void convert(ViewHolder holder, InfoBean infoBean, int position) {
                holder.setText(R.id.tv_info_title, infoBean.getTitle());
                holder.setText(R.id.tv_info_summary, infoBean.getSummary());
                // An info without an author shows an empty author line.
                holder.setText(R.id.tv_info_author, infoBean.getAuthor() == null ? "" : infoBean.getAuthor().getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes mListDatas, the same list the adapter was built on.
                InfoDetailActivity.Companion.startInfoDetailActivity(getContext(), mListDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
        return adapter;
    }
}
