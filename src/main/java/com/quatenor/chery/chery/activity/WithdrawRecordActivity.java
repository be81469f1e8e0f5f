/*
 * Shows the user's withdrawal records as a paged list inside a pull-to-refresh layout. Each time
 * the screen resumes it triggers a refresh, which resets pageNo to 1 and requests the first page.
 * Pulling up advances pageNo and requests the next page only while CommonUtils.canLoadMore(total,
 * pageNo) allows it. dealData replaces the list for page 1, appends for later pages and stores
 * total. dealErrorData steps pageNo back so the failed page is requested again. pageNo and total
 * are the state shared by the listeners and these two callbacks.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.WithdrawRecordAdapter;
import com.quatenor.chery.chery.bean.WithdrawRecordBean;
import com.quatenor.chery.chery.controller.WithdrawRecordController;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 提现记录页面
 */
public class WithdrawRecordActivity extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.withdraw_record_rv)
    RecyclerView withdrawRecordRv;
    @BindView(R.id.withdraw_record_srl)
    SmartRefreshLayout withdrawRecordSrl;

    private WithdrawRecordAdapter withdrawRecordAdapter;
    /**
     * Total taken from the latest non-null result and passed to CommonUtils.canLoadMore; it stays
     * 0 until the first such result arrives.
     */
    private int total;
    /**
     * Page currently requested; dealData treats 1 as "replace the list" and any larger value as
     * "append".
     */
    private int pageNo = 1;
    private WithdrawRecordController withdrawRecordController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);

        // The loading dialog opened here is closed only by dealData or dealErrorData.
        showDialog();
        titleName.setText(getString(R.string.withdraw_record_title));
        withdrawRecordRv.setLayoutManager(new LinearLayoutManager(this));
        withdrawRecordAdapter = new WithdrawRecordAdapter(this);
        withdrawRecordRv.setAdapter(withdrawRecordAdapter);

        // Inflated against the list as parent but not attached, so its layout params fit the
        // RecyclerView before the adapter takes it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_content, withdrawRecordRv, false);
        withdrawRecordAdapter.setEmptyView(emptyView);
        withdrawRecordController = new WithdrawRecordController(this);
        //下拉刷新回调
        withdrawRecordSrl.setOnRefreshListener(refreshlayout -> {
            pageNo = 1;
            withdrawRecordController.getRecordList(pageNo);
            // The header closes after a 2000 ms delay whether or not the response has arrived.
            withdrawRecordSrl.finishRefresh(2000);

        });
        //上拉加载更多回调
        withdrawRecordSrl.setOnLoadMoreListener(refreshlayout -> {
            // pageNo is advanced before the check, so canLoadMore judges the page about to be
            // requested.
            pageNo += 1;
            if (CommonUtils.canLoadMore(total, pageNo)) {
                withdrawRecordController.getRecordList(pageNo);
                withdrawRecordSrl.finishLoadMore(1000);
            } else {
                withdrawRecordSrl.setNoMoreData(true);
            }

        });


    }


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WithdrawRecordActivity.class);
        activity.startActivity(intent);
    }

    public void dealData(WithdrawRecordBean withdrawRecordBean) {
        WithdrawRecordBean.ResultBean result = withdrawRecordBean.getResult();
        if (result != null) {
            total = result.getTotal();
            List<WithdrawRecordBean.ResultBean.DataBean> data = result.getData();
            if (data != null) {
                // After a refresh and two load-mores, page 1 replaces the list, then pages 2 and 3
                // are appended in order.
                if (pageNo == 1) {
                    withdrawRecordAdapter.setDatas(data);
                } else {
                    withdrawRecordAdapter.addDatas(data);
                }

            }

        }

        // The dialog is dismissed even when the result or its data is null.
        dismissDialog();
    }


    public void dealErrorData() {
        // Only pages above 1 are rolled back. For example, a failed page 3 leaves pageNo at 2, so
        // the next pull requests page 3 again.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        dismissDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so every return to this screen reloads page 1.
        withdrawRecordSrl.autoRefresh();
    }
}
