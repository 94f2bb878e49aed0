// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from its callers: the row manager of an androidx
// RecyclerView adapter that implements SwipeAdapterInterface.
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    private final RecyclerView.Adapter<?> mAdapter;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        super((SwipeAdapterInterface) adapter);
        mAdapter = adapter;
    }

    @Override
    protected void notifyDatasetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
