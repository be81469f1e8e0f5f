/*
 * Reserves one pixel under every item except the last in getItemOffsets, then paints a line of the
 * given color into that pixel in onDraw. Both methods ask RvDecoration.isLast, so the reserved
 * space and the drawn lines stay in step.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目之间 1px 的分割线，可左右缩进（最后一条下方不画）
 */
public class CommonLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored in pixels: the constructor converts the dp value once.
     */
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    /**
     * @param marginLeft  分割线左侧缩进（dp）
     * @param marginRight 分割线右侧缩进（dp）
     * @param color       分割线颜色
     */
    public CommonLineDecoration(Context context, int marginLeft, int marginRight, int color) {
        this.marginLeft = RvDecoration.dp(context, marginLeft);
        this.marginRight = RvDecoration.dp(context, marginRight);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The 1 is raw pixels, not dp, so the line is one device pixel thick at every screen
        // density.
        outRect.set(0, 0, 0, RvDecoration.isLast(view, parent, state) ? 0 : 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (RvDecoration.isLast(child, parent, state)) {
                continue;
            }
            // Adding bottomMargin puts the line below the child's margin, in the first pixel of
            // the space reserved by getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
