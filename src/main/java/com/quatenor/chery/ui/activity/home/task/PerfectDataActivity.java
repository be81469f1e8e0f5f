/*
 * Shows a paged list of records still awaiting data, requesting pages of ten through
 * PerfectController. onCreate binds the views, wires pull-to-refresh and the adapter's load-more
 * callback, then builds the controller and requests page 1. dealData takes a response and renders
 * it. page is the shared cursor: refresh and resume reset it to 1, load-more advances it, and
 * dealData replaces the list on page 1 and appends on later pages.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.PerfectDataAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.PerfectDataBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.PerfectController;

import java.util.ArrayList;
import java.util.List;

/**
 * 待完善资料列表
 */

public class PerfectDataActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_perfect_data)
    RecyclerView rvPerfectData;
    @BindView(R.id.sr_perfect_data)
    SwipeRefreshLayout srPerfectData;
    @BindView(R.id.perfect_list_rl_empty)
    RelativeLayout perfectListRlEmpty;
    @BindView(R.id.perfect_data_ll)
    LinearLayout perfectDataLl;
    PerfectDataAdapter adapter;
    List<String> list = new ArrayList<>();
    /**
     * The page most recently requested. dealData compares it with 1 to choose between replacing
     * and appending.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * An empty list handed to the adapter before any response arrives.
     */
    List<PerfectDataBean.DataBean> dateList = new ArrayList<>();
    int total = 0;
    int type = 0;
    /**
     * Stays false until the first onPause, so the onResume right after onCreate does not repeat
     * the initial request. After that, every return to the screen reloads page 1.
     */
    private boolean isRefresh = false;
    private PerfectController perfectController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_data);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.perfect_data_title_name));
        // The listener uses perfectController, which is assigned further down. It only runs on a
        // user swipe, after onCreate has finished.
        srPerfectData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                perfectController.getPerfectData(page, pageSize);
            }
        });
        rvPerfectData.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvPerfectData.setHasFixedSize(false);
        adapter = new PerfectDataAdapter(getApplicationContext(), PerfectDataActivity.this);
        adapter.setDatas(dateList);
        rvPerfectData.setAdapter(adapter);
        // Marks the adapter as loading and asks for the next page. After the first load, three
        // load-mores with no refresh in between request pages 2, 3 and 4.
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                adapter.setLoadingMore(true);
                page++;
                perfectController.getPerfectData(page, pageSize);
            }
        });
        // Created only after the adapter and listeners exist, since dealData works on the adapter.
        perfectController = new PerfectController(PerfectDataActivity.this);
        perfectController.getPerfectData(page,pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            page = 1;
            perfectController.getPerfectData(page, pageSize);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    /**
     * Both loading indicators are stopped first, so they end whatever the payload holds. The list
     * is shown by default and swapped for the empty view only when page 1 returns zero items. A
     * later page is appended, so page 3 adds to pages 1 and 2. A null data list clears the adapter
     * on any page but leaves the list, not the empty view, visible.
     */
    public void dealData(PerfectDataBean bean) {
        srPerfectData.setRefreshing(false);
        adapter.setLoadingMore(false);
        List<PerfectDataBean.DataBean> data = bean.getResult().getData();
        perfectListRlEmpty.setVisibility(View.GONE);
        perfectDataLl.setVisibility(View.VISIBLE);
        if (data != null) {
            if (page == 1) {
                if (data.size() == 0) {
                    perfectListRlEmpty.setVisibility(View.VISIBLE);
                    perfectDataLl.setVisibility(View.GONE);
                }
                adapter.setDatas(data);
            } else {
                adapter.addDatas(data);
            }
        } else {
            ArrayList<PerfectDataBean.DataBean> list = new ArrayList<>();
            adapter.setDatas(list);
        }
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void startActivity(Activity ac){
        ac.startActivity(new Intent(ac,PerfectDataActivity.class));
    }
}
