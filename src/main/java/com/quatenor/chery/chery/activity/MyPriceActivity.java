/*
 * Lists the user's commissions under a total and two tabs, unsettled and settled. onCreate starts
 * the total request through GetAllPriceController and an automatic refresh, which loads page 1 of
 * the current tab through GetCommissionController. Pulling up loads later pages. Parsed responses
 * come back through dealTotalData, dealData and dealErrorData, which share pageNo and total with
 * the refresh listeners. The page a response belongs to is therefore read from pageNo at the
 * moment the response arrives.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.CommissionAdapter;
import com.quatenor.chery.chery.bean.CommissionBean;
import com.quatenor.chery.chery.bean.TotalCommissionBean;
import com.quatenor.chery.chery.controller.GetAllPriceController;
import com.quatenor.chery.chery.controller.GetCommissionController;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的佣金：总佣金和佣金明细（待结算 / 已结算），点击明细打开线索详情
 */
public class MyPriceActivity extends PageBaseActivity {

    private TextView myPriceTvTotal;
    private TextView myPriceTvTabWait;
    private View myPriceVTabWait;
    private TextView myPriceTvTabSettled;
    private View myPriceVTabSettled;
    private SmartRefreshLayout myPriceSrl;

    /**
     * One-based page being requested. It is reset to 1 on refresh, raised on load-more, and
     * stepped back on error.
     */
    private int pageNo = 1;
    private int total;//总数，用于判断能否加载更多
    /**
     * 结算状态，与明细的shareStatus一致：0-待结算；1-已结算
     */
    private int status = 0;
    private CommissionAdapter commissionAdapter;
    private GetCommissionController getCommissionController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_price);
        // The loading dialog stays up until dealData or dealErrorData closes it; dealTotalData
        // leaves it open.
        showDialog();
        ((TextView) findViewById(R.id.title_name)).setText(R.string.chery_person_commission);
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        myPriceTvTotal = findViewById(R.id.my_price_tv_total);
        myPriceTvTabWait = findViewById(R.id.my_price_tv_tab_wait);
        myPriceVTabWait = findViewById(R.id.my_price_v_tab_wait);
        myPriceTvTabSettled = findViewById(R.id.my_price_tv_tab_settled);
        myPriceVTabSettled = findViewById(R.id.my_price_v_tab_settled);
        myPriceSrl = findViewById(R.id.my_price_srl);
        findViewById(R.id.my_price_rl_tab_wait).setOnClickListener(v -> selectTab(0));
        findViewById(R.id.my_price_rl_tab_settled).setOnClickListener(v -> selectTab(1));

        RecyclerView myPriceRv = findViewById(R.id.my_price_rv);
        myPriceRv.setLayoutManager(new LinearLayoutManager(this));
        commissionAdapter = new CommissionAdapter(this);
        myPriceRv.setAdapter(commissionAdapter);
        // Shown by the adapter while the list is empty, such as a tab with no commissions.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_content_gary, myPriceRv, false);
        commissionAdapter.setEmptyView(emptyView);

        getCommissionController = new GetCommissionController(this);
        // Refresh restarts at page 1 so that dealData replaces the list instead of appending. The
        // spinner closes after a fixed 2000 ms, not when the response lands.
        myPriceSrl.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getCommissionController.getCommission(pageNo, status);
            myPriceSrl.finishRefresh(2000);
        });
        myPriceSrl.setOnLoadMoreListener(refreshLayout -> {
            // pageNo is raised before the check, so canLoadMore judges the page about to be
            // fetched. When it refuses, the footer shows that there is no more data.
            pageNo++;
            if (CommonUtils.canLoadMore(total, pageNo)) {
                getCommissionController.getCommission(pageNo, status);
                myPriceSrl.finishLoadMore(1000);
            } else {
                myPriceSrl.setNoMoreData(true);
            }
        });

        new GetAllPriceController(this).getAllPrice();
        // Triggers the refresh listener above, which makes the first page request.
        myPriceSrl.autoRefresh();
    }

    /**
     * Clears the no-more-data flag left by the other tab, then refreshes, which resets pageNo and
     * refetches with the new status. The chosen tab gets chery_home_normal and its underline; the
     * other turns gray_9 and hides its underline.
     */
    private void selectTab(int status) {
        this.status = status;
        myPriceSrl.setNoMoreData(false);
        myPriceSrl.autoRefresh();
        myPriceTvTabWait.setTextColor(getResources().getColor(status == 0 ? R.color.chery_home_normal : R.color.gray_9));
        myPriceVTabWait.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        myPriceTvTabSettled.setTextColor(getResources().getColor(status == 1 ? R.color.chery_home_normal : R.color.gray_9));
        myPriceVTabSettled.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyPriceActivity.class));
    }

    public void dealTotalData(TotalCommissionBean bean) {
        TotalCommissionBean.DataBean dataBean = bean.getResult();
        if (dataBean != null) {
            myPriceTvTotal.setText(MoneyUtil.dealMoney(dataBean.getTotalCommission()));
        }
    }

    /**
     * total is kept for the next load-more check. Page 1 replaces the adapter data and later pages
     * append. A null result or data list leaves the list as it is but still closes the dialog.
     */
    public void dealData(CommissionBean bean) {
        CommissionBean.ResultBean result = bean.getResult();
        if (result != null) {
            total = result.getTotal();
            List<CommissionBean.ResultBean.DataBean> data = result.getData();
            if (data != null) {
                if (pageNo == 1) {
                    commissionAdapter.setDatas(data);
                } else {
                    commissionAdapter.addDatas(data);
                }
            }
        }
        dismissDialog();
    }

    /**
     * Steps pageNo back after a failed later page, so the next load-more asks for that page again.
     * For example, a failure on page 3 leaves pageNo at 2, while page 1 stays 1.
     */
    public void dealErrorData() {
        if (pageNo > 1) {
            pageNo--;
        }
        dismissDialog();
    }
}
