/*
 * Shows per-consultant customer source counts for today or the current month, fetched from
 * query/getClientStatistics, with the last row of the reply pinned to a bottom bar as the total.
 * onCreate wires the radio group and swipe-to-refresh to requestService, which sends mRequestTag
 * as queryType and hands the parsed list to setList. setList builds a new adapter each time and
 * fills the bottom bar. Taps on three of the bar's counts, or on the right title item, open
 * ManagerCustomerListActivity.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quatenor.chery.adapter.CustomerMangerAdapter;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerCustomerFormBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//客户管理：各顾问的客户来源统计，最后一条为合计
public class CustomerManagerActivity extends PageBaseActivity {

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
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * "day" 或 "month"，作为 queryType 发送并传给客户列表
     */
    private String mRequestTag = "day";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manager);
        ButterKnife.bind(this);
        titleName.setText("客户管理");
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        layRight.setVisibility(View.VISIBLE);
        imgSc.setVisibility(View.GONE);
        tvRight.setText("全部客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fires only when the checked button changes, so tapping the one already checked does not
        // reload. The tag is set before the request so the new queryType is sent.
        rbg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_today) {
                mRequestTag = "day";
                requestService();
            } else if (checkedId == R.id.btn_current_month) {
                mRequestTag = "month";
                requestService();
            }
        });
        // Pull-to-refresh repeats the request with the current tag.
        swipeRefresh.setOnRefreshListener(this::requestService);
        requestService();
    }

    private void requestService() {
        // The progress dialog opened here is closed in both callbacks before any other work.
        showDialog();
        RequestParams params = new RequestParams();
        params.put("queryType", mRequestTag);
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getClientStatistics", params, new RequestCallBack() {
            @Override
            public void onSuccess(String message) {
                // The refresh spinner and dialog are cleared before parsing, so they close even
                // when the body cannot be parsed.
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                try {
                    // A body that is not JSON throws and is only logged, leaving the old list on
                    // screen. A missing result gives an empty string, which Gson reads as null, so
                    // setList shows the empty view.
                    String result = new JSONObject(message).optString("result");
                    List<ManagerCustomerFormBean> list = new Gson().fromJson(result, new TypeToken<List<ManagerCustomerFormBean>>() {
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
                // Code 603 sends the same request again straight away with the same tag; any other
                // failure shows msg as a toast.
                if (code == 603) {
                    requestService();
                } else {
                    showToast(CustomerManagerActivity.this, msg);
                }
            }
        });
    }

    /**
     * 顾问行在列表中，合计行固定在底部
     */
    private void setList(List<ManagerCustomerFormBean> list) {
        // One row or none leaves nothing besides the total, so the empty view shows and the bar
        // hides. For example, 5 rows pass 4 to the adapter and put index 4 in the bar, while 1 row
        // passes 0 and shows no bar.
        int size = list == null ? 0 : list.size();
        emptyView.setVisibility(size <= 1 ? View.VISIBLE : View.GONE);
        flBottom.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
        CustomerMangerAdapter adapter = new CustomerMangerAdapter(this, Math.max(size - 1, 0), 1, mRequestTag);
        recyclerView.setAdapter(adapter);
        // A null list becomes an empty one, so the adapter always receives a list.
        adapter.setDatas(list == null ? new ArrayList<>() : list);
        if (size > 1) {
            ManagerCustomerFormBean total = list.get(size - 1);
            tv1.setText(total.getConsultantName());
            tv2.setText(total.getTotalNum());
            tv3.setText(total.getExhibitionNum());
            tv4.setText(total.getOemNum());
            tv5.setText(total.getDealerNum());
            tv6.setText(total.getOneselfNum());
        }
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerManagerActivity.class));
    }

    /**
     * 合计行的来源数打开全部顾问的客户列表：展厅 "1"，厂家 "2"，经销商 "4"
     */
    @OnClick({R.id.tv3, R.id.tv4, R.id.tv5, R.id.lay_right})
    public void onViewClicked(View view) {
        // The first argument carries the current period, the second is empty, and the third is the
        // source code from the comment above. The right title item sends empty strings for both
        // period and source.
        switch (view.getId()) {
            case R.id.tv3:
                ManagerCustomerListActivity.startActivity(this, mRequestTag, "", "1", 2);
                break;
            case R.id.tv4:
                ManagerCustomerListActivity.startActivity(this, mRequestTag, "", "2", 2);
                break;
            case R.id.tv5:
                ManagerCustomerListActivity.startActivity(this, mRequestTag, "", "4", 2);
                break;
            case R.id.lay_right:
                ManagerCustomerListActivity.startActivity(this, "", "", "", 2);
                break;
        }
    }
}
