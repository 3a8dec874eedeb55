// Stand-in for SmartRefreshLayout (the served 2.x kernel is built against the old support library and needs a header set up front, so it cannot run here): both of the above.
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
