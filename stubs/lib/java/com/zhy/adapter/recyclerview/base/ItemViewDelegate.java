// Stand-in for the base-adapter library (com.zhy.adapter.recyclerview), written from its callers: one item type of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    /** lastT is the item before this one (null for the first), itemCounts the adapter's item count. */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);
}
