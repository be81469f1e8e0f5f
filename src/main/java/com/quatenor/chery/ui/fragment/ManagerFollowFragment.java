/*
 * Lists the follow-up history of one consultant page by page, with pull-to-refresh and load-more.
 * The consultant id comes from the host activity. A controller fetches each page and hands the
 * result back through dealData, which replaces the list for page 1 and appends for later pages.
 * pageNo is shared by the refresh, load-more and resume paths and decides how each response is
 * merged. After a first pause, each resume reloads page 1.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.ManagerFollowAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.managerbean.ManagerFollowBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.ManagerGetFollowListController;
import com.quatenor.chery.ui.manager.three.FollowHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class ManagerFollowFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Starts empty and is given to the adapter before the first response arrives.
     */
    private List<ManagerFollowBean.ResultBean.DataBean> dateList = new ArrayList<>();
    private ManagerFollowAdapter adapter;
    private RelativeLayout fgManagerEmpty;
    private ManagerGetFollowListController managerGetFollowListController;
    /**
     * Pages start at 1. In dealData, page 1 means replace and any higher number means append.
     */
    private int pageNo = 1;
    private String consultantId;
    private boolean isRefresh = false;
    private SwipeRefreshLayout srl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_follow;
    }


    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.fg_follow_rv);
        fgManagerEmpty = (RelativeLayout) findById(R.id.fg_manager_follow_list_empty_rl);
        srl = (SwipeRefreshLayout) findById(R.id.srl);
    }

    @Override
    protected void configViews() {
        // The host must be FollowHistoryActivity, or this cast throws.
        consultantId = ((FollowHistoryActivity)getActivity()).consultantId;

        adapter = new ManagerFollowAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);
        adapter.setDatas(dateList);
        recyclerView.setAdapter(adapter);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh goes back to the first page so the response replaces the shown list
                // instead of being appended to it.
                pageNo = 1;
                managerGetFollowListController.getFollowList(consultantId, pageNo);
            }
        });


        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int orientation) {
                // pageNo is raised before the request, so when the response arrives dealData sees,
                // for example, 2 and appends.
                adapter.setLoadingMore(true);
                pageNo++;
                managerGetFollowListController.getFollowList(consultantId, pageNo);
            }
        });

        // The listeners above use the controller only when the user acts, so creating it here,
        // after they are set, is still in time. The first load requests page 1.
        managerGetFollowListController = new ManagerGetFollowListController(this);
        managerGetFollowListController.getFollowList(consultantId, pageNo);
    }

    public void dealData(ManagerFollowBean result) {
        srl.setVisibility(View.VISIBLE);
        fgManagerEmpty.setVisibility(View.GONE);
        // result.getResult() must not be null here. A null data list leaves the adapter as it was,
        // but the code below still stops both loading indicators.
        List<ManagerFollowBean.ResultBean.DataBean> data = result.getResult().getData();
        if (data != null) {
            // The empty state shows only for an empty first page. An empty later page just appends
            // nothing.
            if (pageNo == 1) {
                if (data.size() == 0) {
                    srl.setVisibility(View.GONE);
                    fgManagerEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setDatas(data);
            } else {
                adapter.addDatas(data);
            }
        }

        // Both indicators are cleared on every response, whichever path started the request.
        adapter.notifyDataSetChanged();
        srl.setRefreshing(false);
        adapter.setLoadingMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by onPause and never cleared, so every resume after the first pause fetches page 1
        // again and drops any appended pages.
        if (isRefresh) {
            pageNo = 1;
            managerGetFollowListController.getFollowList(consultantId, pageNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

}
