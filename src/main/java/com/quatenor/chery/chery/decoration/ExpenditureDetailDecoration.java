/*
 * Presets the shared one-pixel divider with 15dp insets on both sides and a color read from
 * resources.
 */
package com.quatenor.chery.chery.decoration;

import android.content.Context;

import com.quatenor.chery.R;

/**
 * 收支明细列表：条目之间左右各缩进 15dp 的 1px 分割线
 */
public class ExpenditureDetailDecoration extends CommonLineDecoration {

    public ExpenditureDetailDecoration(Context context) {
        super(context, 15, 15, context.getResources().getColor(R.color.chery_clue_et_bg));
    }
}
