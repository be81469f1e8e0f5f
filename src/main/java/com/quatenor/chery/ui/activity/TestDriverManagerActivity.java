/*
 * Loads per-advisor test-drive statistics for either today or the current month and shows them in
 * a list. The last element of the response is a total row, shown in a fixed bottom bar instead of
 * the list. The radio group, swipe-to-refresh and onCreate all call requestService, which sends
 * mRequestTag as the type. Each successful response rebuilds the adapter through setList. Tapping
 * a count in the total row opens DriveListActivity with a status filter and the tag in effect at
 * that moment.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.TestDriverManagerAdapter;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerTestDriverFormBean;
import com.quatenor.chery.ui.activity.home.task.DriveListActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//试驾管理：各顾问的试驾统计，最后一条为合计
public class TestDriverManagerActivity extends PageBaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TextView emptyView;
    private View flBottom;
    private TextView tv1, tv2, tv3, tv4, tv5;
    /**
     * "day" 或 "month"，作为 type 发送并传给试驾列表
     */
    private String mRequestTag = "day";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_driver_manager);
        ((TextView) findViewById(R.id.title_name)).setText("试驾管理");
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        emptyView = findViewById(R.id.empty_view);
        flBottom = findViewById(R.id.fl_bottom);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        // 合计行的数量打开全部顾问的试驾列表
        tv2.setOnClickListener(v -> DriveListActivity.startActivity(this, 2, "", "", mRequestTag));
        tv3.setOnClickListener(v -> DriveListActivity.startActivity(this, 2, "WAIT_DRIVE", "", mRequestTag));
        tv4.setOnClickListener(v -> DriveListActivity.startActivity(this, 2, "DRIVED", "", mRequestTag));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RadioGroup) findViewById(R.id.rbg)).setOnCheckedChangeListener((group, checkedId) -> {
            // Only these two button ids change the tag and reload; any other checked id leaves
            // both the tag and the list untouched.
            if (checkedId == R.id.btn_today) {
                mRequestTag = "day";
                requestService();
            } else if (checkedId == R.id.btn_current_month) {
                mRequestTag = "month";
                requestService();
            }
        });
        swipeRefresh.setOnRefreshListener(this::requestService);
        requestService();
    }

    private void requestService() {
        // Both callbacks dismiss this dialog and stop the swipe indicator, so neither stays
        // visible after a response.
        showDialog();
        RequestParams params = new RequestParams();
        params.put("type", mRequestTag);
        AsyncHttpClientUtil.get(AppHttpUrl.DriveUrl + "/api/common/drive/statisticsDriveRecord", params, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                try {
                    // optString gives "" when result is absent, and Gson parses "" to null;
                    // setList treats null as an empty list.
                    String result = new JSONObject(message).optString("result");
                    List<ManagerTestDriverFormBean> list = new Gson().fromJson(result, new TypeToken<List<ManagerTestDriverFormBean>>() {
                    }.getType());
                    setList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                // Code 603 re-sends the request with the current tag and shows no message; every
                // other code shows msg.
                if (code == 603) {
                    requestService();
                } else {
                    showToast(TestDriverManagerActivity.this, msg);
                }
            }
        });
    }

    /**
     * 顾问行在列表中，合计行固定在底部
     */
    private void setList(List<ManagerTestDriverFormBean> list) {
        // Fewer than two elements means there are no advisor rows, at most the total, so the empty
        // view shows and the bottom bar hides.
        int size = list == null ? 0 : list.size();
        emptyView.setVisibility(size <= 1 ? View.VISIBLE : View.GONE);
        flBottom.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
        // The count argument excludes the final total element. With 4 elements the adapter
        // receives 3, and element index 3 fills the bottom bar. With 0 elements the argument is
        // clamped to 0.
        TestDriverManagerAdapter adapter = new TestDriverManagerAdapter(this, Math.max(size - 1, 0), 1, mRequestTag);
        recyclerView.setAdapter(adapter);
        // The full list, including the total, is handed over; null is replaced by an empty list.
        adapter.setDatas(list == null ? new ArrayList<>() : list);
        if (size > 1) {
            // When size is 1 or less this block is skipped, and the hidden bottom views keep their
            // old text.
            ManagerTestDriverFormBean total = list.get(size - 1);
            tv1.setText(total.getSaleAdvisorName());
            tv2.setText(total.getTotalRecordCount());
            tv3.setText(total.getWaitDriveCount());
            tv4.setText(total.getDriveCount());
            // The rate is shown as received, with a "%" appended.
            tv5.setText(total.getTestDrivingRate() + "%");
        }
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TestDriverManagerActivity.class));
    }
}
