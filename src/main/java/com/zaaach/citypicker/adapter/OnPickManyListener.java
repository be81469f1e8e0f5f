package com.zaaach.citypicker.adapter;

import java.util.HashMap;

/**
 * 城市多选的结果监听
 */
public interface OnPickManyListener {

    /**
     * 点确定：已选城市，键为城市 code，值为城市名
     */
    void onConfirm(HashMap<String, String> dateMap);

    /**
     * 取消（关闭按钮或返回键）
     */
    void onCancel();
}
