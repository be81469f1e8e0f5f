/*
 * Lists customers invited to the store, grouped under tabs: a fixed overdue tab at position 0,
 * then one tab per date the server returns, each labelled with its count. requestTabData posts
 * today's date to inviteToShopFiveCount, rebuilds the tabs and keeps their full dates in
 * mTabDateList. Selecting a tab sets contentTime and inviteStatus, resets pageNum and calls
 * requestContentData, which posts to inviteToShop for ten rows a page. Swipe refresh and the
 * adapter's load-more callback reuse that request with pageNum set to 1 or raised by one.
 * Returning to the screen after a pause rebuilds the tabs.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.InvitedToStoreAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.InvitedToStoreBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitedToStoreActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.invited_to_store_list_rl_empty)
    RelativeLayout invitedToStoreListRlEmpty;

    /**
     * Today's date, set once in onCreate; the same-named locals in requestTabData's loop do not
     * change it.
     */
    String tabTime = "";
    String contentTime = "";
    /**
     * 0 for the overdue tab and 1 for any date tab; it is sent with the content request.
     */
    int inviteStatus = 1;
    int pageNum = 1;

    private ArrayList<String> mTabDateList = new ArrayList<>();
    private InvitedToStoreAdapter mAdapter;
    /**
     * Stays false until the first onPause, so the onResume that follows onCreate does not repeat
     * the tab request.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_to_store);
        ButterKnife.bind(this);

        //获取当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        tabTime = sdf.format(now);

        titleName.setText("应邀到店");

        initRecyclerView();
        requestTabData();
    }

    /**
     * 获取tabLayout数据
     */
    private void requestTabData(){
        HashMap map = new HashMap<>();
        map.put("currentDate",tabTime);
        map.put("inviteStatus","1");
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "inviteToShopFiveCount", map, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                System.out.println(message);
                // Tabs and mTabDateList are cleared together so that tab position p keeps matching
                // mTabDateList entry p - 1.
                tabLayout.removeAllTabs();
                mTabDateList.clear();
                try {
                    JSONObject json = new JSONObject(message);
                    JSONArray array = json.optJSONArray("result");
                    if (array != null){
                        // Adds the overdue tab first without selecting it, so the date tabs start
                        // at position 1.
                        initTabLayout();

                        for (int i = 0; i < array.length(); i++){
                            JSONObject jb = array.getJSONObject(i);
                            String tabTime = DateUtils.getDateToString(jb.optLong("dateTime"),"MM-dd");
                            String contentTime = DateUtils.getDateToString(jb.optLong("dateTime"),"yyyy-MM-dd");
                            // The label shows the short MM-dd date with the server's amount in
                            // brackets, while mTabDateList keeps the full yyyy-MM-dd date for the
                            // content request.
                            tabLayout.addTab(tabLayout.newTab().setText(tabTime + "(" + jb.optString("amount") + ")"));
                            mTabDateList.add(contentTime);
                        }

                        // Selecting the first date tab fires onTabSelected, which already sets
                        // contentTime from mTabDateList.get(0) and loads its first page.
                        tabLayout.getTabAt(1).select();
                        contentTime = mTabDateList.get(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The tabs were already removed, so the content list is emptied too and no
                    // rows are left under a tab that is gone.
                    mAdapter.getList().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure returns before the tabs are cleared, so the old tabs and list stay.
                System.out.println(message);
            }
        });
    }

    /**
     * 获取内容区域数据
     */
    private void requestContentData(){
        showDialog();
        HashMap map = new HashMap<>();
        map.put("currentDate", contentTime);
        map.put("inviteStatus", inviteStatus);
        map.put("pageNo", pageNum + "");
        map.put("pageSize", "10");
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "inviteToShop", map, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                InvitedToStoreBean bean = null;
                try {
                    // A parse failure leaves bean null; the list then stays as it was, but the
                    // dialog and loading indicators are still stopped below.
                    bean = new Gson().fromJson(message, InvitedToStoreBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                List<InvitedToStoreBean.ResultBean.DataBean> dataBeans = (bean != null && bean.getResult() != null) ? bean.getResult().getData() : null;
                // Shows the list by default; only an empty first page swaps in the empty-state
                // layout.
                invitedToStoreListRlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if(dataBeans!=null){
                    if(pageNum==1){
                        if (dataBeans.size()==0) {
                            invitedToStoreListRlEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        mAdapter.setDatas(dataBeans);
                    }else {
                        mAdapter.addDatas(dataBeans);
                    }
                }
                dismissDialog();
                refreshLayout.setRefreshing(false);
                mAdapter.setLoadingMore(false);
            }

            @Override
            public void onFailure(int code, String message) {
                System.out.println(message);
                // Example: load more raised pageNum from 2 to 3 and that request failed, so it
                // returns to 2 and the next load more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                dismissDialog();
                refreshLayout.setRefreshing(false);
                mAdapter.setLoadingMore(false);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new InvitedToStoreAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int page) {
                pageNum++;
                requestContentData();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestContentData();
            }
        });
    }

    /**
     * 初始化tab列表
     */
    private void initTabLayout() {
        tabLayout.setTabTextColors(Color.parseColor("#D0D0D0"), Color.BLACK);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00caba"));
        tabLayout.addTab(tabLayout.newTab().setText("已逾期"),false);
        // Removing the listener before adding it keeps a single registration, even though the tabs
        // are rebuilt on every resume after a pause.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0){ //请求逾期列表数据
                contentTime = "";
                inviteStatus = 0;
                mAdapter.setType(0);
            } else { //请求对应日期的列表数据
                // Date tabs are shifted by the overdue tab, so position 3 reads
                // mTabDateList.get(2).
                contentTime = mTabDateList.get(tab.getPosition() - 1);
                inviteStatus = 1;
                mAdapter.setType(1);
            }
            pageNum = 1;
            requestContentData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 打开当前activity
     */
    public static void startActivity(Activity a) {
        Intent i = new Intent(a, InvitedToStoreActivity.class);
        a.startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the tabs reselects position 1, so after returning the screen shows the first
        // date tab again, whichever tab was chosen before.
        if(isRefresh){
            pageNum = 1;
            requestTabData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
