/*
 * Generic RecyclerView adapter that keeps its own item list and lays out positions as an optional
 * header at 0, followed by either a single empty-view row or one row per item. Subclasses create
 * holders and bind data by list index. The base class skips binding for the header and empty rows,
 * attaches item click listeners, stretches those two rows across a full grid line and, while
 * attached, watches downward scrolls to request the next page. Every data change goes through
 * notifyDataSetChanged, and further loading stays blocked until the caller clears the loading
 * flag.
 */
package com.quatenor.chery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据列表、可选的头部与空布局、条目点击和滑到底部加载下一页。
 * 子类实现 onCreateHolder / onBind；onBind 收到的位置已去掉头部。
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * 空布局的类型；子类的 ViewHolder 据此跳过控件绑定
     */
    public static final int TYPE_EMPTY = 3;

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected ArrayList<T> mDatas = new ArrayList<>();

    private View mHeaderView;
    private View mEmptyView;
    private OnItemClickListener<T> mListener;
    private OnLoadMore mLoadMoreListener;
    /**
     * Set to true when a page is requested and never cleared in this class; the caller must call
     * setLoadingMore(false) once the page arrives or fails, or no later page is requested.
     */
    private boolean mIsLoadingMore;
    /**
     * Starts true; once setHasNextPage(false) is called, no further page is requested.
     */
    private boolean hasNextPage = true;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a downward scroll (positive dy) can trigger a load, and not while a request is
            // still running.
            if (mLoadMoreListener == null || mIsLoadingMore || dy <= 0) {
                return;
            }
            // 有下一页、最后一条可见且已加载的是整页时加载下一页；不足一页说明已到末尾
            if (hasNextPage && !mDatas.isEmpty()
                    && getLastVisiblePosition(recyclerView) + 1 == getItemCount()
                    && mDatas.size() % Config.PAGE_SIZE == 0) {
                mIsLoadingMore = true;
                // The current item count is passed on as the offset of the next page. For example,
                // if PAGE_SIZE were 20, a header plus 40 items gives 41 rows; with row 40 visible,
                // 40 + 1 == 41 and 40 % 20 == 0, so onLoadMore(40) is called. With 45 items the
                // modulo check fails and nothing is requested.
                mLoadMoreListener.onLoadMore(mDatas.size());
            }
        }
    };

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBind(VH holder, int realPosition, T data);

    /**
     * 头部的 ViewHolder；设置了头部的子类需覆盖
     */
    public VH onCreateHead(View headerView) {
        throw new IllegalStateException(getClass().getName() + " has a header view but does not override onCreateHead");
    }

    /**
     * 空布局的 ViewHolder；设置了空布局的子类需覆盖
     */
    public VH onCreateEmpty(View emptyView, int viewType) {
        throw new IllegalStateException(getClass().getName() + " has an empty view but does not override onCreateEmpty");
    }

    public void setDatas(List<T> datas) {
        // A null list leaves the adapter empty, which shows the empty view if one is set.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // A null list adds nothing but still triggers a full refresh.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getList() {
        // Returns the live backing list; changes made to it appear only after a notify call.
        return mDatas;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 数据为空时显示的布局
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMore loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setLoadingMore(boolean loadingMore) {
        mIsLoadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    private boolean showEmpty() {
        // The empty view shows only when one is set and the list has no items; a header on its own
        // does not count as data.
        return mEmptyView != null && mDatas.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 stays the header even when the list is
        // empty.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // While the empty view is showing, every non-header position is TYPE_EMPTY, and
        // getItemCount limits that to one row.
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null checks send a type-0 or type-3 row to onCreateHolder when no header or empty
        // view is set.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return onCreateHead(mHeaderView);
        }
        if (mEmptyView != null && viewType == TYPE_EMPTY) {
            return onCreateEmpty(mEmptyView, viewType);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int type = getItemViewType(position);
        // Header and empty rows are static views; they get no data binding and no click listener.
        if ((mHeaderView != null && type == TYPE_HEADER) || (mEmptyView != null && type == TYPE_EMPTY)) {
            return;
        }
        final int realPosition = getRealPosition(position);
        // realPosition indexes mDatas directly, so the header offset has to be removed first.
        final T data = mDatas.get(realPosition);
        onBind(holder, realPosition, data);
        if (mListener != null) {
            // A listener is attached only if one is set at bind time, and it reports the position
            // and item captured during this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(realPosition, data);
                }
            });
        }
    }

    /**
     * 去掉头部后的数据位置
     */
    public int getRealPosition(int position) {
        // Example: with a header, adapter position 3 is item 2; without a header it is item 3.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        int header = mHeaderView == null ? 0 : 1;
        if (showEmpty()) {
            // The header plus the single empty row gives 2 rows with a header and 1 without.
            return header + 1;
        }
        return header + mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read only once, here, so a grid must be set before the adapter for
        // the full-row span rule to apply.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // 头部与空布局占满一行
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if ((mHeaderView != null && type == TYPE_HEADER) || (mEmptyView != null && type == TYPE_EMPTY)) {
                        return gridManager.getSpanCount();
                    }
                    // All other rows keep the span given by the lookup that was installed before
                    // this one.
                    return lookup.getSpanSize(position);
                }
            });
        }
        // The listener is added on each attach and removed on detach, so it runs only while the
        // adapter is attached.
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    private int getLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            // Staggered layouts report one last position per span, and the largest of them is
            // used.
            int[] positions = staggered.findLastVisibleItemPositions(new int[staggered.getSpanCount()]);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // For any other layout manager the last item is treated as visible, so only the other
        // conditions decide. With no layout manager, NO_POSITION (-1) plus 1 is 0, which never
        // equals the row count of a non-empty list.
        return manager == null ? RecyclerView.NO_POSITION : manager.getItemCount() - 1;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
