package com.zaaach.citypicker.adapter;

/**
 * 已选城市数量变化的监听（用于刷新"确定"按钮上的数量）
 */
public interface OnConfirmListener {
    void onConfirm(int size);
}
