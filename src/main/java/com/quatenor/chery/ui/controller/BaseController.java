/*
 * Shared base for the screen controllers: it holds the activity, or the fragment and its host
 * activity, that a request was started from, and gives subclasses a loading dialog and a toast
 * helper. Subclasses call showDialog before a request and dismissDialog in both of its callbacks.
 * Their dealData methods then read mBaseActivity or mBaseFragment to pick which screen gets the
 * parsed result.
 */
package com.quatenor.chery.ui.controller;

import com.quatenor.chery.Dialoglib.InterfaceLoading;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;

import java.lang.ref.WeakReference;

public class BaseController {
    /**
     * Set by either constructor; stays null when a fragment-built controller's host activity is no
     * PageBaseActivity.
     */
    public PageBaseActivity mBaseActivity;
    /**
     * Set only by the fragment constructor and null for activity-built controllers; showDialog
     * uses this to pick the context for the dialog.
     */
    public BaseFragment mBaseFragment;
    /**
     * The dialog this controller showed most recently; dismissDialog keeps it, and the next
     * showDialog replaces it.
     */
    private InterfaceLoading interfaceLoading;

    public BaseController(PageBaseActivity mContext) {
        super();
        WeakReference<PageBaseActivity> weakReference = new WeakReference<PageBaseActivity>(mContext);
        this.mBaseActivity = weakReference.get();
    }

    /**
     * The fragment must already be attached. getActivity() is read right away; a detached
     * fragment, or one hosted by an activity that is no PageBaseActivity, leaves mBaseActivity
     * null, and the fragment's activity is used instead.
     */
    public BaseController(BaseFragment mContext) {
        super();
        WeakReference<BaseFragment> weakReference = new WeakReference<BaseFragment>(mContext);
        this.mBaseFragment = weakReference.get();
        if (mBaseFragment.getActivity() instanceof PageBaseActivity) {
            mBaseActivity = (PageBaseActivity) mBaseFragment.getActivity();
        }
    }


    /**
     * 加载对话框显示
     */
    public void showDialog() {
        // Both branches end with a fresh dialog built on the current context. An old dialog still
        // showing is closed first, so a second call does not stack a new dialog over the old one.
        if (interfaceLoading == null) {
            if (mBaseFragment != null) {
                interfaceLoading = new InterfaceLoading(mBaseFragment.getActivity());
            } else {
                interfaceLoading = new InterfaceLoading(mBaseActivity);
            }
        } else {
            if (interfaceLoading.isShowing()) {
                interfaceLoading.dismiss();
                interfaceLoading = null;
            }
            if (mBaseFragment != null) {
                interfaceLoading = new InterfaceLoading(mBaseFragment.getActivity());
            } else {
                interfaceLoading = new InterfaceLoading(mBaseActivity);
            }
        }
        interfaceLoading.show();
    }

    /**
     * 加载对话框关闭
     */
    public void dismissDialog() {
        // Does nothing when no dialog was ever shown or it is already closed, so both the success
        // and failure callbacks can call it.
        if (interfaceLoading != null && interfaceLoading.isShowing()) {
            interfaceLoading.dismiss();
        }
    }


    public void showMsg(String msg) {
        // Prefers the activity; the fragment's activity is read only when mBaseActivity is null,
        // that is, for a fragment whose host is no PageBaseActivity.
        if (mBaseActivity != null) {
            Tools.showToast(mBaseActivity, msg);
        } else {
            Tools.showToast(mBaseFragment.getActivity(), msg);
        }
    }

}
