/*
 * Lists the car calculation records carried in a TrialRecordBean, in a list that does not scroll
 * by itself, with an empty panel when there are none. The views come from @BindView fields, so
 * findViews does nothing. configViews resolves the client id, requests the records through
 * TrialRecordController and installs the adapter. dealData replaces the rows with each response,
 * and onResume repeats the request after a pause.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.TrialRecordAdapter;
import com.quatenor.chery.bean.TrialRecordBean;
import com.quatenor.chery.chery.manager.CustomLinearLayoutManager;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.TrialRecordController;

import java.util.ArrayList;
import java.util.List;

public class TrialRecordFragment extends BaseFragment {
    private List<TrialRecordBean.ResultBean.CarCalculationRecordsBean> carCalculationRecords = new ArrayList<>();
    private TrialRecordAdapter adapter;
    /**
     * Filled by TrialRecordFragment_ViewBinding, not by findViews; configViews needs these fields
     * bound before it runs.
     */
    @BindView(R.id.fragment_trial_rv)
    RecyclerView fragmentTrialRv;
    @BindView(R.id.fg_trial_record_list_rl_empty)
    RelativeLayout fgTrialRecordListRlEmpty;

    private String id;
    private TrialRecordController trialRecordController;

    @Override
    protected void configViews() {
        // Inside CustomerDetailActivity the id is its clientId. Any other host must pass it as the
        // "id" intent extra, or id is null.
        id = getActivity() instanceof CustomerDetailActivity ? ((CustomerDetailActivity) (getActivity())).clientId
                : getActivity().getIntent().getStringExtra("id");

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        fragmentTrialRv.setLayoutManager(customLinearLayoutManager);
        fragmentTrialRv.setHasFixedSize(false);
        trialRecordController = new TrialRecordController(this);
        // The request is sent before the adapter is created below. dealData uses adapter, so it
        // must exist by the time a reply is applied.
        trialRecordController.getTrialRecord(id);
        adapter = new TrialRecordAdapter(getActivity());
        adapter.setDatas(carCalculationRecords);
        fragmentTrialRv.setAdapter(adapter);

    }

    public void dealData(TrialRecordBean carCalculationRecordBean) {
        List<TrialRecordBean.ResultBean.CarCalculationRecordsBean> carCalculationRecords = carCalculationRecordBean.getResult().getCarCalculationRecords();
        fgTrialRecordListRlEmpty.setVisibility(View.GONE);
        fragmentTrialRv.setVisibility(View.VISIBLE);
        // A null list leaves the old rows in place with the list shown.
        if (carCalculationRecords != null) {

            if (carCalculationRecords.size() == 0){
                fgTrialRecordListRlEmpty.setVisibility(View.VISIBLE);
                fragmentTrialRv.setVisibility(View.GONE);
            }

            adapter.setDatas(carCalculationRecords);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trial_record;
    }

    @Override
    protected void findViews() {

    }
    /**
     * False until the first pause, so the initial resume does not repeat the request made in
     * configViews.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            trialRecordController.getTrialRecord(id);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }
}
