/*
 * Lets callers switch vertical scrolling off at runtime and keeps normal LinearLayoutManager
 * behavior otherwise.
 */
package com.quatenor.chery.chery.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭竖向滚动的 LinearLayoutManager（列表放在外层滚动视图里时关闭）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so setting the flag to true cannot make a horizontal layout
        // scroll vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
