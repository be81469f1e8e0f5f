// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what a refresh layout offers to
// its listeners and header.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    boolean autoRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshState getState();
}
