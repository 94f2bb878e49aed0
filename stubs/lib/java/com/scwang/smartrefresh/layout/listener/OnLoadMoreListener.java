// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from its callers: more rows were asked for at the end of the list.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
