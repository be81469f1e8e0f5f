/*
 * Shows follow-up statistics per consultant for the current day or the current month, chosen with
 * a radio group. requestService posts the period tag, parses the result array into mList and hands
 * it to setRecyclerViewItem. That method picks an adapter mode by whether the rows fit on screen,
 * fills the summary texts from the last entry, and relabels columns for the period.
 * Pull-to-refresh, a period change and a return after a pause all reload the same way. Three
 * summary cells open a filtered customer list, and the header icon opens a calendar screen.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerFollowFormBean;
import com.quatenor.chery.ui.activity.FollowCaledarActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.adapter.FollowManagerAdapter;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进管理
 */
public class FollowManagerActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.rbg)
    RadioGroup rbg;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    /**
     * These three heights are measured once in onCreate and compared with the list height in
     * setRecyclerViewItem.
     */
    private int screenHeight;//屏幕高度px
    private int barHeight;//状态栏高度px
    private int haveHeight;//title在内的其它布局高度px

    /**
     * Either "today" or "month". It is sent as queryType and passed on to the adapter and to the
     * customer list.
     */
    private String mRequestTag = "today";

    private List<ManagerFollowFormBean> mList = new ArrayList<>();

    private FollowManagerAdapter followManagerAdapter;
    /**
     * Stays false until the first pause, so the first onResume does not repeat the request already
     * made in onCreate.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_manager);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        screenHeight = Tools.getScreenHeight(this);
        barHeight = Tools.getStatusBarHeight(this);
        // 136dp is the fixed allowance for the title and the other layout that is not part of the
        // list.
        haveHeight = Tools.dip2px(this, 136);
        titleName.setText("跟进管理");
        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgSc.setImageResource(R.drawable.icon_caledar);

        rbg.setOnCheckedChangeListener(checkedChangeListener);

        swipeRefresh.setOnRefreshListener(onRefrush);

        initRecycler();

        requestService();

    }


    /**
     * 初始化列表
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, Tools.dip2px(this, 1), getResources().getColor(R.color.bgColor)));
    }


    /**
     * 刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener onRefrush = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh keeps the current period, and the callback's setRefreshing(false) stops the
            // spinner.
            requestService();
        }
    };

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each period button sets the tag and reloads, and any other id is ignored.
            switch (i) {
                case R.id.btn_today: //当日
                    mRequestTag = "today";
                    requestService();
                    break;
                case R.id.btn_current_month://本月
                    mRequestTag = "month";
                    requestService();
                    break;
            }
        }
    };


    /**
     * 请求列表接口
     */
    private void requestService() {

        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", mRequestTag);
        // The dialog shown here is dismissed at the end of setRecyclerViewItem on success, in the
        // catch block on a parse error, or in onFailure.
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getConsultantFollowCount", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                swipeRefresh.setRefreshing(false);
                System.out.println(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // optString returns an empty string when result is missing, and Gson returns
                    // null for empty input, which the next check turns into an empty list.
                    String s = obj.optString("result");
                    Gson gson = new Gson();
                    List<ManagerFollowFormBean> managerFollowFormBeans = gson.fromJson(s, new TypeToken<List<ManagerFollowFormBean>>() {
                    }.getType());
                    if (managerFollowFormBeans == null) {
                        managerFollowFormBeans = new ArrayList<>();
                    }
                    mList.clear();
                    mList.addAll(managerFollowFormBeans);
                    // The last entry is treated as the totals row, so size counts the rows before
                    // it, clamped at zero. For example, 5 entries give size 4, while 0 or 1 entry
                    // give 0.
                    int size = mList.size() - 1;
                    if (size <= 0) {
                        size = 0;
                    }
                    // With one entry or none there are no per-consultant rows, so the empty view
                    // is shown.
                    if (managerFollowFormBeans.size() <= 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    setRecyclerViewItem(mList, size);
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                // Status 603 repeats the request with the same period tag.
                if (statusCode == 603) {
                    requestService();
                }
            }
        });
    }

    /**
     * 为recycleView 设置数据
     *
     * @param list
     * @param size
     */
    public void setRecyclerViewItem(List<ManagerFollowFormBean> list, int size) {

        // Height needed for size+1 rows at 41dp each. For example, size 4 needs 5 × 41dp = 205dp,
        // converted to pixels.
        int itemHeight = (size + 1) * Tools.dip2px(this, 41);
        Log.i("FollowManagerActivity", "screenHeight : " + screenHeight + ", barHeight : " + barHeight + ", height : " + haveHeight + ", itemHeight : " + itemHeight);
        // If the rows fit in the space left after the status bar and fixed layout, the bottom bar
        // is hidden and the adapter gets mode 0. Otherwise the bar is shown and the adapter gets
        // mode 1. Each call builds a new adapter.
        if (screenHeight - haveHeight - barHeight > itemHeight) {
            flBottom.setVisibility(View.GONE);
            followManagerAdapter = new FollowManagerAdapter(this, size, 0, mRequestTag);
            recyclerView.setAdapter(followManagerAdapter);
            followManagerAdapter.setDatas(list);
        } else {
            flBottom.setVisibility(View.VISIBLE);
            followManagerAdapter = new FollowManagerAdapter(this, size, 1, mRequestTag);
            recyclerView.setAdapter(followManagerAdapter);
            followManagerAdapter.setDatas(list);
        }
        // size 0 hides the bottom bar even when the height check showed it. Otherwise the last
        // entry fills the six summary texts, with a % sign added to the percentage.
        if (size == 0) {
            flBottom.setVisibility(View.GONE);
        } else {
            ManagerFollowFormBean bean = list.get(list.size() - 1);
            tv1.setText(bean.getConsultantName());
            tv2.setText(bean.getAddNum());
            tv3.setText(bean.getFollowNum());
            tv4.setText(bean.getOverdueNum());
            tv5.setText(bean.getDefeatNum());
            tv6.setText(bean.getFollowPercent() + "%");
        }
        // The day view hides the sixth column and its title and relabels the fourth title, while
        // the month view shows them with the other label.
        if ("today".equals(mRequestTag)) {
            rl6.setVisibility(View.GONE);
            tvTitle6.setVisibility(View.GONE);
            tvTitle4.setText("将逾期");
        } else {
            rl6.setVisibility(View.VISIBLE);
            tvTitle6.setVisibility(View.VISIBLE);
            tvTitle4.setText("跟进延迟");
        }
        dismissDialog();
    }

    /**
     * Starts this screen with an empty extras bundle, since no arguments are read.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FollowManagerActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * The three summary cells open the customer list for the current period with categories 0, 1
     * and 2, passing an empty first argument.
     */
    @OnClick({R.id.tv3, R.id.tv4, R.id.tv5, R.id.lay_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv3:
                ManagerFollowCustomerListActivity.startActivity(this, "", mRequestTag, 0);
                break;
            case R.id.tv4:
                ManagerFollowCustomerListActivity.startActivity(this, "", mRequestTag, 1);
                break;
            case R.id.tv5:     //跟进失败
                ManagerFollowCustomerListActivity.startActivity(this, "", mRequestTag, 2);
                break;
            case R.id.lay_right:
                FollowCaledarActivity.startActivity(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched again on every resume that follows a pause, so the figures are reloaded
        // each time the user comes back.
        if (isRefresh) {

            requestService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
