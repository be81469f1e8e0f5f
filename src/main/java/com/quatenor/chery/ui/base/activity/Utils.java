/*
 * Removes every fragment the activity's fragment manager holds, in one transaction, so the page
 * can add its own fragments again after being recreated.
 */
package com.quatenor.chery.ui.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 页面辅助方法
 */
public class Utils {

    /**
     * 移除页面恢复时系统重建的所有 Fragment，由页面重新添加
     */
    public static void clearAllFragments(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            transaction.remove(fragment);
        }
        // commitNow runs the removals before returning, so the fragments are gone before the
        // caller adds new ones. AllowingStateLoss lets it run even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }
}
