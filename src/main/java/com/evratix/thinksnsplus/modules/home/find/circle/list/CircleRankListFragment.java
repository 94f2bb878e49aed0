/*
 * Shows one ranking as a list whose single header holds the user's own circles, filled by
 * updateMyCatList; each row shows the rank, circle name and score. Rows and own circles both open
 * the circle's detail through openCircle, and the whole ranking comes in one load because loading
 * more is off. The page type comes from the arguments set by newInstance. An outside object can
 * register an OnDataLoadListener, which the presenter reads through getOnloadListener.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The circles of one ranking, best first, under the user's own circles; a tap opens a circle.
 */
public class CircleRankListFragment extends TSListFragment<CircleRankListContract.Presenter, CircleRankListBean>
        implements CircleRankListContract.View {

    public static final String BUNDLE_PAGE_TYPE = "page_type";
    public static final String TYPE_24HOURS = "24hours";
    public static final String TYPE_CITY = "city";

    /**
     * Null until setOnloadListener is called.
     */
    private CircleRankListContract.OnDataLoadListener mOnDataLoadListener;
    /**
     * Header view whose first child is the own-circles title; the rows after it are rebuilt on
     * every update.
     */
    private LinearLayout mMyCircles;

    public static CircleRankListFragment newInstance(String pageType) {
        CircleRankListFragment fragment = new CircleRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnloadListener(CircleRankListContract.OnDataLoadListener onDataLoadListener) {
        mOnDataLoadListener = onDataLoadListener;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mMyCircles = (LinearLayout) View.inflate(getContext(), R.layout.view_circle_rank_mine, null);
        // The header sits above all rows, so the positions the click listener receives are shifted
        // by it.
        mHeaderAndFooterWrapper.addHeaderView(mMyCircles);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<CircleRankListBean> adapter = new CommonAdapter<CircleRankListBean>(getContext(),
                R.layout.item_circle_rank, mListDatas) {
            @Override
            public void convert(ViewHolder holder, CircleRankListBean rank, int position) {
                holder.setText(R.id.tv_name, getString(R.string.circle_rank_format, rank.getRank(), rank.getTopic().getName()));
                holder.setText(R.id.tv_score, String.valueOf(rank.getScore()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position counts the header, so the header count is taken off: with the
                // one own-circles header, position 1 is mListDatas index 0.
                openCircle(mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount()).getTopic());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    private void openCircle(CircleListBean circle) {
        CircleDetailActivity.startCircleDetail(mActivity, circle.getId());
    }

    @Override
    public String getPageType() {
        // Reads the type that newInstance put in the arguments.
        return getArguments().getString(BUNDLE_PAGE_TYPE);
    }

    @Override
    public CircleRankListContract.OnDataLoadListener getOnloadListener() {
        return mOnDataLoadListener;
    }

    /** A row per own circle under a title; none hides the title. */
    @Override
    public void updateMyCatList(List<CircleRankListBean> myCircles) {
        // Keeps only child 0, the title: for a header holding the title and three rows, this
        // removes three views starting at index 1.
        mMyCircles.removeViews(1, mMyCircles.getChildCount() - 1);
        // A null or empty list hides the title and leaves no rows.
        mMyCircles.getChildAt(0).setVisibility(myCircles == null || myCircles.isEmpty() ? View.GONE : View.VISIBLE);
        if (myCircles != null) {
            for (CircleRankListBean rank : myCircles) {
                TextView row = (TextView) View.inflate(getContext(), R.layout.item_activities_title, null);
                row.setText(getString(R.string.circle_rank_format, rank.getRank(), rank.getTopic().getName()));
                row.setOnClickListener(v -> openCircle(rank.getTopic()));
                mMyCircles.addView(row);
            }
        }
        // Redraws the list so the changed header is shown.
        refreshData();
    }
}
