/*
 * Shows a paged, swipe-refreshable list of review records split across two tabs, with a count in
 * each tab label. onCreate wires up the list and issues the first requests through two
 * controllers. The shared fields pageNo and queryType choose which page and which tab each request
 * fetches, and dealData applies a result page using the same pageNo. Tab clicks, pull-to-refresh
 * and returning after a pause all reset pageNo to 1, while reaching the end of the list advances
 * it. callPhone asks for permissions and dials a number when a SIM operator is reported.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.managerbean.ManagerDefeatReviewBean;
import com.quatenor.chery.managerbean.ManagerGetTotalBean;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.ManagerDefeatController;
import com.quatenor.chery.ui.controller.ManagerGetTotalController;
import com.quatenor.chery.ui.manager.home.adapter.DefeatAdapter;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:店长Defeat
 **/
public class DefeatActivity extends PageBaseActivity {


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
    @BindView(R.id.manager_defeat_list_rl_empty)
    RelativeLayout managerDefeatListRlEmpty;
    /**
     * Page being requested; with 1 the next result replaces the list, and with any higher value it
     * is appended.
     */
    int pageNo = 1;
    /**
     * Empty at creation; it only seeds the adapter, and later pages go to the adapter directly.
     */
    List<ManagerDefeatReviewBean.ResultBean.DataBean> dateList = new ArrayList<>();
    DefeatAdapter adapter;
    int total = 0;
    /**
     * Becomes true on the first pause and stays true, so every resume after that reloads page 1
     * and the tab counts.
     */
    private boolean isRefresh = false;
    int type = 0;
    /**
     * Tab selector sent with every list request: 1 for the lay1 tab, 2 for the lay2 tab.
     */
    private int queryType = 1;
    private ManagerDefeatController managerDefeatController;
    private ManagerGetTotalController managerGetTotalController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defeat);
        ButterKnife.bind(this);
        titleName.setText("战败审核");
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 for the current tab, so dealData replaces the
                // list rather than appending.
                pageNo = 1;
                managerDefeatController.getDefeat(pageNo, queryType);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setHasFixedSize(false);
        adapter = new DefeatAdapter(this);
        adapter.addDatas(dateList);
        rv.setAdapter(adapter);
        // The adapter's currentPage argument is ignored and pageNo is advanced instead; for
        // example, two loads from the first page request pages 2 and then 3. The loading-more flag
        // set here is cleared in dealData.
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {
                adapter.setLoadingMore(true);
                pageNo++;
                managerDefeatController.getDefeat(pageNo, queryType);
            }
        });
        // The refresh and load-more listeners above read managerDefeatController only when they
        // fire, so it must exist by the first user gesture, not when they are registered.
        managerGetTotalController = new ManagerGetTotalController(DefeatActivity.this);
        managerGetTotalController.getTotalNum(2);
        managerDefeatController = new ManagerDefeatController(this);
        managerDefeatController.getDefeat(pageNo, queryType);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, because onCreate has already issued both
        // requests.
        if (isRefresh) {
            pageNo = 1;
            managerDefeatController.getDefeat(pageNo, queryType);
            managerGetTotalController.getTotalNum(2);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @OnClick({R.id.lay1, R.id.lay2})
    public void onClick(View view) {
        // Both tabs reset to page 1 and reload; the adapter learns the active tab through
        // setRightColor, which gets the same number as queryType.
        switch (view.getId()) {
            case R.id.lay1:
                select(tv1, view1);
                noselect(tv2, view2);
                queryType = 1;
                adapter.setRightColor(1);
                pageNo = 1;
                managerDefeatController.getDefeat(pageNo, queryType);
                break;
            case R.id.lay2:
                type = 1;
                select(tv2, view2);
                noselect(tv1, view1);
                adapter.setRightColor(2);
                queryType = 2;
                pageNo = 1;
                managerDefeatController.getDefeat(pageNo, queryType);
                break;
        }
    }

    /**
     * select and noselect style a tab pair: the active label turns gray_3 and its underline shows,
     * while the other turns gray_9 and its underline becomes INVISIBLE, which keeps its space in
     * the layout.
     */
    void select(TextView txt, View view) {
        txt.setTextColor(getResources().getColor(R.color.gray_3));
        view.setVisibility(View.VISIBLE);
    }

    void noselect(TextView txt, View view) {
        txt.setTextColor(getResources().getColor(R.color.gray_9));
        view.setVisibility(View.INVISIBLE);

    }


    /**
     * Applies one result page. The list is shown and the empty view hidden first; on page 1 an
     * empty list swaps them, and a null data list leaves the current items untouched. The refresh
     * and loading-more indicators are cleared after any of these cases.
     */
    public void dealData(ManagerDefeatReviewBean bean) {
        List<ManagerDefeatReviewBean.ResultBean.DataBean> dataList = bean.getResult().getData();
        srl.setVisibility(View.VISIBLE);
        managerDefeatListRlEmpty.setVisibility(View.GONE);
        if (dataList != null) {
            if (pageNo == 1) {
                if (dataList.size() == 0) {
                    managerDefeatListRlEmpty.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                }
                adapter.setDatas(dataList);
            } else {
                // A later page that comes back empty adds nothing, and the list stays visible.
                adapter.addDatas(dataList);
            }

        }
        srl.setRefreshing(false);
        adapter.setLoadingMore(false);

    }

    /**
     * sms is the number to dial. The number is dialled only after permission is granted, a SIM
     * operator code is reported, and sms is non-empty. A missing SIM shows a toast
     * instead.
     */
    public void callPhone(String sms) {
        String[] permission = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE

        };
        // The callback is registered before RequestPermission is called, so it is in place when
        // the permission answer arrives.
        setRequestPer(new RequestPer() {
            @Override
            public void isPermission(Boolean isPermission) {
                if (isPermission) {
                    try {
                        TelephonyManager tm = (TelephonyManager) getSystemService(
                                Context.TELEPHONY_SERVICE);
                        String sim = tm.getSimOperator();
                        // An empty operator code counts as no SIM, and a toast is shown in place
                        // of the call.
                        if (sim == null || sim.equals("")) {
                            Tools.showToast(getApplicationContext(), getString(R.string.common_no_sim));
                        } else {
                            String simNumber = ((TelephonyManager) DefeatActivity.this
                                    .getSystemService(Context.TELEPHONY_SERVICE))
                                    .getSimOperator();
                            if (simNumber == null || simNumber.equals("")) {
                                showToast(getApplicationContext(), getString(R.string.common_no_sim));
                            } else {
                                // An empty number ends here silently, with no toast.
                                if (TextUtils.isEmpty(sms)) {
                                    return;
                                }
                                Tools.callPhone(DefeatActivity.this, sms);
                            }
                        }

                    } catch (SecurityException e) {
                        // A SecurityException while reading the SIM operator still leads to
                        // dialing, as long as the number is non-empty.
                        if (!TextUtils.isEmpty(sms)) {
                            Tools.callPhone(DefeatActivity.this, sms);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        RequestPermission(permission);

    }

    /**
     * Launches this screen with no extras; everything it shows is fetched after creation.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, DefeatActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Writes both tab labels with counts in full-width brackets, e.g. a waitVisit of 5 gives the
     * first label followed by （5）; a null result leaves both labels unchanged.
     */
    public void setTotalNum(ManagerGetTotalBean bean) {
        ManagerGetTotalBean.ResultBean result = bean.getResult();
        if (result != null) {
            tv1.setText("潜客战败审核（" +
                    result.getWaitVisit() + "）");
            tv2.setText("逾期未审核（" +
                    result.getDelayVisit() + "）");

        }

    }
}
