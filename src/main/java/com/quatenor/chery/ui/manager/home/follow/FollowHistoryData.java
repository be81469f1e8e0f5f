/*
 * Shows a paged list of client callback records for the consultant id passed in the intent, split
 * into two tabs by a type value. Pull-to-refresh, the tabs and load-more each adjust page or type
 * and then call pagingClientCallBacks. That method posts the query and merges the returned page
 * into dateList and the adapter. The adapter's next-page flag, set from the server total, decides
 * whether load-more can fire again. A failed or rejected page rolls page back, so the next attempt
 * asks for the same page.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.ClientCallBackBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.adapter.FollowHistoryDataAdapter;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 历史数据
 */
public class FollowHistoryData extends PageBaseActivity {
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
    FollowHistoryDataAdapter adapter;
    /**
     * Tab selector sent as the type parameter: 0 for the first tab, 1 for the second.
     */
    int type = 0;
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    int page = 1;
    int total = 0;

    /**
     * Holds every page loaded since the last reset, and is cleared on refresh and on tab change.
     */
    List<ClientCallBackBean> dateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_history_data);
        ButterKnife.bind(this);
        titleName.setText("历史数据");
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page one and clears the rows before requesting, so old
                // rows are not kept.
                page = 1;
                dateList.clear();
                adapter.notifyDataSetChanged();
                pagingClientCallBacks();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, Tools.dip2px(getApplicationContext(), 10), getResources().getColor(R.color.bgColor)));
        rv.setHasFixedSize(false);

        adapter = new FollowHistoryDataAdapter(this, type);
        adapter.setDatas(dateList);
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int lastItemPosition) {
                page++;
                pagingClientCallBacks();
            }
        });

        pagingClientCallBacks();
    }

    /**
     * 获取信息列表
     */
    private void pagingClientCallBacks() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize go out as strings, with pageSize fixed at 10, while type goes out as
        // an int.
        params.put("pageNo", page + "");
        params.put("type", type);
        params.put("pageSize", "10");
        // consultantId comes from the launching intent, and if that extra is missing, null is put
        // into the params.
        params.put("consultantId",getIntent().getStringExtra("consultantId"));
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "manager/pagingClientCallBacks", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("success").equals("true")) {
                        // total counts all matching records on the server and drives the next-page
                        // check below.
                        total = obj.getJSONObject("result").getInt("total");

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<ClientCallBackBean>>() {
                        }.getType();
                        ArrayList<ClientCallBackBean> list = gson.fromJson(obj.getJSONObject("result").getString("data"), type);
                        dateList.addAll(list);
                        // Page one replaces the adapter's data, and later pages are appended
                        // through addDatas.
                        if (page == 1) {
                            adapter.setDatas(dateList);
                        } else {
                            adapter.addDatas(list);
                        }

                        // More pages exist while fewer rows are shown than total. With total 23,
                        // two pages give 20 rows and load-more stays on, and the third page gives
                        // 23 and turns it off.
                        if (adapter.getList() != null && adapter.getList().size() < total) {
                            adapter.setHasNextPage(true);
                        } else {
                            adapter.setHasNextPage(false);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // When success is not "true", the server's error text is shown and the
                        // page step is undone.
                        Tools.showToast(getApplicationContext(), obj.getString("error"));
                        if (page > 1) {
                            page--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                    }
                }
                // Runs after both the success path and the exception path, so the dialog, spinner
                // and load-more state are reset whether parsing worked or not.
                dismissDialog();
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                // Status 603 reissues the request at the current page instead of rolling the page
                // back.
                if (statusCode == 603) {
                    pagingClientCallBacks();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Switching tabs sets type, restyles both tab headers, passes the new type to the adapter, and
     * reloads from page one.
     */
    @OnClick({R.id.lay1, R.id.lay2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay1:
                type = 0;
                select(tv1, view1);
                noselect(tv2, view2);
                break;
            case R.id.lay2:
                type = 1;
                select(tv2, view2);
                noselect(tv1, view1);
                break;
        }
        adapter.setType(type);
        page = 1;
        dateList.clear();
        adapter.notifyDataSetChanged();
        pagingClientCallBacks();
    }


    /**
     * select marks a tab active with the highlight color and a visible indicator, while noselect
     * greys the text and hides the indicator but keeps its space.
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
