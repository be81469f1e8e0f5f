/*
 * Single-method callback asking the implementer to load the given page.
 */
package com.quatenor.chery.adapter.dao;

public interface OnLoadMore {
    void onLoadMore(int page);
}
