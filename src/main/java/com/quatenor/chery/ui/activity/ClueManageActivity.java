/*
 * Shows clue statistics for today or for the current month as a list with a summary row.
 * requestService sends mRequestTag, sets mList from the "result" array using Gson, and passes the
 * list to setRecyclerViewItem. setRecyclerViewItem picks an adapter mode by whether the rows fit
 * on screen and fills the bottom bar from the last row. Radio changes, pull-to-refresh and
 * returning after a pause all request again, and tv3 and tv4 open ManagerClueActivity with the
 * current tag.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.quatenor.chery.adapter.ClueManageAdapter;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerClueFormBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClueManageActivity extends PageBaseActivity {

    /**
     * Sent as "param" and also passed to the adapter and to ManagerClueActivity; the radio group
     * sets it to "day" or "month".
     */
    private String mRequestTag = "day";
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
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<ManagerClueFormBean> mList = new ArrayList<>();
    private ClueManageAdapter clueManageAdapter;
    /**
     * Pixel heights from which setRecyclerViewItem works out whether the list fits on screen;
     * haveHeight is a fixed 136dp allowance.
     */
    private int screenHeight;
    private int barHeight;
    private int haveHeight;
    /**
     * Stays false until the first onPause, so the first onResume does not repeat the request that
     * onCreate already made.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_manage);
        ButterKnife.bind(this);
        screenHeight = Tools.getScreenHeight(ClueManageActivity.this);
        barHeight = Tools.getStatusBarHeight(ClueManageActivity.this);
        haveHeight = Tools.dip2px(ClueManageActivity.this, 136);
        titleName.setText("线索管理");
        rbg.setOnCheckedChangeListener(checkedChangeListener);
        swipeRefresh.setOnRefreshListener(onRefrush);
        initRecycler();
        requestService();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                Tools.dip2px(this, 1), getResources().getColor(R.color.bgColor)));
    }

    SwipeRefreshLayout.OnRefreshListener onRefrush = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            requestService();
        }
    };

    private void requestService() {
        showDialog();
        RequestParams params = new RequestParams();
        params.put("param", mRequestTag);

        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getClueStatistics", params, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                // On this path the dialog is closed at the end of setRecyclerViewItem, or in the
                // catch if parsing fails.
                swipeRefresh.setRefreshing(false);
                System.out.println(message);

                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String result = jsonObject.optString("result");
                    mList.clear();

                    List<ManagerClueFormBean> dictList = new Gson().fromJson(result, new TypeToken<List<ManagerClueFormBean>>() {
                    }.getType());
                    mList.addAll(dictList);

                    // Index of the last row, clamped to at least 0, and passed on as the row count
                    // excluding the last row: 5 rows give 4, while 0 or 1 row give 0.
                    int i = mList.size() - 1;
                    i = i > 0 ? i : 0;
                    // One row or none shows the empty view, because the last row is treated as the
                    // summary row.
                    if (dictList.size() <= 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    setRecyclerViewItem(mList, i);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                swipeRefresh.setRefreshing(false);
                if (code == 603) {
                    requestService();
                }
            }
        });
    }

    /**
     * Estimates the list height as (size + 1) rows of 41dp and compares it with the screen minus
     * the status bar and 136dp. If it fits, the bottom bar is hidden and the adapter gets mode 0;
     * otherwise the bar is shown and the adapter gets mode 1. For example, size 4 means 5 rows, or
     * 205dp. A new adapter is made on every call.
     */
    public void setRecyclerViewItem(List<ManagerClueFormBean> list, int size) {

        int itemHeight = (size + 1) * Tools.dip2px(this, 41);
        Log.i("ClueManageActivity", "screenHeight : " + screenHeight + ", barHeight : " + barHeight + ", height : " + haveHeight + ", itemHeight : " + itemHeight);
        if ((screenHeight - haveHeight - barHeight) > itemHeight) {
            flBottom.setVisibility(View.GONE);

            clueManageAdapter = new ClueManageAdapter(this, size, 0, mRequestTag);
            recyclerView.setAdapter(clueManageAdapter);
            clueManageAdapter.setDatas(list);
        } else {
            flBottom.setVisibility(View.VISIBLE);

            clueManageAdapter = new ClueManageAdapter(this, size, 1, mRequestTag);
            recyclerView.setAdapter(clueManageAdapter);
            clueManageAdapter.setDatas(list);
        }

        // With no rows before the last one the bar stays hidden; otherwise the bar shows the last
        // row's fields, with "%" added to the visit rate.
        if (size == 0) {
            flBottom.setVisibility(View.GONE);
        } else {
            ManagerClueFormBean totalRow = list.get(list.size() - 1);
            tv1.setText(totalRow.getConsultantName());
            tv2.setText(totalRow.getReceiveClue());
            tv3.setText(totalRow.getWaitVisit());
            tv4.setText(totalRow.getDelayVisit());
            tv5.setText(totalRow.getVisitRate() + "%");
        }
        dismissDialog();
    }

    /**
     * Any other checked id is ignored and starts no request.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btn_today:
                    mRequestTag = "day";
                    requestService();
                    break;
                case R.id.btn_current_month:
                    mRequestTag = "month";
                    requestService();
                    break;
            }
        }
    };

    /**
     * Starts this screen with an empty extras bundle.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ClueManageActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again whenever the screen returns after a pause, so the figures reflect changes
        // made in screens opened from here.
        if (isRefresh) {
            requestService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    /**
     * Both open ManagerClueActivity with an empty first argument and the current tag; tv3 passes 2
     * and tv4 passes 1.
     */
    @OnClick({R.id.tv3, R.id.tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv3:
                ManagerClueActivity.startActivity(ClueManageActivity.this, "", mRequestTag, 2);
                break;
            case R.id.tv4:
                ManagerClueActivity.startActivity(ClueManageActivity.this, "", mRequestTag, 1);
                break;
        }
    }
}
