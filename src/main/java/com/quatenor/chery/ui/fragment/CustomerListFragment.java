/*
 * Shows a paged customer list and lets the user narrow it by search keyword, by a sort option
 * picked from a drop-down, and by a filter panel with customer level, intended series, status and
 * two date ranges. Every filter lives in a field, and requestData sends all of them along with
 * pageNum to CustomerListController, then either replaces or appends the adapter's data. Actions
 * that start a fresh query set pageNum to 1 and call requestData(false), while load-more
 * increments pageNum and calls requestData(true). The series options arrive asynchronously from
 * TrialSelectCarController through getCarSeries. After the fragment has been paused once, each
 * later onResume reloads both the series and the first page.
 */
package com.quatenor.chery.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.CustomerListAdapter;
import com.quatenor.chery.adapter.GridFourStringAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.FollowTaskBean;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.StatusSelectBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.CustomerListController;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopW;
import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SelectCarInterface so that TrialSelectCarController can return car data; getCarSeries
 * is the only callback here with a body.
 */
public class CustomerListFragment extends BaseFragment implements TrialSelectCarController.SelectCarInterface {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.customer_list_all_left_ll)
    LinearLayout customerListAllLeftLl;
    @BindView(R.id.customer_list_filter_iv)
    ImageView customerListFilterIv;
    @BindView(R.id.customer_list_filter_right_ll)
    LinearLayout customerListFilterRightLl;
    @BindView(R.id.customer_list_all_tv)
    TextView customerListAllTv;
    @BindView(R.id.customer_list_filter_tv)
    TextView customerListFilterTv;

    /**
     * Recreated on every tap of the left sort area in initPop, so any earlier instance is simply
     * replaced.
     */
    private ListItemPopWindow listPopWindow;

    /**
     * Each value must stay a numeric string, because initPop parses the picked value with
     * Integer.parseInt into dateInterval.
     */
    private ArrayList<ItemData> mList = new ArrayList<ItemData>() {{
        add(new ItemData("0", "综合排序"));
        add(new ItemData("1", "最近建档"));
        add(new ItemData("2", "最近跟进"));
        add(new ItemData("3", "最近到店"));
        add(new ItemData("4", "所有下单"));
    }};
    /**
     * One-based page index: reset to 1 for a new query, incremented by load-more, and stepped back
     * by one when a load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Read from the "customer_type" argument and passed to CustomerListAdapter; requestData does
     * not send it to the controller.
     */
    private String type = "";   //客户类型

    private int dateInterval = 0;   //客户更新时间筛选(0：综合排序；1.最近建档；2.最近跟进；3.最近到店；4.所有下单)
    private String level = "";//客户等级
    private String intentSeries = "";//意向车系
    private String appMark = "";//客户状态，所选状态值之和
    private String beginTime = "";//建档开始时间 yyyy-MM-dd
    private String endTime = "";//建档结束时间 yyyy-MM-dd
    private String beginDate = "";//跟进开始时间 yyyy-MM-dd
    private String endDate = "";//跟进结束时间 yyyy-MM-dd
    /**
     * Set to "-1" by commitCondition when the second status entry is selected, otherwise "".
     */
    private String markType = "";//未到店标记

    private String keyword = "";//搜索关键字

    /**
     * Stays false until the first onPause, so the first onResume does not repeat the request
     * already made in configViews.
     */
    private boolean isRefresh = false;
    private TrialSelectCarController trialSelectCarController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_new_list;
    }

    @BindView(R.id.customer_list_rl_empty)
    RelativeLayout customerListRlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CustomerListAdapter mCustomerAdapter;
    CustomerListController mController;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.icon_search_right)
    ImageView iconSearchRight;
    @BindView(R.id.et_customer_search)
    EditText etCustomerSearch;

    @Override
    protected void findViews() {
        // These two views are looked up by hand instead of through BindView; dealWithFiltrateView
        // shows and hides both of them together.
        rlConditionView = (RelativeLayout) findById(R.id.rl_condition_view);
        viewFilter = findById(R.id.view_filter);
    }


    @Override
    protected void configViews() {
        // Without arguments, type keeps its initial "".
        if (getArguments() != null) {
            type = getArguments().getString("customer_type");
        }
        mController = CustomerListController.getInstance(getContext());
        // afterTextChanged runs after every edit, so each keystroke starts a new first-page query
        // with the current text as keyword.
        etCustomerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                pageNum = 1;
                requestData(false);
            }
        });
        requestData(false);
        trialSelectCarController = new TrialSelectCarController(this);
        // Asks for level-1 "carSeries" data; the result comes back through getCarSeries and fills
        // the intended-series grid.
        getCarInfo(1, "carSeries");
        initContentRecyclerView();
        initFiltrateRecyclerView();
    }

    /**
     * Only the level and the type string vary; the five middle arguments are always sent empty
     * from this fragment.
     */
    private void getCarInfo(int level, String type) {
        trialSelectCarController.getCarInfo(level, "", "", "", "", "", type);
    }

    private void initContentRecyclerView() {
        mCustomerAdapter = new CustomerListAdapter(getContext(), getActivity(), type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mCustomerAdapter);
        // pageNum is raised before the request so that requestData asks for the next page;
        // onFailure lowers it again if the request fails.
        mCustomerAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pos) {
                pageNum++;
                requestData(true);
            }
        });
        // A pull-to-refresh restarts from page 1 and replaces the current list instead of
        // appending to it.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only after an onPause has set isRefresh. It refetches the series list, which
        // rebuilds it with nothing selected, and reloads page 1 with the current filters.
        if (isRefresh) {
            getCarInfo(1, "carSeries");
            pageNum = 1;
            requestData(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment so that the next onResume reloads its data.
        isRefresh = true;
    }

    /**
     * Sends every filter field along with pageNum. When isLoadMore is true the parsed page is
     * appended; otherwise it replaces the list, and an empty result swaps the list for the empty
     * layout. The spinner and the adapter's loading flag are cleared on both success and failure.
     */
    private void requestData(boolean isLoadMore) {
        mController.getCustomerList(pageNum, "", "", "", dateInterval, keyword, level, beginTime, endTime, beginDate, endDate, appMark, markType, intentSeries, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    Type listType = new TypeToken<ArrayList<FollowTaskBean.ResultBean.DataBean>>() {
                    }.getType();
                    // Expects a body shaped like {"result":{"data":[...]}}. A missing key or a
                    // non-JSON body throws JSONException, which is only logged, so the current
                    // list stays as it is.
                    List<FollowTaskBean.ResultBean.DataBean> beans = new Gson().fromJson(response.getJSONObject("result").getString("data"), listType);
                    // The empty layout is hidden on every successful response and shown again only
                    // when a first-page response is empty.
                    customerListRlEmpty.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    if (isLoadMore) {
                        mCustomerAdapter.addDatas(beans);
                    } else {
                        // Only a non-append request can show the empty layout. An empty load-more
                        // page appends nothing and leaves the list in place.
                        if (beans.size() == 0) {
                            customerListRlEmpty.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                        mCustomerAdapter.setDatas(beans);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs whether or not parsing succeeded, so the refresh spinner and the adapter's
                // load-more flag never stay on after a response.
                swipeRefresh.setRefreshing(false);
                mCustomerAdapter.setLoadingMore(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                mCustomerAdapter.setLoadingMore(false);
                // For code 603 the same request is sent again with the same pageNum and isLoadMore
                // value, and pageNum is not rolled back.
                if (code == 603) {
                    requestData(isLoadMore);
                } else if (isLoadMore) {
                    // Undoes the increment made in onLoadMore. If fetching page 3 fails, pageNum
                    // returns to 2, so the next scroll asks for page 3 again.
                    pageNum--;
                }
            }
        });
    }

    @BindView(R.id.customer_leavel_recycler)
    RecyclerView customerLeavelRecycler;
    @BindView(R.id.car_type_recycler)
    RecyclerView carTypeRecycler;
    @BindView(R.id.customer_state_recycler)
    RecyclerView customerStateRecycler;

    GridFourStringAdapter mCustomerLevelAdapter;
    GridFourStringAdapter mCarTypeAdapter;
    GridFourStringAdapter mCustomerStateAdapter;
    /**
     * The third argument is the value sent as level; commitCondition sends only one level even if
     * several are selected.
     */
    ArrayList<StatusSelectBean> mCustomerLeavelList = new ArrayList<StatusSelectBean>() {{
        add(new StatusSelectBean("H", false, "0"));
        add(new StatusSelectBean("A", false, "1"));
        add(new StatusSelectBean("B", false, "2"));
        add(new StatusSelectBean("F", false, "5"));
    }};

    /**
     * Filled by getCarSeries with each series name and code; the code is sent as intentSeries.
     */
    ArrayList<StatusSelectBean> mCarTypeList = new ArrayList<>();


    /**
     * The third arguments are summed in commitCondition to build appMark. For example, selecting
     * the first and fourth entries gives 65536 + 256 = 65792. The second entry adds 0, so
     * commitCondition reports it separately through markType.
     */
    ArrayList<StatusSelectBean> mCustomerStatelList = new ArrayList<StatusSelectBean>() {{
        add(new StatusSelectBean("到店", false, "65536"));
        add(new StatusSelectBean("未到店", false, "0"));
        add(new StatusSelectBean("试驾", false, "16"));
        add(new StatusSelectBean("订单", false, "256"));
        add(new StatusSelectBean("战败", false, "4"));
    }};

    View viewFilter;
    /**
     * Builds the three four-column grids of the filter panel. The level and series adapters are
     * created with mode 1 and the status adapter with mode 2.
     */
    private void initFiltrateRecyclerView() {
        /*客户等级*/
        mCustomerLevelAdapter = new GridFourStringAdapter(getContext(), 1);
        mCustomerLevelAdapter.setDatas(mCustomerLeavelList);
        customerLeavelRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        customerLeavelRecycler.setAdapter(mCustomerLevelAdapter);

        /*意向车系*/
        mCarTypeAdapter = new GridFourStringAdapter(getContext(), 1);
        // The list is empty here unless getCarSeries has already run; getCarSeries calls setDatas
        // again once the series arrive.
        mCarTypeAdapter.setDatas(mCarTypeList);
        carTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carTypeRecycler.setAdapter(mCarTypeAdapter);

        /*客户状态*/
        mCustomerStateAdapter = new GridFourStringAdapter(getContext(), 2);
        mCustomerStateAdapter.setDatas(mCustomerStatelList);
        customerStateRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        customerStateRecycler.setAdapter(mCustomerStateAdapter);
    }

    @OnClick({R.id.btn_clear_condition, R.id.btn_commit_condition, R.id.ll_create_time_start, R.id.ll_create_time_end, R.id.ll_follow_time_start, R.id.ll_follow_time_end, R.id.view_filter, R.id.customer_list_all_left_ll, R.id.customer_list_filter_right_ll, R.id.icon_search_right})
    public void onViewClicked(View view) {
        // The filter button and the dimmed view_filter overlay both route to dealWithFiltrateView,
        // so tapping the overlay closes the open panel.
        switch (view.getId()) {
            case R.id.customer_list_all_left_ll:
                initPop();
                break;
            case R.id.customer_list_filter_right_ll:
                dealWithFiltrateView();
                break;
            case R.id.icon_search_right:
                // The search icon toggles the search field. Closing it clears the keyword and
                // reloads page 1; opening it only swaps the title for the input and changes the
                // icon.
                if (etCustomerSearch.isShown()) {
                    etCustomerSearch.setVisibility(View.GONE);
                    titleName.setVisibility(View.VISIBLE);
                    iconSearchRight.setImageResource(R.drawable.customer_search_black);
                    keyword = "";
                    etCustomerSearch.setText("");
                    pageNum = 1;
                    requestData(false);
                } else {
                    etCustomerSearch.setVisibility(View.VISIBLE);
                    titleName.setVisibility(View.GONE);
                    iconSearchRight.setImageResource(R.drawable.message_edit_cancel);
                }
                break;
            case R.id.btn_clear_condition:
                clearCondition();
                break;
            case R.id.view_filter:
                dealWithFiltrateView();
                break;
            case R.id.btn_commit_condition:
                commitCondition();
                break;
            case R.id.ll_create_time_start:
                // The codes 1 to 4 tell dealWithTime which label is being set and which opposite
                // label to check against.
                selectTime(tvCreateTimeStart, 1);
                break;
            case R.id.ll_create_time_end:
                selectTime(tvCreateTimeEnd, 2);
                break;
            case R.id.ll_follow_time_start:
                selectTime(tvFollowTimeStart, 3);
                break;
            case R.id.ll_follow_time_end:
                selectTime(tvFollowTimeEnd, 4);
                break;
        }


    }

    /**
     * Marks the sort label as selected while the popup is open; the dismiss listener clears that
     * mark however the popup closes.
     */
    private void initPop() {
        customerListAllTv.setSelected(true);
        listPopWindow = new ListItemPopWindow(getActivity());
        listPopWindow.bindData(mList);
        listPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String value, String cName) {

                customerListAllTv.setText(cName);
                // Parses the picked value into dateInterval, so the picked text and the query
                // always come from the same entry.
                dateInterval = Integer.parseInt(value);
                pageNum = 1;
                requestData(false);
                listPopWindow.dismiss();
            }
        });
        listPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                customerListAllTv.setSelected(false);
            }
        });

        listPopWindow.showAsDropDown(customerListAllLeftLl);

    }

    @BindView(R.id.img_create_time_start)
    ImageView imgCreateTimeStart;
    @BindView(R.id.ll_create_time_start)
    LinearLayout llCreateTimeStart;
    @BindView(R.id.tv_create_time_start)
    TextView tvCreateTimeStart;
    @BindView(R.id.img_create_time_end)
    ImageView imgCreateTimeEnd;
    @BindView(R.id.ll_create_time_end)
    LinearLayout llCreateTimeEnd;
    @BindView(R.id.tv_create_time_end)
    TextView tvCreateTimeEnd;
    @BindView(R.id.img_follow_time_start)
    ImageView imgFollowTimeStart;
    @BindView(R.id.ll_follow_time_start)
    LinearLayout llFollowTimeStart;
    @BindView(R.id.tv_follow_time_start)
    TextView tvFollowTimeStart;
    @BindView(R.id.img_follow_time_end)
    ImageView imgFollowTimeEnd;
    @BindView(R.id.ll_follow_time_end)
    LinearLayout llFollowTimeEnd;
    @BindView(R.id.tv_follow_time_end)
    TextView tvFollowTimeEnd;

    /**
     * Only the confirm callback does anything; cancelling leaves the label as it was. The position
     * code is passed through unchanged to dealWithTime.
     */
    private void selectTime(final TextView tvTime, final int position) {
        SelectTimePopw selectTimePopw = new SelectTimePopw();
        selectTimePopw.showPopw(getActivity(), SelectTimeWheelPopW.NOHOURS, SelectTimeWheelPopW.INDate, tvTime, 0, new SelectTimeWheelPopWOnClick() {
            @Override
            public void cancleOnClick() {

            }

            @Override
            public void sureOnClick(int year, int month, int day, int hour, int minute) {
                dealWithTime(tvTime, position, year, month, day);
            }
        });
    }

    /**
     * Builds a zero-padded yyyy-MM-dd string: month 3 becomes "03" and day 12 stays "12". It then
     * writes the string to the label only when the range stays ordered; otherwise it shows a toast
     * and keeps the previous value.
     */
    private void dealWithTime(TextView view, int position, int year, int month, int day) {
        String m = "" + month;
        if (month < 10) {
            m = "0" + m;
        }
        String d = "" + day;
        if (day < 10) {
            d = "0" + d;
        }
        String date = year + "-" + m + "-" + d;

        // The start date is accepted when no end date is set or when the end date is on or after
        // it, so equal start and end dates pass. Acceptance also switches the box to the blue
        // outline and the selected icon.
        if (position == 1) {
            String endTime = tvCreateTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(endTime)) {
                imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                view.setText(date);
                llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
            } else {
                if (DateUtils.getStringToDate(endTime, "yyyy-MM-dd") >= DateUtils.getStringToDate(date, "yyyy-MM-dd")) {
                    view.setText(date);
                    llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                    imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(getContext(), "建档开始时间不能大于结束时间");
                }
            }

        }
        // Mirrors position 1: the end date must be on or after any start date already chosen.
        if (position == 2) {
            String startTime = tvCreateTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                view.setText(date);
                llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(startTime, "yyyy-MM-dd") <= DateUtils.getStringToDate(date, "yyyy-MM-dd")) {
                    view.setText(date);
                    llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                    imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(getContext(), "建档结束时间不能小于开始时间");
                }
            }
        }
        // Positions 3 and 4 apply the same ordering rule to the follow-up range, using the
        // follow-up labels and boxes.
        if (position == 3) {
            String endTime = tvFollowTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(endTime)) {
                view.setText(date);
                llFollowTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeStart.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(endTime, "yyyy-MM-dd") >= DateUtils.getStringToDate(date, "yyyy-MM-dd")) {
                    view.setText(date);
                    llFollowTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                    imgFollowTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(getContext(), "跟随开始时间不能大于结束时间");
                }
            }
        }
        if (position == 4) {
            String startTime = tvFollowTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                view.setText(date);
                llFollowTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                if (DateUtils.getStringToDate(startTime, "yyyy-MM-dd") <= DateUtils.getStringToDate(date, "yyyy-MM-dd")) {
                    view.setText(date);
                    llFollowTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                    imgFollowTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
                } else {
                    Tools.showToast(getContext(), "跟随结束时间不能小于开始时间");
                }
            }
        }

    }

    static boolean isShowFiltrateView;
    RelativeLayout rlConditionView;

    /**
     * Flips the current visibility instead of forcing a state. The overlay is shown at alpha 0.3
     * along with the panel and hidden together with it.
     */
    private void dealWithFiltrateView() {
        isShowFiltrateView = rlConditionView.getVisibility() != View.VISIBLE;
        rlConditionView.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setAlpha(isShowFiltrateView ? .3f : 1);
    }


    //清除全部
    public void clearCondition() {
        // Resets the panel fields, labels and selections but sends no request, so the list keeps
        // its current results until commitCondition runs. The keyword and dateInterval are left
        // unchanged.
        level = "";//客户等级
        intentSeries = "";//意向车系
        appMark = "";//客户状态
        beginTime = "";//建档开始时间 yyyy-MM-dd
        endTime = "";//建档结束时间 yyyy-MM-dd
        beginDate = "";//跟进开始时间 yyyy-MM-dd
        endDate = "";//跟进结束时间 yyyy-MM-dd
        appMark = "";
        markType = "";//未到店标记
        tvCreateTimeStart.setText("");
        tvCreateTimeEnd.setText("");
        tvFollowTimeStart.setText("");
        tvFollowTimeEnd.setText("");
        llCreateTimeStart.setBackgroundResource(R.drawable.stoke_gray);
        llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_gray);
        llFollowTimeStart.setBackgroundResource(R.drawable.stoke_gray);
        llFollowTimeEnd.setBackgroundResource(R.drawable.stoke_gray);
        imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_normal);
        imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_normal);
        imgFollowTimeStart.setImageResource(R.drawable.fg_follow_time_normal);
        imgFollowTimeEnd.setImageResource(R.drawable.fg_follow_time_normal);
        // Clears the selection flags in place and then notifies each adapter so that the grids
        // redraw as unselected.
        for (int i = 0; i < mCustomerLeavelList.size(); i++) {
            mCustomerLeavelList.get(i).setSelect(false);
        }
        mCustomerLevelAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCarTypeList.size(); i++) {
            mCarTypeList.get(i).setSelect(false);
        }
        mCarTypeAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCustomerStatelList.size(); i++) {
            mCustomerStatelList.get(i).setSelect(false);
        }
        mCustomerStateAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the panel state into the filter fields, restarts from page 1, sends the request and
     * then toggles the panel off. When several levels or series are selected, the last selected
     * one in list order wins.
     */
    public void commitCondition() {
        int stateNumber = 0;
        level = "";
        intentSeries = "";
        appMark = "";
        for (StatusSelectBean bean : mCustomerLevelAdapter.getList()) {
            if (bean.isSelect()) {
                level = bean.getParams();
            }
        }
        for (StatusSelectBean bean : mCarTypeAdapter.getList()) {
            if (bean.isSelect()) {
                intentSeries = bean.getParams();
            }
        }
        // This local mList hides the sort-option field of the same name; here it holds the status
        // entries.
        ArrayList<StatusSelectBean> mList = mCustomerStateAdapter.getList();
        for (StatusSelectBean bean : mList) {
            if (bean.isSelect()) {
                stateNumber += Integer.parseInt(bean.getParams());
            }
        }
        // A sum of 0 leaves appMark as "", which covers both no selection and a selection of only
        // the zero-valued entry.
        if (stateNumber != 0) {
            appMark = stateNumber + "";
        }

        // The dates are read straight from the labels, which dealWithTime has already checked for
        // order; an unset label yields "".
        beginTime = tvCreateTimeStart.getText().toString();
        endTime = tvCreateTimeEnd.getText().toString();
        beginDate = tvFollowTimeStart.getText().toString();
        endDate = tvFollowTimeEnd.getText().toString();
        // "未到店" has the value 0 and cannot be expressed in the sum, so it is sent as markType
        if (mList.get(1).isSelect()) {
            // Relies on index 1 of mCustomerStatelList being the entry whose value is "0";
            // reordering that list would change which status sets markType.
            markType = "-1";
        } else {
            markType = "";
        }

        pageNum = 1;
        Log.d("submit", level + ":" + beginTime + ":" + endTime + ":" + beginDate + ":" + endDate + ":" + appMark + ":" + markType + ":" + intentSeries);
        requestData(false);
        // Uses the toggle, which hides the panel here because the panel is visible while its
        // commit button is being used.
        dealWithFiltrateView();
    }

    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> beanList) {
        mCarTypeList.clear();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                mCarTypeList.add(new StatusSelectBean(beanList.get(i).getName(), false, beanList.get(i).getCode()));
            }
            mCarTypeAdapter.setDatas(mCarTypeList);
        }
    }

    /**
     * This fragment requests only the "carSeries" type, so this callback and the ones below have
     * no work to do.
     */
    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> beanList) {

    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> beanList) {

    }

    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> beanList) {

    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> beanList) {

    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> beanList) {

    }
}
