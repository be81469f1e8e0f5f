/*
 * Shows a month's report items in a two-column grid, with arrows that step back or forward one
 * month. tvTime's "yyyy-MM" text is the month the arrows read from, and time holds that month
 * converted by TimeUtils. Each month change sends time to the controller, and dealData replaces
 * the grid's items. configViews uses tvTime and recyclerView, so findViews must have run before
 * it.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.ReportFormBean;
import com.quatenor.chery.ui.activity.home.task.adapter.ReportFormAdapter;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.ReportFormController;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportFormFragment extends BaseFragment implements View.OnClickListener {


    private TextView tvTime;

    private RecyclerView recyclerView;
    /**
     * Only handed to the adapter at setup. dealData passes other lists, so this one stays as it
     * was.
     */
    List<ReportFormBean.ResultBean> dateList = new ArrayList<>();
    ReportFormAdapter adapter;
    private ReportFormController reportFormController;
    /**
     * Stays false until the first pause. The first onResume therefore skips a second load after
     * the one in configViews.
     */
    private boolean isRefresh = false;


    private String time;

    @Override
    protected void configViews() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date curDat = new Date();
        String currentTime = format.format(curDat);
        tvTime.setText(currentTime);
        // The month is converted with the same "yyyy-MM" pattern it was formatted with. This value,
        // moved by the arrows, is the one reloaded on every resume after a pause.
        time = TimeUtils.stringToTime(currentTime, "yyyy-MM") + "";
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ReportFormAdapter(getActivity());
        adapter.setDatas(dateList);
        recyclerView.setAdapter(adapter);
        reportFormController = new ReportFormController(this);
        reportFormController.getReportForm(time);
        MyApplication.getInstance().setIndex(1);

    }

    @Override
    protected void findViews() {
        tvTime = (TextView) findById(R.id.tv_time);
        recyclerView = (RecyclerView) findById(R.id.recycler_view);
        findById(R.id.iv_report_setting).setOnClickListener(this);
        findById(R.id.iv_last_month).setOnClickListener(this);
        findById(R.id.iv_next_month).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_form;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MyApplication.getInstance().setIndex(1);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_report_setting:
                // The settings icon has a listener, but tapping it does nothing here.
                break;
            case R.id.iv_last_month:
                // The previous month is derived from the label text, not from time, so the label
                // must stay in "yyyy-MM" form. The label, time and the request are then updated
                // together.
                String s = DateUtils.getLastMonthOfGivenMonth(tvTime.getText().toString(), "yyyy-MM");
                tvTime.setText(s);
                time = TimeUtils.stringToTime(s, "yyyy-MM") + "";
                reportFormController.getReportForm(time);
                break;
            case R.id.iv_next_month:
                // This mirrors the previous-month case above, stepping forward from the label text
                // instead.
                String next = DateUtils.getNextMonthOfGivenMonth(tvTime.getText().toString(), "yyyy-MM");
                tvTime.setText(next);
                time = TimeUtils.stringToTime(next, "yyyy-MM") + "";
                reportFormController.getReportForm(time);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After any pause, this reloads the month currently held in time, which may be one chosen
        // with the arrows.
        if (isRefresh) {
            reportFormController.getReportForm(time);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    public void dealData(ReportFormBean data) {
        // Assumes data is non-null, because getResult() is called on it directly.
        List<ReportFormBean.ResultBean> result = data.getResult();
        // A null or empty result clears the items already shown.
        if (result != null && result.size() > 0) {
            adapter.setDatas(result);
        } else {
            adapter.setDatas(new ArrayList<ReportFormBean.ResultBean>());
        }


    }

}
