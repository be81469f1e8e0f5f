/*
 * Shows one page of home-work entries as a four-column grid. newInstance() stores the list in the
 * fragment's arguments, and configViews() reads it back and hands it to a NewHomeWorkAdapter.
 */
package com.quatenor.chery.chery.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.NewHomeWorkAdapter;
import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class HomePagerFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private List<HomeWorkBean.DataBean> list;
    private RecyclerView recyclerView;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.recyclerView);
    }

    @Override
    protected void configViews() {
        // Needs the arguments set by newInstance(); a fragment built any other way has no
        // arguments and throws here.
        list = (List<HomeWorkBean.DataBean>) getArguments().getSerializable(ARG_PARAM1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        NewHomeWorkAdapter adapter = new NewHomeWorkAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDatas(list);
    }

    public static HomePagerFragment newInstance(List<HomeWorkBean.DataBean> list) {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        // The cast needs a Serializable list implementation such as ArrayList; any other list
        // throws ClassCastException here.
        args.putSerializable(ARG_PARAM1, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_test;
    }
}
