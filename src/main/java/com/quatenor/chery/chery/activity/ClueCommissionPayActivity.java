/*
 * Shows a paged, pull-to-refresh list filled by ClueCommissionPayController, with a time filter,
 * an explanation dialog and a link to the keyword search screen. Refresh and load-more gestures on
 * the SmartRefreshLayout ask the controller for a page, passing pageNo, the text currently shown
 * in payTvTime and keyWord. The response comes back through dealData, which replaces or appends
 * adapter rows depending on pageNo, or through dealErrorData. The shared pageNo and total fields
 * tie the request and response paths together, so pageNo must still hold the requested page when
 * the response arrives.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.ClueCommissionPayAdapter;
import com.quatenor.chery.chery.bean.ClueCommissionPayBean;
import com.quatenor.chery.chery.controller.ClueCommissionPayController;
import com.quatenor.chery.chery.dialog.ClueCommssionPayExplainDialog;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

public class ClueCommissionPayActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.pay_tv_time)
    TextView payTvTime;
    @BindView(R.id.pay_tv_cancel)
    TextView payTvCancel;
    @BindView(R.id.pay_iv_search)
    ImageView payIvSearch;
    @BindView(R.id.pay_rv)
    RecyclerView payRv;
    @BindView(R.id.pay_srl)
    SmartRefreshLayout paySrl;
    private ClueCommissionPayAdapter clueCommissionPayAdapter;
    private ClueCommissionPayController clueCommissionPayController;
    /**
     * Page last requested, starting at 1; refresh resets it, load-more raises it and a failed
     * load-more lowers it again.
     */
    private int pageNo = 1;
    private String keyWord = "";
    /**
     * Total from the last response with a result, given to CommonUtils.canLoadMore to decide
     * whether another page is requested; it stays 0 until such a response arrives.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_commission_pay);
        // Binding must happen before any annotated view field is used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        showDialog();
        titleName.setText(getString(R.string.clue_commission_pay_title));
        layRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.clue_commission_pay_title_right));
        payRv.setLayoutManager(new LinearLayoutManager(ClueCommissionPayActivity.this));
        clueCommissionPayAdapter = new ClueCommissionPayAdapter(ClueCommissionPayActivity.this);
        payRv.setAdapter(clueCommissionPayAdapter);
        View emptyView = LayoutInflater.from(ClueCommissionPayActivity.this).inflate(R.layout.empty_invite_record, payRv, false);
        clueCommissionPayAdapter.setEmptyView(emptyView);
        // The controller must exist before autoRefresh at the end of onCreate fires the refresh
        // listener, which calls it.
        clueCommissionPayController = new ClueCommissionPayController(this);
        paySrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes dealData replace the adapter rows instead of appending to
                // them.
                pageNo = 1;
                clueCommissionPayController.getClueCommissionPay(pageNo, payTvTime.getText().toString(), keyWord);
                // Closes the refresh header after 2000 ms whatever the request's outcome; it does
                // not wait for dealData.
                paySrl.finishRefresh(2000);
            }
        });
        paySrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the check, so canLoadMore tests the page about to be
                // requested, e.g. with pageNo 1 it tests 2.
                pageNo += 1;
                if (CommonUtils.canLoadMore(total, pageNo)) {
                    clueCommissionPayController.getClueCommissionPay(pageNo, payTvTime.getText().toString(), keyWord);
                    paySrl.finishLoadMore(1000);
                } else {
                    // Instead of requesting, the footer switches to its no-more-data state.
                    paySrl.setNoMoreData(true);
                }
            }
        });
        // Fires the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        paySrl.autoRefresh();
    }

    @OnClick({R.id.lay_right, R.id.pay_tv_cancel, R.id.pay_iv_search, R.id.pay_ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_right:
                ClueCommssionPayExplainDialog clueCommssionPayExplainDialog = new ClueCommssionPayExplainDialog(ClueCommissionPayActivity.this,
                        getString(R.string.clue_commission_pay_title_right), getString(R.string.clue_commission_pay_explain_content_one),
                        getString(R.string.clue_commission_pay_explain_content_two), getString(R.string.btn_confirm));
                clueCommssionPayExplainDialog.show();
                break;
            case R.id.pay_tv_cancel:
                // Because payTvTime's text is what each request sends, clearing it drops the time
                // filter from the refresh that follows; the cancel button stays hidden until a
                // time is picked again.
                payTvTime.setText("");
                payTvCancel.setVisibility(View.GONE);
                paySrl.autoRefresh();
                break;
            case R.id.pay_iv_search:
                ClueCommissionPaySearchActivity.startActivity(ClueCommissionPayActivity.this);
                break;
            // Opens the time picker anchored on the clicked view; confirming writes the picked
            // value into payTvTime, shows the cancel button and reloads from page 1.
            case R.id.pay_ll_time:
                SelectTimePopw selectTimePopw = new SelectTimePopw();
                selectTimePopw.showPopw(ClueCommissionPayActivity.this,
                        -1, 1, view, 1, "", new SelectTimeWheelPopWOnClick() {
                            @Override
                            public void cancleOnClick() {
                            }

                            @Override
                            public void sureOnClick(int year, int month, int week, int day, int timeType) {
                                String thisDate = year + "-" + month + "-" + week;
                                payTvCancel.setVisibility(View.VISIBLE);
                                payTvTime.setText(thisDate);
                                paySrl.autoRefresh();
                            }
                        });
                break;
        }
    }

    /**
     * Stores the response total for the next canLoadMore check, then replaces the rows when pageNo
     * is 1 or appends them otherwise, e.g. after two load-mores pageNo is 3 and the page is
     * appended. A null result or null data leaves rows and total unchanged; the loading dialog is
     * dismissed in every case.
     */
    public void dealData(ClueCommissionPayBean clueCommissionPayBean) {
        ClueCommissionPayBean.ResultBean resultBean = clueCommissionPayBean.getResult();
        if (resultBean != null) {
            total = resultBean.getTotal();
            List<ClueCommissionPayBean.ResultBean.DataBean> dataBeans = resultBean.getData();
            if (dataBeans != null) {
                if (pageNo == 1) {
                    clueCommissionPayAdapter.setDatas(dataBeans);
                } else {
                    clueCommissionPayAdapter.addDatas(dataBeans);
                }
            }
        }
        dismissDialog();
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ClueCommissionPayActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Dismisses the dialog and steps pageNo back after a failed load-more so the page is asked for
     * again; the list keeps its current items.
     */
    public void dealErrorData() {
        // The guard keeps pageNo at least 1, so a failed refresh leaves it at 1, while a failed
        // page 3 drops it to 2 and the next load-more asks for 3 again.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        dismissDialog();
    }

}
