/*
 * Shows a consultant's orders as a paged, pull-to-refresh list, with an empty panel when the first
 * page has no rows. configViews reads consultantId from the host activity, wires the refresh and
 * load-more listeners, then requests page 1 through OrderListController. dealData applies a
 * response: it replaces the rows on page 1 and appends them on later pages. pageNo is the shared
 * cursor: refresh and resume reset it to 1, and load-more advances it before each request.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.ManagerOrderAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.OrderListController;
import com.quatenor.chery.ui.manager.three.FollowHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class ManagerOrderFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ManagerOrderAdapter adapter;
    private RelativeLayout fgManagerEmpty;
    private List<CustomerDetailOrderListBean.ResultBean.DataBean> dateList = new ArrayList<>();
    private OrderListController orderListController;

    private String consultantId;
    /**
     * 1-based page cursor. dealData reads it to choose between replace and append, so it must
     * still hold the page that was requested.
     */
    private int pageNo = 1;
    private SwipeRefreshLayout srl;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.fg_follow_rv);
        fgManagerEmpty = (RelativeLayout) findById(R.id.fg_manager_follow_list_empty_rl);
        srl = (SwipeRefreshLayout) findById(R.id.srl);
    }

    @Override
    protected void configViews() {
        // The host must be a FollowHistoryActivity, or this cast throws ClassCastException.
        consultantId = ((FollowHistoryActivity) (getActivity())).consultantId;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);
        adapter = new ManagerOrderAdapter(getActivity());
        adapter.setDatas(dateList);
        recyclerView.setAdapter(adapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes dealData replace the list instead of appending to it.
                pageNo = 1;
                orderListController.getOrderList(pageNo, "", "", "", consultantId, "", "", "", "");
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int CurPos) {
                // dealData clears this flag once any response has been applied.
                adapter.setLoadingMore(true);
                // Incremented before the call, so two load-mores from page 1 request page 2 and
                // then page 3.
                ++pageNo;
                orderListController.getOrderList(pageNo, "", "","", consultantId, "", "", "", "");
            }
        });
        orderListController = new OrderListController(this);
        orderListController.getOrderList(pageNo, "", "", "", consultantId, "", "", "", "");
    }

    public void dealData(CustomerDetailOrderListBean carCalculationRecordBean) {
        srl.setVisibility(View.VISIBLE);
        fgManagerEmpty.setVisibility(View.GONE);
        List<CustomerDetailOrderListBean.ResultBean.DataBean> carCalculationRecords = carCalculationRecordBean.getResult().getData();
        if (carCalculationRecords != null) {
            // An empty first page switches to the empty panel. An empty later page appends nothing
            // and keeps the existing rows.
            if (pageNo == 1) {
                if (carCalculationRecords.size() == 0) {
                    srl.setVisibility(View.GONE);
                    fgManagerEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setDatas(carCalculationRecords);
            } else {
                adapter.addDatas(carCalculationRecords);
            }
        }
        // Runs even when the data is null, so a reply without rows still ends both the refresh
        // spinner and the load-more state.
        adapter.notifyDataSetChanged();
        srl.setRefreshing(false);
        adapter.setLoadingMore(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_follow;
    }

    /**
     * Stays false until the first onPause, so the first onResume sends no request. Every later
     * resume reloads page 1.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            // Example: after two load-mores pageNo is 3; returning here sets it to 1, and the
            // reply replaces all rows.
            pageNo = 1;
            orderListController.getOrderList(pageNo, "", "", "", consultantId, "", "", "", "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
