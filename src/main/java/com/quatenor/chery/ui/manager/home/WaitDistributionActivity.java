/*
 * Shows a manager a paged list of leads waiting for assignment, with two tabs that send appMark
 * "2" or "1" as a filter. Each load posts pageNo, a page size of 10, status 5 and appMark to
 * query/getConsultantUnique. A page-1 response replaces the adapter's rows and may show the empty
 * view, while later pages are appended. Pull-to-refresh, a tab click, resuming after a pause and a
 * successful assignment each reset pageNo to 1 and reload, and the adapter's load-more callback
 * advances it. A result with request code 2 supplies ids that are posted to allot/managerAlloc,
 * and setTotalNum writes the counts from a ManagerGetTotalBean into the tab labels.
 */
package com.quatenor.chery.ui.manager.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.quatenor.chery.bean.ClueBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerGetTotalBean;
import com.quatenor.chery.ui.activity.home.task.adapter.FollowClueAdapter;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.ManagerGetTotalController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Description :待分配页面
 */
public class WaitDistributionActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Set in onPause, so onResume reloads only after the activity has been paused at least once.
     * Nothing resets it, so every later resume reloads.
     */
    private boolean isRefresh = false;
    @BindView(R.id.distribution_list_rl_empty)
    RelativeLayout distrivutionListRlEmpty;

    FollowClueAdapter adapter;

    /**
     * One-based page sent to the server, shared by refresh, tab switch and load-more, and stepped
     * back when a later page fails.
     */
    int pageNo = 1;
    /**
     * Total row count from the last successful response, compared with the adapter's list size to
     * decide whether another page exists.
     */
    int total = 0;
    /**
     * Holds the most recently fetched page, and is reassigned to Gson's new list on each
     * successful response.
     */
    List<ClueBean> dateList  = new ArrayList<>();

    /**
     * Starts as "2", which matches the lay0 tab.
     */
    private String appMark = "2";
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WaitDistributionActivity.class));
    }

    private ManagerGetTotalController managerGetTotalController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_distribution);
        ButterKnife.bind(this);

        titleName.setText("线索分配");

        getConsultantUnique();
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so the response replaces the list instead of appending to it.
                pageNo = 1;
                getConsultantUnique();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setHasFixedSize(false);
        adapter = new FollowClueAdapter(getApplicationContext(), this, 2);
        adapter.setDatas(dateList);
        adapter.setEnumType(FollowClueAdapter.TYPE.clue_distribution);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int page) {
                // If this request fails with a status other than 603, onFailure decrements pageNo
                // again so the same page is requested next time.
                pageNo++;
                getConsultantUnique();
            }
        });

        managerGetTotalController = new ManagerGetTotalController(this);
        // Uses the same status value 5 that the list query sends.
        managerGetTotalController.getTotalNum(5);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            pageNo = 1;
            getConsultantUnique();
            managerGetTotalController.getTotalNum(5);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request code 2 is handled; its extras carry the lead's
        // unique id ("item_id") and the consultant id ("id").
        if (resultCode == RESULT_OK && requestCode==2) {
            managerAlloc(data.getStringExtra("item_id"),data.getStringExtra("id"));
        }
    }
    private void managerAlloc(final String item_id, final String id){
        showDialog();
        HashMap map = new HashMap<>();
        map.put("consultantId", id);
        map.put("leadUniqueId", item_id);
        // Both ids and the stored access token go in the query string, and the ids are sent in the
        // form map as well.
        String url = AppHttpUrl.URL + "allot/managerAlloc?access_token=" + MySharedPreference.get("accessToken", "") + "&consultantId=" + id + "&leadUniqueId=" + item_id;
        System.out.println("---managerAlloc----" + map);
        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);

                    // The "success" field is compared as the string "true". On success, the first
                    // page and the tab counts are reloaded so the assigned lead leaves the list.
                    if (object.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "分配成功");
                        pageNo = 1;
                        getConsultantUnique();
                        managerGetTotalController.getTotalNum(5);
                    } else {

                        Tools.showToast(getApplicationContext(), object.getString("error"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the dialog closes even when parsing throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                // 603: token expired, retry
                if (statusCode== 603) { managerAlloc(item_id,id); }
            }
        });
    }

    @OnClick({R.id.lay0, R.id.lay1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay0:
                // Highlights the chosen tab with the accent color and a visible underline, and
                // greys the other tab.
                tv0.setTextColor(getResources().getColor(R.color.text_order_success));
                tv1.setTextColor(getResources().getColor(R.color.gray_6));
                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                appMark = "2";
                adapter.setRightColor(1);
                pageNo = 1;
                getConsultantUnique();
                break;
            case R.id.lay1:
                tv1.setTextColor(getResources().getColor(R.color.text_order_success));
                tv0.setTextColor(getResources().getColor(R.color.gray_6));
                view1.setVisibility(View.VISIBLE);
                view0.setVisibility(View.INVISIBLE);
                adapter.setRightColor(2);
                appMark = "1";
                pageNo = 1;
                getConsultantUnique();
                break;
        }

    }

    /**
     * Shows a dialog, then posts the current pageNo and appMark. The callback either replaces or
     * appends rows and updates hasNextPage, and it clears all loading indicators on both success
     * and failure.
     */
    void getConsultantUnique() {
        showDialog();
        HashMap map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        // Status is sent as an Integer, while the other values are strings.
        map.put("status", 5);
        map.put("appMark", appMark);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getConsultantUnique", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);

                    if (object.getString("success").equals("true")) {
                        total = object.getJSONObject("result").getInt("total");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<ClueBean>>() {
                        }.getType();

                        dateList.clear();
                        dateList = gson.fromJson(object.getJSONObject("result").getString("data"), listType);
                    }
                    distrivutionListRlEmpty.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                    // Gson returns null when "data" is JSON null, and this check skips the adapter
                    // update in that case.
                    if (dateList != null) {
                        if (pageNo == 1) {
                            // The empty view appears only when the first page comes back with no
                            // rows. An empty later page just appends nothing.
                            if (dateList.size() == 0) {
                                distrivutionListRlEmpty.setVisibility(View.VISIBLE);
                                srl.setVisibility(View.GONE);
                            }
                            adapter.setDatas(dateList);
                        } else {
                            adapter.addDatas(dateList);
                        }
                    }


                    // For example, with total 23, the list has 20 rows after two pages, and 20 <
                    // 23 keeps load-more on. After page 3 the list has 23 rows, so load-more turns
                    // off.
                    if (adapter.getList() != null && adapter.getList().size() < total) {
                        adapter.setHasNextPage(true);
                    } else {
                        adapter.setHasNextPage(false);
                    }
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // These run after the try block, so the refresh spinner and load-more flag are
                // cleared even when the response fails to parse.
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // Clears the same indicators as the success path. On a non-603 failure, only a
                // later page is stepped back, and page 1 stays at 1.
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                dismissDialog();
                // 603: token expired, retry
                if (statusCode==603){getConsultantUnique();} else if (pageNo > 1) { pageNo--; }
            }
        });
    }

    /**
     * tv0 gets resultBean.getTime() formatted with TimeUtils mode 4, plus the waitVisit count. tv1
     * gets the delayVisit count. A null result leaves both labels unchanged.
     */
    public void setTotalNum(ManagerGetTotalBean bean) {
        ManagerGetTotalBean.ResultBean resultBean;
        if ((resultBean = bean.getResult()) != null) {
            tv0.setText(TimeUtils.timeToString(resultBean.getTime(), 4) + " 今天（" + resultBean.getWaitVisit() + "）");
            tv1.setText("逾期未分配（" + resultBean.getDelayVisit() + "）");
        }
    }
}
