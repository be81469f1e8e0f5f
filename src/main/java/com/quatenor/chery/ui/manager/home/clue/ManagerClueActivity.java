/*
 * Shows a paged list of ClueBean records loaded from the "query/getConsultantUnique" endpoint,
 * filtered by intent extras, the selected tab and the search text. Every trigger (start, typing,
 * tab click, swipe, load-more, resume) sets page and then calls getLeads, which posts one request
 * per call. Each request carries a sequence number, so only the newest response touches the list.
 * A page-1 response replaces the adapter data and later pages are appended to it. Views are usable
 * only after ButterKnife.bind in onCreate.
 */
package com.quatenor.chery.ui.manager.home.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.quatenor.chery.adapter.FollowManagerListAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.ClueBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ManagerClueActivity extends PageBaseActivity {
    FollowManagerListAdapter adapter;
    @BindView(R.id.lead_list_rl_empty)
    RelativeLayout leadListRlEmpty;
    /**
     * Stays false through the first onResume after onCreate, which avoids a second fetch on top of
     * the one in onCreate. After the first pause it stays true, so every later resume reloads page
     * 1.
     */
    private boolean isRefresh = false;
    int page = 1;
    /**
     * Counts issued requests; a response is applied only if its captured number still equals this
     * field.
     */
    private int requestSeq = 0;
    private String dateType = "";
    private String consultantId = "";
    /**
     * Overwritten in getIntentData before the adapter reads it, so this initial 2 is never used.
     */
    private int type = 2;
    private String searchText = "";
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.title_name)
    TextView titleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_clue);
        // Must follow setContentView and precede every view access below, since the bound fields
        // are null until it runs.
        ButterKnife.bind(this);
        titleName.setText("线索管理列表");
        // Runs before initRecyclerView because the adapter is handed the type read from the
        // intent.
        getIntentData();
        initRecyclerView();
        setSearchListener();
        getLeads();

    }

    private void setSearchListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke sends a request; the sequence check keeps
                // only the last one's result.
                searchText = s.toString();
                page = 1;
                getLeads();
            }
        });
    }


    /**
     * Handed to the adapter as its initial data source; later results go in through setDatas and
     * addDatas.
     */
    List<ClueBean> dateList = new ArrayList<>();

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new FollowManagerListAdapter(getApplicationContext(), this, 1);
        adapter.setDatas(dateList);
        adapter.setType(type);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                // The page is bumped before the request; if that request fails with a code other
                // than 603, onFailure steps it back.
                adapter.setLoadingMore(true);
                page = page + 1;
                getLeads();
            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first page, with the current filters
                // and search text.
                page = 1;
                getLeads();
            }
        });
    }

    private void getIntentData() {
        noselect(tv4, view4);
        noselect(tv3, view3);
        consultantId = getIntent().getStringExtra("userid");
        // Falls back to 1 when the extra is absent; startActivity always supplies it. 1 highlights
        // tv4 and anything else highlights tv3, the same mapping onClick uses.
        type = getIntent().getIntExtra("type", 1);
        dateType = getIntent().getStringExtra("datetype");
        if (type == 1) {
            select(tv4, view4);
        } else {
            select(tv3, view3);
        }

    }

    void getLeads() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", "10");
        params.put("param", dateType);
        params.put("consultantId", consultantId);
        params.put("status", "12");
        params.put("appMark", "" + type);
        params.put("keyword", searchText);
        // Example: typing "a" then "ab" issues seq 1 and seq 2. If the response for seq 1 arrives
        // last, 1 != 2 and it is dropped.
        final int seq = ++requestSeq;
        // The page is captured now because page may change (through scrolling or refresh) before
        // the response arrives.
        final int reqPage = page;
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getConsultantUnique",
                params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        // A stale response also leaves the spinners alone, since the newer request
                        // still owns them.
                        if (seq != requestSeq) return;
                        leadListRlEmpty.setVisibility(View.GONE);
                        System.out.println(content);
                        try {
                            JSONObject o = new JSONObject(content);
                            JSONObject result = o.optJSONObject("result");
                            // If "result" is missing, the call on null throws; the exception is
                            // caught and printed, and the list is left unchanged.
                            List<ClueBean> tempList = new Gson().fromJson(result.optString("data"), new TypeToken<List<ClueBean>>() {
                            }.getType());
                            // Page 1 replaces the list and is the only case that shows the empty
                            // view. An empty later page just appends nothing.
                            if (reqPage == 1) {
                                adapter.setDatas(tempList);
                                if(tempList == null || tempList.size() == 0)
                                    leadListRlEmpty.setVisibility(View.VISIBLE);
                            } else {
                                adapter.addDatas(tempList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Placed after the try block so the spinners stop even when parsing fails.
                        srl.setRefreshing(false);
                        adapter.setLoadingMore(false);
                    }

                    @Override
                    public void onFailure(int code, String content) {
                        if (seq != requestSeq) return;
                        // The spinners stop before the 603 retry below, so the retry runs with no
                        // visible indicator.
                        srl.setRefreshing(false);
                        adapter.setLoadingMore(false);
                        // On code 603 the same request is sent again with the current page and
                        // filters. Any other failure code stops the spinners and steps a failed
                        // later page back.
                        if (code == 603)
                            getLeads();
                        else if (reqPage > 1)
                            page = reqPage - 1;
                    }
                });
    }

    @OnClick({R.id.lay3, R.id.lay4, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab click clears both highlights, selects one, updates the adapter's type and
            // reloads from page 1.
            case R.id.lay3:
                noselect(tv4, view4);
                noselect(tv3, view3);
                type = 2;
                select(tv3, view3);
                adapter.setType(type);
                page = 1;
                getLeads();
                break;
            case R.id.lay4:
                noselect(tv4, view4);
                noselect(tv3, view3);
                type = 1;
                select(tv4, view4);
                adapter.setType(type);
                page = 1;
                getLeads();
                break;
            case R.id.iv_search:
                // Only reveals the search field; the fetch is started by the text watcher once the
                // user types.
                etSearch.setVisibility(View.VISIBLE);
                titleName.setVisibility(View.GONE);
                break;
        }
    }

    void select(TextView tv, View view) {
        tv.setTextColor(getResources().getColor(R.color.text_order_success));
        view.setVisibility(View.VISIBLE);
    }

    void noselect(TextView tv, View view) {
        tv.setTextColor(getResources().getColor(R.color.gray_6));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // when switching.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Packs the consultant id, date type and type under the exact keys that getIntentData reads
     * back.
     */
    public static void startActivity(Activity activity, String consultantId, String dataType,int type) {
        Intent intent = new Intent(activity, ManagerClueActivity.class);
        Bundle b = new Bundle();
        b.putString("userid", consultantId);
        b.putInt("type", type);
        b.putString("datetype", dataType);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            page = 1;
            getLeads();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
