/*
 * Returns the code paired with the first keyword contained in a message title.
 */
package com.quatenor.chery.util;

/**
 * 按消息标题确定点击后打开的页面编号（见 MessageActivity.dealMessageIntent），无匹配返回 0
 */
public class MessageCompareUtils {
    /**
     * 标题关键字与页面编号，按顺序匹配，先匹配到的生效
     */
    private static final String[] TITLES = {
            "将逾期客户", "逾期跟进", "跟进任务", "线索回访", "线索分配", "应邀到店",
            "战败审核", "试驾", "订单", "完善资料", "客户详情", "客户"
    };
    /**
     * Paired with TITLES by index. A title containing several keywords takes the earlier one, so
     * "将逾期客户" maps to 8, not to the 7 of "客户".
     */
    private static final int[] CODES = {
            8, 5, 11, 1, 4, 2,
            6, 9, 3, 10, 12, 7
    };

    public static int compare(String title) {
        if (title == null) {
            return 0;
        }
        for (int i = 0; i < TITLES.length; i++) {
            if (title.contains(TITLES[i])) {
                return CODES[i];
            }
        }
        return 0;
    }
}
