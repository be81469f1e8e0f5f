/*
 * Shows follow-up tasks in one of three categories, chosen by the lay1, lay2 and lay3 labels,
 * which map to the queryType values plan, expired and overdue and to adapter types 1 to 3. For the
 * first two, getTabData asks the server for per-day counts and builds one date tab per entry, and
 * selecting a tab loads a page of clients for that date through getFollowClients. The overdue
 * category hides the tabs and queries with an empty date or a date picked in CaledarActivity.
 * page, cuttentDate and queryType are shared state that must be set before each getFollowClients
 * call, because it reads them to build the request.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.FollowTaskAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.FollowTaskNewBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.CaledarActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 跟进任务
 */

public class NewFollowTaskActivity extends PageBaseActivity {
    @BindView(R.id.task_list_rl_empty)
    RelativeLayout taskListRlEmpty;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view3)
    View view3;


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.lay_right)
    LinearLayout layRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.img_sc)
    ImageView imgSc;

    /**
     * Created in initRecyclerView, which onCreate runs before anything calls setType or loads
     * data.
     */
    private FollowTaskAdapter mAdapter;

    /**
     * One-based page index sent as pageNo. Any change of category, tab or date resets it to 1,
     * load-more raises it, and a failed request lowers it again.
     */
    int page=1;

    /**
     * Date of the current list in yyyy-MM-dd form. It comes from the selected tab or the calendar
     * result, or it is empty for the overdue category.
     */
    private String cuttentDate="";

    /**
     * Indexes 0, 1 and 2 match label and adapter types 1, 2 and 3.
     */
    private String[] queryTypeList = {"plan","expired","overdue"};

    private String queryType = "";

    /**
     * Kept in step with the tabs: entry i is the full date for tab i, which the tab listener reads
     * by position.
     */
    private ArrayList<String> mTabDateList = new ArrayList<>();

    /**
     * Set on every pause and never cleared. The first onResume after creation therefore loads
     * nothing extra, while every later resume reloads.
     */
    private boolean isRefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_follow_task);
        ButterKnife.bind(this);

        titleName.setText("跟进任务");
        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgSc.setImageResource(R.drawable.icon_caledar);

        initTabLayout();

        initRecyclerView();

        // from defaults to 0. Only 2 changes the start, opening on the expired category instead of
        // plan.
        int from = getIntent().getIntExtra("from",0);

        queryType  = queryTypeList[0];
        if (from ==2){
            mAdapter.setType(2);
            dealWithLabel(2);
            queryType = queryTypeList[1];
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Loads the tabs, and getTabData in turn loads the first page for the first date.
        getTabData();

    }

    private void getTabData(){

        RequestParams params=new RequestParams();
        params.put("queryType",queryType);

        // Each success rebuilds the tabs and mTabDateList from scratch, so tabs from the previous
        // category do not remain.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getFiveDaysCount", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //拿到近五天的时间
                System.out.println(result);
                tabLayout.removeAllTabs();
                mTabDateList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray=jsonObject.optJSONArray("result");
                    // When result is missing or empty, the tabs stay empty and no list request is
                    // made.
                    if (jsonArray!=null && jsonArray.length() > 0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);

                            String dateStr = DateUtils.getDateToString(jo.optLong("dateTime"), "MM-dd");
                            String dateStrNew = DateUtils.getDateToString(jo.optLong("dateTime"), "yyyy-MM-dd");
                            // The tab text is the MM-dd date followed by the amount in brackets.
                            // mTabDateList keeps the yyyy-MM-dd form that the list request needs.
                            tabLayout.addTab(tabLayout.newTab().setText(dateStr+"("+jo.optString("amount")+")"));
                            mTabDateList.add(dateStrNew);
                        }
                        // TabLayout selects the first tab added to an empty layout before its date
                        // is in mTabDateList, so the listener skips that call. Selecting it here
                        // only reselects it, hence the explicit date, page reset and load that
                        // follow.
                        tabLayout.getTabAt(0).select();

                        cuttentDate= mTabDateList.get(0);
                        page = 1;
                        getFollowClients();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed clears the rows on screen.
                    mAdapter.getList().clear();
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                // Status 603 repeats the same request. Other failures leave the existing tabs in
                // place.
                if (statusCode == 603) {
                    getTabData();
                }
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new FollowTaskAdapter(this,this);
        mAdapter.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(mAdapter);
        // Load-more asks for the next page with the current date and queryType, and
        // getFollowClients appends it.
        mAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int selectType) {
                page++;
                getFollowClients();
            }
        });

        // Pull-to-refresh reloads page 1 of the same date and category.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getFollowClients();
            }
        });
    }

    private void initTabLayout() {
        //设置tab中标题的颜色，第一个参数为未选中时颜色，第二个参数为选中时颜色
        tabLayout.setTabTextColors(Color.parseColor("#D0D0D0"), Color.BLACK);
        //设置tablayout选中tab时下划线的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0080C3"));

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Skips the automatic selection made while tabs are being rebuilt, when mTabDateList
            // does not yet hold this position.
            if (mTabDateList.size()>0){
                cuttentDate=mTabDateList.get(tab.getPosition());
                page = 1;
                getFollowClients();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @OnClick({R.id.lay1,R.id.lay2,R.id.lay3,R.id.lay_right})
    public void onClick(View view) {
       // page is reset on every click. The calendar button only opens CaledarActivity, and the
       // choice arrives in onActivityResult under request code 33.
       page =1;
        switch (view.getId()){
            case R.id.lay_right:
                CaledarActivity.startActivityForResult(this, 33);
                break;
            case R.id.lay1:
                mAdapter.setType(1);
                dealWithLabel(1);
                queryType  = queryTypeList[0];
                tabLayout.setVisibility(View.VISIBLE);
                // The list reload happens in getTabData, once the new tabs have arrived.
                getTabData();
                break;
            case R.id.lay2:
                mAdapter.setType(2);
                dealWithLabel(2);
                queryType  = queryTypeList[1];
                tabLayout.setVisibility(View.VISIBLE);
                getTabData();
                break;
            case R.id.lay3:
                mAdapter.setType(3);
                dealWithLabel(3);
                queryType  = queryTypeList[2];
                tabLayout.setVisibility(View.GONE);
                // The overdue list has no date tabs, so it is queried with an empty date.
                cuttentDate="";
                page = 1;
                getFollowClients();
                break;
        }
    }

    /**
     * Highlights the label for leftSelectType, 1 to 3: its text turns gray_3 and its underline
     * shows. The other two turn gray_9, and their underlines become INVISIBLE, which keeps their
     * space in the layout. Any other value changes nothing.
     */
    private void dealWithLabel(int leftSelectType) {

        if (leftSelectType == 1){
            tv1.setTextColor(getResources().getColor(R.color.gray_3));
            view1.setVisibility(View.VISIBLE);

            tv2.setTextColor(getResources().getColor(R.color.gray_9));
            view2.setVisibility(View.INVISIBLE);

            tv3.setTextColor(getResources().getColor(R.color.gray_9));
            view3.setVisibility(View.INVISIBLE);

        }
        if (leftSelectType == 2){
            tv2.setTextColor(getResources().getColor(R.color.gray_3));
            view2.setVisibility(View.VISIBLE);

            tv1.setTextColor(getResources().getColor(R.color.gray_9));
            view1.setVisibility(View.INVISIBLE);

            tv3.setTextColor(getResources().getColor(R.color.gray_9));
            view3.setVisibility(View.INVISIBLE);
        }
        if (leftSelectType == 3){
            tv3.setTextColor(getResources().getColor(R.color.gray_3));
            view3.setVisibility(View.VISIBLE);

            tv1.setTextColor(getResources().getColor(R.color.gray_9));
            view1.setVisibility(View.INVISIBLE);

            tv2.setTextColor(getResources().getColor(R.color.gray_9));
            view2.setVisibility(View.INVISIBLE);
        }

    }

    private void getFollowClients() {
        // The success, parse error and failure paths below each dismiss this dialog again.
        showDialog();
        Map<String,String> params=new HashMap<>();
        params.put("pageNo",page+"");
        // Pages hold 10 rows.
        params.put("pageSize","10");
        params.put("currentDate",cuttentDate);
        params.put("queryType",queryType);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getPlanFollowClients", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                try {
                    FollowTaskNewBean followTaskNewBean = new Gson().fromJson(result, FollowTaskNewBean.class);

                    if (followTaskNewBean.getResult() != null){
                        List<FollowTaskNewBean.ResultBean.DataBean> data = followTaskNewBean.getResult().getData();

                        taskListRlEmpty.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);

                        // Page 1 replaces the rows and shows the empty view when none come back.
                        // Later pages are appended.
                        if (page == 1) {
                            if (data != null) {
                                if (data.size() == 0) {
                                    taskListRlEmpty.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                                mAdapter.setDatas(data);
                            }
                        } else {
                            if (data != null) {
                                mAdapter.addDatas(data);
                            }
                        }


                    }

                    // More pages exist while the adapter holds fewer rows than total. With total
                    // 23, page 1 leaves 10 rows and loading continues; page 3 brings it to 23 and
                    // loading stops.
                    if (mAdapter.getList() != null && mAdapter.getList().size() < followTaskNewBean.getResult().getTotal()) {
                        mAdapter.setHasNextPage(true);
                    } else {
                        mAdapter.setHasNextPage(false);
                    }

                    dismissDialog();
                    swipeRefresh.setRefreshing(false);
                    mAdapter.setLoadingMore(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                    swipeRefresh.setRefreshing(false);
                    mAdapter.setLoadingMore(false);
                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                dismissDialog();
                swipeRefresh.setRefreshing(false);
                mAdapter.setLoadingMore(false);
                // Status 603 retries with the same page and filters. Other failures step back a
                // page so the next load-more asks for it again.
                if (statusCode == 603) {
                    getFollowClients();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 33 is the calendar. Its selectTime date switches the list to the overdue
        // category for that day.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            cuttentDate = data.getStringExtra("selectTime");
            mAdapter.setType(3);
            dealWithLabel(3);
            queryType  = queryTypeList[2];
            tabLayout.setVisibility(View.GONE);
            page = 1;
            getFollowClients();
        }
    }


    /**
     * Pass from as 2 to open on the expired category. Any other value opens on plan.
     */
    public static void startActivity(Activity activity,int from){
        Intent intent = new Intent(activity, NewFollowTaskActivity.class);
        intent.putExtra("from",from);
        activity.startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overdue has no tabs, so its list reloads directly at page 1. The other categories
        // rebuild their tabs, which moves the selection back to the first tab.
        if (isRefresh){
            if (queryType.equals(queryTypeList[2])){
                page =1;
                getFollowClients();
            }else {
                getTabData();
            }
        }
    }
}
