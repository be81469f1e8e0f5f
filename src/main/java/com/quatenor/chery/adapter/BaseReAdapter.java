/*
 * Provides a RecyclerView adapter base that attaches an optional item-click callback on every bind
 * and asks for the next page when the user scrolls to the end of a full page. Subclasses bind
 * their rows in onReBindViewHolder, which runs after the click handler is set. On attach, one
 * scroll listener is added. On a downward scroll it calls the OnLoadMore callback and raises the
 * loading flag. The caller must clear the flag with setLoadingMore(false) and call
 * setHasMore(false) once no pages remain. Detaching removes the listener.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.config.Config;

public abstract class BaseReAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private OnLoadMore mLoadMoreListener;
    /**
     * Raised when a load-more request fires and blocks further requests until the caller clears
     * it; nothing in this class resets it.
     */
    private boolean mIsLoadingMore;
    OnItemClickListener listener;
    protected Context context;
    /**
     * Starts true so the first full page can request more; once set false, the scroll listener
     * stops asking.
     */
    private boolean hasNextPage = true;
    /**
     * Built on the first attach and kept, so the same instance is removed on detach and can be
     * added again on a later attach.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    public BaseReAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {
        // When no listener is set, the row's existing click handler is left as it is.
        if (listener != null) {
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View v) {
                    // Reports the position this holder was bound with, which is captured in the
                    // closure at bind time.
                    listener.onReItemClick(position, holder.itemView);
                }
            });
        }
        onReBindViewHolder(holder, position);
    }

    public abstract void onReBindViewHolder(T holder, int position);

    public void setLoadingMore(boolean mIsLoadingMore) {
        this.mIsLoadingMore = mIsLoadingMore;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    public void setHasMore(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The null check keeps a single listener instance across repeated attaches.
        if (mScrollListener == null) mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLoadMoreListener == null || isLoadingMore()) return;//如果没有设置监听或者已经在执行加载更多操作，返回
                if (dy > 0) {//判断是往上滑还是往下，大于0是往上滑
                    // A load is requested only when the last visible row is the final item and the
                    // item count is an exact multiple of the page size. For example, with a page
                    // size of 20, 40 items can trigger a request, but a short last page leaving 45
                    // items gives a remainder of 5 and fires nothing.
                    if (hasNextPage && getLastVisiblePosition(recyclerView) + 1 == getItemCount() && getItemCount() % Config.PAGE_SIZE == 0) {
                        // The flag is raised before the callback, so further scroll events during
                        // the request return at the first check; the current item count is passed
                        // on, for use as the next offset.
                        setLoadingMore(true);
                        mLoadMoreListener.onLoadMore(getItemCount());
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mScrollListener != null) recyclerView.removeOnScrollListener(mScrollListener);
    }

    public void setOnLoadMoreListener(OnLoadMore mLoadMoreListener) {
        this.mLoadMoreListener = mLoadMoreListener;
    }

    public void removeLoadMoreListener(OnLoadMore mLoadMoreListener) {
        this.mLoadMoreListener = null;
    }

    /**
     * For staggered grids each span reports its own last visible row, so the highest one is taken;
     * any other layout manager is treated as showing every item and yields the last index.
     */
    private int getLastVisiblePosition(RecyclerView recyclerView) {
        int lastVisiblePosition;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            lastVisiblePosition = getMaxPosition(lastPositions);
        } else {
            lastVisiblePosition = recyclerView.getLayoutManager().getItemCount() - 1;
        }
        return lastVisiblePosition;
    }

    private int getMaxPosition(int[] positions) {
        // Starts at Integer.MIN_VALUE so any real position replaces it; an empty array returns
        // that value, which can never match the end-of-list check.
        int maxPosition = Integer.MIN_VALUE;

        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    /**
     * Receives the position captured at bind time and the row's root view.
     */
    public interface OnItemClickListener {
        void onReItemClick(int position, View v);
    }
}
