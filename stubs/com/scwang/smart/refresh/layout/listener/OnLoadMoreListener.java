// Stand-in for SmartRefreshLayout (the served 2.x kernel is built against the old support library and needs a header set up front, so it cannot run here): told when the list is pulled up at its end.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
