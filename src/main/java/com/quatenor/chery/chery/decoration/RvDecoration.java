/*
 * Adds a colored band of dividerHeight below every item except the last. getItemOffsets reserves
 * the space and onDraw paints it. It also holds two package helpers the other decorations share:
 * isLast, which decides which rows skip a divider, and dp, which converts dp to whole pixels.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目之间的色块间隔（最后一条下方不加）
 */
public class RvDecoration extends RecyclerView.ItemDecoration {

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
    public RvDecoration(Context context, int marginLeft, int marginRight, int dividerHeight, int color) {
        this.marginLeft = dp(context, marginLeft);
        this.marginRight = dp(context, marginRight);
        this.dividerHeight = dp(context, dividerHeight);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The band starts below the child's bottom margin, at the top of the offset space
            // reserved for it.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    /**
     * Treats NO_POSITION as last, so a child without a valid position gets no offset and no
     * divider. The count comes from State, not the adapter, so it matches the current layout pass;
     * with 5 items, position 4 is last.
     */
    static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    static int dp(Context context, float value) {
        // The cast truncates toward zero: 12dp at density 1.5 gives 18px, while 0.5dp at density 1
        // gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
