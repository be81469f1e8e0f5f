/*
 * Base for fragments: onCreateView inflates the subclass's layout and binds annotated fields to
 * it, then onViewCreated calls findViews() and configViews() in that order. A loading dialog is
 * created on first use and bound to the host activity. onDestroyView closes the dialog and
 * releases the binding. onDestroy releases the binding only if that has not happened yet, so it is
 * never unbound twice.
 */
package com.quatenor.chery.ui.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatenor.chery.Dialoglib.InterfaceLoading;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载 getLayoutId() 的布局并绑定 ButterKnife，然后依次调用 findViews() 与 configViews()。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Root of the inflated layout, set in onCreateView; findById searches under it.
     */
    protected View rootView;
    /**
     * Held until the view is destroyed. It is nulled after unbinding, because a second unbind()
     * would throw.
     */
    private Unbinder unbinder;
    private InterfaceLoading interfaceLoading;

    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void configViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so rootView and the bound fields are already set
        // when the subclass hooks run.
        findViews();
        configViews();
    }

    /**
     * 在本页布局中查找控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findById(int id) {
        // Unchecked cast: a wrong T shows up as a ClassCastException at the caller's assignment.
        return (T) rootView.findViewById(id);
    }

    /**
     * 加载对话框显示
     */
    public void showDialog() {
        // Without a live host activity there is no window to show the dialog in, so the call does
        // nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (interfaceLoading == null) {
            interfaceLoading = new InterfaceLoading(getActivity());
        }
        if (!interfaceLoading.isShowing()) {
            interfaceLoading.show();
        }
    }

    /**
     * 加载对话框关闭
     */
    public void dismissDialog() {
        if (interfaceLoading != null && interfaceLoading.isShowing()) {
            interfaceLoading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Dropped because it was built with the activity; the next showDialog() builds a new one.
        interfaceLoading = null;
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so the same check in onDestroy skips the call.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where onDestroyView did not unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
