/*
 * Shows a pageable list of insurance plans and returns the plans the user picked to the calling
 * screen. onCreate takes the caller's current list from the "dataList" extra, hands it to
 * InsurancePlanAdapter and asks GetInsurancePlanController for page 1. pageNo is shared by the
 * swipe refresh, the adapter's load-more callback and the two result methods, getInsurancePlan and
 * errorData, which read it to decide whether to replace or extend the list. Confirming returns
 * dataList under the same "dataList" key with RESULT_OK.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.InsurancePlanAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.GetInsurancePlanBean;
import com.quatenor.chery.bean.InsuranceBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetInsurancePlanController;

import java.io.Serializable;
import java.util.List;

public class InsurancePlanActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.plan_rv)
    RecyclerView planRv;
    @BindView(R.id.plan_tv_sure)
    TextView planTvSure;
    @BindView(R.id.plan_srl)
    SwipeRefreshLayout planSrl;
    private GetInsurancePlanController getInsurancePlanController;
    private InsurancePlanAdapter insurancePlanAdapter;
    /**
     * Page the next answer belongs to; 1 means the answer replaces the list, and anything higher
     * appends to it.
     */
    private int pageNo = 1;
    private List<InsuranceBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_plan);
        ButterKnife.bind(this);

        // Starts as the list the caller passed in, so confirming without touching any item returns
        // that list unchanged.
        dataList = (List<InsuranceBean>) getIntent().getExtras().getSerializable("dataList");


        titleName.setText(getResources().getString(R.string.insurance_plan_title));

        insurancePlanAdapter = new InsurancePlanAdapter(this,dataList);
        planRv.setLayoutManager(new LinearLayoutManager(this));
        planRv.setAdapter(insurancePlanAdapter);

        getInsurancePlanController = new GetInsurancePlanController(this);
        getInsurancePlanController.getInsurancePlan(pageNo);

        planSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes getInsurancePlan replace the adapter's data instead of
                // appending.
                pageNo = 1;
                getInsurancePlanController.getInsurancePlan(pageNo);
            }
        });

        insurancePlanAdapter.setOnLoadMoreListener(new OnLoadMore() {

            @Override
            public void onLoadMore(int page) {
                // Refresh waits until this page has answered, so pageNo still names it then.
                planSrl.setEnabled(false);
                pageNo++;
                getInsurancePlanController.getInsurancePlan(pageNo);
            }
        });

        insurancePlanAdapter.setOnItemClickListener(new InsurancePlanAdapter.ItemClick() {
            @Override
            public void onClick(List<InsuranceBean> list) {
                // The adapter hands over the whole list to return, not a single item, and it
                // replaces the list read from the intent.
                dataList = list;
            }
        });
    }

    @OnClick(R.id.plan_tv_sure)
    public void onViewClicked() {
        // A null or empty selection keeps the screen open and shows a toast asking the user to
        // pick a plan.
        if (dataList != null && dataList.size()>0){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataList", (Serializable)dataList);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else{
            showToast(InsurancePlanActivity.this,"请选择保险套餐");
        }
    }

    public void getInsurancePlan(GetInsurancePlanBean getInsurancePlanBean){
        planSrl.setRefreshing(false);
        insurancePlanAdapter.setLoadingMore(false);
        // Turns the refresh gesture back on after onLoadMore turned it off.
        planSrl.setEnabled(true);
        List<InsuranceBean> dataBeanList = getInsurancePlanBean.getResult().getData();
        // An empty or null page changes nothing, so the earlier rows stay; if page 3 comes back
        // empty, pages 1 and 2 remain shown.
        if (dataBeanList != null && dataBeanList.size() > 0){
            if (pageNo == 1){
                insurancePlanAdapter.setDatas(dataBeanList);
            }else {
                insurancePlanAdapter.addDatas(dataBeanList);
            }
        }
    }

    /**
     * Failure stops the indicators and steps back from a failed later page; the list keeps what it had.
     */
    public void errorData(){
        planSrl.setRefreshing(false);
        insurancePlanAdapter.setLoadingMore(false);
        planSrl.setEnabled(true);
        // Example: with two pages shown, load more raises pageNo to 3; if that fails it drops back
        // to 2, so the next load more asks for 3 again.
        if (pageNo > 1){
            pageNo--;
        }
    }
}
