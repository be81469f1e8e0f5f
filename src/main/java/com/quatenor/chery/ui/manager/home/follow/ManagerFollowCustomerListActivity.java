/*
 * Shows a paged list of one consultant's follow-up customers for one of three query kinds, chosen
 * by an integer type passed in the intent. onCreate reads the consultant id, date type and type
 * from the intent, sets the title, builds the adapter and loads page 1 through requestService.
 * requestService posts the query and either replaces or appends the adapter's rows.
 * Pull-to-refresh and returning to the screen reset to page 1, while the adapter's load-more
 * callback advances mPage before requesting; these paths and the response callbacks all share
 * mPage. callPhone is a public entry point that places a call once the needed permissions are
 * granted.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.FollowManagerListBean;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.adapter.ManagerFollowDefaultListAdapter;
import com.quatenor.chery.ui.manager.home.adapter.ManagerFollowListAdapter;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;

import java.util.HashMap;
import java.util.List;

public class ManagerFollowCustomerListActivity extends PageBaseActivity {

    /**
     * Intent extra keys that startActivity writes and getIntentData reads back.
     */
    public static final String CONSULTANTID = "consultantid";
    public static final String DATETYPE = "datetype";
    public static final String TYPE = "type";

    private String mConsultantId = "";
    private String mDateType = "";
    /**
     * Index into strType and strTitle, so it must be 0, 1 or 2. Any other value makes
     * strTitle[type] throw in onCreate.
     */
    private int type = 0;
    private String mCurrentDate = "";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.manager_follow_rv)
    RecyclerView recyclerView;
    @BindView(R.id.manager_follow_srl)
    SwipeRefreshLayout managerFollowSrl;
    @BindView(R.id.empty_view)
    TextView emptyView;

    //0待跟进。1，延迟客户列表，2，战败客户
    private String[] strType = {"plan", "overdue", "defeat"};
    private String[] strTitle = {"待跟进客户列表", "延迟客户列表", "战败客户列表"};

    private BaseRecyclerAdapter mAdapter;
    /**
     * Page number sent as pageNo. It starts at 1, load-more increments it, refresh and resume
     * reset it to 1, and a failed later page rolls it back.
     */
    private int mPage = 1;

    /**
     * Stays false until the first onPause, so the onResume that follows onCreate does not repeat
     * the request onCreate has already made.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_follow_customer_list);
        ButterKnife.bind(this);
        getIntentData();
        titleName.setText(strTitle[type]);
        // Type 1 with the today date type gets its own title instead of strTitle[1].
        if (1 == type && "today".equals(mDateType)) {
            titleName.setText("将逾期客户列表");
        }
        initRecycler();
        requestService();
    }

    private void requestService() {
        showDialog();
        // Captures mPage at the moment of sending. The callbacks compare it with the current mPage
        // to tell whether another request has moved the page on meanwhile.
        final int page = mPage;
        HashMap<String, String> params = new HashMap<>();
        params.put("currentDate", mCurrentDate);
        params.put("consultantId", mConsultantId);
        params.put("queryType", strType[type]);
        params.put("pageNo", mPage + "");
        // Each page holds 10 rows, and pageNo counts from 1.
        params.put("pageSize", "10");
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/pagingConsultantFollowClients", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                try {
                    FollowManagerListBean mBean = new Gson().fromJson(result, FollowManagerListBean.class);
                    // When the result or its data list is missing, the empty view is shown but the
                    // rows already in the adapter are kept.
                    if (mBean == null || mBean.getResult() == null || mBean.getResult().getData() == null) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        List<FollowManagerListBean.ResultBean.DataBean> data = mBean.getResult().getData();
                        // Page 1 replaces the adapter's data and later pages append, unless a
                        // refresh has gone back to page 1 since. The empty view is shown only when
                        // page 1 comes back with zero rows.
                        if (page == 1) {
                            mAdapter.setDatas(data);
                            if (data.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else if (mPage == page) {
                            mAdapter.addDatas(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loading and refreshing indicators are reset even when parsing throws,
                // because the catch above swallows the exception.
                mAdapter.setLoadingMore(false);
                managerFollowSrl.setRefreshing(false);
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String strMessage) {
                managerFollowSrl.setRefreshing(false);
                mAdapter.setLoadingMore(false);
                dismissDialog();
                // A 603 status sends the request again at the current mPage. Otherwise a failed
                // later page steps mPage back: if page 3 fails, mPage returns to 2 and the next
                // load-more asks for page 3 again. Page 1, and requests that have been overtaken,
                // leave mPage alone.
                if (statusCode == 603) {
                    requestService();
                } else if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
            }
        });
    }

    private void getIntentData() {
        // getStringExtra returns null for a missing extra. The checks are written as
        // "today".equals, so a null date type simply leaves mCurrentDate empty.
        mConsultantId = getIntent().getStringExtra(CONSULTANTID);
        mDateType = getIntent().getStringExtra(DATETYPE);
        type = getIntent().getIntExtra(TYPE, 0);
        if ("today".equals(mDateType)) {
            // Only the today date type sends a date, formatted as year-month-day; otherwise
            // currentDate is sent empty.
            mCurrentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Type 2 uses its own adapter. Types 0 and 1 share ManagerFollowListAdapter, which is
        // given the type and the date type, and only type 0 starts with loading-more switched on.
        if (2 == type) {
            mAdapter = new ManagerFollowDefaultListAdapter(ManagerFollowCustomerListActivity.this);
        } else {
            mAdapter = new ManagerFollowListAdapter(this, mDateType);
            ((ManagerFollowListAdapter) mAdapter).setType(type);
            if (type == 0) {
                mAdapter.setLoadingMore(true);
            }
        }
        recyclerView.setAdapter(mAdapter);

        managerFollowSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestService();
            }
        });
        // Each load-more call advances mPage before requesting. requestService's failure branch
        // undoes that step if the page fails.
        mAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                mPage++;
                requestService();
            }
        });
    }

    /**
     * Registers the permission callback first and then requests the permissions. Once they are
     * granted, the call goes ahead only if a SIM operator code is present and the number is
     * non-empty.
     */
    public void callPhone(final String phoneNumber) {
        String[] mPermissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE};
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean isOk) {
                if (isOk) {
                    try {
                        // A null or empty SIM operator code is taken to mean there is no SIM; a
                        // toast is shown and no call is placed.
                        String simOperator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                                .getSimOperator();
                        if (simOperator == null || simOperator.equals("")) {
                            Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            return;
                        }
                        simOperator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                                .getSimOperator();
                        if (simOperator == null || simOperator.equals("")) {
                            showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            return;
                        }
                        if (TextUtils.isEmpty(phoneNumber)) {
                            return;
                        }
                        Tools.callPhone(ManagerFollowCustomerListActivity.this, phoneNumber);
                    } catch (SecurityException e) {
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            Tools.callPhone(ManagerFollowCustomerListActivity.this, phoneNumber);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        RequestPermission(mPermissions);
    }

    /**
     * Packs the three extras that getIntentData reads back. type has to be 0, 1 or 2 for
     * onCreate's title lookup to succeed.
     */
    public static void startActivity(Activity activity, String consultantId, String dateType, int type) {
        Intent intent = new Intent(activity, ManagerFollowCustomerListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CONSULTANTID, consultantId);
        bundle.putString(DATETYPE, dateType);
        bundle.putInt(TYPE, type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return after a pause reloads from page 1, which replaces the whole list in the
        // adapter.
        if (isRefresh) {
            mPage = 1;
            requestService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
