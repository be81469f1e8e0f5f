/*
 * Inserts a colored band of dividerHeight above chosen items, with hasGap as the one rule for both
 * space and painting. With a grouped adapter the band goes above the first row of each group
 * except the first. With any other adapter it goes above every item after position 0. onDraw
 * paints the band into the top offset that getItemOffsets reserved.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * 通讯录列表的色块间隔：分组列表加在每组（第一组除外）的组头上方，普通列表加在每条（第一条除外）上方
 */
public class GroupsDecoration extends RecyclerView.ItemDecoration {

    private final int marginLeft;
    private final int marginRight;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    /**
     * @param marginLeft    间隔左侧留空（dp）
     * @param marginRight   间隔右侧留空（dp）
     * @param dividerHeight 间隔高度（dp）
     * @param color         间隔颜色
     */
    public GroupsDecoration(Context context, int marginLeft, int marginRight, int dividerHeight, int color) {
        this.marginLeft = RvDecoration.dp(context, marginLeft);
        this.marginRight = RvDecoration.dp(context, marginRight);
        this.dividerHeight = RvDecoration.dp(context, dividerHeight);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, hasGap(view, parent) ? dividerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasGap(child, parent)) {
                // bottom is the top edge of the child's margin box, so the band fills exactly the
                // dividerHeight pixels reserved directly above it.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                c.drawRect(left, bottom - dividerHeight, right, bottom, paint);
            }
        }
    }

    private boolean hasGap(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Covers position 0 and also NO_POSITION (-1), which getChildAdapterPosition returns for a
        // child without a valid adapter position.
        if (position <= 0) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof GroupedRecyclerViewAdapter) {
            // For example, if positions 3 and 4 map to groups 0 and 1, position 4 gets a band;
            // rows inside one group never do.
            GroupedRecyclerViewAdapter groupedAdapter = (GroupedRecyclerViewAdapter) adapter;
            // 与上一条不属于同一组，即为新一组的组头
            return groupedAdapter.getGroupPositionForPosition(position)
                    != groupedAdapter.getGroupPositionForPosition(position - 1);
        }
        // Any other adapter: every row after the first gets the band.
        return true;
    }
}
