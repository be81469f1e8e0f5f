// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the states a refresh layout
// goes through. Pulling down: PullDownToRefresh, past the header's height ReleaseToRefresh, then
// Refreshing, RefreshFinish, None. Pulling up: PullUpToLoad, ReleaseToLoad, Loading, LoadFinish, None.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
