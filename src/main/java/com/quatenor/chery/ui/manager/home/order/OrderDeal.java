/*
 * Shows a list screen with two selectable tabs. onCreate binds the views, sets the title, and
 * seeds a list with three empty strings. It then wires a RecyclerView with OrderDealAdapter, a
 * divider and swipe-to-refresh. Clicks on lay1 and lay2 reach onClick, which sets type, resets
 * page to 1 and restyles the tabs through select and noselect. The refresh and load-more listeners
 * both update the shared page counter. type is read only once, when the adapter is built in
 * onCreate, so later tab clicks change only the field.
 */
package com.quatenor.chery.ui.manager.home.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.adapter.OrderDealAdapter;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class OrderDeal extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Tab index, 0 for lay1 and 1 for lay2; it reaches the adapter only through the constructor
     * call in onCreate.
     */
    int type = 0;
    /**
     * One-based page counter: refresh and tab clicks reset it to 1, and each load-more callback
     * adds one, e.g. 1 → 2 → 3 after two callbacks.
     */
    int page = 1;
    List<String> dateList = new ArrayList();
    OrderDealAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deal);

        ButterKnife.bind(this);
        titleName.setText("成交明细");
        dateList.add("");
        dateList.add("");
        dateList.add("");
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh spinner at once and starts paging again from the first page.
                srl.setRefreshing(false);
                page = 1;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Spacing between rows is 10 dp, converted to pixels by Tools.dip2px, drawn in the bgColor
        // resource colour.
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, Tools.dip2px(getApplicationContext(), 10), getResources().getColor(R.color.bgColor)));
        rv.setHasFixedSize(false);
        adapter = new OrderDealAdapter(this, type);
        // The adapter gets the three-entry list before it is attached to the RecyclerView.
        adapter.setDatas(dateList);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                // Clears the adapter's loading-more state, then moves page forward by one.
                adapter.setLoadingMore(false);
                page = page + 1;
            }
        });

    }

    @OnClick({R.id.lay1, R.id.lay2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay1:
                type = 0;
                page = 1;
                select(tv1, view1);
                noselect(tv2, view2);
                break;
            case R.id.lay2:
                type = 1;
                page = 1;
                select(tv2, view2);
                noselect(tv1, view1);
                break;
            default:
                break;
        }
    }

    /**
     * Marks a tab as chosen with normal_bg text and a visible indicator. noselect reverses this
     * with gray_6 and INVISIBLE, which keeps the indicator's space so the tab row does not shift.
     */
    void select(TextView tv, View v) {
        tv.setTextColor(getResources().getColor(R.color.normal_bg));
        v.setVisibility(View.VISIBLE);
    }

    void noselect(TextView tv, View v) {
        tv.setTextColor(getResources().getColor(R.color.gray_6));
        v.setVisibility(View.INVISIBLE);
    }
}
