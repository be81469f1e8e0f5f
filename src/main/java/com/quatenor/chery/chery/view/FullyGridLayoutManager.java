/*
 * A grid layout manager that always refuses vertical scrolling, so inside a scrolling page the
 * outer page scrolls instead of the grid.
 */
package com.quatenor.chery.chery.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的网格：高度按全部条目撑开（wrap_content 时自动测量），自身不再竖向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
