/*
 * Shows a paged list of invite records with three filter tabs, pull-to-refresh and load-more. A
 * refresh resets pageNo to 1 and asks InviteRecordController for that page with the current type
 * filter. Load-more advances pageNo first and requests the next page only if
 * CommonUtils.canLoadMore allows it for the last known total. Results arrive through dealListData,
 * which replaces the adapter's rows for page 1 and appends them for later pages, or through
 * dealErrorListData, which steps pageNo back. Each tab click changes type, clears the no-more-data
 * flag and triggers a refresh.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.InviteRecordAdapter;
import com.quatenor.chery.chery.bean.InviteRecordBean;
import com.quatenor.chery.chery.controller.InviteRecordController;
import com.quatenor.chery.chery.decoration.CommonLineDecoration;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 邀约人列表
 **/
public class InviteRecordActivity extends PageBaseActivity {

    @BindView(R.id.invite_ll_back)
    LinearLayout inviteLlBack;
    @BindView(R.id.invite_record_rv)
    RecyclerView inviteRecordRv;
    @BindView(R.id.invite_record_srl)
    SmartRefreshLayout inviteRecordSrl;
    @BindView(R.id.invite_record_tv_tab_all)
    TextView inviteRecordTvTabAll;
    @BindView(R.id.invite_record_iv_tab_all)
    View inviteRecordIvTabAll;
    @BindView(R.id.invite_record_tv_tab_get)
    TextView inviteRecordTvTabGet;
    @BindView(R.id.invite_record_iv_tab_get)
    View inviteRecordIvTabGet;
    @BindView(R.id.invite_record_tv_tab_set)
    TextView inviteRecordTvTabSet;
    @BindView(R.id.invite_record_iv_tab_set)
    View inviteRecordIvTabSet;

    private InviteRecordAdapter inviteRecordAdapter;

    private InviteRecordController inviteRecordController;

