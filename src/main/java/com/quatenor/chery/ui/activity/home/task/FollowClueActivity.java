/*
 * Shows a paged, searchable list of follow-up leads under two tabs, and lets a row start a call or
 * an SMS. Every reload goes through getLeads, which posts the current page, tab status and keyword
 * to query/getLeads. Pull-to-refresh, search typing, tab clicks and returning to the screen reset
 * page to 1 before calling it, while load-more increments page. The response replaces the
 * adapter's rows on page 1 and appends them on later pages, and the server total decides whether
 * another page exists. callPhone and sendSms are public entry points that request permissions,
 * check for a SIM and then dial or open an SMS.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quatenor.chery.bean.FlushTypeBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.home.task.adapter.FollowClueAdapter;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.IntentUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Uses setRequestPer, RequestPermission and showToast inherited from PageBaseActivity; page,
 * status and searchData are shared state that getLeads reads at the moment it is called.
 */
public class FollowClueActivity extends PageBaseActivity {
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
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.follow_clue_list_rl_empty)
    RelativeLayout followClueListRlEmpty;
    @BindView(R.id.clue_iv_search)
    ImageView clueIvSearch;
    /**
     * Holds every row loaded so far across pages, while dateList holds only the rows of the latest
     * response.
     */
    FollowClueAdapter adapter;
    /**
     * 1-based page number sent as pageNo; onFailure lowers it again when a later page fails.
     */
    int page = 1;
    List<ClueBean> dateList = new ArrayList<>();
    List<FlushTypeBean> flushTypeList = new ArrayList<>();
    /**
     * Server count of all matching leads, updated only by a successful response and compared with
     * the adapter's row count to set hasNextPage.
     */
    int total = 0;
    /**
     * type and status change together on tab clicks: lay1 gives 0 and 12, lay2 gives 1 and 10;
     * type goes to the adapter, status into the request.
     */
    int type = 0;
    int status = 12;
    int appMark = 2;
    /**
     * Keyword sent with every request; it is "" while the search field is closed.
     */
    String searchData = "";

    /**
     * Stays false until the first onPause, so the onResume right after onCreate does not load a
     * second time; from then on every resume reloads page 1.
     */
    private boolean isRefresh = false;

    /**
     * Counts getLeads calls. Only the response to the latest request is applied.
     */
    private int leadsRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_clue);
        ButterKnife.bind(this);
        titleName.setText("线索回访");
        getLeads();
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1; both callbacks stop the spinner.
                page = 1;
                getLeads();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setHasFixedSize(false);
        adapter = new FollowClueAdapter(getApplicationContext(), this, type);
        adapter.setDatas(dateList);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                // page moves forward before the request, and onFailure moves it back if that page
                // fails.
                adapter.setLoadingMore(true);
                page++;
                getLeads();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, so each keystroke, restarts from page 1; overlapping requests from
                // quick typing are resolved by the sequence check in the callbacks.
                searchData = s.toString();
                page = 1;
                getLeads();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on return, so changes made on other screens show up.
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

    void getLeads() {
        // Example: typing "a" then "ab" sends requests 1 and 2; if request 1 answers last, its
        // callback sees 1 != 2 and drops the response.
        final int requestSeq = ++leadsRequestSeq;
        HashMap<String, Object> map = new HashMap<String,Object>();
        // pageNo and pageSize go as strings and status as an int; pages hold 10 rows.
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("status", status);
        map.put("keyword", searchData);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getLeads", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A stale response changes nothing, not even the spinner, because the newer
                // request will reset it.
                if (requestSeq != leadsRequestSeq) {
                    return;
                }
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // If success is not "true", total keeps its previous value for the steps below.
                    // dateList does too on page 1, and is emptied on later pages.
                    if (json.getString("success").equals("true")) {
                        total = json.getJSONObject("result").getInt("total");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<ClueBean>>() {
                        }.getType();

                        // The data field holds a JSON array parsed into ClueBean objects; a JSON
                        // null gives a null dateList.
                        dateList = gson.fromJson(json.getJSONObject("result").getString("data"), listType);
                    } else if (page > 1) {
                        dateList = new ArrayList<>();
                    }
                    // Clears the empty state from the previous response before deciding again.
                    followClueListRlEmpty.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                    if (dateList != null) {
                        // On page 1 the list is replaced, and an empty page 1 shows the empty
                        // layout instead of the list; on a later page the rows are appended, so an
                        // empty later page adds nothing.
                        if (page == 1) {
                            if (dateList.size() == 0) {
                                followClueListRlEmpty.setVisibility(View.VISIBLE);
                                srl.setVisibility(View.GONE);
                            }
                            adapter.setDatas(dateList);

                        } else {
                            adapter.addDatas(dateList);
                        }
                    } else {
                        // A null list clears the adapter on any page but leaves the empty layout
                        // hidden.
                        List<ClueBean> list = new ArrayList<>();
                        adapter.setDatas(list);
                    }

                    // Example with total 25: after page 1 the adapter has 10 rows, 10 < 25, so
                    // there is a next page; after page 3 it has 25 rows and there is none.
                    if (adapter.getList() != null && adapter.getList().size() < total) {
                        adapter.setHasNextPage(true);
                    } else {
                        adapter.setHasNextPage(false);
                    }
                    adapter.notifyDataSetChanged();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the spinner and the load-more flag reset even when
                // parsing throws.
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);

            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (requestSeq != leadsRequestSeq) {
                    return;
                }
                srl.setRefreshing(false);
                adapter.setLoadingMore(false);
                // Code 603 sends the same page again at once, and because getLeads raises the
                // sequence, only the retry's answer is applied. Any other failure on a later page
                // steps page back, so a failed page 3 leaves page 2 and the next load-more asks
                // for 3 again.
                if (code == 603) {
                    getLeads();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }


    @OnClick({R.id.lay1, R.id.lay2, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay1:
                // lay1 selects the first tab: highlights tv1, sets type 0 and status 12, and
                // reloads from page 1 with the current keyword.
                type = 0;
                tv1.setTextColor(getResources().getColor(R.color.gray_3));
                tv2.setTextColor(getResources().getColor(R.color.gray_9));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                adapter.setType(type);
                status = 12;
                page = 1;
                appMark = 2;
                getLeads();
                break;
            case R.id.lay2:
                // lay2 mirrors lay1 for the second tab with type 1 and status 10.
                type = 1;
                tv2.setTextColor(getResources().getColor(R.color.gray_3));
                tv1.setTextColor(getResources().getColor(R.color.gray_9));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                adapter.setType(type);
                status = 10;
                page = 1;
                appMark = -1;
                getLeads();
                break;
            case R.id.ll_right:
                // Closing the search clears the keyword and reloads. setText("") also fires
                // afterTextChanged, which already requests page 1, so two requests go out and only
                // the later one is applied.
                if (etSearch.isShown()) {
                    tvTitle.setVisibility(View.VISIBLE);
                    etSearch.setVisibility(View.GONE);
                    clueIvSearch.setImageResource(R.drawable.customer_search_black);
                    searchData = "";
                    etSearch.setText("");
                    page = 1;
                    getLeads();
                } else {
                    // Opening the search only shows the field; nothing is requested until its text
                    // changes.
                    clueIvSearch.setImageResource(R.drawable.message_edit_cancel);
                    tvTitle.setVisibility(View.GONE);
                    etSearch.setVisibility(View.VISIBLE);

                }

                break;
        }
    }

    /**
     * Asks for the listed permissions. Once granted, it requires a ready SIM and a non-empty
     * number before dialing. The lead id and call-origin markers are stored in Config,
     * MyApplication and shared preferences before Tools.callPhone runs.
     */
    public void callPhone(final String phone, final String id) {
        // The permissions requested before dialing; the callback below runs only once they are
        // granted.
        String[] permissionArr = {Manifest.permission.RECORD_AUDIO, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};
        // The callback is registered before RequestPermission so the grant result reaches it.
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean isOk) {
                if (isOk) {
                    try {
                        TelephonyManager tm = (TelephonyManager) FollowClueActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                        // The SIM's operator code is known only while a SIM is ready. A null or
                        // empty value shows the no-SIM toast and nothing is dialed.
                        String simOperator = tm.getSimOperator();
                        if (simOperator == null || simOperator.equals("")) {
                            Tools.showToast(FollowClueActivity.this.getApplicationContext(), FollowClueActivity.this.getString(R.string.common_no_sim));
                            return;
                        }
                        TelephonyManager tm1 = (TelephonyManager) FollowClueActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                        String simOperator1 = tm1.getSimOperator();
                        if (simOperator1 == null || simOperator1.equals("")) {
                            FollowClueActivity.this.showToast(FollowClueActivity.this.getApplicationContext(), FollowClueActivity.this.getString(R.string.common_no_sim));
                            return;
                        }
                        // With the permissions granted and a SIM ready, an empty number still
                        // dials nothing and shows nothing.
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        // These markers are written only when dialing goes ahead; a no-SIM or
                        // empty-number exit leaves their old values.
                        MyApplication.callMine = 1;
                        Config.followFrom = 1;
                        Config.followWay = "3";
                        Config.clueStatus = 12;
                        MySharedPreference.save("leadUniqueId", id);
                        MySharedPreference.save("callFrom", "returnRecord");
                        Tools.callPhone(FollowClueActivity.this, phone);
                    } catch (Exception e) {
                    }
                }
            }
        });
        RequestPermission(permissionArr);
    }

    /**
     * 短信
     *
     */
    public void sendSms(final String phone) {
        // Sending an SMS asks only for the SMS and phone-state permissions.
        String[] permissionArr = {Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE};
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean isOk) {
                if (isOk) {
                    try {
                        TelephonyManager tm = (TelephonyManager) FollowClueActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                        String simOperator = tm.getSimOperator();
                        // Same SIM check as callPhone: no operator code means a toast and no SMS.
                        if (simOperator == null || simOperator.equals("")) {
                            Tools.showToast(FollowClueActivity.this.getApplicationContext(), FollowClueActivity.this.getString(R.string.common_no_sim));
                            return;
                        } else {
                            if (TextUtils.isEmpty(phone)) {
                                return;
                            }
                            IntentUtils.sendSms(FollowClueActivity.this, phone);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        RequestPermission(permissionArr);

    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, FollowClueActivity.class));
    }
}
