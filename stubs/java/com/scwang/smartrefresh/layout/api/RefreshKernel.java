// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout as its header sees it
// when it is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
