// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a listener for every state change
// and every header movement of a refresh layout. An adapter: override what you need; the methods here
// do nothing.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SimpleMultiPurposeListener {

    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // adapter method: nothing to do unless overridden
    }

    /** offset: how far the header is pulled out, in px (0 when closed). */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // adapter method: nothing to do unless overridden
    }
}
