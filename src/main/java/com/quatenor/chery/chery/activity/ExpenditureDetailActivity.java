/*
 * Shows a paged income and expense list with three filter tabs (all, income, expense) over a
 * pull-to-refresh RecyclerView. Pull-down and tab clicks reset pageNo to 1 and ask
 * ExpenditureDetailController for the first page of the current type. Pull-up raises pageNo and
 * asks for the next page while the stored total allows it. The public dealData and dealErrorData
 * methods handle a request's outcome: dealData replaces the list on page 1 and appends on later
 * pages, and dealErrorData rolls pageNo back. The fields pageNo, type and total are the state
 * shared by the listeners and these handlers.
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
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.ExpenditureDetailAdapter;
import com.quatenor.chery.chery.bean.ExpenditureDetailBean;
import com.quatenor.chery.chery.controller.ExpenditureDetailController;
import com.quatenor.chery.chery.decoration.ExpenditureDetailDecoration;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 收支明细页面
 */
public class ExpenditureDetailActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.expenditure_detail_rv)
    RecyclerView expenditureDetailRv;
    @BindView(R.id.expenditure_detail_srl)
    SmartRefreshLayout expenditureDetailSrl;
    @BindView(R.id.expenditure_detail_tv_tab_all)
    TextView expenditureDetailTvTabAll;
    @BindView(R.id.expenditure_detail_iv_tab_all)
    View expenditureDetailIvTabAll;
    @BindView(R.id.expenditure_detail_tv_tab_get)
    TextView expenditureDetailTvTabGet;
    @BindView(R.id.expenditure_detail_iv_tab_get)
    View expenditureDetailIvTabGet;
    @BindView(R.id.expenditure_detail_tv_tab_set)
    TextView expenditureDetailTvTabSet;
    @BindView(R.id.expenditure_detail_iv_tab_set)
    View expenditureDetailIvTabSet;

    /**
     * 1-based page of the latest request; the refresh listener resets it to 1, and dealData reads
     * it to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Overwritten from every response that has a result, so it is 0 until the first response
     * arrives.
     */
    private int total;//总数，用于判断能否加载更多
    /**
     * The tab handlers set this before calling autoRefresh, so the refresh listener sends the new
     * filter.
     */
    private int type = 0;//类型：0-全部；1-收入；2-支出
    private ExpenditureDetailController expenditureDetailController;
    private ExpenditureDetailAdapter expenditureDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups fail.
        setContentView(R.layout.activity_expenditure_detail);
        ButterKnife.bind(this);

        //开始弹加载层
        showDialog();

        titleLine.setVisibility(View.GONE);
        titleName.setText(R.string.expenditure_detail_title);

        // The listeners set up here read expenditureDetailController only when they fire, so it
        // can still be null at this point.
        initRv();

        // The controller must exist before autoRefresh is called, because autoRefresh fires the
        // refresh listener, which calls getList on it.
        expenditureDetailController = new ExpenditureDetailController(this);
        //自动刷新
        expenditureDetailSrl.autoRefresh();
    }

    private void initRv() {
        //设置RecyclerView管理器
        expenditureDetailRv.setLayoutManager(new LinearLayoutManager(this));
        //设置item线
        expenditureDetailRv.addItemDecoration(new ExpenditureDetailDecoration(this));
        //设置Adapter
        expenditureDetailAdapter = new ExpenditureDetailAdapter(this);
        // The adapter is kept in a field because dealData later feeds it each page.
        expenditureDetailRv.setAdapter(expenditureDetailAdapter);

        //设置空界面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_content_gary, expenditureDetailRv, false);
        // The adapter shows this view when it holds no rows, for example after a filter returns an
        // empty page 1.
        expenditureDetailAdapter.setEmptyView(emptyView);

        // A refresh always starts over at page 1 with the current type, whether it comes from a
        // pull, onCreate or a tab click.
        expenditureDetailSrl.setOnRefreshListener(refreshlayout -> {
            pageNo = 1;
            expenditureDetailController.getList(pageNo, type);
            // The animation ends 2000 ms after the request starts, not when data arrives; the list
            // itself changes only in dealData.
            expenditureDetailSrl.finishRefresh(2000);
        });
        expenditureDetailSrl.setOnLoadMoreListener(refreshlayout -> {
            // pageNo is raised before the check, so canLoadMore is asked about the page that would
            // be fetched. For example, with pageNo 1 the check is made for page 2.
            pageNo++;
            if (CommonUtils.canLoadMore(total, pageNo)) {//根据后台返回的总数判断是否可以加载更多
                expenditureDetailController.getList(pageNo, type);//获取数据
                // As with refresh, the spinner stops on a fixed 1000 ms delay, independent of the
                // response.
                expenditureDetailSrl.finishLoadMore(1000);
            } else {//不能加载更多，设置此标志，就不会再次触发加载事件了
                // The flag stays set until a tab handler clears it, so further pull-ups do nothing
                // even after a pull-down refresh.
                expenditureDetailSrl.setNoMoreData(true);
            }
        });
    }

    /**
     * All three tab rows share this handler; each case sets the filter and restyles the tabs
     * through its own select method.
     */
    @OnClick({R.id.expenditure_detail_rl_tab_all, R.id.expenditure_detail_rl_tab_get, R.id.expenditure_detail_rl_tab_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expenditure_detail_rl_tab_all://全部
                selectAll();
                break;
            case R.id.expenditure_detail_rl_tab_get://收入
                selectGet();
                break;
            case R.id.expenditure_detail_rl_tab_set://支出
                selectSet();
                break;
        }
    }

    //全部刷新（请求接口）
    private void selectAll() {
        // type must change before autoRefresh, because the refresh listener reads it when it calls
        // getList.
        type = 0;
        // The previous filter may have reached its last page and set the no-more flag; clearing it
        // lets load-more work again for the new filter.
        expenditureDetailSrl.setNoMoreData(false);
        expenditureDetailSrl.autoRefresh();

        // The selected tab gets the highlight colour and a visible underline, and the other two
        // are greyed and their underlines hidden.
        expenditureDetailTvTabAll.setTextColor(getResources().getColor(R.color.chery_home_normal));
        expenditureDetailIvTabAll.setVisibility(View.VISIBLE);
        expenditureDetailTvTabGet.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabGet.setVisibility(View.GONE);
        expenditureDetailTvTabSet.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabSet.setVisibility(View.GONE);
    }

    //收入刷新（请求接口）
    private void selectGet() {
        // Same steps as selectAll, with type 1, so income requests start at page 1.
        type = 1;
        expenditureDetailSrl.setNoMoreData(false);
        expenditureDetailSrl.autoRefresh();

        expenditureDetailTvTabAll.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabAll.setVisibility(View.GONE);
        expenditureDetailTvTabGet.setTextColor(getResources().getColor(R.color.chery_home_normal));
        expenditureDetailIvTabGet.setVisibility(View.VISIBLE);
        expenditureDetailTvTabSet.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabSet.setVisibility(View.GONE);
    }

    //支出刷新（请求接口）
    private void selectSet() {
        // Same steps as selectAll, with type 2, for the expense filter.
        type = 2;
        expenditureDetailSrl.setNoMoreData(false);
        expenditureDetailSrl.autoRefresh();

        expenditureDetailTvTabAll.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabAll.setVisibility(View.GONE);
        expenditureDetailTvTabGet.setTextColor(getResources().getColor(R.color.gray_9));
        expenditureDetailIvTabGet.setVisibility(View.GONE);
        expenditureDetailTvTabSet.setTextColor(getResources().getColor(R.color.chery_home_normal));
        expenditureDetailIvTabSet.setVisibility(View.VISIBLE);
    }

    /**
     * No extras are passed, so the page always opens on the all tab with type 0.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ExpenditureDetailActivity.class);
        activity.startActivity(intent);
    }

    //处理解析结果
    public void dealData(ExpenditureDetailBean bean) {
        // If the result or its data list is null, the adapter keeps its rows, but the loading
        // dialog is still dismissed below.
        ExpenditureDetailBean.ResultBean result = bean.getResult();
        if (result != null) {
            total = result.getTotal();
            List<ExpenditureDetailBean.ResultBean.DataBean> data = result.getData();//详细数据
            if (data != null) {
                // pageNo 1 means this answers a refresh, so the rows are replaced. For example,
                // after pageNo reaches 3, the rows are appended to those from pages 1 and 2.
                if (pageNo == 1) {//刷新
                    expenditureDetailAdapter.setDatas(data);
                } else {//加载
                    expenditureDetailAdapter.addDatas(data);
                }
            }
        }
        //数据请求完成，停止加载层
        dismissDialog();
    }

    //处理请求失败
    public void dealErrorData() {
        // This undoes the increment from the load-more listener so the page can be requested
        // again. For example, if page 3 fails, pageNo goes back to 2 and the next pull-up asks for
        // 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        //数据请求完成，停止加载层
        dismissDialog();
    }
}
