/*
 * Shows one page of TestBean entries as a four-column grid inside TestActivity's pager.
 * newInstance() stores the page's list in the arguments, and configViews() reads it back and hands
 * it to a TestAdapter.
 */
package com.quatenor.chery.chery.test;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.TestBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class TestFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private List<TestBean> testList;
    private RecyclerView recyclerView;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.recyclerView);
    }

    @Override
    protected void configViews() {
        // Works only for fragments made by newInstance(); without arguments, getArguments()
        // returns null and this line throws.
        testList = (List<TestBean>) getArguments().getSerializable(ARG_PARAM1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        TestAdapter adapter = new TestAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDatas(testList);
    }

    public static TestFragment newInstance(List<TestBean> list) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        // Callers must pass a Serializable list; TestPagerAdapter passes an ArrayList copy for
        // that reason.
        args.putSerializable(ARG_PARAM1, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_test;
    }
}
