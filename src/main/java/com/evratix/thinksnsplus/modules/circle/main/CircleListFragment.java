/*
 * Shows one pager page of circles as a four-column grid and builds its own presenter, setting its
 * members by hand through the generated injectors. The arguments bundle carries the type, the hot
 * flag and the category. The presenter reads them back through getType and getCategoryId whenever
 * it pages. A tap on a cell maps the adapter position past any header rows to a circle and opens
 * that circle's detail.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.circle.CircleSquareListAdapter;
import com.evratix.thinksnsplus.modules.circle.categorycontainer.CircleCategoryContainerActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The circles of one category as a square of logos; a tap opens the circle. A page of a pager,
 * so it makes its own presenter. The discover page's recommend square heads with a row that opens
 * all circles by category.
 */
public class CircleListFragment extends TSListFragment<CircleListContract.Presenter, CircleListBean>
        implements CircleListContract.View {

    public static final String BUNDLE_TYPE = "bundle_circle_type";
    public static final String BUNDLE_CATEGORY = "bundle_circle_category";
    /**
     * When true, getType answers "hot" and the header rows are left out.
     */
    public static final String BUNDLE_IS_HOT = "bundle_circle_is_hot";
    private static final int SPAN_COUNT = 4;

    /**
     * A plain category page, never hot.
     */
    public static CircleListFragment newInstance(String type, CircleCategoryBean category) {
        return newRecommendInstance(type, false, category);
    }

    /**
     * @param isHot the page lists the hot circles whatever its type says
     */
    public static CircleListFragment newRecommendInstance(String type, boolean isHot, CircleCategoryBean category) {
        // Arguments survive the fragment being recreated, so everything the page needs goes into
        // the bundle rather than into fields.
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE, type);
        bundle.putBoolean(BUNDLE_IS_HOT, isHot);
        bundle.putParcelable(BUNDLE_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceManager serviceManager = AppApplication.getAppComponent().serviceManager();
        CircleListPresenter presenter = new CircleListPresenter(this);
        // Each generated injector sets one member that component injection would set;
        // mCircleRepository is assigned directly because requestNetData reads it.
        BasePresenter_MembersInjector.injectMContext(presenter, AppApplication.getInstance());
        BasePresenter_MembersInjector.injectSetup(presenter);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(presenter, new BaseDynamicRepository(serviceManager));
        presenter.mCircleRepository = new BaseCircleRepository(serviceManager);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Only a "recomment" page that is not hot gets the two header rows: with isHot false both
        // are added, with isHot true none are.
        if ("recomment".equals(getArguments().getString(BUNDLE_TYPE)) && !getArguments().getBoolean(BUNDLE_IS_HOT)) {
            // The categories are fetched first, and the presenter then calls openCategories with
            // them.
            addEntry(R.string.circle_all_categories, v -> mPresenter.getCircleCategories());
            addEntry(R.string.circle_rank, v -> CircleRankListActivity.start(mActivity, CircleRankListFragment.TYPE_24HOURS));
        }
    }

    /** A row above the square that opens what its text names. */
    private void addEntry(int text, View.OnClickListener open) {
        // Inflated without a parent so the header wrapper can place it. Each call adds one more
        // header, shifting every item's adapter position by one.
        TextView entry = (TextView) View.inflate(getContext(), R.layout.item_activities_title, null);
        entry.setText(text);
        entry.setOnClickListener(open);
        mHeaderAndFooterWrapper.addHeaderView(entry);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Asks for a refresh as soon as the page is entered.
        return true;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), SPAN_COUNT);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CircleSquareListAdapter adapter = new CircleSquareListAdapter(getContext(), mListDatas);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Adapter positions count the header rows first; with two headers, position 5 is
                // mListDatas index 3.
                CircleListBean circle = mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount());
                CircleDetailActivity.startCircleDetail(mActivity, circle.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected Long getMaxId(List<CircleListBean> data) {
        // The last circle's id becomes the cursor for the general list's next page. An empty page
        // has no last circle, so the cursor is null. The hot list ignores this value and pages by
        // count instead.
        return data.isEmpty() ? null : data.get(data.size() - 1).getId();
    }

    @Override
    public String getType() {
        // The hot flag overrides the bundled type, so the presenter pages such a page by offset.
        return getArguments().getBoolean(BUNDLE_IS_HOT) ? "hot" : getArguments().getString(BUNDLE_TYPE);
    }

    @Override
    public int getCategoryId() {
        CircleCategoryBean category = getArguments().getParcelable(BUNDLE_CATEGORY);
        // No category means 0, the id that asks for all categories.
        return category == null ? 0 : category.getId();
    }

    @Override
    public void openCategories(List<CircleCategoryBean> categories) {
        // The list is copied into an ArrayList for the starter, and "hot" is passed as the page
        // type.
        CircleCategoryContainerActivity.start(mActivity, new ArrayList<>(categories), "hot");
    }
}
