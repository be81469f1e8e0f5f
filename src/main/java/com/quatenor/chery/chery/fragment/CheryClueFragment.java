/*
 * Fragment that only supplies fragment_chery_home as its layout; its findViews and configViews
 * hooks are empty, so it binds no views and sets no listeners.
 */
package com.quatenor.chery.chery.fragment;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.BaseFragment;

/**
 * 奇瑞线索相关
 */
public class CheryClueFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chery_home;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void configViews() {

    }
}
