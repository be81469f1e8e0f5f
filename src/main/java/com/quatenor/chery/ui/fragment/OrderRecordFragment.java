/*
 * Shows one client's orders in a list that does not scroll by itself, and swaps in an empty panel
 * when none come back. configViews takes clientId from the hosting CustomerDetailActivity, builds
 * the adapter and sends a single unpaged request through OrderListController. dealData replaces
 * the adapter rows with each response, and onResume repeats the same request once the fragment has
 * been paused.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.OrderListAdapter;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.chery.manager.CustomLinearLayoutManager;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.OrderListController;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private List<CustomerDetailOrderListBean.ResultBean.DataBean> dateList = new ArrayList<>();
    private OrderListAdapter adapter;
    private RelativeLayout fgOrderListRlEmpty;
    /**
     * Passed unchanged to OrderListAdapter; nothing here changes it from 0.
     */
    private int type = 0;

    private OrderListController orderListController;

    private String clientId;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.recycler_view);
        fgOrderListRlEmpty = (RelativeLayout) findById(R.id.fg_order_list_rl_empty);
    }

    @Override
    protected void configViews() {
        // Throws ClassCastException if the host is not a CustomerDetailActivity.
        clientId = ((CustomerDetailActivity) (getActivity())).clientId;
        adapter = new OrderListAdapter(getActivity(),type,1);
        adapter.addDatas(dateList);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Turns off the list's own scrolling through CustomLinearLayoutManager.
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        orderListController = new OrderListController(this);
        // The page argument is 0 and clientId goes in the last position; every other filter is an
        // empty string.
        orderListController.getOrderList(0, "", "", "", "", "","", "",clientId);

    }

    public void dealData(CustomerDetailOrderListBean carCalculationRecordBean) {
        List<CustomerDetailOrderListBean.ResultBean.DataBean> carCalculationRecords = carCalculationRecordBean.getResult().getData();
        // Visibility is reset first, so a non-empty reply that follows an empty one brings the
        // list back.
        fgOrderListRlEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // With a null list, the list stays visible and the adapter keeps its previous rows.
        if (carCalculationRecords != null) {
            if (carCalculationRecords.size() == 0){
                fgOrderListRlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.setDatas(carCalculationRecords);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    /**
     * False until the first pause, so only resumes that follow a pause reload the orders.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh){
            orderListController.getOrderList(0, "", "", "", "", "","", "",clientId);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
