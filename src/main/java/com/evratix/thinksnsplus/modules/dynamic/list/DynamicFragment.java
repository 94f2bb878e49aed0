/*
 * Shows dynamics in a base list fragment that has no toolbar of its own, drawing rows through
 * DynamicListAdapter over mListDatas. After the base view setup it routes row taps to an outside
 * comment listener, turning adapter positions into data indexes by subtracting the header rows.
 * Callers report a deleted comment or a new dynamic through onDeleteDynamicComment and
 * showNewDynamic, which redraw one row or the whole list.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A list of dynamics. Its presenter, a {@link DynamicPresenter} that knows where the dynamics
 * come from, hands itself to the list when it is set up. Subclasses say which screen the list
 * belongs to ({@link #getFrom()}).
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBean>
        implements DynamicContract.View<DynamicContract.Presenter> {

    /** The list shows the dynamics of a circle. */
    public static final String FROM_CIRCLE = "from_circle";

    /**
     * Set from outside; while it is null, a tap on a row does nothing.
     */
    protected OnCommentClickListener mOnCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    /** The screen the list belongs to. */
    public String getFrom() {
        return FROM_CIRCLE;
    }

    /** The list is a part of its screen, under that screen's title bar. */
    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new DynamicListAdapter(getContext(), mListDatas);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Runs after the base setup. initListener casts mAdapter to DynamicListAdapter, so a
        // subclass that returns another adapter type from getAdapter must also override
        // initListener.
        initListener();
    }

    @Override
    protected boolean useEventBus() {
        // Subclasses turn event-bus use on by overriding isUseEventBus; this hook only forwards to
        // it.
        return isUseEventBus();
    }

    public boolean isUseEventBus() {
        return false;
    }

    /** A tap on a dynamic goes to the comment listener, with its place in the list. */
    public void initListener() {
        ((DynamicListAdapter) mAdapter).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position counts the wrapper's header rows.
                int index = position - mHeaderAndFooterWrapper.getHeadersCount();
                // For example, with one header row a tap at adapter position 3 reports the item at
                // mListDatas index 2.
                if (mOnCommentClickListener != null) {
                    mOnCommentClickListener.onCommentClick(mListDatas.get(index), index);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /** A comment of the dynamic at position was deleted: its row shows one comment less. */
    public void onDeleteDynamicComment(DynamicDetailBean dynamicBean, int position) {
        // The count is clamped at zero, so 5 becomes 4 but 0 stays 0 rather than going to -1; then
        // only the row at position is redrawn.
        dynamicBean.setFeed_comment_count(Math.max(0, dynamicBean.getFeed_comment_count() - 1));
        refreshData(position);
    }

    /**
     * A dynamic was sent or forwarded into the list; position counts the list's header rows.
     */
    public void showNewDynamic(int position, boolean isForward) {
        // The whole list is redrawn first, so the scroll goes to position in the updated list.
        refreshData();
        mRvList.scrollToPosition(position);
    }

    /**
     * Receives the tapped dynamic and its index in mListDatas, with header rows already
     * subtracted.
     */
    public interface OnCommentClickListener {
        void onCommentClick(DynamicDetailBean dynamicBean, int position);
    }
}
