/*
 * Shows a paged list of order and delivery figures for either today ("date") or the current month
 * ("month"). The figures come from the order/deliveryCar endpoint and appear in a RecyclerView. A
 * tab change, pull-to-refresh, returning to the screen and the adapter's load-more callback each
 * set page (and sometimes the tag) and then call requestService. Its callback drops a response
 * that no longer matches the current tag and page, and otherwise merges the rows into mList.
 * setRecyclerViewItem then rebuilds the adapter, fills the bottom bar from the last row and
 * re-registers load-more. The tv2 and tv3 cells open OrderListActivity for the same time
 * dimension.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.OrderManagerAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.managerbean.ManagerOrderFormBean;
import com.quatenor.chery.ui.activity.home.task.OrderListActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//订单经理
public class OrderManagerActivity extends PageBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. tv2 and tv3 also receive clicks through
     * onViewClicked.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rbg)
    RadioGroup rbg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * pageNo sent to the server, starting at 1. mRequestTag is sent as timeDimension, and
     * onSuccess and onFailure compare against both fields to spot stale responses.
     */
    private int page = 1;
    private String mRequestTag = "date";
    private OrderManagerAdapter orderManagerAdapter;
    private List<ManagerOrderFormBean> mList = new ArrayList<>();
    /**
     * Set on the first pause and never cleared, so every resume after that reloads page 1.
     */
    private boolean isRefresh = false;

    /**
     * Together with the estimated row height, these three values decide in setRecyclerViewItem
     * whether the list fits on screen without the bottom bar.
     */
    private int screenHeight;//屏幕高度
    private int barHeight;//状态栏高度
    private int haveHeight;//页面上除了List的高度之和

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);

        screenHeight = Tools.getScreenHeight(this);
        barHeight = Tools.getStatusBarHeight(this);
        haveHeight = Tools.dip2px(this,136);

        titleName.setText("订单交车");
        // All listeners are attached before the first request, so a refresh or tab change during
        // that request is handled.
        rbg.setOnCheckedChangeListener(checkedChangeListener);
        swipeRefresh.setOnRefreshListener(onRefrush);
        initRecycler();
        requestService();

    }
    
    SwipeRefreshLayout.OnRefreshListener onRefrush = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh keeps the current tag and restarts at page 1, so onSuccess clears
            // mList rather than appending.
            page = 1;
            requestService();
        }
    };


    private void initRecycler() {
        //item间距
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, Tools.dip2px(this, 1), getResources().getColor(R.color.bgColor)));

    }


    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each tab change restarts at page 1, so the reply replaces the old tab's rows. An id
            // not listed here triggers no request.
            switch (i) {
                case R.id.btn_today:
                    mRequestTag = "date";
                    page = 1;
                    requestService();
                    break;
                case R.id.btn_current_month:
                    mRequestTag = "month";
                    page = 1;
                    requestService();
                    break;
            }

        }
    };

    private void requestService() {
        showDialog();
        // The tag and page are captured at call time. If the user switches tabs while a "date"
        // request is in flight, mRequestTag becomes "month", and the late "date" reply returns at
        // the check below without touching the list.
        final String requestTag = mRequestTag;
        final int requestPage = page;
        RequestParams params = new RequestParams();
        params.put("timeDimension", mRequestTag);
        params.put("pageNo", page);
        params.put("pageSize", Config.PAGE_SIZE);
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "order/deliveryCar", params, new RequestCallBack() {
            @Override
            public void onSuccess(String bean) {
                if (!requestTag.equals(mRequestTag) || requestPage != page) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                System.out.println(bean);
                // Becomes the index of the last row in mList, or 0 when mList has no rows or a
                // single row.
                int position = 0;
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    String result = jsonObject.optString("result");
                    // Cleared only after the body parses as JSON, so a JSONException keeps the old
                    // rows. A later page is appended in place of the total row that ended the
                    // list so far (every page ends with the total).
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<ManagerOrderFormBean>>() {
                    }.getType();
                    // A missing result comes back as an empty string, which Gson turns into null.
                    // In that case page 1 still clears mList, later pages leave it unchanged, and
                    // emptyView keeps its state.
                    List<ManagerOrderFormBean> list = gson.fromJson(result, type);
                    // Example: 10 rows plus a total (11 items), then page 2 returns 10 rows plus a
                    // total. The old total is removed (10 items), the 11 new ones are appended (21
                    // items), and position becomes 20.
                    if (page == 1) {
                        mList.clear();
                    } else if (!mList.isEmpty() && list != null && !list.isEmpty()) {
                        mList.remove(mList.size() - 1);
                    }
                    if(list != null) {
                        mList.addAll(list);
                        position = mList.size() - 1;
                        if(position <= 0) position = 0;
                        // A size of one counts as empty, since that lone row is the closing total.
                        if(mList.size() <= 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    // Also runs when list is null. position then stays 0, which hides the bottom
                    // bar.
                    setRecyclerViewItem(mList, position);

                } catch (JSONException e) {
                    // The refresh spinner was already stopped above, so only the dialog needs
                    // closing here.
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int type, String errorMsg) {
                showToast(OrderManagerActivity.this, errorMsg);
                // Undoes the load-more increment, so the next scroll asks for the same page again.
                // For example, a failed page 3 sets page back to 2, and load-more then requests 3
                // again. Stale responses and page 1 leave page as it is.
                if (requestTag.equals(mRequestTag) && requestPage == page && page > 1) {
                    page--;
                }
                swipeRefresh.setRefreshing(false);
                dismissDialog();
            }


        });
    }

    public void setRecyclerViewItem(List<ManagerOrderFormBean> list, int position) {
        // The list height is estimated as (position + 1) rows of 41dp each. For example, position
        // 9 gives 10 × 41dp, compared against the screen height minus the status bar and the 136dp
        // of fixed content.
        int height = (position + 1) * Tools.dip2px(this, 41);
        Log.i("OrderManagerActivity","screenHeight : " + screenHeight
            + ", barHeight : " + barHeight
            + ", height : " + haveHeight
            + ", itemHeight : " + height);
        int type = 0;
        // The scroll state is saved before the adapter is replaced. On later pages it is restored,
        // so appended rows do not jump the list back to the top.
        Parcelable scroll = recyclerView.getLayoutManager().onSaveInstanceState();
        // If the rows fit, the bottom bar is hidden and the adapter gets type 0. Otherwise the bar
        // is shown and the adapter gets type 1.
        if (  (screenHeight - haveHeight - barHeight) > height) {
            flBottom.setVisibility(View.GONE);
            type = 0;
            // A new adapter is built and set on every response, which is why the load-more
            // listener below is attached again each time, and a later page scrolls back to
            // where the list was.
            orderManagerAdapter = new OrderManagerAdapter(this, type, mRequestTag);
            recyclerView.setAdapter(orderManagerAdapter);
            orderManagerAdapter.setDatas(list);

        } else {
            flBottom.setVisibility(View.VISIBLE);
            type = 1;
            orderManagerAdapter = new OrderManagerAdapter(this, type, mRequestTag);
            recyclerView.setAdapter(orderManagerAdapter);
            orderManagerAdapter.setDatas(list);
        }
        if (page > 1) {
            recyclerView.getLayoutManager().onRestoreInstanceState(scroll);
        }
        orderManagerAdapter.setDateType(mRequestTag);
        // Position 0 means at most one row, so the bar is hidden even if the branch above showed
        // it. Otherwise the last row's values fill tv1 to tv6, and the two rates get a percent
        // sign.
        if(position == 0) {
            flBottom.setVisibility(View.GONE);
        } else {
            ManagerOrderFormBean bean = list.get(list.size() - 1);
            tv1.setText(bean.getConsultantName());
            tv2.setText(bean.getNewOrderNum());
            tv3.setText(bean.getBackOrderNum());
            tv4.setText(bean.getOrderRate() + "%");
            tv5.setText(bean.getNewDeliveryCar());
            tv6.setText(bean.getDeliveryRate() + "%");
        }
        dismissDialog();
        // Each load-more call advances page by one and fetches. onSuccess appends the result, and
        // onFailure steps page back.
        orderManagerAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                page++;
                requestService();
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderManagerActivity.class);
        // The bundle is empty, so the screen starts with no extras.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @OnClick({R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        // Both cells pass the current mRequestTag, so the opened list covers the same time
        // dimension as the selected tab.
        switch (view.getId()) {
            case R.id.tv2:
                //新增订单数
                OrderListActivity.startActivity(this, "", mRequestTag, "200", 2);
                break;
            case R.id.tv3:
                //退订订单数
                OrderListActivity.startActivity(this, "", mRequestTag, "-2", 3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, because onCreate has already made the first request.
        if(isRefresh) {
            page = 1;
            requestService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any later return to this screen, for example back from OrderListActivity, will reload
        // page 1.
        isRefresh = true;
    }
}