    /**
     * Filter sent with every list request: empty for the All tab, otherwise the value set by
     * selectGet or selectSet. A tab selector changes it before calling autoRefresh, so the refresh
     * request already uses the new filter.
     */
    private String type = "";
    /**
     * One-based; load-more moves it forward before requesting, and dealErrorListData moves it back
     * if that request fails.
     */
    private int pageNo = 1;//当前的页码
    /**
     * Set only from a successful result, so it stays 0 until the first response; canLoadMore
     * compares against it.
     */
    private int total;//总条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ImmersionBar.with(this).reset().statusBarColor(R.color.invite_title_bg).fitsSystemWindows(true).navigationBarEnable(false).init();
        // Binding must come before initRv, which uses the bound RecyclerView and refresh layout.
        ButterKnife.bind(this);
        // The loading dialog opened here is closed by dealListData or dealErrorListData.
        showDialog();
        initRv();
        // Created after initRv, but the listeners only run once autoRefresh fires, so the
        // controller exists by the time they call getList.
        inviteRecordController = new InviteRecordController(this);
        // Starts the first load by running the refresh listener for page 1.
        inviteRecordSrl.autoRefresh();
    }

    private void initRv() {
        inviteRecordRv.setLayoutManager(new LinearLayoutManager(this));
        inviteRecordRv.addItemDecoration(new CommonLineDecoration(this,12,0,getResources().getColor(R.color.invite_line_bg)));
        inviteRecordAdapter = new InviteRecordAdapter(this);
        inviteRecordRv.setAdapter(inviteRecordAdapter);
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // receives it as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_invite_record, inviteRecordRv, false);
        inviteRecordAdapter.setEmptyView(emptyView);

        inviteRecordSrl.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, so dealListData replaces rows instead of
            // appending.
            pageNo = 1;
            inviteRecordController.getList(type,pageNo);
            // Ends the header animation after a fixed 2000 ms, independent of when the response
            // arrives.
            inviteRecordSrl.finishRefresh(2000);
        });

        inviteRecordSrl.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the check so canLoadMore sees the page about to be requested: after
            // page 1 has loaded, it checks page 2 against total.
            pageNo += 1;
            //控制不能无限制加载下一页
            if (CommonUtils.canLoadMore(total, pageNo)) {
                inviteRecordController.getList(type,pageNo);
                inviteRecordSrl.finishLoadMore(1000);
            } else {
                // Load-more stays off until setNoMoreData(false) is called, as each tab selector
                // does.
                inviteRecordSrl.setNoMoreData(true);
            }
        });
    }

    @OnClick({R.id.invite_ll_back, R.id.invite_record_rl_tab_all, R.id.invite_record_rl_tab_get, R.id.invite_record_rl_tab_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_ll_back:
                finish();
                break;
            case R.id.invite_record_rl_tab_all:
                selectAll();
                break;
            case R.id.invite_record_rl_tab_get:
                selectGet();
                break;
            case R.id.invite_record_rl_tab_set:
                selectSet();
                break;
            default:
                break;
        }
    }

    //全部
    private void selectAll(){
        type = "";
        // Clearing the flag lets load-more work again after an earlier tab reached its last page;
        // autoRefresh then reloads page 1 with the new type.
        inviteRecordSrl.setNoMoreData(false);
        inviteRecordSrl.autoRefresh();
        // The chosen tab gets white text and a visible indicator, while the other two are dimmed
        // and their indicators hidden; selectGet and selectSet follow the same pattern.
        inviteRecordTvTabAll.setTextColor(getResources().getColor(R.color.white));
        inviteRecordIvTabAll.setVisibility(View.VISIBLE);
        inviteRecordTvTabGet.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabGet.setVisibility(View.GONE);
        inviteRecordTvTabSet.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabSet.setVisibility(View.GONE);
    }

    //已获得
    private void selectGet(){
        type = "0804";
        inviteRecordSrl.setNoMoreData(false);
        inviteRecordSrl.autoRefresh();
        inviteRecordTvTabAll.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabAll.setVisibility(View.GONE);
        inviteRecordTvTabGet.setTextColor(getResources().getColor(R.color.white));
        inviteRecordIvTabGet.setVisibility(View.VISIBLE);
        inviteRecordTvTabSet.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabSet.setVisibility(View.GONE);
    }

    //未设置
    private void selectSet(){
        type = "20";
        inviteRecordSrl.setNoMoreData(false);
        inviteRecordSrl.autoRefresh();
        inviteRecordTvTabAll.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabAll.setVisibility(View.GONE);
        inviteRecordTvTabGet.setTextColor(getResources().getColor(R.color.white_six));
        inviteRecordIvTabGet.setVisibility(View.GONE);
        inviteRecordTvTabSet.setTextColor(getResources().getColor(R.color.white));
        inviteRecordIvTabSet.setVisibility(View.VISIBLE);
    }

    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, InviteRecordActivity.class));
    }

    /**
     * 处理请求到的数据
     */
    public void dealListData(InviteRecordBean inviteRecordBean){
        InviteRecordBean.ResultBean result = inviteRecordBean.getResult();
        if (result != null){
            // Refreshed on every successful response, so the next load-more check uses the latest
            // count.
            total = result.getTotal();
            List<InviteRecordBean.ResultBean.DataBean> data = result.getData();
            if (data != null){
                // Page 1 replaces the rows, so a refresh or tab switch drops the old results;
                // later pages append.
                if(pageNo == 1){
                    inviteRecordAdapter.setDatas(data);
                }else {
                    inviteRecordAdapter.addDatas(data);
                }
            }
        }
        // Runs even when result or data is null, so the dialog closes and the list is left
        // unchanged.
        dismissDialog();
    }

    public void dealErrorListData(){
        // Undoes the load-more increment so a retry asks for the same page; page 1 is never
        // decremented.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        dismissDialog();
    }
}
