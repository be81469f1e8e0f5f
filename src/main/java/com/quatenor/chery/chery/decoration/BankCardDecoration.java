/*
 * Gives every bank card a 15dp inset on both sides and 12dp above it, plus 12dp below the last
 * card.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 银行卡列表：卡片四周留空，卡片之间间隔 12dp
 */
public class BankCardDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int side;

    public BankCardDecoration(Context context) {
        space = RvDecoration.dp(context, 12);
        side = RvDecoration.dp(context, 15);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the last item gets a bottom offset, because the next card's top offset already
        // gives the 12dp gap between cards.
        outRect.set(side, space, side, RvDecoration.isLast(view, parent, state) ? space : 0);
    }
}
