/*
 * Shows a paged customer list fetched through CustomerListController and narrowed by a search box,
 * a sort popup, a consultant popup and a slide-in filter panel. Every filter lives in a field of
 * this activity, and requestData sends all of them with pageNum on each call. A filter change
 * resets pageNum to 1 and replaces the list, while reaching the list end increments pageNum and
 * appends. Consultant and car-series choices arrive later through dealConsultants and
 * getCarSeries. ApplyTestDrive opens the test-drive screen only after location permission is
 * granted, and the list reloads each time the screen resumes after a pause.
 */
package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.quatenor.chery.managerbean.ManagerGetConsultantsBean;
import com.quatenor.chery.ui.activity.home.task.ApplyTestDriveActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.CustomerListController;
import com.quatenor.chery.ui.controller.GetConsultantsController;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopW;
import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SelectCarInterface so TrialSelectCarController can hand back car-series results. Only
 * getCarSeries does anything; the other callbacks are empty.
 */
public class ManagerCustomerListActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface {
    @BindView(R.id.icon_left)
    ImageView iconLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.icon_search_right)
    ImageView iconSearchRight;
    @BindView(R.id.et_customer_search)
    EditText etCustomerSearch;
    @BindView(R.id.customer_list_adviser_tv)
    TextView customerListAdviseTv;
    @BindView(R.id.customer_list_adviser_ll)
    LinearLayout customerListAdviseLl;
    @BindView(R.id.customer_list_all_tv)
    TextView customerListAllTv;
    @BindView(R.id.customer_list_all_left_ll)
    LinearLayout customerListAllLeftLl;
    @BindView(R.id.customer_list_filter_tv)
    TextView customerListFilterTv;
    @BindView(R.id.customer_list_filter_iv)
    ImageView customerListFilterIv;
    @BindView(R.id.customer_list_filter_right_ll)
    LinearLayout customerListFilterRightLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.customer_list_rl_empty)
    RelativeLayout customerListRlEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.customer_leavel_recycler)
    RecyclerView customerLeavelRecycler;
    @BindView(R.id.car_type_recycler)
    RecyclerView carTypeRecycler;
    @BindView(R.id.customer_state_recycler)
    RecyclerView customerStateRecycler;
    @BindView(R.id.tv_create_time_start)
    TextView tvCreateTimeStart;
    @BindView(R.id.tv_create_time_end)
    TextView tvCreateTimeEnd;
    @BindView(R.id.ll_create_time_start)
    LinearLayout llCreateTimeStart;
    @BindView(R.id.ll_create_time_end)
    LinearLayout llCreateTimeEnd;
    @BindView(R.id.tv_follow_time_start)
    TextView tvFollowTimeStart;
    @BindView(R.id.tv_follow_time_end)
    TextView tvFollowTimeEnd;
    @BindView(R.id.ll_follow_time_start)
    LinearLayout llFollowTimeStart;
    @BindView(R.id.ll_follow_time_end)
    LinearLayout llFollowTimeEnd;
    @BindView(R.id.view_filter)
    View viewFilter;

    //筛选框
    @BindView(R.id.rl_condition_view)
    RelativeLayout rlConditionView;
    @BindView(R.id.img_create_time_start)
    ImageView imgCreateTimeStart;
    @BindView(R.id.img_create_time_end)
    ImageView imgCreateTimeEnd;
    @BindView(R.id.img_follow_time_start)
    ImageView imgFollowTimeStart;
    @BindView(R.id.img_follow_time_end)
    ImageView imgFollowTimeEnd;

    @BindView(R.id.manager_customer_select_ll)
    LinearLayout managerCustomerSelectLl;
    /**
     * Obtained through CustomerListController.getInstance(this) in onCreate and used for every
     * page request in requestData.
     */
    CustomerListController mController;

    GridFourStringAdapter mCustomerLevelAdapter;
    GridFourStringAdapter mCarTypeAdapter;
    GridFourStringAdapter mCustomerStateAdapter;
    /**
     * Fixed level choices for the first filter grid. The third value of each entry is what
     * commitCondition copies into level when that chip is selected.
     */
    ArrayList<StatusSelectBean> mCustomerLeavelList = new ArrayList<StatusSelectBean>() {
        {
            add(new StatusSelectBean("H", false, "0"));
            add(new StatusSelectBean("A", false, "1"));
            add(new StatusSelectBean("B", false, "2"));
            add(new StatusSelectBean("F", false, "5"));
        }
    };
    ArrayList<StatusSelectBean> mCarTypeList = new ArrayList<>();
    /**
     * State chips whose third values are summed into appMark by commitCondition. For example,
     * selecting the entries holding "16" and "256" gives appMark "272". The entry at index 1 holds
     * "0" and adds nothing to the sum, so commitCondition reports its selection through markType
     * instead.
     */
    ArrayList<StatusSelectBean> mCustomerStatelList = new ArrayList<StatusSelectBean>() {
        {
            add(new StatusSelectBean("\u5230\u5e97", false, "65536"));
            add(new StatusSelectBean("\u672a\u5230\u5e97", false, "0"));
            add(new StatusSelectBean("\u8bd5\u9a7e", false, "16"));
            add(new StatusSelectBean("\u8ba2\u5355", false, "256"));
            add(new StatusSelectBean("\u6218\u8d25", false, "4"));
        }
    };
    /**
     * Sort options for the drop-down opened by initPop. Each id is parsed into dateInterval when
     * an item is picked, so every id must stay a numeric string.
     */
    private ArrayList<ItemData> mList = new ArrayList<ItemData>() {
        {
            add(new ItemData("0", "\u7efc\u5408\u6392\u5e8f"));
            add(new ItemData("1", "\u6700\u8fd1\u5efa\u6863"));
            add(new ItemData("2", "\u6700\u8fd1\u8ddf\u8fdb"));
            add(new ItemData("3", "\u6700\u8fd1\u5230\u5e97"));
            add(new ItemData("4", "\u6240\u6709\u4e0b\u5355"));
        }
    };
    /**
     * Consultant popup entries. The list stays empty until dealConsultants runs, so opening the
     * popup before the consultants response arrives shows no choices.
     */
    private ArrayList<ItemData> mConsultantsList = new ArrayList<>();
    /**
     * One-based page index sent with each request. Refreshes and filter changes set it back to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    CustomerListAdapter mCustomerAdapter;
    private int from = 0;
    /**
     * Mirrors whether the filter panel is shown. dealWithFiltrateView flips it and then sets the
     * panel's visibility from the new value.
     */
    boolean isShowFiltrateView = false;
    /**
     * Sort choice from the popup, 0 to 4 taken from the ids in mList, sent as the dateInterval
     * argument of each request.
     */
    private int dateInterval = 0;
    private String level = "";
    private String intentSeries = "";
    private String appMark = "";
    private String beginTime = "";
    private String endTime = "";
    private String beginDate = "";
    private String endDate = "";
    /**
     * Set to "-1" by commitCondition only when the state chip at index 1 is selected, and emptied
     * by clearCondition.
     */
    private String markType = "";
    private String queryType = "";
    private String keyword = "";
    /**
     * Starts from the launching intent and is replaced by the id of the entry picked in the
     * consultant popup.
     */
    private String consultantId = "";
    private String leadSource = "";
    /**
     * False until the first onPause, so the onResume that follows onCreate does not repeat the
     * request onCreate already made.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_customer_list);
        ButterKnife.bind(this);
        titleName.setText("\u5ba2\u6237\u6863\u6848");
        // The three query values come from the extras written by the static startActivity helper.
        consultantId = getIntent().getStringExtra("consultantId");
        leadSource = getIntent().getStringExtra("leadSource");
        queryType = getIntent().getStringExtra("queryType");
        // from 1 shows the select row and from 2 hides it. Any other value leaves the row as the
        // layout defines it.
        int fromType = getIntent().getIntExtra("from", 0);
        if (fromType == 1) {
            managerCustomerSelectLl.setVisibility(View.VISIBLE);
        } else if (fromType == 2) {
            managerCustomerSelectLl.setVisibility(View.GONE);
        }
        // Both helper controllers are built before their first requests. The consultant and
        // car-series results come back through dealConsultants and getCarSeries.
        mController = CustomerListController.getInstance(this);
        getConsultantsController = new GetConsultantsController(this);
        getConsultantsController.getConsultants();
        trialSelectCarController = new TrialSelectCarController(this);
        // Loads the car-series options for the filter grid. The answer arrives through
        // getCarSeries, which rebuilds mCarTypeList.
        getCarInfo(1, "carSeries");
        etCustomerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Each edit restarts from page 1 and replaces the list, so every typed character sends
            // a new request with the current text as keyword.
            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                pageNum = 1;
                requestData(false);
            }

        });
        // First page load with the intent filters and empty panel filters.
        requestData(false);


        // Builds the adapters after the first requests are sent. Results are applied on callback,
        // which uses mCustomerAdapter, so this setup must exist by the time a response is handled.
        initContentRecyclerView();
        initFiltrateRecyclerView();
    }

    private GetConsultantsController getConsultantsController;
    //车信息接口的控制器
    private TrialSelectCarController trialSelectCarController;

    /**
     * Sends only pcode and code and leaves the five middle filter arguments empty.
     */
    private void getCarInfo(int pcode, String code) {
        trialSelectCarController.getCarInfo(pcode, "", "", "", "", "", code);
    }


    private void initContentRecyclerView() {
        // The adapter gets the activity as a second argument, so rows can call back into public
        // methods here such as ApplyTestDrive.
        mCustomerAdapter = new CustomerListAdapter(getApplicationContext(), this, "xiaoshoujingli");
        recyclerView.setLayoutManager(new LinearLayoutManager(ManagerCustomerListActivity.this));
        recyclerView.setAdapter(mCustomerAdapter);
        // Load-more advances the page before requesting, so requestData(true) fetches the next
        // page and appends it. requestData steps the page back if that fetch fails.
        mCustomerAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int lastItemPosition) {
                pageNum++;
                requestData(true);
            }

        });
        // Pull-to-refresh discards the loaded pages and reloads page 1 with the current filters.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData(false);
            }
        });
    }

    /**
     * Sends the current page and every filter field in one call. isLoadMore decides whether a
     * successful page is appended or replaces the list, and whether pageNum is rolled back on
     * error.
     */
    private void requestData(final boolean isLoadMore) {
        mController.getCustomerList(pageNum, queryType, consultantId, leadSource, dateInterval, keyword, level, beginTime, endTime, beginDate, endDate, appMark, markType, intentSeries, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type type = new TypeToken<ArrayList<FollowTaskBean.ResultBean.DataBean>>() {
                    }.getType();
                    // Reads result.data from the response body and turns it into the customer row
                    // list with Gson. A missing key throws JSONException and goes to the catch
                    // below.
                    List<FollowTaskBean.ResultBean.DataBean> customerList = new Gson().fromJson(jsonObject.getJSONObject("result").getString("data"), type);
                    customerListRlEmpty.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    // Appended pages never switch on the empty view, so an empty later page keeps
                    // the rows already shown.
                    if (isLoadMore) {
                        mCustomerAdapter.addDatas(customerList);
                    } else {
                        // A first page with no rows hides the list and shows the empty layout. Any
                        // non-empty reply first restores the list just above.
                        if (customerList.size() == 0) {
                            customerListRlEmpty.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                        mCustomerAdapter.setDatas(customerList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error on a load-more undoes the page increment so the next scroll
                    // asks for the same page again. The guard keeps pageNum from dropping below 1.
                    if (isLoadMore && pageNum > 1) {
                        pageNum--;
                    }
                }
                // Runs after both the parsed and the error branch, so the refresh spinner and the
                // adapter's loading flag are always cleared.
                swipeRefresh.setRefreshing(false);
                mCustomerAdapter.setLoadingMore(false);
            }

            @Override
            public void onFailure(int i, String message) {
                swipeRefresh.setRefreshing(false);
                mCustomerAdapter.setLoadingMore(false);
                // Code 603 re-sends the same request with the same pageNum and mode. Other
                // failures only roll back a load-more page.
                if (i == 603) {
                    requestData(isLoadMore);
                } else if (isLoadMore && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Each grid uses four columns. The level and car-series adapters are built with mode 1 and the
     * state adapter with mode 2. commitCondition later reads the selections back through each
     * adapter's getList.
     */
    private void initFiltrateRecyclerView() {
        mCustomerLevelAdapter = new GridFourStringAdapter(ManagerCustomerListActivity.this, 1);
        mCustomerLevelAdapter.setDatas(mCustomerLeavelList);
        customerLeavelRecycler.setLayoutManager(new GridLayoutManager(ManagerCustomerListActivity.this, 4));
        customerLeavelRecycler.setAdapter(mCustomerLevelAdapter);
        mCarTypeAdapter = new GridFourStringAdapter(ManagerCustomerListActivity.this, 1);
        mCarTypeAdapter.setDatas(mCarTypeList);
        carTypeRecycler.setLayoutManager(new GridLayoutManager(ManagerCustomerListActivity.this, 4));
        carTypeRecycler.setAdapter(mCarTypeAdapter);
        mCustomerStateAdapter = new GridFourStringAdapter(ManagerCustomerListActivity.this, 2);
        mCustomerStateAdapter.setDatas(mCustomerStatelList);
        customerStateRecycler.setLayoutManager(new GridLayoutManager(ManagerCustomerListActivity.this, 4));
        customerStateRecycler.setAdapter(mCustomerStateAdapter);
    }

    @OnClick({R.id.icon_left, R.id.icon_search_right, R.id.customer_list_adviser_ll, R.id.customer_list_all_left_ll, R.id.customer_list_filter_right_ll, R.id.view_filter, R.id.ll_create_time_start, R.id.ll_create_time_end, R.id.ll_follow_time_start, R.id.ll_follow_time_end, R.id.btn_clear_condition, R.id.btn_commit_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_left:
                finish();
                break;
            case R.id.icon_search_right:
                // Closing the search box clears keyword and reloads page 1. setText("") also fires
                // the text watcher, which itself resets pageNum and calls requestData with the
                // now-empty keyword.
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
            case R.id.customer_list_adviser_ll:
                // The consultant and sort headers each open a drop-down list below themselves.
                initConsultantsPop();
                break;
            case R.id.customer_list_all_left_ll:
                initPop();
                break;
            case R.id.customer_list_filter_right_ll:
                dealWithFiltrateView();
                break;
            // Tapping the dim overlay behind the panel toggles it just like the filter header,
            // which closes it while it is open.
            case R.id.view_filter:
                dealWithFiltrateView();
                break;
            case R.id.ll_create_time_start:
                // The second argument tells dealWithTime which of the four date fields was picked:
                // 1 and 2 are the creation start and end, 3 and 4 the follow-up start and end.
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
            case R.id.btn_clear_condition:
                clearCondition();
                break;
            case R.id.btn_commit_condition:
                commitCondition();
                break;
            default:
                break;
        }
    }

    /**
     * The header stays selected while the popup is open, and the dismiss listener clears that
     * state however the popup closes.
     */
    private void initPop() {
        customerListAllTv.setSelected(true);
        final ListItemPopWindow listPopWindow = new ListItemPopWindow(this);
        listPopWindow.bindData(mList);
        listPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String id, String name) {
                customerListAllTv.setText(name);
                // The picked id becomes the sort value and the list restarts at page 1.
                dateInterval = Integer.parseInt(id);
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

    /**
     * Rebuilds the consultant choices from the response. The first entry always has an empty id,
     * followed by one entry per result in response order. A null or empty result leaves only that
     * first entry.
     */
    public void dealConsultants(ManagerGetConsultantsBean bean) {
        mConsultantsList.clear();
        // Picking this entry sets consultantId to the empty string.
        mConsultantsList.add(new ItemData("", "\u5168\u90e8"));
        if (bean.getResult() != null && bean.getResult().size() > 0) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                mConsultantsList.add(new ItemData(bean.getResult().get(i).getAccountId(), bean.getResult().get(i).getName()));
            }
        }
    }

    /**
     * Works like initPop, but writes the picked id into consultantId instead of dateInterval.
     */
    private void initConsultantsPop() {
        customerListAdviseTv.setSelected(true);
        final ListItemPopWindow listPopWindow = new ListItemPopWindow(this);
        listPopWindow.bindData(mConsultantsList);
        listPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String id, String name) {
                customerListAdviseTv.setText(name);
                consultantId = id;
                pageNum = 1;
                requestData(false);
                listPopWindow.dismiss();
            }
        });

        listPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                customerListAdviseTv.setSelected(false);
            }
        });
        listPopWindow.showAsDropDown(customerListAdviseLl);
    }

    /**
     * Opens a date wheel without hours for the given field. Cancel leaves the field unchanged, and
     * confirm passes the picked date to dealWithTime.
     */
    private void selectTime(final TextView tvTime, final int position) {
        SelectTimePopw mPopwindow = new SelectTimePopw();
        mPopwindow.showPopw(this, SelectTimeWheelPopW.NOHOURS, SelectTimeWheelPopW.INDate,
                tvTime, 0, new SelectTimeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int year, int mouth, int day, int hour, int min) {
                        dealWithTime(tvTime, position, year, mouth, day);
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
    }

    /**
     * Formats the picked date as yyyy-MM-dd and checks it against the other end of the same range
     * before showing it. Month 3 and day 7 become "03" and "07". Padding keeps the text in the
     * form DateUtils.getStringToDate parses with that pattern.
     */
    private void dealWithTime(TextView tvTime, int position, int year, int mouth, int day) {
        String mouthString = mouth + "";
        if (mouth < 10) {
            mouthString = "0" + mouth;
        }
        String dayString = day + "";
        if (day < 10) {
            dayString = "0" + day;
        }
        String pickDateString = year + "-" + mouthString + "-" + dayString;
        // A start date is accepted if the end field is empty or the end is on or after the pick.
        // Equal dates pass. Otherwise a toast is shown and the field is left unchanged.
        if (position == 1) {
            String tempString = tvCreateTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(tempString)) {
                imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
                tvTime.setText(pickDateString);
                llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
            } else if (DateUtils.getStringToDate(tempString, "yyyy-MM-dd") >= DateUtils.getStringToDate(pickDateString, "yyyy-MM-dd")) {
                tvTime.setText(pickDateString);
                llCreateTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                imgCreateTimeStart.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                Tools.showToast(ManagerCustomerListActivity.this, "\u5efa\u6863\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
            }
        }

        // An end date is accepted if the start field is empty or the start is on or before the
        // pick, mirroring the check above.
        if (position == 2) {
            String tempString = tvCreateTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(tempString)) {
                tvTime.setText(pickDateString);
                llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else if (DateUtils.getStringToDate(tempString, "yyyy-MM-dd") <= DateUtils.getStringToDate(pickDateString, "yyyy-MM-dd")) {
                tvTime.setText(pickDateString);
                llCreateTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgCreateTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                Tools.showToast(ManagerCustomerListActivity.this, "\u5efa\u6863\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
            }
        }

        // Applies the same start-before-end rule to the follow-up range, using the follow-up end
        // field.
        if (position == 3) {
            String tempString = tvFollowTimeEnd.getText().toString().trim();
            if (TextUtils.isEmpty(tempString)) {
                tvTime.setText(pickDateString);
                llFollowTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeStart.setImageResource(R.drawable.fg_follow_time_select);
            } else if (DateUtils.getStringToDate(tempString, "yyyy-MM-dd") >= DateUtils.getStringToDate(pickDateString, "yyyy-MM-dd")) {
                tvTime.setText(pickDateString);
                llFollowTimeStart.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeStart.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                Tools.showToast(ManagerCustomerListActivity.this, "\u8ddf\u968f\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
            }
        }

        // Follow-up end check, using the follow-up start field.
        if (position == 4) {
            String tempString = tvFollowTimeStart.getText().toString().trim();
            if (TextUtils.isEmpty(tempString)) {
                tvTime.setText(pickDateString);
                llFollowTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else if (DateUtils.getStringToDate(tempString, "yyyy-MM-dd") <= DateUtils.getStringToDate(pickDateString, "yyyy-MM-dd")) {
                tvTime.setText(pickDateString);
                llFollowTimeEnd.setBackgroundResource(R.drawable.stoke_blue);
                imgFollowTimeEnd.setImageResource(R.drawable.fg_follow_time_select);
            } else {
                Tools.showToast(ManagerCustomerListActivity.this, "\u8ddf\u968f\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
            }
        }
    }

    /**
     * Toggles the panel and the overlay together. The overlay is drawn at 30% opacity while the
     * panel is shown.
     */
    private void dealWithFiltrateView() {
        isShowFiltrateView = !isShowFiltrateView;
        rlConditionView.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setVisibility(isShowFiltrateView ? View.VISIBLE : View.GONE);
        viewFilter.setAlpha(isShowFiltrateView ? 0.3f : 1.0f);
    }

    /**
     * Passes from through the bundle, where onCreate reads it to show or hide the select row.
     */
    public static void startActivityForResult(Context context, Activity activity, int from, String customerType, int requestCode) {
        Intent intent = new Intent(context, ManagerCustomerListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("customer_type", customerType);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Request code for AndPermission calls. permissionListener compares against it before
     * reporting a grant.
     */
    final int requestcode = 111111;
    public PermissionListener permissionListener;

    {
        // Built in an instance initializer, so the listener exists before any RequestPermission
        // call can pass it to AndPermission.
        permissionListener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                // Only grants for this activity's request code reach requestPer.
                if (requestCode == requestcode) {
                    if (requestPer != null) {
                        requestPer.isPermission(true);
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // Denials are reported to requestPer for any request code. A permanent denial also
                // opens a dialog that leads to system settings.
                if (requestPer != null) {
                    requestPer.isPermission(false);
                }
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(ManagerCustomerListActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(ManagerCustomerListActivity.this, 111)
                            .setTitle("\u6743\u9650\u7533\u8bf7\u5931\u8d25")
                            .setMessage("\u6211\u4eec\u9700\u8981\u7684\u4e00\u4e9b\u6743\u9650\u88ab\u60a8\u62d2\u7edd\u6216\u8005\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\u7533\u8bf7\u5931\u8d25\uff0c\u8bf7\u60a8\u5230\u8bbe\u7f6e\u9875\u9762\u624b\u52a8\u6388\u6743\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff01")
                            .setPositiveButton("\u597d\uff0c\u53bb\u8bbe\u7f6e")
                            .show();
                }
            }
        };
    }

    /**
     * Stores a callback that opens ApplyTestDriveActivity with the client id only on success, then
     * asks for fine and coarse location. The callback must be set before the request because the
     * listener reads requestPer when results arrive.
     */
    public void ApplyTestDrive(final String clientId) {
        final String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean success) {
                if (success) {
                    Intent intent = new Intent(getApplicationContext(), ApplyTestDriveActivity.class);
                    intent.putExtra("id", clientId);
                    startActivity(intent);
                }
            }
        });
        RequestPermission(permission);
    }

    /**
     * Holds the callback for the latest permission request. Each setRequestPer call replaces it.
     */
    RequestPer requestPer;

    @Override
    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    /**
     * Starts the AndPermission request with the shared listener and request code.
     */
    @Override
    public void RequestPermission(String[] permission) {
        AndPermission.with(this)
                .requestCode(requestcode)
                .permission(permission)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // When a rationale is shown, the caller is told false at once, so
                        // ApplyTestDrive does not open the screen in that pass.
                        AndPermission.rationaleDialog(ManagerCustomerListActivity.this, rationale).show();
                        if (requestPer != null) {
                            requestPer.isPermission(false);
                        }
                    }
                })
                .start();
    }

    /**
     * Resets the panel's filters, date texts and chip selections, but sends no request. The list
     * keeps its current filters until commitCondition runs.
     */
    public void clearCondition() {
        level = "";
        beginTime = "";
        endTime = "";
        beginDate = "";
        endDate = "";
        appMark = "";
        markType = "";
        intentSeries = "";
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
        // Each chip list is cleared in place and its adapter is notified so the grid redraws
        // unselected.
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
     * Rebuilds the panel filters from the current selections, reloads page 1 and closes the panel.
     * Filters not selected are sent as empty strings.
     */
    public void commitCondition() {
        level = "";
        intentSeries = "";
        appMark = "";
        // If more than one level or series chip is selected, the last selected one in list order
        // wins.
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
        int appMarkCount = 0;

        // Reads the state selections from the adapter's list. The index-1 check below assumes this
        // list keeps the order of mCustomerStatelList.
        ArrayList<StatusSelectBean> temp = mCustomerStateAdapter.getList();

        for (StatusSelectBean bean : temp) {
            if (bean.isSelect()) {
                appMarkCount += Integer.parseInt(bean.getParams());
            }
        }
        // When no chip with a non-zero value is selected, appMark stays empty instead of "0".
        if (appMarkCount != 0) {
            appMark = appMarkCount + "";
        }

        // The date texts were already validated by dealWithTime. Empty fields send empty strings.
        beginTime = tvCreateTimeStart.getText().toString();
        endTime = tvCreateTimeEnd.getText().toString();
        beginDate = tvFollowTimeStart.getText().toString();
        endDate = tvFollowTimeEnd.getText().toString();


        // The index-1 entry adds 0 to appMark, so its selection is carried by markType "-1".
        if (temp.get(1).isSelect()) {
            markType = "-1";
        } else {
            markType = "";
        }

        // The page resets so the filtered results replace the list rather than being appended.
        pageNum = 1;
        Log.d("submit", level + ":" + beginTime + ":" + endTime + ":" + beginDate + ":" + endDate + ":" + appMark + ":" + markType + ":" + intentSeries);
        requestData(false);



        // The panel was open when commit was tapped, so this toggle closes it.
        dealWithFiltrateView();
    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> carPriceList) {
    }

    /**
     * Rebuilds the series chips from the response, using each item's name as the label and its
     * code as the value sent in intentSeries. Earlier chip selections are lost.
     */
    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> carSeriesList) {
        mCarTypeList.clear();
        // A null or empty reply leaves mCarTypeList empty and returns before the adapter is given
        // the list again.
        if (carSeriesList == null || carSeriesList.size() <= 0) {
            return;
        }
        for (int i = 0; i < carSeriesList.size(); i++) {
            mCarTypeList.add(new StatusSelectBean(carSeriesList.get(i).getName(), false, carSeriesList.get(i).getCode()));
        }
        mCarTypeAdapter.setDatas(mCarTypeList);
    }

    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> carTypeList) {
    }

    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> carConfigList) {
    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> carOutsideList) {
    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> carTrimList) {
    }

    /**
     * While the filter panel is visible, Back closes the panel and consumes the key instead of
     * leaving the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (rlConditionView.getVisibility() != View.GONE) {
                // Forcing the flag to true first makes the toggle always hide the panel, even if
                // the flag and the visibility disagreed.
                isShowFiltrateView = true;
                dealWithFiltrateView();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the three query extras and from, which onCreate reads back.
     */
    public static void startActivity(Activity activity, String queryType, String consultantId, String leadSource, int from) {
        Intent intent = new Intent(activity, ManagerCustomerListActivity.class);
        intent.putExtra("queryType", queryType);
        intent.putExtra("consultantId", consultantId);
        intent.putExtra("leadSource", leadSource);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * After any pause, returning to the screen reloads page 1 and the car-series options, so
     * changes made on other screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            pageNum = 1;
            requestData(false);
            getCarInfo(1, "carSeries");
        }
    }

    /**
     * Marks that the next onResume must reload.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
