/*
 * Reserves a gap after every list item and paints a divider into that gap: below the item when
 * orientation is VERTICAL, and to its right for any other value. getItemOffsets makes the space
 * and onDraw fills it at the same offsets, so both must use the same dividerHeight. The
 * two-argument constructor takes the theme's list divider drawable. The four-argument one sets up
 * a solid-color Paint instead, and onDraw prefers the paint when it exists.
 */
package com.quatenor.chery.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线。orientation 为 LinearLayoutManager.VERTICAL（1）时画在条目下方，HORIZONTAL（0）时画在条目右侧。
 * 只给方向时使用主题的 listDivider，另给高度与颜色时画纯色线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Attribute set read by obtainStyledAttributes; index 0 of the returned array holds the
     * listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final int orientation;
    private Drawable divider;
    private Paint paint;
    private int dividerHeight;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        if (divider != null) {
            dividerHeight = orientation == LinearLayoutManager.VERTICAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
            // A drawable with no intrinsic size reports -1, so the thickness is kept at least 1
            // px.
            dividerHeight = Math.max(dividerHeight, 1);
        } else {
            dividerHeight = 1;
        }
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every child gets the same offset, so the last item also has a gap after it.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int right;
            int bottom;
            if (orientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                // The line starts past the child's bottom margin, where the reserved gap begins,
                // and spans the parent's width inside its padding.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + params.rightMargin;
                right = left + dividerHeight;
            }
            // Each constructor sets only one source: the four-argument one leaves divider null and
            // the other leaves paint null. With neither set, nothing is drawn.
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            } else if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
