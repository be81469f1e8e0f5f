/*
 * Stock query screen that loads rows from the order/stock endpoint into a refreshable list,
 * optionally filtered by a chosen car series. onCreate binds views with ButterKnife, asks
 * TrialSelectCarController for car series, sets up the list and the refresh listener, and sends
 * the first request. The series arrive through getCarSeries, which builds the drop-down that
 * btnFirst opens; picking an entry sets carSeriesCode and queries again. Each response is shaped
 * into mList, with a count row ahead of the stock rows. Requests are repeated from the title-bar
 * button, from pull-to-refresh and on every resume after a pause.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.StockQueryAdapter;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.ItemData;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.StockBoardBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.TrialSelectCarController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.popwindow.ListItemPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockQueryActivity extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.btn_first)
    Button btnFirst;
    @BindView(R.id.btn_secode)
    Button btnSecode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_car_select)
    LinearLayout llCarSelect;
    /**
     * Adapter data. After each handled response, index 0 holds a StockBoardBean built from the row
     * count as a string, followed by the fetched rows.
     */
    private List<StockBoardBean> mList = new ArrayList<>();
    /**
     * Null until getCarSeries builds it. While it is null, btnFirst only shows a toast.
     */
    private ListItemPopWindow listItemPopWindow;
    StockQueryAdapter mAdapter;
    /**
     * Starts empty. It is replaced by the code of the pop-up choice and sent as carSeriesCode with
     * every request.
     */
    private String carSeriesCode = "";
    List<GetTrialCarInfoBean.ResultBean> mCarSeriesList = new ArrayList<>();
    private String userName = "";
    private String phone = "";
    /**
     * Trace: a first 603 sets this to true and retries; a second 603 clears it and stops; a later
     * 603 would get one retry again. Any success also clears it.
     */
    private boolean retried603 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_query);
        ButterKnife.bind(this);
        titleName.setText("库存查询");
        tvRight.setVisibility(View.GONE);
        layRight.setVisibility(View.VISIBLE);
        imgSc.setImageResource(R.drawable.stock_query_right);
        TrialSelectCarController trialSelectCarController = new TrialSelectCarController(this);
        // Requests the car series level. Of the SelectCarInterface callbacks, only getCarSeries
        // acts on its data here.
        trialSelectCarController.getCarInfo(1, "", "", "", "", "", "carSeries");
        initRecyclerView();
        initListener();
        requestService();
        getIntentData();
    }

    /**
     * getStringExtra returns null for an absent extra, which replaces the empty-string defaults.
     */
    private void getIntentData() {
        userName = getIntent().getStringExtra("userName");
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * Shows the progress dialog and posts the current carSeriesCode. Both callbacks stop the
     * refresh spinner and dismiss the dialog.
     */
    private void requestService() {
        showDialog();
        HashMap params = new HashMap();
        params.put("carSeriesCode", carSeriesCode);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "order/stock", params, new RequestCallBack() {
            public void onSuccess(String content) {
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                retried603 = false;
                System.out.println(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // optString returns an empty string when "result" is missing. Gson then
                    // returns null for that empty input, so the null branch runs.
                    String result = jsonObject.optString("result");
                    List<StockBoardBean> list = new Gson().fromJson(result, new TypeToken<List<StockBoardBean>>() {
                    }.getType());
                    mList.clear();
                    if (list != null) {
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // Example: 3 rows give mList = [count "3", row1, row2, row3]. An empty
                        // array still adds the header row, with count "0".
                        mList.add(new StockBoardBean("" + list.size()));
                        mList.addAll(list);
                    } else {
                        mList.add(new StockBoardBean("0"));
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setDatas(mList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorType, String content) {
                // A failure replaces the list with only the "0" count row and shows the empty
                // view.
                emptyView.setVisibility(View.VISIBLE);
                mList.clear();
                mList.add(new StockBoardBean("0"));
                mAdapter.setDatas(mList);
                swipeRefresh.setRefreshing(false);
                dismissDialog();
                // Error type 603 re-sends the same request at once, but only once in a row.
                if (errorType == 603 && !retried603) {
                    retried603 = true;
                    requestService();
                } else {
                    retried603 = false;
                }
            }
        });
    }

    private void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestService();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new StockQueryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getApplicationContext(), 1, Tools.dip2px(getApplicationContext(), 1), getResources().getColor(R.color.line)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<StockBoardBean>() {
            @Override
            public void onItemClick(int position, StockBoardBean data) {
                if (TextUtils.equals(MySharedPreference.get("permission_type", ""), "xiaoshouguweng")) {
                    if (position != 0) {
                        StockBoardBean bean = data;
                    }
                }
            }
        });
    }

    @OnClick({R.id.lay_right, R.id.btn_first, R.id.btn_secode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_right:
                requestService();
                break;
            case R.id.btn_first:
                if (listItemPopWindow != null) {
                    // btnFirst stays selected while the pop-up is open; the dismiss listener set
                    // in showCarSeriesPop clears it.
                    btnFirst.setSelected(true);
                    if (listItemPopWindow.isShowing()) {

                    } else {
                        listItemPopWindow.showAsDropDown(llCarSelect);
                    }
                } else {
                    showToast(this, "获取车系信息有误!");
                }
                break;
            case R.id.btn_secode:
                break;
        }
    }

    /**
     * Rebuilds the pop-up from mCarSeriesList each time the series arrive, replacing any earlier
     * instance.
     */
    private void showCarSeriesPop() {
        listItemPopWindow = new ListItemPopWindow(this);
        listItemPopWindow.setWidthSize(ViewGroup.LayoutParams.MATCH_PARENT);
        listItemPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnFirst.setSelected(false);
            }
        });
        List<ItemData> listData = new ArrayList<>();
        // The heading entry has an empty code, so choosing it resets carSeriesCode to "". For
        // example, one series with code A1 and name X gives entries [heading, (A1, X)].
        listData.add(new ItemData("", "车型车系", true));
        if (mCarSeriesList != null) {
            for (GetTrialCarInfoBean.ResultBean bean : mCarSeriesList) {
                listData.add(new ItemData(bean.getCode(), bean.getName()));
            }
        }
        listItemPopWindow.bindData(listData);
        listItemPopWindow.setOnPopupItemClickListener(new ListItemPopWindow.OnPopupItemClickListener() {
            @Override
            public void onItemSelected(String code, String name) {
                // Dismissing first runs the dismiss listener, which unselects btnFirst, before the
                // new query is sent.
                listItemPopWindow.dismiss();
                carSeriesCode = code;
                btnFirst.setText(name);
                requestService();
            }
        });
    }

    /**
     * Puts userName and phone as extras; getIntentData reads them back in onCreate.
     */
    public static void startActivity(Activity context, String userName, String phone) {
        //跳转到指定的页面
        Intent intent = new Intent(context, StockQueryActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("userName", userName);
        mBundle.putString("phone", phone);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * False until the first onPause, so the first onResume after onCreate does not repeat the
     * request onCreate already sent. After that, every resume reloads the stock list.
     */
    private boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            requestService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> list) {
        mCarSeriesList = list;
        showCarSeriesPop();
    }

    /**
     * The remaining selection levels have no effect on this screen.
     */
    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> list) {

    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> list) {

    }

    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> list) {

    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> list) {

    }

    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> list) {

    }
}
