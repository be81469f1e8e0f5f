/*
 * Reserves a 40dp band above each message row and draws that message's formatted time centered in
 * it. It also adds 15dp below rows the adapter marks as foot. messagePosition decides which
 * children count: only rows of a NotificationCenterDetailAdapter whose position falls inside its
 * list. Other rows get no offset and no text. getItemOffsets and onDraw both go through it, so
 * space and text stay matched.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.chery.adapter.NotificationCenterDetailAdapter;
import com.quatenor.chery.util.TimeUtils;

/**
 * 消息列表：每条消息上方居中显示它的时间，最后一条下方留白
 */
public class NotificationCenterTimeDecoration extends RecyclerView.ItemDecoration {

    private final int timeHeight;
    private final int footHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NotificationCenterTimeDecoration(Context context) {
        timeHeight = RvDecoration.dp(context, 40);
        footHeight = RvDecoration.dp(context, 15);
        paint.setColor(Color.parseColor("#999999"));
        // 12sp converted through display metrics, so the time text follows the user's font scale
        // as well as the density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = messagePosition(view, parent);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The cast holds because messagePosition only returns a non-negative value when the
        // adapter is this type.
        NotificationCenterDetailAdapter adapter = (NotificationCenterDetailAdapter) parent.getAdapter();
        outRect.set(0, timeHeight, 0, adapter.isItemFoot(position) ? footHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Horizontal center of the content area between the paddings; with Align.CENTER the text
        // is centered on this x.
        float centerX = (parent.getPaddingLeft() + parent.getWidth() - parent.getPaddingRight()) / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = messagePosition(child, parent);
            if (position < 0) {
                continue;
            }
            NotificationCenterDetailAdapter adapter = (NotificationCenterDetailAdapter) parent.getAdapter();
            String time = TimeUtils.notifyTimeRule(adapter.getTime(position));
            int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            // Centers the text vertically on the band's midline, which is top minus half of
            // timeHeight. Ascent is negative and descent positive, so subtracting their average
            // moves the baseline down. For example, ascent -33 and descent 9 put the baseline 12px
            // below the midline.
            float baseline = top - timeHeight / 2f - (paint.descent() + paint.ascent()) / 2;
            // A null formatted time draws an empty string instead of failing.
            c.drawText(time == null ? "" : time, centerX, baseline, paint);
        }
    }

    /**
     * 消息在列表数据中的位置；空布局或非消息条目返回 -1
     */
    private int messagePosition(View view, RecyclerView parent) {
        if (!(parent.getAdapter() instanceof NotificationCenterDetailAdapter)) {
            return -1;
        }
        NotificationCenterDetailAdapter adapter = (NotificationCenterDetailAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Positions at or past the list size belong to rows outside the message list and must not
        // read list data; a null list rejects every row.
        if (position == RecyclerView.NO_POSITION || adapter.getList() == null || position >= adapter.getList().size()) {
            return -1;
        }
        return position;
    }
}
