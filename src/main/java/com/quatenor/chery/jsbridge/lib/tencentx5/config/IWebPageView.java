package com.quatenor.chery.jsbridge.lib.tencentx5.config;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载 X5 网页的页面需提供的操作（进度、全屏视频）
 */
public interface IWebPageView {

    /**
     * 隐藏加载进度
     */
    void hindProgressBar();

    /**
     * 加载进度变化
     */
    void startProgress(int newProgress);

    /**
     * 添加全屏视频视图
     */
    void fullViewAddView(View view);

    /**
     * 显示/隐藏全屏视频
     */
    void showVideoFullView(boolean show);

    /**
     * 全屏视频的容器
     */
    FrameLayout getVideoFullView();

    /**
     * 给网页图片加点击
     */
    void addImageClickListener();
}
