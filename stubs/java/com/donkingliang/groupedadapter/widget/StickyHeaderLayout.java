// Stand-in for com.donkingliang.groupedadapter.widget.StickyHeaderLayout: wraps a RecyclerView whose
// adapter is a GroupedRecyclerViewAdapter and, while sticky, keeps the header of the group at the top of
// the list pinned over it; the next group's header pushes it up as it arrives. The pinned header is a
// view holder of the adapter's own, bound (and clickable) like the header in the list.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private boolean sticky = true;
    private BaseViewHolder stickyHolder;
    private GroupedRecyclerViewAdapter holderAdapter;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    updateStickyHeader();
                }
            });
            recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateStickyHeader());
        }
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateStickyHeader();
    }


    private void updateStickyHeader() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (!sticky || !(adapter instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            hideSticky();
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = first == RecyclerView.NO_POSITION ? -1 : grouped.getGroupPositionForPosition(first);
        if (group < 0 || !grouped.hasHeader(group)) {
            hideSticky();
            return;
        }
        if (stickyHolder == null || holderAdapter != grouped) {
            removeSticky();
            stickyHolder = grouped.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
            holderAdapter = grouped;
            addView(stickyHolder.itemView);
        }
        grouped.onBindHeaderViewHolder(stickyHolder, group);
        stickyHolder.itemView.setVisibility(VISIBLE);
        // the next group's header pushes the pinned one up
        int height = stickyHolder.itemView.getHeight();
        float shift = 0;
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && grouped.getGroupPositionForPosition(position) != group
                    && grouped.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                if (child.getTop() < height) {
                    shift = child.getTop() - height;
                }
                break;
            }
        }
        stickyHolder.itemView.setTranslationY(shift);
    }

    private void hideSticky() {
        if (stickyHolder != null) {
            stickyHolder.itemView.setVisibility(GONE);
        }
    }

    private void removeSticky() {
        if (stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
        }
    }
}
