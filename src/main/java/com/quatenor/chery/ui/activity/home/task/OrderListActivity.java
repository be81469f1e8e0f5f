/*
 * Shows a paged, filterable list of orders and reloads it whenever a filter or the page changes.
 * Intent extras supply the consultant, time dimension, initial status and a mode number that picks
 * the title and whether the filter bar is shown. Every fetch goes through
 * orderListController.getOrderList with pageNo and the shared filter fields, and dealData then
 * replaces the list when pageNo is 1 or appends to it otherwise. The status popup, the slide-in
 * filter panel (order way, car series, date range), pull-to-refresh and load-more each update
 * those fields and pageNo before fetching. Car series for the panel arrive from
 * TrialSelectCarController through getCarSeries.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.GridFourStringAdapter;
import com.quatenor.chery.adapter.OrderListAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.bean.StatusSelectBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.OrderListController;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;

import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopW;
import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

/**
 * Implements SelectCarInterface so the car controller can hand back car data; only the series
 * callback does any work here.
 */
public class OrderListActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.order_list_srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.order_list_rv)
    RecyclerView rv;
    @BindView(R.id.order_list_all_left_ll)
    LinearLayout orderListAllLeftLl;
    @BindView(R.id.order_list_all_tv)
    TextView orderListAllTv;
    @BindView(R.id.order_list_filter_tv)
    TextView orderListFilterTv;
    @BindView(R.id.order_list_filter_iv)
    ImageView orderListFilterIv;
    @BindView(R.id.order_list_filter_right_ll)
    LinearLayout orderListFilterRightLl;
    @BindView(R.id.order_list_rl_empty)
    RelativeLayout orderListRlEmpty;
    @BindView(R.id.ll_order_top_select)//筛选view

    LinearLayout llOrderTopSelect;
    @BindView(R.id.view_filter_order)
    View viewFilter;
    @BindView(R.id.rl_condition_view_order)
    RelativeLayout rlConditionView;
    @BindView(R.id.ll_create_time_start)
    LinearLayout llCreateTimeStart;
    @BindView(R.id.img_create_time_start)
    ImageView imgCreateTimeStart;
    @BindView(R.id.tv_create_time_start)
    TextView tvCreateTimeStart;
    @BindView(R.id.ll_create_time_end)
    LinearLayout llCreateTimeEnd;
    @BindView(R.id.img_create_time_end)
    ImageView imgCreateTimeEnd;
    @BindView(R.id.tv_create_time_end)
    TextView tvCreateTimeEnd;

    @BindView(R.id.car_type_recycler)
    RecyclerView carTypeRecycle;
    @BindView(R.id.order_way_recycler)
    RecyclerView orderWayRecycle;

    private GridFourStringAdapter mCarTypeAdapter;
    private GridFourStringAdapter mOrderWayAdapter;



    private OrderListController orderListController;
    private TrialSelectCarController trialSelectCarController;
    OrderListAdapter adapter;
    /**
     * Page requested next. It is reset to 1 for every new query and raised by load-more, and
     * dealData reads it to decide between replacing and appending.
     */
    int pageNo = 1;//加载的页码
    /**
     * Starts empty and is only used to seed the adapter; fetched pages go straight to the adapter.
     */
    List<CustomerDetailOrderListBean.ResultBean.DataBean> dateList = new ArrayList<>();
    int type = 0;
    private int from;//1-订单列表,2-新增订单,3-退单,4-交车列表

    /**
     * Value/label pairs for the status popup; the value of the chosen entry becomes orderStatus.
     */
    private ArrayList<ItemData> statusList = new ArrayList<ItemData>() {{
        add(new ItemData("", "综合"));
        add(new ItemData("0", "待支付"));
        add(new ItemData("1", "预付完成"));
        add(new ItemData("2", "等待交车"));
        add(new ItemData("5", "交车完成"));
        add(new ItemData("-2", "已退款"));
        add(new ItemData("-5", "已取消"));
    }};

    /**
     * The third argument of each entry is the code copied into way when that entry is selected and
     * the filter is committed.
     */
    private ArrayList<StatusSelectBean> mOrderWayList = new ArrayList<StatusSelectBean>() {{
        add(new StatusSelectBean("商城订单", false, "0"));
        add(new StatusSelectBean("库存订单", false, "1"));
    }};
    /**
     * Filled by getCarSeries; each entry's params is a series code that becomes carSeriesCode on
     * commit.
     */
    private ArrayList<StatusSelectBean> mCarTypeList = new ArrayList<>();


    private ListItemPopWindow listPopWindow;//订单状态筛选

    /**
     * Flipped by dealWithFiltrateView, so it must stay in step with the panel's real visibility.
     */
    private boolean isShowFiltrateView = false;//是否显示筛选界面
    /**
     * The filter fields below are sent unchanged with every fetch; startTime and endTime hold the
     * text of the date views, empty when no date was chosen.
     */
    private String carSeriesCode = "";
    private String startTime = "";
    private String endTime = "";
    private String orderStatus = "";
    private String way = "";//0-商城订单1-库存订单
    private String consultantId = "";
    private String timeDimension = "";
    /**
     * False until the first onPause, so the first onResume does not repeat the fetch made in
     * onCreate.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_list);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so these can be null rather than empty,
        // and they are passed as they are to every fetch.
        consultantId = getIntent().getStringExtra("consultantId");
        timeDimension = getIntent().getStringExtra("timeDimension");
        orderStatus = getIntent().getStringExtra("orderStatus");
        from = getIntent().getIntExtra("from", 0);
        // A from value outside 1 to 4 leaves both the title and the filter bar as the layout
        // defines them.
        if (from == 1) {
            titleName.setText("订单列表");
            llOrderTopSelect.setVisibility(View.VISIBLE);
        } else if (from == 2) {
            titleName.setText("新增订单");
            llOrderTopSelect.setVisibility(View.GONE);
        } else if (from == 3) {
            titleName.setText("退单");
            llOrderTopSelect.setVisibility(View.GONE);
        } else if (from == 4) {
            titleName.setText("交车列表");
            llOrderTopSelect.setVisibility(View.GONE);
        }
        adapter = new OrderListAdapter(this, type, 1);
        adapter.addDatas(dateList);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setHasFixedSize(false);
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filters; dealData later
                // stops the spinner.
                pageNo = 1;
                orderListController.getOrderList(pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pageNo) {
                // The listener's own argument is not used; the field is raised instead, so after
                // page 1 the first load-more asks for page 2.
                OrderListActivity.this.pageNo++;
                orderListController.getOrderList(OrderListActivity.this.pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");
            }
        });
        // The listeners above only read orderListController when they fire, so assigning it here,
        // before the first request, is enough.
        orderListController = new OrderListController(this);
        orderListController.getOrderList(pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");
        trialSelectCarController = new TrialSelectCarController(this);
        // Level 1 with code "carSeries" asks for the series list, which comes back through
        // getCarSeries.
        getCarInfo(1, "carSeries");
        initFiltrateRecyclerView();
    }

    @OnClick({R.id.order_list_all_left_ll,R.id.view_filter_order,  R.id.order_list_filter_right_ll,R.id.btn_clear_condition,R.id.btn_commit_condition,R.id.ll_create_time_start,R.id.ll_create_time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_list_all_left_ll:
                initPop();
                break;
            case R.id.btn_clear_condition:
                clearCondition();
                break;
            case R.id.btn_commit_condition:
                commitCondition();
                break;
            case R.id.ll_create_time_start:
                selectTime(tvCreateTimeStart, 1);
                break;
            case R.id.ll_create_time_end:
                selectTime(tvCreateTimeEnd, 2);
                break;
            // The dimmed overlay and the filter button share one toggle, so tapping outside the
            // panel closes it.
            case R.id.view_filter_order:
            case R.id.order_list_filter_right_ll:

                dealWithFiltrateView();
                break;
        }
    }

    /**
     * Both grids use four columns. The series adapter starts with the still-empty mCarTypeList and
     * is refilled when getCarSeries runs.
     */
    private void initFiltrateRecyclerView(){
        //订单类型
        mOrderWayAdapter = new GridFourStringAdapter(OrderListActivity.this, 1);
        mOrderWayAdapter.setDatas(mOrderWayList);
        orderWayRecycle.setLayoutManager(new GridLayoutManager(OrderListActivity.this, 4));
        orderWayRecycle.setAdapter(mOrderWayAdapter);
        //车系
        mCarTypeAdapter = new GridFourStringAdapter(OrderListActivity.this, 1);
        mCarTypeAdapter.setDatas(mCarTypeList);
        carTypeRecycle.setLayoutManager(new GridLayoutManager(OrderListActivity.this, 4));
        carTypeRecycle.setAdapter(mCarTypeAdapter);


    }


    /**
     * 初始化顶部筛选
     */
    private void initPop() {
        // Marks the status label as active while the popup is open; the dismiss listener below
        // clears it. A new popup is built on every tap.
        orderListAllTv.setSelected(true);
        listPopWindow = new ListItemPopWindow(OrderListActivity.this);
        listPopWindow.bindData(statusList);//添加上方筛选
        listPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String value, String status) {
                orderListAllTv.setText(status);
                // Only orderStatus changes here; the panel filters stay as last committed and the
                // list restarts at page 1.
                orderStatus = value;
                pageNo = 1;
                orderListController.getOrderList(pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");
                listPopWindow.dismiss();
            }
        });
        listPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderListAllTv.setSelected(false);
            }
        });
        listPopWindow.showAsDropDown(orderListAllLeftLl);
    }

    /**
     * 清除筛选
     */
    public void clearCondition() {
        // Resets the panel fields and its visuals only; orderStatus is kept and no fetch is made
        // until the filter is committed.
        way="";
        carSeriesCode="";
        startTime="";
        endTime="";
        tvCreateTimeStart.setText("");
        tvCreateTimeEnd.setText("");
        llCreateTimeStart.setBackgroundResource(R.drawable.stoke_gray);
        llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_gray);
        imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_normal);
        imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_normal);
        // Each entry's select flag is cleared on the shared list objects, then the adapters are
        // told to redraw.
        for (int i = 0; i < mOrderWayList.size(); i++) {
            mOrderWayList.get(i).setSelect(false);
        }
        mOrderWayAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCarTypeList.size(); i++) {
            mCarTypeList.get(i).setSelect(false);
        }
        mCarTypeAdapter.notifyDataSetChanged();
    }



    /**
     * 确定筛选
     */

    public void commitCondition() {
        // Cleared first so that having nothing selected sends an empty filter.
        way = "";
        carSeriesCode = "";
        // If several entries were selected, the last selected one in list order wins.
        for (StatusSelectBean selectBean : mOrderWayAdapter.getList()) {
            if (selectBean.isSelect()) {
                way = selectBean.getParams();
            }
        }
        for (StatusSelectBean selectBean : mCarTypeAdapter.getList()) {
            if (selectBean.isSelect()) {
                carSeriesCode = selectBean.getParams();
            }
        }
        // The dates are read from the labels, which dealWithTime only fills after checking the
        // range.
        startTime = tvCreateTimeStart.getText().toString();
        endTime = tvCreateTimeEnd.getText().toString();
        pageNo = 1;
        Log.d("submit", way + ":" + carSeriesCode + ":" + endTime + ":" + startTime + ":" + endTime);
        // A committed filter always restarts at page 1.
        orderListController.getOrderList(pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");

        // Toggles the panel, which closes it when it is open.
        dealWithFiltrateView();
    }

    /**
     * 选择时间
     */
    private void selectTime(TextView tvTime, int position) {
        SelectTimePopw selectTimePopw = new SelectTimePopw();
        // Only year, month and day reach dealWithTime; hour and minute are dropped, and cancelling
        // leaves the label unchanged. Position 1 is the start date, 2 the end date.
        selectTimePopw.showPopw(this, SelectTimeWheelPopW.NOHOURS, SelectTimeWheelPopW.INDate, tvTime, 0, new SelectTimeWheelPopWOnClick() {

            @Override
            public void sureOnClick(int year, int month, int day, int hour, int minute) {
                dealWithTime(tvTime, position, year, month, day);

            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * 处理选择时间
     */
    private void dealWithTime(TextView tvTime, int position, int year, int month, int day) {
        // Month and day are padded to two digits, so month 3 and day 7 become "03" and "07",
        // giving the yyyy-MM-dd text the range check parses.
        String str_month = month + "";
        if (month < 10) {
            str_month = "0" + str_month;
        }
        String str_day = day + "";
        if (day < 10) {
            str_day = "0" + str_day;
        }
        String time = year + "-" + str_month + "-" + str_day;
        if (position == 1) {
            // With no end date yet any start is accepted; otherwise the start must not be after
            // the end, so an equal date passes.
            String otherTime = tvCreateTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(otherTime)) {
                imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                tvTime.setText(time);
                llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
            } else {
                // When the check fails only a toast is shown and the label keeps its previous
                // value.
                if (DateUtils.getStringToDate(otherTime, "yyyy-MM-dd") >= DateUtils.getStringToDate(time, "yyyy-MM-dd")) {
                    tvTime.setText(time);
                    llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                    imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(OrderListActivity.this, "下订开始时间不能大于结束时间");
                }
            }
        }
        if (position == 2) {
            // Mirror of the start-date case: the end may equal the start but not come before it.
            String otherTime = tvCreateTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(otherTime)) {
                tvTime.setText(time);
                llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(otherTime, "yyyy-MM-dd") <= DateUtils.getStringToDate(time, "yyyy-MM-dd")) {
                    tvTime.setText(time);
                    llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                    imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(OrderListActivity.this, "下订结束时间不能小于开始时间");
                }
            }
        }
    }


    /**
     * 获取车型车系
     */
    private void getCarInfo(int level, String code) {
        String version = "";
        // The empty strings leave the other selection arguments unset; only level and code drive
        // this request.
        trialSelectCarController.getCarInfo(level, version, "", "", "", "", code);
    }

    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> data) {
        // The list is cleared before rebuilding, so any earlier series and their selection flags
        // are lost.
        mCarTypeList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GetTrialCarInfoBean.ResultBean model = data.get(i);
                // The name is shown in the grid and the code is kept as the value sent when the
                // filter is committed.
                mCarTypeList.add(new StatusSelectBean(model.getName(), false, model.getCode()));
            }
            mCarTypeAdapter.setDatas(mCarTypeList);
        }
    }

    /**
     * The other levels of car data are never requested here, so these callbacks stay empty.
     */
    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> data) {

    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> data) {

    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> data) {

    }

    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> data) {

    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> data) {

    }


    /**
     * 跳转订单列表
     */
    public static void startActivity(Activity activity, String consultantId, String timeDimension, String orderStatus, int from) {
        // These extra keys must match the ones read in onCreate; from picks the title and filter
        // bar.
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("consultantId", consultantId);
        intent.putExtra("timeDimension", timeDimension);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Applies a fetched page. bean.getResult() must not be null. With pageNo 1 the list is
     * replaced and an empty result shows the empty view; later pages are appended.
     */
    public void dealData(CustomerDetailOrderListBean bean) {
        List<CustomerDetailOrderListBean.ResultBean.DataBean> list = bean.getResult().getData();
        // Starts by showing the list, so an empty view from an earlier query is hidden again.
        orderListRlEmpty.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
        if (list != null) {
            if (pageNo == 1) {
                // The empty view is only shown for an empty first page; an empty later page just
                // appends nothing.
                if (list.size() == 0) {
                    orderListRlEmpty.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                }
                adapter.setDatas(list);
            } else {
                adapter.addDatas(list);
            }
        } else {
            // A null data list clears the adapter whatever the page number.
            List<CustomerDetailOrderListBean.ResultBean.DataBean> test = new ArrayList<>();
            adapter.setDatas(test);
        }
        // Runs on every path, so the refresh spinner and the adapter's loading flag are reset even
        // for a null list.
        srl.setRefreshing(false);
        adapter.setLoadingMore(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter panel is visible, back closes it instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlConditionView.getVisibility() != View.GONE) {
                // Setting the flag to true first makes the toggle below always hide the panel,
                // whatever value the flag had.
                isShowFiltrateView = true;
                dealWithFiltrateView();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The overlay is dimmed to 0.3 alpha while shown; the alpha of 1 set when hiding has no
     * visible effect because the overlay is then gone.
     */
    private void dealWithFiltrateView() {
        isShowFiltrateView = !isShowFiltrateView;
        rlConditionView.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setAlpha(isShowFiltrateView?0.3f:1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After any pause, each return to the screen reloads page 1 with the current filters.
        if (isRefresh) {
            pageNo = 1;
            orderListController.getOrderList(pageNo, orderStatus, way, carSeriesCode, consultantId,timeDimension,startTime,endTime,"");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen has been left once, which turns on the reload in onResume.
        isRefresh = true;
    }
}
